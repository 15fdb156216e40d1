/*
 * Holds a password char array under the SecurityKey marker type, can wipe it in place, and clones
 * with its own copy of the array.
 */
package com.adobe.internal.pdfm;

// used to collect the password used in
// opening a file

public class PasswordSecurityKey implements SecurityKey, Cloneable
{
    private char password[] = null;
    public PasswordSecurityKey(char password[])
    {
        // Keeps the caller's array itself, so zeroOutPasswordField also blanks the array the
        // caller passed in.
        this.password = password;
    }
    
    public char[] getPassword()
    {
        return password;
    }
    
    public void zeroOutPasswordField()
    {
        if( password != null)
        {
            for(int i=0;i<password.length;i++)
                password[i] = 0;
        }
    }

    public Object clone() throws CloneNotSupportedException
    {
        PasswordSecurityKey that = (PasswordSecurityKey) super.clone();
        if( this.password != null )
        {
            // The clone gets its own array, so zeroing one key leaves the other's password intact.
            char array[] = new char[this.password.length];
            System.arraycopy(this.password, 0, array, 0, this.password.length);
            that.password = array;
        }
        return that;
    }

}
