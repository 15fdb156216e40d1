package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.io.Store;

public interface ExternalDataService {

    /**
     * This method is for read operation to an external resource.
     * 
     * @param name
     * @param deleteAfterRead If <code>true</code> the resource will be deleted
     * @return a ExternalDataResult object with the contents of the resource or null
     * @throws ExternalDataException when an error occurs in the read operation
     */
    public ExternalDataResult read(String name, boolean deleteAfterRead) throws ExternalDataException;

    /**
     * The one-argument form takes no deleteAfterRead flag; its delete behavior is not fixed here.
     */
    public ExternalDataResult read(String name) throws ExternalDataException;

    /**
     * This method is for write operation to an external resource.
     * 
     * @param name
     * @param store 
     * @param fileType 
     * @return a ExternalDataResult object with the contents of the resource or null
     * @throws ExternalDataException when an error occurs in the write operation 
     */
    public ExternalDataResult write(String name, Store store, FileType fileType) throws ExternalDataException;

}
