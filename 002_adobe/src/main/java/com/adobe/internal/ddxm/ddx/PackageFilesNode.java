package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.ddx.packages.Folder;
import com.adobe.internal.ddxm.ddx.packages.NoPackageFiles;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;

import java.util.List;

/**
 * <p>
 * Interface for elements that hold folders and package files.
 */
public interface PackageFilesNode {

    /**
     * Get the value of folders.
     * @return value.
     */
    public List<Folder> getFolders();

    /**
     * Get the value of packageFiles.
     * @return value.
     */
    public List<PackageFiles> getPackageFiles();

    /**
     * Get the value of noPackageFiles.
     * @return value.
     */
    public NoPackageFiles getNoPackageFiles();

    /**
     * Set the value of noPackageFiles
     *
     * @param noPackageFiles the value to set.
     */
    public void setNoPackageFiles(NoPackageFiles noPackageFiles);


    /**
     * Some property accessors to support coordination between
     * the optional result statement and the packageFiles statement
     * during preexecute.
     */
    public boolean getHasPackageFilesImport();

    /**
     * Set during preexecute to coordinate the optional result with the packageFiles statement.
     */
    public void setHasPackageFilesImport( boolean hasPackageFilesImport );

    /**
     * The PackageFiles node recorded alongside the import flag; it can be null when no import was
     * recorded.
     */
    public PackageFiles getPackageFilesNode();

    public void setPackageFilesNode( PackageFiles packageFilesNode );

}
