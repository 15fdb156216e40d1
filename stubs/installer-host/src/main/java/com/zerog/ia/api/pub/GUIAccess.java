/*
 * Stand-in for the installer framework (com.zerog.*): the wizard's controls a panel may set,
 * a service of the panel proxy.
 */
package com.zerog.ia.api.pub;

public interface GUIAccess
{
    void setNextButtonEnabled(boolean enabled);
}
