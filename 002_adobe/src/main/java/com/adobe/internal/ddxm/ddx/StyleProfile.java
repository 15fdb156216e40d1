/*
 * Stores a named DDX style profile and copies its definitions to elements that refer to it by
 * style reference. identify sorts the profile's children into header, footer, watermark,
 * background and page-content maps keyed by alternation, plus single table of contents, date
 * pattern, package and portfolio fields. It then registers the profile in the DDX document's
 * profile map under its name. Each static inline method looks up that map by the element's style
 * reference, clones the matching definitions, gives each clone the referring element's parent, and
 * returns the clones. A profile is found only after its identify has run.
 */
package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.ddx.content.DatePattern;
import com.adobe.internal.ddxm.ddx.content.HeaderFooter;
import com.adobe.internal.ddxm.ddx.content.PageContent;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackground;
import com.adobe.internal.ddxm.ddx.packages.Portfolio;
import com.adobe.internal.ddxm.ddx.toc.TableOfContents;
import com.adobe.internal.ddxm.model.StyleProfileType;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.bind.annotation.XmlTransient;

public class StyleProfile extends StyleProfileType {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(StyleProfile.class);

    /**
     * Header definitions keyed by the value Alternation.getInstance returns for each header's
     * alternation; filled by initProperties and cloned out by inline(HeaderFooter).
     */
    private Map headers = new HashMap();

    /**
     * Footer definitions under the same kind of key; inline(HeaderFooter) reads this map for an
     * element named Footer.
     */
    private Map footers = new HashMap();

    /**
     * Watermark definitions keyed by alternation, read by inline(WatermarkOrBackground) when the
     * referring element is named Watermark.
     */
    private Map watermarks = new HashMap();

    /**
     * Background definitions keyed by alternation, read by inline(WatermarkOrBackground) when the
     * referring element is named Background.
     */
    private Map backgrounds = new HashMap();

    /**
     * Page-content definitions keyed by alternation, read by inline(PageContent).
     */
    private Map pagecontent = new HashMap();

    private DatePattern datePattern;

    private TableOfContents tableOfContents;
    
    @XmlTransient
    private com.adobe.internal.ddxm.ddx.packages.Package packageSpec;
    
    /**
     * Also excluded from XML binding; it gets its value from a Portfolio child in initProperties
     * or from setPortfolioSpec.
     */
    @XmlTransient 
    private Portfolio portfolioSpec;
    
    public Object clone() throws CloneNotSupportedException {
        StyleProfile node = (StyleProfile) super.clone();
        initProperties();
        return node;
    }

    public void identify(Node parent, DDX ddx, String elementName) {
        // The maps are filled from the current children before the profile is put in the shared
        // map, so inline calls see complete definitions.
        super.identify(parent, ddx, elementName);
        initProperties();

        // register this style profile with the DDX document so it can be
        // referenced by name
        String name = getName();
        Map styleProfiles = ddx.getStyleProfiles();
        // A duplicate name is reported as invalid DDX but not rejected: the put below still runs,
        // so the later profile replaces the earlier one for every later lookup.
        if (styleProfiles.get(name) != null) {
            ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00014_STYLE_DUPLICATE_PROFILE, name), LOGGER);
        }
        styleProfiles.put(name, this);
    }

    /**
     * Every child goes through Node.convertChild before the type checks. Per map, a later child
     * with the same alternation replaces an earlier one. The last DatePattern, TableOfContents or
     * Package or Portfolio child wins. Any HeaderFooter not named "Header" is stored as a footer.
     * A WatermarkOrBackground with any other name is dropped.
     */
    private void initProperties() {
        // Sort the children by type; headers, footers, watermarks, backgrounds
        // and page content are mapped by their alternation
        Iterator itr = getChildren().iterator();
        // The maps are not cleared first, so a second call adds to the entries already present and
        // replaces only those whose key the map treats as equal.
        while (itr.hasNext()) {
            // A child matching none of the types below is left out of every map and field.
            Node child = (Node) Node.convertChild(itr.next());
            if (child instanceof HeaderFooter) {
                HeaderFooter hf = (HeaderFooter) child;
                if ("Header".equals(hf.getDDXElementName())) {
                    getHeaders().put(Alternation.getInstance(hf.getAlternation()), hf);
                } else {
                    getFooters().put(Alternation.getInstance(hf.getAlternation()), hf);
                }
            } else if (child instanceof WatermarkOrBackground) {
                WatermarkOrBackground w = (WatermarkOrBackground) child;
                if ("Watermark".equals(w.getDDXElementName())) {
                    getWatermarks().put(Alternation.getInstance(w.getAlternation()), w);
                } else if ("Background".equals(w.getDDXElementName())) {
                    getBackgrounds().put(Alternation.getInstance(w.getAlternation()), w);
                }
            } else if (child instanceof PageContent) {
                PageContent pc = (PageContent) child;
                getPagecontent().put(Alternation.getInstance(pc.getAlternation()), pc);
            } else if (child instanceof DatePattern) {
                setDatePattern((DatePattern) child);
            } else if (child instanceof TableOfContents) {
                setTableOfContents((TableOfContents) child);
            } else if (child instanceof com.adobe.internal.ddxm.ddx.packages.Package) {
            		setPackageSpec((com.adobe.internal.ddxm.ddx.packages.Package) child);
            } else if (child instanceof Portfolio) {
                setPortfolioSpec((Portfolio) child);
            } 
        }
    }

    public void prepare(Context context) {
        // Nothing to prepare.
    }

    /**
     * Children are kept in the superclass's background/date-pattern/footer list, which this getter
     * exposes as the child list that initProperties walks.
     */
    public List getChildren() {
        return super.getBackgroundOrDatePatternOrFooter();
    }

    public void setChildren(List children) {
        // Empties the current children with unset, then adds the new ones through the getter; the
        // header, footer and other maps are not rebuilt here.
        super.unsetBackgroundOrDatePatternOrFooter();
        super.getBackgroundOrDatePatternOrFooter().addAll(children);
    }

    public DatePattern getDatePattern() {
        return datePattern;
    }

    public void setDatePattern(DatePattern datePattern) {
        this.datePattern = datePattern;
    }

    public TableOfContents getTableOfContents() {
        return tableOfContents;
    }

    public void setTableOfContents(TableOfContents tableOfContents) {
        this.tableOfContents = tableOfContents;
    }
    
    public com.adobe.internal.ddxm.ddx.packages.Package getPackageSpec() {
    		return packageSpec;
    }
    
    public void setPackageSpec(com.adobe.internal.ddxm.ddx.packages.Package packageSpec) {
    		this.packageSpec = packageSpec;
    }
    
    public Portfolio getPortfolioSpec() {
        return portfolioSpec;
    }

    public void setPortfolioSpec(Portfolio portfolioSpec) {
        this.portfolioSpec = portfolioSpec;
    }

    public Map getBackgrounds() {
        return backgrounds;
    }

    public Map getFooters() {
        return footers;
    }

    public Map getHeaders() {
        return headers;
    }

    public Map getWatermarks() {
        return watermarks;
    }

    public Map getPagecontent() {
        return pagecontent;
    }

    
    
	/**
	 * Returns an empty list when the element has no style reference, and at most one clone
	 * otherwise. A missing profile and a profile without a table of contents log different
	 * invalid-DDX messages; if cloning fails the error is logged and the list stays empty, yet the
	 * FINER trace below still runs.
	 */
	public static List<Object> inline(TableOfContents toc) {
        List<Object> list = new LinkedList<Object>();
        
        if (toc.isSetStyleReference()) {
            // Copy the TableOfContents definition from StyleProfile
            StyleProfile profile = toc.getDdx().getStyleProfiles().get(toc.getStyleReference());
            if (profile != null) {
                TableOfContents profileTOC = profile.getTableOfContents();
                if (profileTOC != null) {
                    try {
                        Node clone = (Node) profileTOC.clone();
                        // The clone takes the referring element's parent, so it sits where the
                        // reference was rather than under the profile.
                        clone.setParent(toc.getParent());
                        list.add(clone);
                    } catch (CloneNotSupportedException e) {
                        LOGGER.log(e, DDXMMsgSet.DDXM_S00006_CLONE_EXCEPTION, profileTOC.getClass().getName());
                    }
                    if (LOGGER.isLoggable(Level.FINER))
                        LOGGER.finer("Inlined TOC from {" + toc.getStyleReference() + "}");
                } else {
                    toc.getDdx().logInvalidMessage(
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_S18001_TOC_DEFINITION_NOT_FOUND, toc.getStyleReference()), LOGGER);
                }
            } else {
                toc.getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S18004_TOC_STYLEREF_NOT_FOUND, toc.getStyleReference()), LOGGER);
            }
        }
        return list;
    }
	
	/**
	 * Clones every entry of the profile's header map for a Header element, or of its footer map
	 * for a Footer element, one clone per alternation key, in the map's iteration order rather
	 * than document order. Any other element name leaves the map null and logs the
	 * definition-not-found message. A profile with no headers or footers yields an empty list and
	 * no message, since its map is empty, not null. For example, a Header referring to a profile
	 * with two headers of different alternations returns two clones, each reparented to the
	 * referring header's parent.
	 */
	public static List<Object> inline(HeaderFooter hf) {
		List<Object> list = new LinkedList<Object>();

        if (hf.isSetStyleReference()) {
            StyleProfile profile = hf.getDdx().getStyleProfiles().get(hf.getStyleReference());
            if (profile != null) {
                Map hfEntries = null;
                if ("Header".equals(hf.getDDXElementName())) {
                    hfEntries = profile.getHeaders();
                } else if ("Footer".equals(hf.getDDXElementName())) {
                    hfEntries = profile.getFooters();
                }
                 if (hfEntries != null) {
                     Iterator itr = hfEntries.keySet().iterator();
                     while (itr.hasNext()) {
                         HeaderFooter profileHF = (HeaderFooter)hfEntries.get(itr.next());
                         try {
                             Node clone = (Node) profileHF.clone();
                             clone.setParent(hf.getParent());
                             list.add(clone);
                         } catch (CloneNotSupportedException e) {
                             LOGGER.log(e, DDXMMsgSet.DDXM_S00006_CLONE_EXCEPTION, profileHF.getClass().getName());
                         }
                         // Traced once per entry, after the try, so also for an entry whose clone
                         // failed.
                         if (LOGGER.isLoggable(Level.FINER))
                             LOGGER.finer("Inlined HeaderFooter from {" + hf.getStyleReference() + "}");
                     }
                 } else {
                     hf.getDdx().logInvalidMessage(
                         MsgUtil.getMsg(DDXMMsgSet.DDXM_S06005_HF_DEFINITION_NOT_FOUND, hf.getStyleReference()), LOGGER);
                 }
             } else {
                 hf.getDdx().logInvalidMessage(
                     MsgUtil.getMsg(DDXMMsgSet.DDXM_S06011_HF_STYLEREF_NOT_FOUND, hf.getStyleReference()), LOGGER);
             }
         }
         return list;
     }

     /**
      * Works as inline(HeaderFooter) does, choosing the watermark map for an element named
      * Watermark and the background map for one named Background. Any other name logs the
      * definition-not-found message, and an empty map returns an empty list silently.
      */
     public static List<Object> inline(WatermarkOrBackground wb) {
         List<Object> list = new LinkedList<Object>();

		if (wb.isSetStyleReference()) {
             StyleProfile profile = wb.getDdx().getStyleProfiles().get(wb.getStyleReference());
             if (profile != null) {
                 Map wbEntries = null;
                 if ("Watermark".equals(wb.getDDXElementName())) {
                     wbEntries = profile.getWatermarks();
                 } else if ("Background".equals(wb.getDDXElementName())) {
                     wbEntries = profile.getBackgrounds();
                 }
                 if (wbEntries != null) {
                     Iterator itr = wbEntries.keySet().iterator();
                     while (itr.hasNext()) {
                         WatermarkOrBackground profileWB = (WatermarkOrBackground)wbEntries.get(itr.next());
                         try {
                             Node clone = (Node) profileWB.clone();
                             clone.setParent(wb.getParent());
                             list.add(clone);
							} catch (CloneNotSupportedException e) {
								LOGGER.log(e, DDXMMsgSet.DDXM_S00006_CLONE_EXCEPTION, profileWB.getClass().getName());
							}
                         if (LOGGER.isLoggable(Level.FINER))
                             LOGGER.finer("Inlined WatermarkOrBackground from {" + wb.getStyleReference() + "}");
                     }
                 } else {
                     wb.getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06006_WB_DEFINITION_NOT_FOUND, wb.getStyleReference()), LOGGER);
                 }
             } else {
                 wb.getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06012_WB_STYLEREF_NOT_FOUND, wb.getStyleReference()), LOGGER);
             }
         }
         return list;
     }

     public static List<Object> inline(PageContent pc) {
         List<Object> list = new LinkedList<Object>();

		if (pc.isSetStyleReference()) {
             StyleProfile profile = pc.getDdx().getStyleProfiles().get(pc.getStyleReference());
             if (profile != null) {
                 Map pcEntries = null;
                 // Only an element named PageContent selects the page-content map; any other name
                 // is reported as a missing definition even though the profile was found.
                 if ("PageContent".equals(pc.getDDXElementName())) {
                     pcEntries = profile.getPagecontent();
                 }
                 if (pcEntries != null) {
                     Iterator itr = pcEntries.keySet().iterator();
                     while (itr.hasNext()) {
                         PageContent profilePC = (PageContent)pcEntries.get(itr.next());
                         try {
                             Node clone = (Node) profilePC.clone();
                             clone.setParent(pc.getParent());
                             list.add(clone);
							} catch (CloneNotSupportedException e) {
								LOGGER.log(e, DDXMMsgSet.DDXM_S00006_CLONE_EXCEPTION, profilePC.getClass().getName());
							}
                         if (LOGGER.isLoggable(Level.FINER))
                             LOGGER.finer("Inlined PageContent from {" + pc.getStyleReference() + "}");
                     }
                 } else {
                     pc.getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06017_PC_DEFINITION_NOT_FOUND, pc.getStyleReference()), LOGGER);
                 }
             } else {
                 pc.getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06018_PC_STYLEREF_NOT_FOUND, pc.getStyleReference()), LOGGER);
             }
         }
         return list;
     }
    
    /**
     * Like inline(TableOfContents): no style reference gives an empty list; otherwise the result
     * holds at most the one cloned Package definition, placed under the referring element's
     * parent.
     */
    public static List<Object> inline(com.adobe.internal.ddxm.ddx.packages.Package packageSpec) {
    		List<Object> list = new LinkedList<Object>();

		if (packageSpec.isSetStyleReference()) {
			// Copy the Package definition from StyleProfile
			StyleProfile profile = packageSpec.getDdx().getStyleProfiles().get(packageSpec.getStyleReference());

			if (profile != null) {
				com.adobe.internal.ddxm.ddx.packages.Package profilePackageSpec = profile.getPackageSpec();

				if (profilePackageSpec != null) {
					try {
						Node clone = (Node) profilePackageSpec.clone();
						clone.setParent(packageSpec.getParent());
						list.add(clone);
					} catch (CloneNotSupportedException e) {
						LOGGER.log(e, DDXMMsgSet.DDXM_S00006_CLONE_EXCEPTION, profilePackageSpec.getClass().getName());
					}
					if (LOGGER.isLoggable(Level.FINER))
						LOGGER.finer("Inlined Pacakge from {" + packageSpec.getStyleReference() + "}");
				} else {
					packageSpec.getDdx().logInvalidMessage(
							MsgUtil.getMsg(DDXMMsgSet.DDXM_S20003_PACKAGE_DEFINITION_NOT_FOUND, packageSpec.getStyleReference()), LOGGER);
				}
			} else {
				packageSpec.getDdx().logInvalidMessage(
						MsgUtil.getMsg(DDXMMsgSet.DDXM_S20005_PACKAGE_STYLEREF_NOT_FOUND, packageSpec.getStyleReference()), LOGGER);
			}

		}
    		return list;
    }
    
    /**
     * Uses the package message codes for missing profiles and definitions.
     */
    public static List<Object> inline(Portfolio portfolioSpec) {
        // At most one clone of the profile's portfolio is returned, reparented like the others,
        // and an element without a style reference yields an empty list.
        List<Object> list = new LinkedList<Object>();

    		if (portfolioSpec.isSetStyleReference()) {
            StyleProfile profile = portfolioSpec.getDdx().getStyleProfiles().get(portfolioSpec.getStyleReference());

			if (profile != null) {
                Portfolio profilePortfolioSpec = profile.getPortfolioSpec();

				if (profilePortfolioSpec != null) {
					try {
				        Node clone = (Node) profilePortfolioSpec.clone();
				        clone.setParent(portfolioSpec.getParent());
				        list.add(clone);
					} catch (CloneNotSupportedException e) {
						LOGGER.log(e, DDXMMsgSet.DDXM_S00006_CLONE_EXCEPTION, profilePortfolioSpec.getClass().getName());
					}
					if (LOGGER.isLoggable(Level.FINER))
						LOGGER.finer("Inlined Pacakge from {" + portfolioSpec.getStyleReference() + "}");
				} else {
					portfolioSpec.getDdx().logInvalidMessage(
							MsgUtil.getMsg(DDXMMsgSet.DDXM_S20003_PACKAGE_DEFINITION_NOT_FOUND, portfolioSpec.getStyleReference()), LOGGER);
				}
			} else {
				portfolioSpec.getDdx().logInvalidMessage(
						MsgUtil.getMsg(DDXMMsgSet.DDXM_S20005_PACKAGE_STYLEREF_NOT_FOUND, portfolioSpec.getStyleReference()), LOGGER);
			}
    		}
		return list;
    }

	public Context getContext() {
		return super.getContext();
	}
}
