package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;

/**
 * Class that represents a Checkpoint in PDFM where long processing tasks can
 * register how many units of their task they have completed and then decide if
 * the threshold (if any) indicates they should persist their state or not
 * 
 */
public class CheckPoint {
    private static final AdobeLogger LOGGER = PDFMLogger
            .getAdobeLogger(CheckPoint.class);

    private String name = null;
    private Handle handle = null;
    private int counter = 0;
    private int threshold = 0;

    /**
     * Create a Checkpoint with a name and a Handle to persist in this case.
     * 
     * @param name
     * @param handle
     * @param processorSettings specify the desired threshold in processor settings
     */
    public CheckPoint(String name, Handle handle,
            Map<String, String> processorSettings) throws IOException {
        // The "checkpoint." prefix is also the key used to look up the threshold in
        // processorSettings.
        this.name = "checkpoint." + name;
        this.handle = handle;
        // external settings are associated with "checkpoint." prefix
        String value = processorSettings.get(this.name);
        // If the setting is missing or does not parse, the threshold stays 0, which turns saving
        // off.
        if (value != null) {
            try {
                threshold = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                LOGGER.log(PDFMMsgSet.PDFM_W00006_INVALID_PROCESSOR_SETTING,
                        name, value, Integer.class.getName());
            }
        }
        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.fine("Checkpoint " + this.name
                    + " for " + handle.getName()
                    + " threshold: " + threshold);
        }
    }

    /**
     * Register that the task has completed units for this transaction and check
     * if the threshold has been reached and persist the handle if it has.
     * 
     * @throws IOException
     * @throws PDFMException
     */
    public void check() throws PDFMException, IOException {
        ++counter;
        // The handle is saved on the call after the threshold is passed. With threshold 3, the
        // fourth call saves and the counter goes back to 0.
        if (threshold > 0 && counter > threshold) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine("Checkpoint " + this.name + " " + handle.getName());
            }
            handle.save();
            counter = 0;
        }
    }
}
