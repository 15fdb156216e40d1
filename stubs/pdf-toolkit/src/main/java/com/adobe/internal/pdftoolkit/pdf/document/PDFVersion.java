// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// A PDF version: the header version and, for extended versions, the Adobe extension level.
package com.adobe.internal.pdftoolkit.pdf.document;

import java.util.HashMap;
import java.util.Map;

import com.adobe.internal.pdftoolkit.core.types.ASName;

public final class PDFVersion
{
    private static final ASName ADBE = ASName.create("ADBE");

    public static final PDFVersion v1_0 = new PDFVersion(1, 0, 0);
    public static final PDFVersion v1_1 = new PDFVersion(1, 1, 0);
    public static final PDFVersion v1_2 = new PDFVersion(1, 2, 0);
    public static final PDFVersion v1_3 = new PDFVersion(1, 3, 0);
    public static final PDFVersion v1_4 = new PDFVersion(1, 4, 0);
    public static final PDFVersion v1_5 = new PDFVersion(1, 5, 0);
    public static final PDFVersion v1_6 = new PDFVersion(1, 6, 0);
    public static final PDFVersion v1_7 = new PDFVersion(1, 7, 0);
    public static final PDFVersion v1_7_e3 = new PDFVersion(1, 7, 3);
    public static final PDFVersion v1_7_e5 = new PDFVersion(1, 7, 5);
    public static final PDFVersion v1_7_e8 = new PDFVersion(1, 7, 8);
    public static final PDFVersion v2_0 = new PDFVersion(2, 0, 0);

    private final int major;
    private final int minor;
    private final int extensionLevel;

    private PDFVersion(int major, int minor, int extensionLevel)
    {
        this.major = major;
        this.minor = minor;
        this.extensionLevel = extensionLevel;
    }

    /** The version of a header string like "1.6" with an Adobe extension level (0 for none). */
    public static PDFVersion getInstance(String version, int extensionLevel)
    {
        int dot = version.indexOf('.');
        int major = Integer.parseInt(version.substring(0, dot < 0 ? version.length() : dot).trim());
        int minor = dot < 0 ? 0 : Integer.parseInt(version.substring(dot + 1, Math.min(dot + 2, version.length())));
        return new PDFVersion(major, minor, extensionLevel);
    }

    public String asString()
    {
        return major + "." + minor;
    }

    public float asFloat()
    {
        return Float.parseFloat(asString());
    }

    public int getExtensionLevel()
    {
        return extensionLevel;
    }

    /** Vendor name to a map of BaseVersion (name) and ExtensionLevel (Integer); empty for none. */
    public Map<ASName, Map<ASName, Object>> getExtensions()
    {
        Map<ASName, Map<ASName, Object>> extensions = new HashMap<ASName, Map<ASName, Object>>();
        if (extensionLevel > 0)
        {
            Map<ASName, Object> adbe = new HashMap<ASName, Object>();
            adbe.put(ASName.k_BaseVersion, asString());
            adbe.put(ASName.k_ExtensionLevel, Integer.valueOf(extensionLevel));
            extensions.put(ADBE, adbe);
        }
        return extensions;
    }

    private int compare(PDFVersion o)
    {
        if (major != o.major)
            return major - o.major;
        if (minor != o.minor)
            return minor - o.minor;
        return extensionLevel - o.extensionLevel;
    }

    public boolean greaterThan(PDFVersion o)
    {
        return compare(o) > 0;
    }

    public boolean lessThan(PDFVersion o)
    {
        return compare(o) < 0;
    }

    public boolean equals(Object o)
    {
        return o instanceof PDFVersion && compare((PDFVersion) o) == 0;
    }

    public int hashCode()
    {
        return (major * 100 + minor) * 100 + extensionLevel;
    }

    public String toString()
    {
        return extensionLevel > 0 ? asString() + " (Adobe extension level " + extensionLevel + ")" : asString();
    }
}
