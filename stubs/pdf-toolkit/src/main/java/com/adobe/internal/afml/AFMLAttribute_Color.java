// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// A colour: an SVG colour name, #rgb, #rrggbb, or rgb(r,g,b) with 0-255 values or percentages.
package com.adobe.internal.afml;

public class AFMLAttribute_Color extends AFMLAttribute__Abstract
{
    private final int rgb;

    /**
     * @param inheritedValue unused by the stand-in; the colour stands on its own
     * @throws AFMLExceptionInvalidParameter when the value is no colour
     */
    public AFMLAttribute_Color(AFMLAttribute__TypeId typeId, String value, boolean inheritedValue)
    {
        super(typeId);
        this.rgb = parseRGB(value, typeId == null ? "color" : typeId.getPropertyName());
    }

    public double getColorRedFactor()
    {
        return ((rgb >> 16) & 0xFF) / 255.0;
    }

    public double getColorGreenFactor()
    {
        return ((rgb >> 8) & 0xFF) / 255.0;
    }

    public double getColorBlueFactor()
    {
        return (rgb & 0xFF) / 255.0;
    }

    @Override
    public AFMLAttribute__ClassId getAttributeClassId()
    {
        return AFMLAttribute__ClassId.AttributeClassId_Color;
    }

    /**
     * The 0xRRGGBB value of a colour.
     * @throws AFMLExceptionInvalidParameter when the value is no colour
     */
    public static int parseRGB(String value, String propertyName)
    {
        String text = value == null ? "" : value.trim().toLowerCase();
        try
        {
            if (text.startsWith("#") && text.length() == 4)
            {
                int r = Integer.parseInt(text.substring(1, 2), 16);
                int g = Integer.parseInt(text.substring(2, 3), 16);
                int b = Integer.parseInt(text.substring(3, 4), 16);
                return (r * 17 << 16) | (g * 17 << 8) | (b * 17);
            }
            if (text.startsWith("#") && text.length() == 7)
            {
                return Integer.parseInt(text.substring(1), 16);
            }
            if (text.startsWith("rgb(") && text.endsWith(")"))
            {
                String[] parts = text.substring(4, text.length() - 1).split(",");
                if (parts.length == 3)
                {
                    int rgb = 0;
                    for (String part : parts)
                    {
                        part = part.trim();
                        double component = part.endsWith("%")
                            ? Double.parseDouble(part.substring(0, part.length() - 1)) * 2.55
                            : Double.parseDouble(part);
                        rgb = (rgb << 8) | (int) Math.round(Math.max(0, Math.min(255, component)));
                    }
                    return rgb;
                }
            }
        }
        catch (NumberFormatException e)
        {
            // falls through to the error below
        }
        long named = AFMLSVGNamedColorMap.lookup(text);
        if (named >= 0)
        {
            return (int) named;
        }
        throw new AFMLExceptionInvalidParameter("Illegal value for " + propertyName + ": \"" + value + "\"");
    }
}
