/*
 * Reads the sun.cpu.endian system property during install and sets $ENDIAN_TYPE$ to LITTLE_ENDIAN
 * when the property is "little" (ignoring case), or BIG_ENDIAN for any other value; uninstall and
 * both status messages do nothing.
 */
package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class getEndianAction extends CustomCodeAction
{

   public void install( InstallerProxy ip ) 
   {
	  String endianType ;
	   String endian = System.getProperty("sun.cpu.endian");
      if( endian.equalsIgnoreCase("little") )
      {
	  		endianType = "LITTLE_ENDIAN";
      }
      else {
	  		endianType = "BIG_ENDIAN";
      }
		
		ip.setVariable("$ENDIAN_TYPE$", endianType);
   }

   public void uninstall( UninstallerProxy up )
   {
   }
   
   public String getInstallStatusMessage() 
   {
		return null;
   };

   public String getUninstallStatusMessage() 
   {
		return null;
   };

}
