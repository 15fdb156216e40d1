// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// A length, kept in points; parse() reads the CSS units pt, in, cm, mm, pc, px and em.
package com.adobe.internal.afml;

public class AFMLAttribute_Length extends AFMLAttribute__Abstract
{
    private final double length;

    public AFMLAttribute_Length(AFMLAttribute__TypeId typeId, double length)
    {
        super(typeId);
        this.length = length;
    }

    /** The length in points. */
    public double getLength()
    {
        return length;
    }

    @Override
    public AFMLAttribute__ClassId getAttributeClassId()
    {
        return AFMLAttribute__ClassId.AttributeClassId_Length;
    }

    /**
     * Reads a length in points; emSize is the font size that em is relative to. A plain number is taken
     * as points.
     * @throws AFMLExceptionInvalidParameter when the value is no length
     */
    public static double parse(String value, String propertyName, double emSize)
    {
        String text = value == null ? "" : value.trim().toLowerCase();
        String[][] units = { { "pt", "1" }, { "in", "72" }, { "cm", "28.346456692913385" },
            { "mm", "2.8346456692913385" }, { "pc", "12" }, { "px", "0.75" }, { "em", null } };
        double factor = 1.0;
        for (String[] unit : units)
        {
            if (text.endsWith(unit[0]))
            {
                factor = unit[1] == null ? emSize : Double.parseDouble(unit[1]);
                text = text.substring(0, text.length() - unit[0].length()).trim();
                break;
            }
        }
        try
        {
            return Double.parseDouble(text) * factor;
        }
        catch (NumberFormatException e)
        {
            throw new AFMLExceptionInvalidParameter("Illegal value for " + propertyName + ": \"" + value + "\"");
        }
    }
}
