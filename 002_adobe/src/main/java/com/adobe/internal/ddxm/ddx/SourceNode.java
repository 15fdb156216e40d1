package com.adobe.internal.ddxm.ddx;

/**
 * <p>
 * Interface for determining if element is of type
 * source so source can be set on the node in a standardized manner.
 */
public interface SourceNode {
    
    /**
     * Setter for source parameter.
     * 
     * @param source value to set source to.
     */
    public void setSource(String source);
    
    /**
     * Getter for source parameter.
     * 
     * @return the source.
     */
    public String getSource();
}
