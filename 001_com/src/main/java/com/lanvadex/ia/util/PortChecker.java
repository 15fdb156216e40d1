package com.lanvadex.ia.util;

import com.zerog.ia.api.pub.IASys;

import java.io.File;
import java.net.Socket;

/**
 * Check for available network ports.
 *
 */
public class PortChecker {
    
    /** 
     * ScanForPort - method
     * @param startPort - first possible port
     * @param endPort   - last possible port
     * @return int
     */
    public static int ScanForPort(int startPort, int endPort)
    {
        // Stays -1 when every port in the range is active, or when startPort is greater than
        // endPort.
        int availablePort = -1;
        for (int i=startPort; i<=endPort; i++)
        {
            if (!IsPortActive(i))
            {
                availablePort = i;
                break;
            }
        }
        return availablePort;
    }

    /**
     * IsPortActive - Check whether the indicated port is active
     * @return boolean  True : the port is active
     * 		               False: the port is not active
     * @param port - the port
     */
    public static boolean IsPortActive(int port)
    {
        Socket socket = null;
        boolean result;
        try 
        {
            socket = new Socket("127.0.0.1", port);
            try 
            {
                if (socket != null) socket.close();
            }
            catch (Exception e) 
            {
            }
            result = true;
        }
        catch (Exception e) 
        {
            result = false;
        }
        
        
        // Logs only where the file separator is a backslash, i.e. on Windows.
        if (File.separatorChar == '\\') 
        {
            IASys.err.println("IsPortActive: port " + port + (result ? " is active" : " is not active"));
        }
        
        return(result);
    }

}
