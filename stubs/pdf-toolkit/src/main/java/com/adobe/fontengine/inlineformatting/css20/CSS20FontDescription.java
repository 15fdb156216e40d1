// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers:
// how a font answers to CSS 2.0 font selection (family, style, weight).
package com.adobe.fontengine.inlineformatting.css20;

public class CSS20FontDescription
{
    private final String familyName;
    private final boolean italic;
    private final int weight;

    public CSS20FontDescription(String familyName, boolean italic, int weight)
    {
        this.familyName = familyName;
        this.italic = italic;
        this.weight = weight;
    }

    public String getFamilyName()
    {
        return familyName;
    }

    public boolean isItalic()
    {
        return italic;
    }

    public int getWeight()
    {
        return weight;
    }

    @Override
    public String toString()
    {
        return familyName + (italic ? " italic " : " ") + weight;
    }
}
