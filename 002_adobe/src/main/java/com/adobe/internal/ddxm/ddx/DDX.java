package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.content.BatesStampManager;
import com.adobe.internal.pdfm.io.Store;
import com.adobe.internal.pdfm.util.TempFileManager;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;
import com.adobe.service.ddxm.client.Environment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Root of a DDX job. It holds per-job state (results, failures, handles, temp files, profiles)
 * alongside the parsed child elements.
 */
public class DDX extends com.adobe.internal.ddxm.model.DDX
{
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DDX.class);

	public final static String ELEMENT_NAME = "DDX";
		
	/** Global (non-URL)  information */
	private Environment environment = new Environment();

	/** tracking for transient results */
	private HashSet<String> unusedTransientResults = new HashSet<String>();
	
	/** total number of results requested for return */
	private int numRequested = 0;
	
    /** List of all document blocks that were processed successfully. */
    private List<String> successfulBlocksList = new LinkedList<String>();
    
    /** List of all documents that were processed successfully. */
    private List<String> successfulDocsList = new LinkedList<String>();

    /** List of all document blocks that were not processed successfully. */
    private List<String> failedBlocksList = new LinkedList<String>();
    
    /** List of all doc node render results that are derived from the enclosing document. */
    private Map<String,String> parentResultNameMap = new HashMap<String,String>();

    /**
     * Results with multiple creation ids, every creation id is saved in a seperate list with
     * the Result Name as key. 
     */
    @XmlTransient
    private Map<String,List<String>> multipleResultsListMap = new HashMap<String,List<String>>();
	
	/** Map of all style profile definitions. */
    private Map<String, StyleProfile> styleProfiles = new HashMap<String,StyleProfile>();
    
    /** handles that are closed together when processing ends */
    private HandleManager handleManager = new HandleManager(); 
    
    /** 
     * Contains Store objects that were converted.
     */
    private List<Store> convertedList = new Vector<Store>();

    /** manage the creation of temp files */
    private TempFileManager tempFileMgr = new TempFileManager();

    /** A global profile manager. */
    private ProfileManager profileManager = new ProfileManager();
    
    private boolean valid = true;
    
    private BatesStampManager batesStampManager = new BatesStampManager();
    /**
     * Built in the constructors because the collateral manager needs a reference back to this DDX.
     */
    private CollateralManager collateralManager = null;
	
	/**
	 * Default constructor.
	 */
	public DDX()
	{
		super();
		environment = new Environment();
		collateralManager = new CollateralManager(this);
	}
	
	/**
	 * Very light duplication.
	 */
	public DDX(final DDX stateful)
	{
		if (stateful != null)
		{
			this.styleProfiles = new HashMap<String, StyleProfile>();
			this.styleProfiles.putAll(stateful.styleProfiles);
			this.profileManager = stateful.profileManager;
			this.environment = stateful.environment;
			
			this.batesStampManager = stateful.batesStampManager;
			// Gets its own collateral manager bound to this instance, seeded from the source's.
			this.collateralManager = new CollateralManager(stateful.collateralManager, this);
		}
	}
	
	public List getChildren()
	{
		return getAboutOrBookmarksOrComments();
	}
		
	public void setChildren(final List children)
	{
		// Replaces the existing children rather than appending to them.
		unsetAboutOrBookmarksOrComments();
		getAboutOrBookmarksOrComments().addAll(children);
	}
	
    public String toString()
    {
        return "{ddx}";
    }
	
	
	@Override
	public void validate()
	{
		// Result names must be unique among the direct children. Each repeat after the first is
		// logged, and each marks this DDX invalid.
		super.validate();
        HashSet<String> rnames = new HashSet<String>();
        Iterator itr = getChildren().iterator();
        while (itr.hasNext())
        {
        	Object o = Node.convertChild(itr.next());

            if (o instanceof ResultNode)
            {
                String resultName = ((ResultNode)o).getResult();
                if (rnames.contains(resultName))
                {
                    logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00015_DUPLICATE_RESULT_NAME, resultName), LOGGER);
                }
                else
                {
                	rnames.add(resultName);
                }
            }
        }

		ValidateChildren validKids = new ValidateChildren(this);
		// Restricted elements may appear at most once. Exceeding this is reported with this
		// prefix.
		String prefix = new String("DDX root : ");
		// Ensure that each of the elements restricted to 1 occurance in the 
		// beginning of the DDX are provided at most one occurance. 
		validKids.oneOccuranceElementsOK(prefix);
	}
	
	/**
	 * Drops result blocks whose transient result was defined but never consumed. Call it only
	 * after every source has been noted, or blocks still in use are removed.
	 */
	public void removeUnusedResultBlocks()
	{
        Iterator itr = getChildren().iterator();
        while (itr.hasNext())
        {
        	Object o = Node.convertChild(itr.next());

            if (o instanceof ResultNode)
            {
            	ResultNode result = (ResultNode)o;
                String resultName = result.getResult();
                // Null or empty result names are never removed.
                if (resultName != null && resultName.length() > 0 && resultNeverUsed(resultName))
                {
                    LOGGER.log(DDXMMsgSet.DDXM_W00005_UNUSED_TRANSIENT_RESULT, resultName);
                    // Remove the unused transient result block.
                    itr.remove();
                }
            }
        }
	}

	@Override
	public void prepare(final Context context)
	{
		super.prepare(context);
		
        // Counts only results flagged for return. The count adds to any earlier value, so calling
        // prepare twice counts them twice.
        Iterator itr = getChildren().iterator();
        while (itr.hasNext())
        {
        	Object o = Node.convertChild(itr.next());

            if (o instanceof ResultNode)
            {
                ResultNode result = (ResultNode)o;
                if (result.isReturn())
                	numRequested++;
            }
        }
	}
	
    public boolean isValid()
    {
        return valid;
    }
    
    /**
     * Logs messages and sets a flag saying that this is an invalid structure.
     * @param msg Message text
     */
    public void logInvalidMessage(final String msg, final Logger logger)
    {
        logger.log(Level.SEVERE, msg);
        valid = false;
    }
    
    /**
     * Logs messages and sets a flag saying that this is an invalid structure.
     * @param msg Message text
     * @param node Will have it's location logged, if not <code>null</code>
     */
    public void logInvalidMessage(final String msg, final Logger logger, final Node node)
    {
        logInvalidMessage(msg, logger);
        if (node != null)
            logger.log(Level.SEVERE, "Location: " + node.getLocator());
    }

	public void noteTransientResultDefined(final String resultName)
	{
		unusedTransientResults.add(resultName);
	}
	
	/**
	 * When a source (or other child node where a transient result could be used) is
	 * processed, call this method to note that the transient result is used.
	 */
	public void noteIfSourceUsesTransientResult(final String sourceName)
	{
		// The result stays unused while the collateral manager still counts input documents under
		// this name.
		if (unusedTransientResults.contains(sourceName)
				&& getCollateralManager().countInputDocuments(sourceName) == 0)
		{
			unusedTransientResults.remove(sourceName);
		}
	}

	/**
	 * If an transient result was defined, but never used,
	 * return true. Transient results that are used return
	 * false. Return false for non-transient results.
	 */
	public boolean resultNeverUsed(final String resultName)
	{
		if (resultName == null)
			return false;
		if (resultName.length() == 0)
			return false;
        		
		return unusedTransientResults.contains(resultName);
	}	
	
	
	public List<String> getFailedBlocksList()
	{
		return failedBlocksList;
	}
		
	 public void addFailedBlock(String name)
	 {
	     failedBlocksList.add(name);
	 }

    public int getNumRequested()
    {
        return numRequested;
    }
     
	public int getNumDocsSuccessful()
	{
		return successfulDocsList.size();
	}
     
     public void addSuccessfulDoc(final String name)
     {
         successfulDocsList.add(name);
     }
     
     public void addSuccessfulBlock(final String name)
     {
    	 successfulBlocksList.add(name);
     }

     public List<String> getSuccessfulDocsList()
     {
         return successfulDocsList;
     }
     public List<String> getSuccessfulBlocksList()
     {
         return successfulBlocksList;
     }
     
     /**
      * Returns a map that indicates when a parent result is referenced, its real underlying result name.
      */
     public Map<String,String> getParentResultNameMap()
     {
         return parentResultNameMap;
     }

     public Map<String,List<String>> getMultipleResultsListMap()
     {
         return multipleResultsListMap;
     }
     
     /**
      * Check whether a reference, or the parent result it is derived from, failed.
      * @param docname
      * @return <code> true </code> if the block for the given name failed, 
      *         <code> false </code> otherwise
      */
     public boolean isFailedBlock(Object docname)
     {
         boolean retval = false;
         // A name derived from a parent result is judged only by its parent's entry. Its own entry
         // in the failed list is ignored.
         if( parentResultNameMap.containsKey(docname))
         {
             if(failedBlocksList.contains(parentResultNameMap.get(docname)))
             {
                 retval = true;
             }
         }
         else
         {
             if(failedBlocksList.contains(docname))
             {
                 retval = true;
             }
         }
         
         return retval;
     }
     
	 /** Originally requested Start time of the ddx job */
	 private Calendar startTime = new GregorianCalendar();
	 
	 public Calendar getStartTime()
	 {
	     return startTime;
	 }
	 
	 public Map<String, StyleProfile> getStyleProfiles()
	 {
		 return styleProfiles;
	 }
	 
	 public Environment getEnvironment()
	 {
		 return environment;
	 }

     /**
      * Set the Environment, replacing any existing one.  
      * The converted list is taken from the environment if it has one.
      */
	 public void setEnvironment(final Environment env)
	 {
		 if (env != null)
		 {
			 this.environment = env;

			 if (env.getConvertedList() != null)
				 this.convertedList = env.getConvertedList();
		 }
	 }
	 
     public HandleManager getHandleManager()
     {
     	return handleManager;
     }

     /**
      * Get manager of temp files.
      */
     public TempFileManager getTempFileManager()
     {
     	return tempFileMgr;
     }

     public BatesStampManager getBatesStampManager()
     {
    	 return this.batesStampManager;
     }
     
     public ProfileManager getProfileManager()
     {
    	 return profileManager;
     }
     
     public CollateralManager getCollateralManager()
     {
    	 return collateralManager;
     }
     
     public List<Store> getConvertedList()
     {
    	 return convertedList;
     }

}
