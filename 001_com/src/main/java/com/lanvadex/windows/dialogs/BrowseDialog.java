package com.lanvadex.windows.dialogs;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * The folder browser of the Windows installer: asks the user for a folder, starting at the given
 * one. Shown as a Swing folder chooser titled with the prompt.
 */
public class BrowseDialog
{
	/**
	 * Returns the folder chosen, or "" when the user cancels. The creator and window class name
	 * the owner of a native dialog; the Swing chooser has no use for them.
	 */
	public static String BrowseForFolder(String startDir, String prompt, String creator, String windowClass)
	{
		// A null startDir makes the chooser start in its default folder.
		JFileChooser chooser = new JFileChooser(startDir);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setDialogTitle(prompt);
		// Closing the window or an error counts as cancel too.
		if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION)
			return "";
		File f = chooser.getSelectedFile();
		return f.getAbsolutePath();
	}
}
