package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.agl.text.Collator;
import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.packages.PackageFilesBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.model.PackageFilesResultType;
import com.adobe.internal.ddxm.util.ValidateBaseDocument;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Represents the PackageFilesResult element, a result node that holds the resultant documents
 * keyed by name.
 */
public class PackageFilesResult extends PackageFilesResultType implements BluePrintNode,
        ResultNode, ContextCollectorNode
{

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PackageFilesResult.class);
    
    /**
     * The blueprint
     */
    @XmlTransient
    private PDFBluePrint bluePrint = null;
    
    /**
     * The resultant documents, keyed by result name.
     */
    @XmlTransient
    private Map<String, InputStreamHandle> results = new HashMap<String, InputStreamHandle>();

    @Override
    public BluePrint getBluePrint()
    {
        return bluePrint;
    }

    @Override
    public void setBluePrint(final BluePrint blueprint)
    {
        // Any blueprint passed in must be a PDFBluePrint; any other type fails with a
        // ClassCastException.
        this.bluePrint = (PDFBluePrint)blueprint;
    }

    /**
     * Returns an unmodifiable view of the resultant documents. This method will always return a
     * valid Map, but it may be empty.
     *
     * @return An unmodifiable map containing the resultant handles for this Results element.
     */
    public Map<String, InputStreamHandle> getResults()
    {
        // The map is a read-only view, so callers cannot change it, but it still reflects later
        // putResult calls.
        return Collections.unmodifiableMap(results);
    }
    
    public void putResult(String key, InputStreamHandle result)
    {
        results.put(key, result);
    }

    public void putAllResults(Map<String, InputStreamHandle> newResults)
    {
        results.putAll(newResults);
    }
        
    @Override
    public void validate()
    {
        super.validate();
        // Specific validations for PackageFiles Result
        ValidateBaseDocument.validate(this, false);
    }

    
    @Override
    public void prepare(final Context context)
    {
        // Creates the blueprint before the superclass prepare runs. The new object is not stored
        // here, so the constructor is assumed to attach itself to this node.
        new PackageFilesBluePrint(this);
        super.prepare(context);
    }
    
    @Override
    public void setChildren(final List children)
    {
        unsetFilenameEncodingOrPDFOrTargetLocale();
        getFilenameEncodingOrPDFOrTargetLocale().addAll(children);
    }

    @Override
    public List getChildren()
    {
        return getFilenameEncodingOrPDFOrTargetLocale();
    } 

    @Override
    public void addResults()
        throws DocumentException, IOException
    {
        Set<String> keySet = getResults().keySet();
        DDX ddx = getDdx();
        
        String resultName = getResult();

        // Add returnable result documents
        Iterator<Map.Entry<String, InputStreamHandle>> itr = results.entrySet().iterator();
        while (itr.hasNext())
        {
            Map.Entry<String, InputStreamHandle> entry = itr.next();
            // Each handle's document is acquired as it is handed over to the returnable results,
            // under the same key.
            ddx.getCollateralManager().getReturnableResults().put(entry.getKey(), entry.getValue().acquireDocument());
        }

        // Add successful docs list entries for this DDX
        ddx.getSuccessfulDocsList().addAll(keySet);
        
        // Add to successful blocks for this DDX
        ddx.addSuccessfulBlock(resultName);
        
        // Add to block map for this DDX
        Iterator itr1 = keySet.iterator();
        while (itr1.hasNext())
        {
            // Maps each produced document name back to this result block's name; a name already
            // present in the map from another block is overwritten.
            ddx.getParentResultNameMap().put((String)itr1.next(), resultName);
        }
        
        // Add to multiple results map entry for this DDX
        List<String> docnames = new ArrayList<String>();
        docnames.addAll(keySet);
        // Sort doc list with the target locale's collation
        Collections.sort(docnames, Collator.getInstance(getContext().getTargetLocale()));
        ddx.getMultipleResultsListMap().put(resultName, docnames);
    }
    
    @Override
    public void discardResults()
    {
        // Cleanup PackageFiles Result Handles
        Iterator<Map.Entry<String, InputStreamHandle>> itr = results.entrySet().iterator();
        while (itr.hasNext())
        {
            Map.Entry<String, InputStreamHandle> entry = itr.next();
            // A failed discard is logged and the loop continues, so one bad handle does not stop
            // the rest from being cleaned up.
            try
            {
                if (entry.getValue() != null)
                {
                    entry.getValue().discard();
                }
            }
            catch (DocumentException e)
            {
                LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, getResult());
            }
            catch (IOException ioe)
            {
                LOGGER.log(ioe, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, getResult());
            }

        }

    }

    @Override
    public boolean isReturn()
    {
        // Result blocks are always returnable
        return true;
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public Context getContext()
    {
		return super.getContext();
	}    
    
    /**
     * Returns the encoding to be used for this element.
     * @return FilenameEncodings to be used
     */
    public FilenameEncodings getFilenameEncodings()
    {
        final Context context = getContext();
        final FilenameEncodings result = context.getFilenameEncodings();
        return result;
    }
}
