/*
 * Counts the children of one DDX node by element kind, then checks those counts against structural
 * rules. The constructor walks the parent's children once and increments one public counter per
 * recognised child. The counter is chosen by the child's class and, for some classes, also by its
 * DDX element name and its alternation attribute. Each check method reads only these counters and
 * the nonPDFSourceSeen flag. For every rule it finds broken, it logs a message through the
 * parent's DDX object and returns false, and it keeps checking after a failure so all broken rules
 * in that method are reported. The counts are fixed at construction, so checks reflect the
 * children as they were then.
 */
package com.adobe.internal.ddxm.util;

import com.adobe.internal.ddxm.ddx.About;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.PDFGenerationSettings;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.XFAConversionSettings;
import com.adobe.internal.ddxm.ddx.attachments.File;
import com.adobe.internal.ddxm.ddx.attachments.FileAttachmentsSource;
import com.adobe.internal.ddxm.ddx.attachments.NoFileAttachments;
import com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks;
import com.adobe.internal.ddxm.ddx.bookmarks.NoBookmarks;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.ddxm.ddx.comments.NoComments;
import com.adobe.internal.ddxm.ddx.content.BatesNumber;
import com.adobe.internal.ddxm.ddx.content.HeaderFooter;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.content.NoBackgrounds;
import com.adobe.internal.ddxm.ddx.content.NoFooters;
import com.adobe.internal.ddxm.ddx.content.NoHeaders;
import com.adobe.internal.ddxm.ddx.content.NoWatermarks;
import com.adobe.internal.ddxm.ddx.content.PageRotation;
import com.adobe.internal.ddxm.ddx.content.PageSize;
import com.adobe.internal.ddxm.ddx.content.PrepressMargins;
import com.adobe.internal.ddxm.ddx.content.Transform;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackground;
import com.adobe.internal.ddxm.ddx.docbuilder.ReaderRights;
import com.adobe.internal.ddxm.ddx.forms.NoForms;
import com.adobe.internal.ddxm.ddx.forms.NoXFA;
import com.adobe.internal.ddxm.ddx.forms.XFADataSource;
import com.adobe.internal.ddxm.ddx.javascript.JavaScript;
import com.adobe.internal.ddxm.ddx.javascript.NoJavaScripts;
import com.adobe.internal.ddxm.ddx.metadata.Author;
import com.adobe.internal.ddxm.ddx.metadata.Keywords;
import com.adobe.internal.ddxm.ddx.metadata.MetadataSource;
import com.adobe.internal.ddxm.ddx.metadata.Subject;
import com.adobe.internal.ddxm.ddx.metadata.Title;
import com.adobe.internal.ddxm.ddx.navigation.Links;
import com.adobe.internal.ddxm.ddx.navigation.NoLinks;
import com.adobe.internal.ddxm.ddx.packages.ColorScheme;
import com.adobe.internal.ddxm.ddx.packages.DisplayOrder;
import com.adobe.internal.ddxm.ddx.packages.Folder;
import com.adobe.internal.ddxm.ddx.packages.NavigatorSource;
import com.adobe.internal.ddxm.ddx.packages.NavigatorTemplate;
import com.adobe.internal.ddxm.ddx.packages.NoPackage;
import com.adobe.internal.ddxm.ddx.packages.NoPackageFiles;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.packages.Portfolio;
import com.adobe.internal.ddxm.ddx.packages.Schema;
import com.adobe.internal.ddxm.ddx.packages.SortOrder;
import com.adobe.internal.ddxm.ddx.pages.NoPageLabels;
import com.adobe.internal.ddxm.ddx.pages.Overlay;
import com.adobe.internal.ddxm.ddx.pages.PageLabel;
import com.adobe.internal.ddxm.ddx.pdf.FileSize;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.ddx.thumbnails.NoThumbnails;
import com.adobe.internal.ddxm.ddx.toc.TableOfContents;
import com.adobe.internal.ddxm.ddx.xfa.XDP;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.Iterator;

/**
 * The counters are public so callers can read them directly for rules not covered by the check
 * methods. Nothing in this class resets or recomputes them after the constructor.
 */
public class ValidateChildren {
	
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ValidateChildren.class);
	
	/**
	 * Taken from the parent in the constructor. Every check method that can fail uses it as the
	 * sink for its invalid-document messages.
	 */
	private DDX ddx = null;
	
	/**
	 * Becomes true as soon as any child is not a PDFSource, and is never reset. This includes
	 * children that matched no counting branch. hasOnlyPDFSourceChildren relies on it.
	 */
	public boolean nonPDFSourceSeen = false;
	
	/**
	 * Each counter holds how many children of one kind the parent has. Names ending in All, Odd or
	 * Even split one kind by its alternation attribute. An unset attribute or "None" goes to All,
	 * "OddPages" goes to Odd and "EvenPages" goes to Even. Any other value is counted in none of
	 * the three.
	 */
	public int cntAbout = 0;
	public int cntArtBoxAll = 0;
	public int cntArtBoxOdd = 0;
	public int cntArtBoxEven = 0;
	public int cntAuthor = 0;
	public int cntBackgroundAll = 0;
	public int cntBackgroundEven = 0;
	public int cntBackgroundOdd = 0;
	public int cntBatesNumber = 0;
	public int cntBleedBoxAll = 0;
	public int cntBleedBoxEven = 0;
	public int cntBleedBoxOdd = 0;
	public int cntBookmarks = 0;
	public int cntColorScheme = 0;
	public int cntComments = 0;
	public int cntDisplayOrder = 0;
	public int cntFile = 0;
	public int cntFileAttachments = 0;
	public int cntFileSize = 0;
	public int cntFolder = 0;
	public int cntFooterAll = 0;
	public int cntFooterEven = 0;
	public int cntFooterOdd = 0;
	public int cntHeaderAll = 0;
	public int cntHeaderEven = 0;
	public int cntHeaderOdd = 0;
	/**
	 * Counts NavigatorTemplate children named Header. It is separate from cntHeaderAll, which
	 * counts HeaderFooter children named Header.
	 */
	public int cntHeaderPortfolio = 0;
	public int cntJavaScript = 0;
	public int cntKeywords = 0;
	public int cntLinks = 0;
	public int cntMetadata = 0;
	/**
	 * Counts NavigatorSource children. oneOccuranceElementsOK reports it under the name
	 * NavigatorSource.
	 */
	public int cntNavigatorPortfolio = 0;
	public int cntNoBackgroundsAll = 0;
	public int cntNoBackgroundsEven = 0;
	public int cntNoBackgroundsOdd = 0;
	public int cntNoBookmarks = 0;
	public int cntNoComments = 0;
	public int cntNoFileAttachments = 0;
	public int cntNoFootersAll = 0;
	public int cntNoFootersEven = 0;
	public int cntNoFootersOdd = 0;
	public int cntNoForms = 0;
	public int cntNoHeadersAll = 0;
	public int cntNoHeadersEven = 0;
	public int cntNoHeadersOdd = 0;
	public int cntNoJavaScripts = 0;
	public int cntNoLinks = 0;
	public int cntNoPackage = 0;
	public int cntNoPackageFiles = 0;
	public int cntNoPageLabels = 0;
	/**
	 * Counts NoPackage children whose element name is NoPortfolio. Every other NoPackage child
	 * goes to cntNoPackage instead.
	 */
	public int cntNoPortfolio = 0;
	public int cntNoThumbnails = 0;
	public int cntNoWatermarksAll = 0;
	public int cntNoWatermarksEven = 0;
	public int cntNoWatermarksOdd = 0;
	public int cntNoXFA = 0;
	public int cntPackage = 0;
	public int cntPackageFiles = 0;
	/**
	 * Counts the PackageFiles children whose import is non-null. It is always a subset of
	 * cntPackageFiles.
	 */
	public int cntPackageFilesImport = 0;
	public int cntPageLabel = 0;
	public int cntPageMarginsAll = 0;
	public int cntPageMarginsEven = 0;
	public int cntPageMarginsOdd = 0;
	public int cntPageOverlay = 0;
	public int cntPageRotation = 0;
	public int cntPageSize = 0;
	public int cntPageUnderlay = 0;
	public int cntPDFGenerationSettings = 0;
	public int cntPDFsource = 0;
	public int cntPDFgroup = 0;
	public int cntPortfolio = 0;
	public int cntReaderRights = 0;
	public int cntSchema = 0;
	public int cntSortOrder = 0;
	public int cntSubject = 0;
	public int cntTargetLocale = 0;
	public int cntTableOfContents = 0;
	public int cntTitle = 0;
	public int cntTransform = 0;
	public int cntTrimBoxAll = 0;
	public int cntTrimBoxEven = 0;
	public int cntTrimBoxOdd = 0;
	public int cntWatermarkAll = 0;
	public int cntWatermarkEven = 0;
	public int cntWatermarkOdd = 0;
	/**
	 * Counts NavigatorTemplate children named WelcomePage. NavigatorTemplate children with any
	 * other name, apart from Header, are not counted at all.
	 */
	public int cntWelcomePagePortfolio = 0;
	public int cntXFAConversionSettings = 0;
	public int cntXFAData = 0;
	public int  cntXDP = 0;
		
	/**
	 * The parent must be non-null, because its DDX and children are read at once. Each child is
	 * converted and tested against one if-else chain, so at most one counter moves per child.
	 * After that, the PDFSource flag is updated for the same child.
	 */
	public ValidateChildren(Node parent) {
		
		this.ddx = parent.getDdx();
		
		Iterator itr = parent.getChildren().iterator();
		
		while (itr.hasNext()) {
		
			// The converted object, not the raw child, is what every instanceof test below sees. A
			// child matching no branch increments nothing, but it still reaches the
			// nonPDFSourceSeen check at the end of the loop.
			Object child = Node.convertChild(itr.next());
			
			// The first matching branch wins. PrepressMargins, WatermarkOrBackground, HeaderFooter
			// and Overlay each appear in several branches, split by element name. An instance
			// whose name matches none of its branches falls through the rest of the chain and may
			// go uncounted.
			if (child instanceof About) 
			{
				cntAbout++;
			}
			else if ((child instanceof PrepressMargins) && ("ArtBox".equals(((PrepressMargins)child).getDDXElementName())))
			{
				// Rule shared by every alternating kind, traced for ArtBox. Take three ArtBox
				// children: one with no alternation, one with "OddPages" and one with "EvenPages".
				// They give cntArtBoxAll=1, cntArtBoxOdd=1 and cntArtBoxEven=1. A fourth with an
				// unrecognised value changes no counter.
				if (((PrepressMargins)child).isSetAlternation())
				{
					String alt = ((PrepressMargins)child).getAlternation();
					if ("None".equals(alt))
					{
						cntArtBoxAll++;
					}
					else if ("OddPages".equals(alt))
					{
						cntArtBoxOdd++;
					}
					else if ("EvenPages".equals(alt))
					{
						cntArtBoxEven++;
					}
				}
				else
				{
					cntArtBoxAll++;
				}
			}				
			else if (child instanceof Author) 
			{
				cntAuthor++;
			}				
			else if ((child instanceof WatermarkOrBackground) && ("Background".equals(((WatermarkOrBackground)child).getDDXElementName())))
			{
				// Background and Watermark both arrive as WatermarkOrBackground. Only the element
				// name sends a child here or to the Watermark branch near the end of the chain.
				if (((WatermarkOrBackground)child).isSetAlternation())
				{
					String alt = ((WatermarkOrBackground)child).getAlternation();
					if ("None".equals(alt))
					{
						cntBackgroundAll++;
					}
					else if ("OddPages".equals(alt))
					{
						cntBackgroundOdd++;
					}
					else if ("EvenPages".equals(alt))
					{
						cntBackgroundEven++;
					}
				}
				else
				{
					cntBackgroundAll++;
				}
			}				
			else if (child instanceof BatesNumber) 
			{
				cntBatesNumber++;
			}				
			else if ((child instanceof PrepressMargins) && ("BleedBox".equals(((PrepressMargins)child).getDDXElementName())))
			{
				// Same alternation split as ArtBox, applied to PrepressMargins named BleedBox.
				if (((PrepressMargins)child).isSetAlternation())
				{
					String alt = ((PrepressMargins)child).getAlternation();
					if ("None".equals(alt))
					{
						cntBleedBoxAll++;
					}
					else if ("OddPages".equals(alt))
					{
						cntBleedBoxOdd++;
					}
					else if ("EvenPages".equals(alt))
					{
						cntBleedBoxEven++;
					}
				}
				else
				{
					cntBleedBoxAll++;
				}
			}				
			else if (child instanceof Bookmarks)
			{
				cntBookmarks++;
			}
			else if (child instanceof ColorScheme) 
			{
				cntColorScheme++;
			}				
			else if (child instanceof Comments) 
			{
				cntComments++;
			}				
			else if (child instanceof DisplayOrder) 
			{
				cntDisplayOrder++;
			}				
			else if (child instanceof File) 
			{
				cntFile++;
			}				
			else if (child instanceof FileAttachmentsSource) 
			{
				cntFileAttachments++;
			}				
			else if (child instanceof FileSize) 
			{
				cntFileSize++;
			}				
			else if (child instanceof Folder) 
			{
				cntFolder++;
			}				
			else if ((child instanceof HeaderFooter) && ("Footer".equals(((HeaderFooter)child).getDDXElementName())))
			{
				// Footer and Header share the HeaderFooter class and are told apart only by
				// element name. A HeaderFooter with neither name is not counted.
				if (((HeaderFooter)child).isSetAlternation())
				{
					String alt = ((HeaderFooter)child).getAlternation();
					if ("None".equals(alt))
					{
						cntFooterAll++;
					}
					else if ("OddPages".equals(alt))
					{
						cntFooterOdd++;
					}
					else if ("EvenPages".equals(alt))
					{
						cntFooterEven++;
					}
				}
				else
				{
					cntFooterAll++;
				}
			}				
			else if ((child instanceof HeaderFooter) && ("Header".equals(((HeaderFooter)child).getDDXElementName())))
			{
				if (((HeaderFooter)child).isSetAlternation())
				{
					String alt = ((HeaderFooter)child).getAlternation();
					if ("None".equals(alt))
					{
						cntHeaderAll++;
					}
					else if ("OddPages".equals(alt))
					{
						cntHeaderOdd++;
					}
					else if ("EvenPages".equals(alt))
					{
						cntHeaderEven++;
					}
				}
				else
				{
					cntHeaderAll++;
				}
			}				
			else if (child instanceof JavaScript) 
			{
				cntJavaScript++;
			}				
			else if (child instanceof Keywords) 
			{
				cntKeywords++;
			}				
			else if (child instanceof Links) 
			{
				cntLinks++;
			}				
			else if (child instanceof MetadataSource) 
			{
				cntMetadata++;
			}				
			else if (child instanceof NavigatorTemplate)
			{
				// Unlike the other name tests, this calls equals on the returned name itself. A
				// null element name would therefore throw NullPointerException. A name other than
				// Header or WelcomePage is counted nowhere.
				String name = ((NavigatorTemplate)child).getDDXElementName();
				if (name.equals("Header"))
				{
					cntHeaderPortfolio++;
				}
				else if (name.equals("WelcomePage"))
				{
					cntWelcomePagePortfolio++;
				}
			}
			else if (child instanceof NavigatorSource) 
			{
				cntNavigatorPortfolio++;
			}				
			else if (child instanceof NoBackgrounds)
			{
				// The "No" kinds use the same alternation split as their positive kinds. This lets
				// alternatingElementsOK apply the same one-per-page-set rule to them.
				if (((NoBackgrounds)child).isSetAlternation())
				{
					String alt = ((NoBackgrounds)child).getAlternation();
					if ("None".equals(alt))
					{
						cntNoBackgroundsAll++;
					}
					else if ("OddPages".equals(alt))
					{
						cntNoBackgroundsOdd++;
					}
					else if ("EvenPages".equals(alt))
					{
						cntNoBackgroundsEven++;
					}
				}
				else
				{
					cntNoBackgroundsAll++;
				}
			}
			else if (child instanceof NoBookmarks)
			{
				cntNoBookmarks++;
			}
			else if (child instanceof NoComments) 
			{
				cntNoComments++;
			}				
			else if (child instanceof NoFileAttachments) 
			{
				cntNoFileAttachments++;
			}				
			else if (child instanceof NoFooters)
			{
				if (((NoFooters)child).isSetAlternation())
				{
					String alt = ((NoFooters)child).getAlternation();
					if ("None".equals(alt))
					{
						cntNoFootersAll++;
					}
					else if ("OddPages".equals(alt))
					{
						cntNoFootersOdd++;
					}
					else if ("EvenPages".equals(alt))
					{
						cntNoFootersEven++;
					}
				}
				else
				{
					cntNoFootersAll++;
				}
			}
			else if (child instanceof NoForms) 
			{
				cntNoForms++;
			}				
			else if (child instanceof NoHeaders)
			{
				if (((NoHeaders)child).isSetAlternation())
				{
					String alt = ((NoHeaders)child).getAlternation();
					if ("None".equals(alt))
					{
						cntNoHeadersAll++;
					}
					else if ("OddPages".equals(alt))
					{
						cntNoHeadersOdd++;
					}
					else if ("EvenPages".equals(alt))
					{
						cntNoHeadersEven++;
					}
				}
				else
				{
					cntNoHeadersAll++;
				}
			}				
			else if (child instanceof NoJavaScripts) 
			{
				cntNoJavaScripts++;
			}				
			else if (child instanceof NoLinks) 
			{
				cntNoLinks++;
			}				
			else if (child instanceof NoPackage) 
			{
				// The name is again dereferenced directly, so it must be non-null. Anything other
				// than NoPortfolio, including any unexpected name, is counted as NoPackage.
				if (((NoPackage)child).getDDXElementName().equals("NoPortfolio"))
				{
					cntNoPortfolio++;
				}
				else
				{
					cntNoPackage++;
				}
			}				
			else if (child instanceof NoPackageFiles) 
			{
				cntNoPackageFiles++;
			}				
			else if (child instanceof NoPageLabels) 
			{
				cntNoPageLabels++;
			}				
			else if (child instanceof NoThumbnails) 
			{
				cntNoThumbnails++;
			}				
			else if (child instanceof NoWatermarks)
			{
				if (((NoWatermarks)child).isSetAlternation())
				{
					String alt = ((NoWatermarks)child).getAlternation();
					if ("None".equals(alt))
					{
						cntNoWatermarksAll++;
					}
					else if ("OddPages".equals(alt))
					{
						cntNoWatermarksOdd++;
					}
					else if ("EvenPages".equals(alt))
					{
						cntNoWatermarksEven++;
					}
				}
				else
				{
					cntNoWatermarksAll++;
				}
			}
			else if (child instanceof NoXFA) 
			{
				cntNoXFA++;
			}	
			else if (child instanceof com.adobe.internal.ddxm.ddx.packages.Package) 
			{
				cntPackage++;
			}				
			else if (child instanceof PackageFiles) 
			{
				// Every PackageFiles child is counted here. Those carrying an import are also
				// counted separately, because oneOccuranceElementsOK allows many PackageFiles but
				// at most one with an import.
				cntPackageFiles++;
				PackageFiles pfNode = (PackageFiles)child;
				if (pfNode.getImport() != null)
					cntPackageFilesImport++;
			}				
			else if (child instanceof PageLabel) 
			{
				cntPageLabel++;

			}				
			else if (child instanceof Margins)
			{
				// Page margins use the Margins class, which is distinct from the PrepressMargins
				// box kinds tested earlier in the chain.
				if (((Margins)child).isSetAlternation())
				{
					String alt = ((Margins)child).getAlternation();
					if ("None".equals(alt))
					{
						cntPageMarginsAll++;
					}
					else if ("OddPages".equals(alt))
					{
						cntPageMarginsOdd++;
					}
					else if ("EvenPages".equals(alt))
					{
						cntPageMarginsEven++;
					}
				}
				else
				{
					cntPageMarginsAll++;
				}
			}
			else if ((child instanceof Overlay) && ("PageOverlay".equals(((Overlay)child).getDDXElementName())))
			{
				cntPageOverlay++;
			}
			else if (child instanceof PageRotation)
			{
				cntPageRotation++;
			}
			else if (child instanceof PageSize)
			{
				cntPageSize++;
			}
			else if ((child instanceof Overlay) && ("PageUnderlay".equals(((Overlay)child).getDDXElementName())))
			{
				cntPageUnderlay++;
			}			
			else if (child instanceof PDFGenerationSettings)
			{
				cntPDFGenerationSettings++;
			}			
			else if (child instanceof PDFSource) 
			{
				cntPDFsource++;
			}				
			else if (child instanceof PDFGroup) 
			{
				cntPDFgroup++;
			}				
			else if (child instanceof Portfolio) 
			{
				cntPortfolio++;
			}				
			else if (child instanceof ReaderRights) 
			{
				cntReaderRights++;
			}				
			else if (child instanceof Schema) 
			{
				cntSchema++;
			}				
			else if (child instanceof SortOrder) 
			{
				cntSortOrder++;
			}				
			else if (child instanceof Subject) 
			{
				cntSubject++;
			}				
			else if (child instanceof TargetLocale) 
			{
				cntTargetLocale++;
			}				
			else if (child instanceof TableOfContents)   
			{
				cntTableOfContents++;
			}				
			else if (child instanceof Title)   
			{
				cntTitle++;
			}				
			else if (child instanceof Transform)   
			{
				cntTransform++;
			}				
			else if ((child instanceof PrepressMargins) && ("TrimBox".equals(((PrepressMargins)child).getDDXElementName())))
			{
				if (((PrepressMargins)child).isSetAlternation())
				{
					String alt = ((PrepressMargins)child).getAlternation();
					if ("None".equals(alt))
					{
						cntTrimBoxAll++;
					}
					else if ("OddPages".equals(alt))
					{
						cntTrimBoxOdd++;
					}
					else if ("EvenPages".equals(alt))
					{
						cntTrimBoxEven++;
					}
				}
				else
				{
					cntTrimBoxAll++;
				}
			}				
			else if ((child instanceof WatermarkOrBackground) && ("Watermark".equals(((WatermarkOrBackground)child).getDDXElementName())))
			{
				if (((WatermarkOrBackground)child).isSetAlternation())
				{
					String alt = ((WatermarkOrBackground)child).getAlternation();
					if ("None".equals(alt))
					{
						cntWatermarkAll++;
					}
					else if ("OddPages".equals(alt))
					{
						cntWatermarkOdd++;
					}
					else if ("EvenPages".equals(alt))
					{
						cntWatermarkEven++;
					}
				}
				else
				{
					cntWatermarkAll++;
				}
			}
			else if (child instanceof XFAConversionSettings)
			{
				cntXFAConversionSettings++;
			}
			else if (child instanceof XFADataSource)
			{
				cntXFAData++;
			}
			else if (child instanceof XDP)
			{
				cntXDP++;
			}						
			
			// Runs for every child whether or not a branch above matched. One unrecognised child
			// is therefore enough to make hasOnlyPDFSourceChildren false.
			if (!(child instanceof PDFSource))
			{
				nonPDFSourceSeen = true;
			}
		}
	}
	
	/**
	 * Logs a conflict for each kind that appears together with its "No" counterpart, and returns
	 * true only when no pair clashes. The bitwise OR of counts is greater than 0 exactly when any
	 * count is nonzero, because counts are never negative. Page sets are not compared. For
	 * example, cntBackgroundOdd=1 with cntNoBackgroundsEven=1 is still reported as a conflict.
	 */
	public boolean noConflictingElements(String msgPrefix) {
		boolean retval = true;
				
		if (((cntBackgroundAll | cntBackgroundOdd | cntBackgroundEven) > 0) && ((cntNoBackgroundsAll | cntNoBackgroundsOdd | cntNoBackgroundsEven) > 0))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14003_CONFLICTING_ELEMENTS, msgPrefix, "Background and NoBackgrounds"), LOGGER);
			retval=false;
		}
		if ((cntBookmarks > 0) && (cntNoBookmarks > 0))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14003_CONFLICTING_ELEMENTS, msgPrefix, "Bookmarks and NoBookmarks"), LOGGER);
			retval=false;
		}
		if ((cntComments > 0) && (cntNoComments > 0))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14003_CONFLICTING_ELEMENTS, msgPrefix, "Comments and NoComments"), LOGGER);
			retval=false;
		}
		if ((cntFileAttachments > 0) && (cntNoFileAttachments > 0))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14003_CONFLICTING_ELEMENTS, msgPrefix, "FileAttachments and NoFileAttachments"), LOGGER);
			retval=false;
		}
		if (((cntFooterAll | cntFooterOdd | cntFooterEven) > 0) && ((cntNoFootersAll | cntNoFootersOdd | cntNoFootersEven) > 0))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14003_CONFLICTING_ELEMENTS, msgPrefix, "Footer and NoFooters"), LOGGER);
			retval=false;
		}
		if (((cntHeaderAll | cntHeaderOdd | cntHeaderEven) > 0) && ((cntNoHeadersAll | cntNoHeadersOdd | cntNoHeadersEven) > 0))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14003_CONFLICTING_ELEMENTS, msgPrefix, "Header and NoHeaders"), LOGGER);
			retval=false;
		}
		if ((cntJavaScript > 0) && (cntNoJavaScripts > 0))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14003_CONFLICTING_ELEMENTS, msgPrefix, "JavaScript and NoJavaScripts"), LOGGER);
			retval=false;
		}
		if ((cntLinks > 0) && (cntNoLinks > 0))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14003_CONFLICTING_ELEMENTS, msgPrefix, "Links and NoLinks"), LOGGER);
			retval=false;
		}
		// Package and Portfolio are treated as one group against NoPackage and NoPortfolio. The
		// message names Portfolio whenever any Portfolio is present, otherwise Package. For
		// example, cntPackage=1 with cntNoPortfolio=1 yields "Package and NoPortfolio".
		if (((cntPackage > 0) || (cntPortfolio > 0)) && ((cntNoPackage > 0) || (cntNoPortfolio > 0)))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14003_CONFLICTING_ELEMENTS, msgPrefix, 
					((cntPortfolio > 0) ? "Portfolio" : "Package") +  " and " + ((cntNoPortfolio > 0) ? "NoPortfolio" : "NoPackage")), LOGGER);
			retval=false;
		}
		if ((cntPackageFiles > 0) && (cntNoPackageFiles > 0))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14003_CONFLICTING_ELEMENTS, msgPrefix, "PackageFiles and NoPackageFiles"), LOGGER);
			retval=false;
		}
		if ((cntPageLabel > 0) && (cntNoPageLabels > 0))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14003_CONFLICTING_ELEMENTS, msgPrefix, "PageLabel and NoPageLabels"), LOGGER);
			retval=false;
		}
		if (((cntWatermarkAll | cntWatermarkOdd | cntWatermarkEven) > 0) && ((cntNoWatermarksAll | cntNoWatermarksOdd | cntNoWatermarksEven) > 0))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14003_CONFLICTING_ELEMENTS, msgPrefix, "Watermark and NoWatermarks"), LOGGER);
			retval=false;
		}
		
		return retval;
	}
	
	/**
	 * For each alternating kind, the rule allows either a single all-pages element, or at most one
	 * odd-pages element plus at most one even-pages element, but never an all-pages element
	 * together with either. For example, Odd=1 and Even=1 pass, All=1 with Odd=1 fails, and Even=2
	 * fails. Only one message is logged per kind, however many parts of its condition hold.
	 */
	public boolean alternatingElementsOK(String msgPrefix) {
		boolean retval = true;
		
		// With All=1, OR-ing Odd and Even is nonzero if either exists, so the middle test rejects
		// any mix of all-pages with one-sided elements.
		if ((cntArtBoxAll > 1) || ((cntArtBoxAll == 1) && ((cntArtBoxOdd | cntArtBoxEven) != 0)) || (cntArtBoxOdd > 1) || (cntArtBoxEven > 1))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14004_INVALID_ALTERNATING_ELEMENTS, msgPrefix, "ArtBox"), LOGGER);
			retval=false;
		}
		if ((cntBackgroundAll > 1) || ((cntBackgroundAll == 1) && ((cntBackgroundOdd | cntBackgroundEven) != 0)) || (cntBackgroundOdd > 1) || (cntBackgroundEven > 1))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14004_INVALID_ALTERNATING_ELEMENTS, msgPrefix, "Background"), LOGGER);
			retval=false;
		}
		if ((cntBleedBoxAll > 1) || ((cntBleedBoxAll == 1) && ((cntBleedBoxOdd | cntBleedBoxEven) != 0)) || (cntBleedBoxOdd > 1) || (cntBleedBoxEven > 1))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14004_INVALID_ALTERNATING_ELEMENTS, msgPrefix, "BleedBox"), LOGGER);
			retval=false;
		}
		if ((cntFooterAll > 1) || ((cntFooterAll == 1) && ((cntFooterOdd | cntFooterEven) != 0)) || (cntFooterOdd > 1) || (cntFooterEven > 1))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14004_INVALID_ALTERNATING_ELEMENTS, msgPrefix, "Footer"), LOGGER);
			retval=false;
		}
		if ((cntHeaderAll > 1) || ((cntHeaderAll == 1) && ((cntHeaderOdd | cntHeaderEven) != 0)) || (cntHeaderOdd > 1) || (cntHeaderEven > 1))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14004_INVALID_ALTERNATING_ELEMENTS, msgPrefix, "Header"), LOGGER);
			retval=false;
		}
		if ((cntNoBackgroundsAll > 1) || ((cntNoBackgroundsAll == 1) && ((cntNoBackgroundsOdd | cntNoBackgroundsEven) != 0)) || (cntNoBackgroundsOdd > 1) || (cntNoBackgroundsEven > 1))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14004_INVALID_ALTERNATING_ELEMENTS, msgPrefix, "NoBackgrounds"), LOGGER);
			retval=false;
		}
		if ((cntNoFootersAll > 1) || ((cntNoFootersAll == 1) && ((cntNoFootersOdd | cntNoFootersEven) != 0)) || (cntNoFootersOdd > 1) || (cntNoFootersEven > 1))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14004_INVALID_ALTERNATING_ELEMENTS, msgPrefix, "NoFooters"), LOGGER);
			retval=false;
		}
		if ((cntNoHeadersAll > 1) || ((cntNoHeadersAll == 1) && ((cntNoHeadersOdd | cntNoHeadersEven) != 0)) || (cntNoHeadersOdd > 1) || (cntNoHeadersEven > 1))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14004_INVALID_ALTERNATING_ELEMENTS, msgPrefix, "NoHeaders"), LOGGER);
			retval=false;
		}
		if ((cntNoWatermarksAll > 1) || ((cntNoWatermarksAll == 1) && ((cntNoWatermarksOdd | cntNoWatermarksEven) != 0)) || (cntNoWatermarksOdd > 1) || (cntNoWatermarksEven > 1))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14004_INVALID_ALTERNATING_ELEMENTS, msgPrefix, "NoWatermarks"), LOGGER);
			retval=false;
		}
		if ((cntPageMarginsAll > 1) || ((cntPageMarginsAll == 1) && ((cntPageMarginsOdd | cntPageMarginsEven) != 0)) || (cntPageMarginsOdd > 1) || (cntPageMarginsEven > 1))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14004_INVALID_ALTERNATING_ELEMENTS, msgPrefix, "PageMargins"), LOGGER);
			retval=false;
		}
		if ((cntTrimBoxAll > 1) || ((cntTrimBoxAll == 1) && ((cntTrimBoxOdd | cntTrimBoxEven) != 0)) || (cntTrimBoxOdd > 1) || (cntTrimBoxEven > 1))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14004_INVALID_ALTERNATING_ELEMENTS, msgPrefix, "TrimBox"), LOGGER);
			retval=false;
		}
		if ((cntWatermarkAll > 1) || ((cntWatermarkAll == 1) && ((cntWatermarkOdd | cntWatermarkEven) != 0)) || (cntWatermarkOdd > 1) || (cntWatermarkEven > 1))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14004_INVALID_ALTERNATING_ELEMENTS, msgPrefix, "Watermark"), LOGGER);
			retval=false;
		}
		
		return retval;
	}
	
	/**
	 * Each listed kind may appear zero or one time, and a count of 2 or more logs one message
	 * naming that kind. Kinds not listed here, such as Bookmarks or File, are not limited by this
	 * method.
	 */
	public boolean oneOccuranceElementsOK(String msgPrefix) {
		boolean retval = true;
		
		if (cntAbout > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "About"), LOGGER);
			retval=false;
		}
		if (cntAuthor > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "Author"), LOGGER);
			retval=false;
		}
		if (cntColorScheme > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "ColorScheme"), LOGGER);
			retval=false;
		}
		if (cntDisplayOrder > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "DisplayOrder"), LOGGER);
			retval=false;
		}
		if (cntFileSize > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "FileSize"), LOGGER);
			retval=false;
		}
		// The message says Header, but the count checked is of NavigatorTemplate Header children,
		// not HeaderFooter headers. Those are limited by alternatingElementsOK instead.
		if (cntHeaderPortfolio > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "Header"), LOGGER);
			retval=false;
		}
		if (cntKeywords > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "Keywords"), LOGGER);
			retval=false;
		}
		if (cntMetadata > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "Metadata"), LOGGER);
			retval=false;
		}
		if (cntNavigatorPortfolio > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "NavigatorSource"), LOGGER);
			retval=false;
		}
		if (cntPackage > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "Package"), LOGGER);
			retval=false;
		}
		// Several PackageFiles children pass. Only a second one with an import makes this fail,
		// for example three PackageFiles where two have imports.
		if (cntPackageFilesImport > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "PackageFiles import"), LOGGER);
			retval=false;
		}
		if (cntPageLabel > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "PageLabel"), LOGGER);
			retval=false;
		}
		if (cntPageRotation > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "PageRotation"), LOGGER);
			retval=false;
		}
		if (cntPageSize > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "PageSize"), LOGGER);
			retval=false;
		}
		if (cntPortfolio > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "Portfolio"), LOGGER);
			retval=false;
		}
		if (cntPDFGenerationSettings > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "PDFGenerationSettings"), LOGGER);
			retval=false;
		}
		if (cntReaderRights > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "ReaderRights"), LOGGER);
			retval=false;
		}
		if (cntSchema > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "Schema"), LOGGER);
			retval=false;
		}
		if (cntSortOrder > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "SortOrder"), LOGGER);
			retval=false;
		}
		if (cntSubject > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "Subject"), LOGGER);
			retval=false;
		}
		if (cntTableOfContents > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "TableOfContents"), LOGGER);
			retval=false;
		}
		if (cntTargetLocale > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "TargetLocale"), LOGGER);
			retval=false;
		}
		if (cntTitle > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "Title"), LOGGER);
			retval=false;
		}
		if (cntTransform > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "Transform"), LOGGER);
			retval=false;
		}
		if (cntWelcomePagePortfolio > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "WelcomePage"), LOGGER);
			retval=false;
		}
		if (cntXFAConversionSettings > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "XFAConversionSettings"), LOGGER);
			retval=false;
		}
		if (cntXFAData > 1) {
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, msgPrefix, "XFAData"), LOGGER);
			retval=false;
		}
		
		return retval;
	}
	
	/**
	 * Pure query that logs nothing. It is true when at least one PDFSource or PDFGroup child was
	 * counted.
	 */
	public boolean hasPDFSourceOrGroup() {
		return ((cntPDFsource > 0) || (cntPDFgroup > 0));
	}
	
	/**
	 * Package and Portfolio share one limit of 1. One Package plus one Portfolio sums to 2 and
	 * fails here, even though each passes its own check in oneOccuranceElementsOK. Zero of both
	 * passes.
	 */
	public boolean hasEitherPackageOrPortfolio(String msgPrefix) {
		boolean retval = true;
		if (cntPackage + cntPortfolio > 1)
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20019_ONLY_ONE_PACKAGE_OR_PORTFOLIO, msgPrefix), LOGGER);
			retval=false;
		}
		return retval;
	}
	
	/**
	 * At least one PDFSource or PDFGroup child is required. If both counts are zero, the
	 * missing-source message is logged and false is returned.
	 */
	public boolean hasRequiredPDFSourceOrGroup(String msgPrefix) {
		boolean retval = true;
		if ((cntPDFsource == 0) && (cntPDFgroup == 0))
		{
			this.ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14006_PDFSOURCE_OR_PDFGROUP_REQUIRED, msgPrefix), LOGGER);
			retval=false;
		}
		return retval;
	}
	
	/**
	 * Counts PDFSource children only. A parent with one PDFSource and any number of PDFGroup
	 * children still returns true.
	 */
	public boolean hasExactlyOnePDFSource() {
		return (cntPDFsource == 1);
	}
	
	/**
	 * True only when there is at least one PDFSource and no child of any other kind. A parent with
	 * no children returns false because cntPDFsource is 0.
	 */
	public boolean hasOnlyPDFSourceChildren() {
		return ((cntPDFsource > 0) && !nonPDFSourceSeen);
	}
}
