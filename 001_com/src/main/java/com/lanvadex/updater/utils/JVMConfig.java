package com.lanvadex.updater.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * JVMConfig class that appends a value to the line of a jvm.config file
 * that starts with a given configuration key, unless the value is already
 * present on that line.
 *
 */

public class JVMConfig 
{
  /**
   *
   * User requires four arguments when being called
   * 1. File text file that current JRun jvm.config file
   * 2. File text file that will replace current jvm.config
   * 3. String configuration key to replace value within
   * 4. String value used to add to configuration
   *
   * @param arguments list of arguments going into this method
   */
 public static void main(String[] arguments) 
  {
    BufferedReader reader = null;
    BufferedWriter writer = null;
    boolean failed = false;

    // Exactly four arguments are required; anything else prints usage and exits with status 1.
    if (arguments.length != 4) {
      System.out.println("ussage: java JVMConfig <original jvm.config> <new jvm.config> <config key> <new value>");
      System.exit(1);
    }
	
    try 
    {
      File originalFile = new File(arguments[0]);
      
      if(!originalFile.exists())
         throw new IllegalArgumentException("File "+ originalFile +" does not exist.");
      
      File newFile = new File(arguments[1]);
      
      String configKey = arguments[2];
      String value = arguments[3];
 
      // Open the original file for reading and the new file for writing
      reader = new BufferedReader(new FileReader(originalFile));
      writer = new BufferedWriter(new FileWriter(newFile));
      
      for(String line = reader.readLine(); line != null; line = reader.readLine())
      {
          // Matches lines that begin with the key text, so a key "java.args" also matches
          // "java.args2".
          if(line.indexOf(configKey) ==0) 
          {
            boolean addToJvmConfigFound = true;
            // The value is appended only if no whitespace-separated token on the line already
            // equals it, so reruns do not duplicate it.
            StringTokenizer st = new StringTokenizer(line);
            for(;st.hasMoreTokens();) {
                String token = st.nextToken();
                if(token.equals(value)) {
                    addToJvmConfigFound = false;
                }
            }
            if(addToJvmConfigFound)
                line +=" "+ value;
          }
          // Every line is copied, matching or not; line endings are rewritten with the platform
          // separator.
          writer.write(line);
          writer.newLine();
      }
    }
    catch (FileNotFoundException e) 
    {
      System.err.println("Cannot open file: " + e.getMessage());
      failed = true;
    } 
    catch (IOException e) 
    {
      System.err.println("Error copying configuration: " + e.getMessage());
      failed = true;
    } 
    finally
    {
       if (reader != null) 
       {
             try
             {
                 reader.close();
             }
             catch(IOException io)
             {}
       }
          
        if (writer != null) 
        {
             try
             {
                writer.close();
             }
             catch(IOException io)
             {
                System.err.println("Error writing " + arguments[1] + ": " + io.getMessage());
                failed = true;
             }
        }
    }
    if (failed)
      System.exit(1);
  }
}
