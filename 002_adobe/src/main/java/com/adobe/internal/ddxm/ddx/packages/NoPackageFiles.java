/*
 * Represents a NoPackageFiles element that, during prepare, registers itself with its parent after
 * the base preparation.
 */
package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.PackageFilesNode;
import com.adobe.internal.ddxm.model.NoPackageFilesType;

/**
 * DDX NoPackageFiles 
 */
public class NoPackageFiles extends NoPackageFilesType
{
    @Override
    public void prepare(Context context)
    {
        // The parent is cast to PackageFilesNode, so any other parent type fails with a
        // ClassCastException.
        super.prepare(context);

        ((PackageFilesNode)this.getParent()).setNoPackageFiles(this);
    }
    

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        StringBuffer builder = new StringBuffer("{NoPackageFiles}");
        return builder.toString();
    }

}
