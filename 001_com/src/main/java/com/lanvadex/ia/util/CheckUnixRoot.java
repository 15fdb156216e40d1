package com.lanvadex.ia.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

/**
 * Check if a password entered by the user is in fact the root password.
 */
public class CheckUnixRoot
{
	/**
	 * Static, so every instance shares one password; each constructor call replaces it for all.
	 */
	public static String password = "";
	public static String tempFile = "";

	/**
	 * The constructor of CheckUnixRoot.
	 * @param password The password to verify
	 */
	public CheckUnixRoot(String password)
	{
		this.password = password;
		// The name is random, but a file already at that path would make VerifyPassword succeed
		// without su, so it is removed first, or a new name is drawn if removal fails.
		tempFile = getTempFile();
		if(FileExists(tempFile))
		{
			//We want to try to remove it
			if(!removeFile(tempFile))
			{
				//Since we failed to remove it, try to get another temp file name
				tempFile = getTempFile();
			}
		}
	}
	
	/**
	 * Verify the password entered by the user is the root password
	 * @return True if the password is the root password, otherwise false
	 */
	public boolean VerifyPassword()
	{
		int verifyTries = 0;
		boolean success = false;
		
		//Create the temp file as root (quoted heredoc keeps the password literal)
		runCommand("su root -c \"touch " + tempFile + "\" <<'EOF'\n" + password + "\nEOF\n");
		
		//Check for the existence of the created file
		if(FileExists(tempFile))
		{
			// Success is judged only by whether the file now exists after the root touch.
			success = true;
		}
		
		//Remove the created file as root
		if(success)
		{
				// Cleanup runs only after success, through su again with the same password.
				runCommand("su root -c \"rm -rf " + tempFile + "\" <<'EOF'\n" + password + "\nEOF\n");
		}
		
		return success;
	}
	
	/**
	 * Read and discard the error stream of the runtime's process
	 * @param input The error stream of the runtime's process
	 */
	public void printErrorStream(InputStream input) 
	{
		InputStreamReader isr = null;
		try
		{
	      isr = new InputStreamReader(input);
	      BufferedReader br = new BufferedReader(isr);
	      String buff = null;
	      while( (buff=br.readLine()) != null)
	      {
	      }
		}
		catch ( IOException ioe )
		{
			ioe.printStackTrace();
	  }
   }

	/**
	 * Remove a file.
	 * @param filename The name of the file to remove
	 */
	private boolean removeFile(String filename)
	{
		File myFile = new File(filename);
		return myFile.delete();
	}

	/**
	 * Run a command.
	 * @param command The command to run
	 */
	private void runCommand(String command)
	{
		Process process = null;
		try 
		{
			//Pass the command to a shell on its standard input and run it
			process = Runtime.getRuntime().exec(new String[] { "sh" });
			BufferedWriter output = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
			output.write(command);
			// Closing stdin ends the shell's input, so sh runs the command and exits.
			output.close();
			// Reading stderr to its end waits for the shell to finish, so the existence check
			// afterwards sees the command's result.
			printErrorStream(process.getErrorStream());

		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Get the name of a temporary file.
	 */
	private String getTempFile()
	{
		String path = "/etc/test";
		int tnum = (new Random()).nextInt();
		// A negative draw keeps its sign, e.g. -42 gives "/etc/test-42.tmp".
		return path + tnum + ".tmp";
	}

	/**
	 * Check if a file exists
	 * @param filepath The path to the file
	 */
	private boolean FileExists(String filepath)
	{
		File tempFile = new File(filepath);
		return tempFile.exists();
	}
}
