/*
 * Holds one status event (level, code, description and optional details), as dispatched to a
 * stream's MessageDispatcher for connect, close and failure notices.
 */
package com.lanvadex.fcs.common;

public class StatusInfo
{
    public String level = null;
    public String code = null;
    public String description = null;
    public Object details = null;

    public StatusInfo(String level, String code, String description, Object details)
    {
	this.level = level;
	this.code = code;
	this.description = description;
	this.details = details;
    }

    public String getLevel()
    {
	return level;
    }

    public String getCode()
    {
	return code;
    }

    public String getDescription()
    {
	return description;
    }

    public Object getDetails()
    {
	return details;
    }

    public String toString()
    {
	// A null field prints as "null" through string concatenation.
	return ""+level+": "+code+" "+description;
    }
}
