package com.lanvadex.fcs.common;

/**
 * A message as handlers see it: a type, a time in seconds and the raw payload.
 */
public interface Message
{
    public int getType();

    public void setType(int type);

    public double getTime();

    public void setTime(double time);

    public byte[] getData();

    public void setData(byte[] packet);
}
