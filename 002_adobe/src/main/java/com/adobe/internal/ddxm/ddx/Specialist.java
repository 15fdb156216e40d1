package com.adobe.internal.ddxm.ddx;

import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

/**
 * <p>
 * Base class for DDX Objects that implement some sort of functionality besides 
 * simply be acting as a convenient structure for grouping other DDX objects.
 * <p>
 * <h1>To Implement a Specialist</h1>
 * <ul>
 *   <li>override {@link #validate}
 *   <li>override {@link #prepare}, to evaluate any property references. Any child blueprint specialists
 *       that need to evaluate properties or document references can dynamically call <code>prepare()</code>.
 * </ul>
 */
public abstract class Specialist {

    /* ****************************************************************************************
     * static fields
     * **************************************************************************************** */
    
    /**
     * Logging.
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Specialist.class);
    

    /* ****************************************************************************************
     * methods
     * **************************************************************************************** */
        
    /**
     * Operation executed on elements being replaced during DDX objectmodel post-parsing.
     * <p>
     * Guaranteed to be post-{@link Node#identify}.
     * <p>
     * Default implementation returns an empty list and is to be overridden by Specialists which need
     * to replace themselves at runtime. Specialists overriding this method must recursively invoke its
     * children (if any).
     *
     * @return <code>null</code> or a list of replacements
     */
    public List<Object> install() {
        // Returns an empty list, not null; Node.install treats both as "do not replace".
        return new LinkedList<Object>();
    }

    
    /**
     * Validate the DDX objects.
     * <p>
     * Element order independent validation.
     * <p>
     * This must be overridden by all Specialists.
     */
    public abstract void validate();
    
   
    /**
     * Document order dependent pre-execution operations.
     * <p>
     * The "prepare" methods update ddx objects by resolving property references or by
     * decorating them with additional information. The name prepare describes the primary purpose of this method.
     * <p>
     * Note that prepare() is also called as needed by runtime specialists to evaluate property
     * references.
     *
     * @param context The current context.
     */
    public abstract void prepare(Context context);
    
    
    /*
     * The following methods are the supporting structure.
     */
        
    /**
     * Status output.
     */
    public void debug() {
        debug("");
    }
    
    /**
     * Status output.
     * @param indent  The prefix prepended to the logged line
     */
    public void debug(String indent) {
        
        // toString is built only when FINER logging is on.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer(indent + this.toString());
        }
    }
        
}
