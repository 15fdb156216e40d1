package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.DatePatternType;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * Implement the <code>DatePattern</code> element from DDXM. This element 
 * can contain a mix of text and <code>DateFormat</code> elements. The DDX
 * is used to create a pattern that can be passed to a SimpleDateFormat.
 *
 */

public class DatePattern extends DatePatternType {
	/** Default date pattern */
	public static final String DEFAULT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";
    /** Regular expression used to strip white space from the end  of the
     * pattern string */
    private static final Pattern QUOTED_WHITE_SPACE = Pattern.compile("(.+)'\\s+'$");

    private static final Pattern WHITE_SPACE = Pattern.compile("(.+)\\s+$");
        
    /** The pattern */
    private String pattern;

    /** Constructor */
    public DatePattern() {
        
    }
    
    /** 
     * Create the pattern from the children of the node. This pattern
     * will have the white space removed from the end.
     * {@inheritDoc}
     */ 
    public List<Object> install() {
        super.install();
        StringBuffer buffer = new StringBuffer();
        
        Iterator itr = getChildren().iterator();
        while(itr.hasNext()) {
            Object o = Node.convertChild(itr.next());
            
            if (o instanceof String) {
                String s = (String)o;
                
                // Literal text is wrapped in single quotes so its letters are not taken as pattern
                // letters, e.g. "at" becomes "'at'". Empty strings are dropped.
                if (s.length() > 0)
                	buffer.append("'" + (String)o + "'");
            } else if(o instanceof DateFormat) {
                ((DateFormat)o).appendPattern(buffer);
            }
        }
        
        // Both matchers see the same snapshot; a trailing quoted whitespace literal is tried
        // first, e.g. "HH:mm' '" becomes "HH:mm".
        Matcher m1 = QUOTED_WHITE_SPACE.matcher(buffer.toString());
        Matcher m2 = WHITE_SPACE.matcher(buffer.toString());
        
        if (m1.matches())
            pattern = m1.group(1);
        else if (m2.matches())
            pattern = m2.group(2);
        else
            pattern = buffer.toString();
        
        // This node adds no replacement nodes; the pattern is kept in the field for getPattern.
        return null;
    }
    
    /** 
     * Return the children of the date pattern. Children are only
     * DateFormat elements or strings
     * {@inheritDoc}
     */ 
    public List getChildren() {
        return getContent();
    }
    
    /**
     * Existing content is cleared first so the new children replace rather than extend it.
     */
    public void setChildren(List children) {
    	unsetContent();
    	getContent().addAll(children);
    }
    
    /**
     * Get the pattern String that can be parsed by a SimpleDateFormat
     * @return the pattern
     */
    public String getPattern() {
        return pattern;
    }
}
