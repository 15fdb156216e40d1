/*
 * Blue print for a package-files result node. It builds segments from the node's children like any
 * PDF blue print and needs assembly. It also queues an ExportPackageFiles task. Its text form
 * lists the segments and then the tasks, one per line.
 */
package com.adobe.internal.ddxm.blueprint.packages;

import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.packages.PackageFilesResult;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.ddxm.task.packages.ExportPackageFiles;
import com.adobe.internal.pdfm.AssemblyContext;

import java.util.Iterator;

public class PackageFilesBluePrint extends PDFBluePrint
{
    private static final long serialVersionUID = 1L;
    
    public PackageFilesBluePrint(PackageFilesResult packageFilesResult)
    {       
        // Gets its own new AssemblyContext, so it shares no assembly state with a parent blue
        // print.
        super(packageFilesResult, new AssemblyContext());
        setAssemblyRequired(true);
        ExportPackageFiles exportPackageFiles = new ExportPackageFiles(packageFilesResult);
        // The export task goes on the result node's post-task list, not on this blue print's
        // getPostTasks() as in LinksBluePrint.
        packageFilesResult.getPostTasks().add(exportPackageFiles);
    }
    
    public String toString()
    {
        // The line.separator system property gives the platform line ending used after each entry.
        String lineSeparator = System.getProperty("line.separator");

        StringBuffer buffer = new StringBuffer();
        Iterator<Segment> itr = iterator();
        while (itr.hasNext())
        {
            Segment segment = itr.next();
            buffer.append(segment + lineSeparator);
        }

        Iterator<BluePrintTask> taskItr = getTasks().iterator();
        while (taskItr.hasNext())
        {
            BluePrintTask task = taskItr.next();
            buffer.append(task + lineSeparator);
        }

        return buffer.toString();
    }

}
