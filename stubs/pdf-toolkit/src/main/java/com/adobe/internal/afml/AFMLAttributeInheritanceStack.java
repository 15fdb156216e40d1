// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// The attribute inheritance stack: callers push a level for each element, process the element's attributes
// onto it (checking and normalising each value) and take a snapshot of the top for the element's tree node.
// A pushed level starts with the inherited properties of the level below (box properties such as margins,
// padding, sizes and names are not inherited). "-default-" removes a property, so its default applies.
package com.adobe.internal.afml;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AFMLAttributeInheritanceStack
{
    /** The default font size in points. */
    public static final double DEFAULT_FONT_SIZE = 12.0;

    private static final String DEFAULT = "-default-";

    private enum Kind
    {
        BGCOLOR, BOX, COLOR, FONT, FONTSIZE, FONTSTYLE, FONTWEIGHT, HEIGHT, LEN, LINEHEIGHT, RAW, SHIFT, TEXTALIGN, WIDTH
    }

    private static final Map<String, Kind> PROPERTY_KINDS = new HashMap<String, Kind>();
    private static final Map<String, String> CSS_KINDS = new HashMap<String, String>();
    private static final Set<String> NOT_INHERITED = new HashSet<String>(Arrays.asList(
        "background-color", "border", "margin-top", "margin-right", "margin-bottom", "margin-left",
        "padding-top", "padding-right", "padding-bottom", "padding-left", "height", "width", "top", "left",
        "space-before", "space-after", "space-start", "space-end", "overflow", "reference-orientation",
        "master-name", "master-name-reference", "region-name", "region-name-reference", "flow-name",
        "flow-name-reference", "flow-assignment-table-name", "flow-assignment-table-name-reference",
        "property-set-name", "page-ordinal-within-sequence", "sequence-force-page-count",
        "sequence-initial-page-number", "master-selector", "tab-stop-index", "vertical-align"));

    static
    {
        PROPERTY_KINDS.put("left", Kind.LEN);
        PROPERTY_KINDS.put("top", Kind.LEN);
        PROPERTY_KINDS.put("background-color", Kind.BGCOLOR);
        PROPERTY_KINDS.put("baseline-shift", Kind.SHIFT);
        PROPERTY_KINDS.put("direction", Kind.RAW);
        PROPERTY_KINDS.put("bidi-level", Kind.RAW);
        PROPERTY_KINDS.put("unicode-bidi", Kind.RAW);
        PROPERTY_KINDS.put("height", Kind.HEIGHT);
        PROPERTY_KINDS.put("block-valign", Kind.RAW);
        PROPERTY_KINDS.put("border", Kind.RAW);
        PROPERTY_KINDS.put("flow-assignment-table-name", Kind.RAW);
        PROPERTY_KINDS.put("flow-assignment-table-name-reference", Kind.RAW);
        PROPERTY_KINDS.put("flow-name", Kind.RAW);
        PROPERTY_KINDS.put("flow-name-reference", Kind.RAW);
        PROPERTY_KINDS.put("font-family", Kind.RAW);
        PROPERTY_KINDS.put("font-force-monospace-pitch", Kind.RAW);
        PROPERTY_KINDS.put("font-size", Kind.FONTSIZE);
        PROPERTY_KINDS.put("font-stretch", Kind.RAW);
        PROPERTY_KINDS.put("font-style", Kind.FONTSTYLE);
        PROPERTY_KINDS.put("font-variant", Kind.RAW);
        PROPERTY_KINDS.put("font-weight", Kind.FONTWEIGHT);
        PROPERTY_KINDS.put("font", Kind.FONT);
        PROPERTY_KINDS.put("graphic-content-height", Kind.RAW);
        PROPERTY_KINDS.put("graphic-content-width", Kind.RAW);
        PROPERTY_KINDS.put("graphic-scale-to-fit-enable", Kind.RAW);
        PROPERTY_KINDS.put("graphic-scale-to-fit-maximum", Kind.RAW);
        PROPERTY_KINDS.put("graphic-scale-to-fit-minimum", Kind.RAW);
        PROPERTY_KINDS.put("graphic-scale-to-fit-strategy", Kind.RAW);
        PROPERTY_KINDS.put("graphic-scaling-allowed-height-factors", Kind.RAW);
        PROPERTY_KINDS.put("graphic-scaling-allowed-width-factors", Kind.RAW);
        PROPERTY_KINDS.put("graphic-scaling-aspect-ratio", Kind.RAW);
        PROPERTY_KINDS.put("graphic-scaling-method", Kind.RAW);
        PROPERTY_KINDS.put("graphic-source", Kind.RAW);
        PROPERTY_KINDS.put("graphic-source-page", Kind.RAW);
        PROPERTY_KINDS.put("graphic-content-key", Kind.RAW);
        PROPERTY_KINDS.put("end-indent", Kind.LEN);
        PROPERTY_KINDS.put("text-indent", Kind.LEN);
        PROPERTY_KINDS.put("start-indent", Kind.LEN);
        PROPERTY_KINDS.put("width", Kind.WIDTH);
        PROPERTY_KINDS.put("small-caps-method", Kind.RAW);
        PROPERTY_KINDS.put("small-caps-size", Kind.RAW);
        PROPERTY_KINDS.put("subscript-method", Kind.RAW);
        PROPERTY_KINDS.put("subscript-shift", Kind.RAW);
        PROPERTY_KINDS.put("subscript-size", Kind.RAW);
        PROPERTY_KINDS.put("superscript-method", Kind.RAW);
        PROPERTY_KINDS.put("superscript-shift", Kind.RAW);
        PROPERTY_KINDS.put("superscript-size", Kind.RAW);
        PROPERTY_KINDS.put("letter-spacing-maximum", Kind.RAW);
        PROPERTY_KINDS.put("letter-spacing", Kind.RAW);
        PROPERTY_KINDS.put("justification-strategy", Kind.RAW);
        PROPERTY_KINDS.put("word-spacing-maximum", Kind.RAW);
        PROPERTY_KINDS.put("word-spacing", Kind.RAW);
        PROPERTY_KINDS.put("leader-length", Kind.LEN);
        PROPERTY_KINDS.put("leader-pattern", Kind.RAW);
        PROPERTY_KINDS.put("line-height", Kind.LINEHEIGHT);
        PROPERTY_KINDS.put("locale-country", Kind.RAW);
        PROPERTY_KINDS.put("locale-keywords", Kind.RAW);
        PROPERTY_KINDS.put("locale-language", Kind.RAW);
        PROPERTY_KINDS.put("locale-script", Kind.RAW);
        PROPERTY_KINDS.put("locale-variant", Kind.RAW);
        PROPERTY_KINDS.put("locale", Kind.RAW);
        PROPERTY_KINDS.put("margin-bottom", Kind.LEN);
        PROPERTY_KINDS.put("margin-left", Kind.LEN);
        PROPERTY_KINDS.put("margin-right", Kind.LEN);
        PROPERTY_KINDS.put("margin-top", Kind.LEN);
        PROPERTY_KINDS.put("margin", Kind.BOX);
        PROPERTY_KINDS.put("master-name", Kind.RAW);
        PROPERTY_KINDS.put("master-name-reference", Kind.RAW);
        PROPERTY_KINDS.put("overflow", Kind.RAW);
        PROPERTY_KINDS.put("padding-bottom", Kind.LEN);
        PROPERTY_KINDS.put("padding-top", Kind.LEN);
        PROPERTY_KINDS.put("padding-right", Kind.LEN);
        PROPERTY_KINDS.put("padding-left", Kind.LEN);
        PROPERTY_KINDS.put("padding", Kind.BOX);
        PROPERTY_KINDS.put("page-ordinal-within-sequence", Kind.RAW);
        PROPERTY_KINDS.put("property-set-name", Kind.RAW);
        PROPERTY_KINDS.put("reference-orientation", Kind.RAW);
        PROPERTY_KINDS.put("region-name", Kind.RAW);
        PROPERTY_KINDS.put("region-name-reference", Kind.RAW);
        PROPERTY_KINDS.put("sequence-force-page-count", Kind.RAW);
        PROPERTY_KINDS.put("sequence-initial-page-number", Kind.RAW);
        PROPERTY_KINDS.put("space-after", Kind.LEN);
        PROPERTY_KINDS.put("space-before", Kind.LEN);
        PROPERTY_KINDS.put("space-end", Kind.LEN);
        PROPERTY_KINDS.put("space-start", Kind.LEN);
        PROPERTY_KINDS.put("tab-interval", Kind.RAW);
        PROPERTY_KINDS.put("tab-stop-index", Kind.RAW);
        PROPERTY_KINDS.put("tab-stops", Kind.RAW);
        PROPERTY_KINDS.put("text-align", Kind.TEXTALIGN);
        PROPERTY_KINDS.put("text-decoration", Kind.RAW);
        PROPERTY_KINDS.put("color", Kind.COLOR);
        PROPERTY_KINDS.put("ligatures", Kind.RAW);
        PROPERTY_KINDS.put("stroke-color", Kind.COLOR);
        PROPERTY_KINDS.put("external-destination", Kind.RAW);
        PROPERTY_KINDS.put("vertical-align", Kind.RAW);
        PROPERTY_KINDS.put("wrap-option", Kind.RAW);
        PROPERTY_KINDS.put("writing-mode", Kind.RAW);
        PROPERTY_KINDS.put("space-run", Kind.RAW);
        PROPERTY_KINDS.put("xml-space", Kind.RAW);
        CSS_KINDS.put("font", "font");
        CSS_KINDS.put("font-family", "font-family");
        CSS_KINDS.put("font-size", "font-size");
        CSS_KINDS.put("font-style", "font-style");
        CSS_KINDS.put("font-weight", "font-weight");
        CSS_KINDS.put("font-stretch", "font-stretch");
        CSS_KINDS.put("font-variant", "font-variant");
        CSS_KINDS.put("color", "color");
        CSS_KINDS.put("background-color", "background-color");
        CSS_KINDS.put("text-align", "text-align");
        CSS_KINDS.put("text-decoration", "text-decoration");
        CSS_KINDS.put("text-indent", "text-indent");
        CSS_KINDS.put("line-height", "line-height");
        CSS_KINDS.put("margin", "margin");
        CSS_KINDS.put("margin-top", "margin-top");
        CSS_KINDS.put("margin-right", "margin-right");
        CSS_KINDS.put("margin-bottom", "margin-bottom");
        CSS_KINDS.put("margin-left", "margin-left");
        CSS_KINDS.put("padding", "padding");
        CSS_KINDS.put("padding-top", "padding-top");
        CSS_KINDS.put("padding-right", "padding-right");
        CSS_KINDS.put("padding-bottom", "padding-bottom");
        CSS_KINDS.put("padding-left", "padding-left");
        CSS_KINDS.put("height", "height");
        CSS_KINDS.put("width", "width");
        CSS_KINDS.put("wrap-option", "wrap-option");
        CSS_KINDS.put("overflow", "overflow");
        CSS_KINDS.put("writing-mode", "writing-mode");
        CSS_KINDS.put("reference-orientation", "reference-orientation");
        CSS_KINDS.put("text-valign", "vertical-align");
        CSS_KINDS.put("vertical-align", "vertical-align");
        CSS_KINDS.put("baseline-shift", "baseline-shift");
        CSS_KINDS.put("border", "border");
        CSS_KINDS.put("leader-pattern", "leader-pattern");
        CSS_KINDS.put("letter-spacing", "letter-spacing");
        CSS_KINDS.put("word-spacing", "word-spacing");
        CSS_KINDS.put("tab-interval", "tab-interval");
        CSS_KINDS.put("tab-stops", "tab-stops");
        CSS_KINDS.put("xml:space", "xml-space");
    }

    private final Deque<Map<String, String>> stack = new ArrayDeque<Map<String, String>>();

    public AFMLAttributeInheritanceStack()
    {
    }

    /** Pushes a level holding the inherited properties of the current top. */
    public void pushInheritable()
    {
        Map<String, String> level = new HashMap<String, String>();
        if (!stack.isEmpty())
        {
            for (Map.Entry<String, String> entry : stack.peek().entrySet())
            {
                if (!NOT_INHERITED.contains(entry.getKey()))
                {
                    level.put(entry.getKey(), entry.getValue());
                }
            }
        }
        stack.push(level);
    }

    public void pop()
    {
        stack.pop();
    }

    public int size()
    {
        return stack.size();
    }

    /** A snapshot of the properties in force at the top. */
    public AFMLAttributeSet getStackTop()
    {
        return stack.isEmpty() ? AFMLAttributeSet.EMPTY : new AFMLAttributeSet(stack.peek());
    }

    public AFMLAttribute__Abstract getAttributeFromStackTop(AFMLAttribute__TypeId typeId)
    {
        String value = stack.isEmpty() ? null : stack.peek().get(typeId.getPropertyName());
        if (value != null && typeId == AFMLAttribute__TypeId.Area_BackgroundColor && value.startsWith("#"))
        {
            return new AFMLAttribute_Color(typeId, value, false);
        }
        if (value != null)
        {
            try
            {
                return new AFMLAttribute_Length(typeId, Double.parseDouble(value));
            }
            catch (NumberFormatException e)
            {
                // a keyword such as auto
            }
        }
        return new AFMLAttribute_String(typeId, value);
    }

    /** Processes a CSS style ("name: value; name: value") property by property. */
    public void processAttributeStyle(String value)
    {
        if (value == null)
        {
            return;
        }
        for (String declaration : splitOutsideQuotes(value, ';'))
        {
            int colon = declaration.indexOf(':');
            if (colon <= 0)
            {
                if (declaration.trim().length() > 0)
                {
                    throw new AFMLExceptionInvalidParameter("Illegal style declaration: \"" + declaration + "\"");
                }
                continue;
            }
            String name = declaration.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String propertyValue = declaration.substring(colon + 1).trim();
            String property = CSS_KINDS.get(name);
            if (property == null)
            {
                // a property the layout does not use is kept as it is
                set(name, propertyValue, Kind.RAW);
            }
            else
            {
                set(property, propertyValue, PROPERTY_KINDS.get(property));
            }
        }
    }

    public void processAttributeAbsolutePositionLeft_Shorthand(String value)
    {
        set("left", value, Kind.LEN);
    }

    public void processAttributeAbsolutePositionTop_Shorthand(String value)
    {
        set("top", value, Kind.LEN);
    }

    public void processAttributeBackgroundColor(String value)
    {
        set("background-color", value, Kind.BGCOLOR);
    }

    public void processAttributeBaselineShift(String value)
    {
        set("baseline-shift", value, Kind.SHIFT);
    }

    public void processAttributeBidiDirection(String value)
    {
        set("direction", value, Kind.RAW);
    }

    public void processAttributeBidiInternalLevel(String value)
    {
        set("bidi-level", value, Kind.RAW);
    }

    public void processAttributeBidiUnicodeBidi(String value)
    {
        set("unicode-bidi", value, Kind.RAW);
    }

    public void processAttributeBlockProgressionDimension_Shorthand(String value)
    {
        set("height", value, Kind.HEIGHT);
    }

    public void processAttributeBlockVAlign(String value)
    {
        set("block-valign", value, Kind.RAW);
    }

    public void processAttributeBorder_Shorthand(String value)
    {
        set("border", value, Kind.RAW);
    }

    public void processAttributeFlowAssignmentTableName(String value)
    {
        set("flow-assignment-table-name", value, Kind.RAW);
    }

    public void processAttributeFlowAssignmentTableNameReference(String value)
    {
        set("flow-assignment-table-name-reference", value, Kind.RAW);
    }

    public void processAttributeFlowName(String value)
    {
        set("flow-name", value, Kind.RAW);
    }

    public void processAttributeFlowNameReference(String value)
    {
        set("flow-name-reference", value, Kind.RAW);
    }

    public void processAttributeFontFamily(String value)
    {
        set("font-family", value, Kind.RAW);
    }

    public void processAttributeFontForceMonospacePitch(String value)
    {
        set("font-force-monospace-pitch", value, Kind.RAW);
    }

    public void processAttributeFontSize(String value)
    {
        set("font-size", value, Kind.FONTSIZE);
    }

    public void processAttributeFontStretch(String value)
    {
        set("font-stretch", value, Kind.RAW);
    }

    public void processAttributeFontStyle(String value)
    {
        set("font-style", value, Kind.FONTSTYLE);
    }

    public void processAttributeFontVariant(String value)
    {
        set("font-variant", value, Kind.RAW);
    }

    public void processAttributeFontWeight(String value)
    {
        set("font-weight", value, Kind.FONTWEIGHT);
    }

    public void processAttributeFont_Shorthand(String value)
    {
        set("font", value, Kind.FONT);
    }

    public void processAttributeGraphic_GraphicContentHeight(String value)
    {
        set("graphic-content-height", value, Kind.RAW);
    }

    public void processAttributeGraphic_GraphicContentWidth(String value)
    {
        set("graphic-content-width", value, Kind.RAW);
    }

    public void processAttributeGraphic_GraphicScaleToFitEnable(String value)
    {
        set("graphic-scale-to-fit-enable", value, Kind.RAW);
    }

    public void processAttributeGraphic_GraphicScaleToFitMaximum(String value)
    {
        set("graphic-scale-to-fit-maximum", value, Kind.RAW);
    }

    public void processAttributeGraphic_GraphicScaleToFitMinimum(String value)
    {
        set("graphic-scale-to-fit-minimum", value, Kind.RAW);
    }

    public void processAttributeGraphic_GraphicScaleToFitStrategy(String value)
    {
        set("graphic-scale-to-fit-strategy", value, Kind.RAW);
    }

    public void processAttributeGraphic_GraphicScalingAllowedHeightFactors(String value)
    {
        set("graphic-scaling-allowed-height-factors", value, Kind.RAW);
    }

    public void processAttributeGraphic_GraphicScalingAllowedWidthFactors(String value)
    {
        set("graphic-scaling-allowed-width-factors", value, Kind.RAW);
    }

    public void processAttributeGraphic_GraphicScalingAspectRatio(String value)
    {
        set("graphic-scaling-aspect-ratio", value, Kind.RAW);
    }

    public void processAttributeGraphic_GraphicScalingMethod(String value)
    {
        set("graphic-scaling-method", value, Kind.RAW);
    }

    public void processAttributeGraphic_GraphicSource(String value)
    {
        set("graphic-source", value, Kind.RAW);
    }

    public void processAttributeGraphic_GraphicSourcePage(String value)
    {
        set("graphic-source-page", value, Kind.RAW);
    }

    public void processAttributeGraphic_InternalGraphicContentDataKey(String value)
    {
        set("graphic-content-key", value, Kind.RAW);
    }

    public void processAttributeIndentEnd(String value)
    {
        set("end-indent", value, Kind.LEN);
    }

    public void processAttributeIndentFirst(String value)
    {
        set("text-indent", value, Kind.LEN);
    }

    public void processAttributeIndentStart(String value)
    {
        set("start-indent", value, Kind.LEN);
    }

    public void processAttributeInlineProgressionDimension_Shorthand(String value)
    {
        set("width", value, Kind.WIDTH);
    }

    public void processAttributeInlineText_SmallCapsPresetMethod(String value)
    {
        set("small-caps-method", value, Kind.RAW);
    }

    public void processAttributeInlineText_SmallCapsPresetSize(String value)
    {
        set("small-caps-size", value, Kind.RAW);
    }

    public void processAttributeInlineText_SubscriptPresetMethod(String value)
    {
        set("subscript-method", value, Kind.RAW);
    }

    public void processAttributeInlineText_SubscriptPresetShift(String value)
    {
        set("subscript-shift", value, Kind.RAW);
    }

    public void processAttributeInlineText_SubscriptPresetSize(String value)
    {
        set("subscript-size", value, Kind.RAW);
    }

    public void processAttributeInlineText_SuperscriptPresetMethod(String value)
    {
        set("superscript-method", value, Kind.RAW);
    }

    public void processAttributeInlineText_SuperscriptPresetShift(String value)
    {
        set("superscript-shift", value, Kind.RAW);
    }

    public void processAttributeInlineText_SuperscriptPresetSize(String value)
    {
        set("superscript-size", value, Kind.RAW);
    }

    public void processAttributeJustificationLetterspacingMaximum(String value)
    {
        set("letter-spacing-maximum", value, Kind.RAW);
    }

    public void processAttributeJustificationLetterspacing_Shorthand(String value)
    {
        set("letter-spacing", value, Kind.RAW);
    }

    public void processAttributeJustificationStrategy(String value)
    {
        set("justification-strategy", value, Kind.RAW);
    }

    public void processAttributeJustificationWordspacingMaximum(String value)
    {
        set("word-spacing-maximum", value, Kind.RAW);
    }

    public void processAttributeJustificationWordspacing_Shorthand(String value)
    {
        set("word-spacing", value, Kind.RAW);
    }

    public void processAttributeLeaderLength_Shorthand(String value)
    {
        set("leader-length", value, Kind.LEN);
    }

    public void processAttributeLeaderPattern_Shorthand(String value)
    {
        set("leader-pattern", value, Kind.RAW);
    }

    public void processAttributeLineHeight_Shorthand(String value)
    {
        set("line-height", value, Kind.LINEHEIGHT);
    }

    public void processAttributeLocaleCountry(String value)
    {
        set("locale-country", value, Kind.RAW);
    }

    public void processAttributeLocaleKeywords(String value)
    {
        set("locale-keywords", value, Kind.RAW);
    }

    public void processAttributeLocaleLanguage(String value)
    {
        set("locale-language", value, Kind.RAW);
    }

    public void processAttributeLocaleScript(String value)
    {
        set("locale-script", value, Kind.RAW);
    }

    public void processAttributeLocaleVariant(String value)
    {
        set("locale-variant", value, Kind.RAW);
    }

    public void processAttributeLocale_Shorthand(String value)
    {
        set("locale", value, Kind.RAW);
    }

    public void processAttributeMarginBottom(String value)
    {
        set("margin-bottom", value, Kind.LEN);
    }

    public void processAttributeMarginLeft(String value)
    {
        set("margin-left", value, Kind.LEN);
    }

    public void processAttributeMarginRight(String value)
    {
        set("margin-right", value, Kind.LEN);
    }

    public void processAttributeMarginTop(String value)
    {
        set("margin-top", value, Kind.LEN);
    }

    public void processAttributeMargin_Shorthand(String value)
    {
        set("margin", value, Kind.BOX);
    }

    public void processAttributeMasterName(String value)
    {
        set("master-name", value, Kind.RAW);
    }

    public void processAttributeMasterNameReference(String value)
    {
        set("master-name-reference", value, Kind.RAW);
    }

    public void processAttributeOverflow(String value)
    {
        set("overflow", value, Kind.RAW);
    }

    public void processAttributePaddingAfter(String value)
    {
        set("padding-bottom", value, Kind.LEN);
    }

    public void processAttributePaddingBefore(String value)
    {
        set("padding-top", value, Kind.LEN);
    }

    public void processAttributePaddingEnd(String value)
    {
        set("padding-right", value, Kind.LEN);
    }

    public void processAttributePaddingStart(String value)
    {
        set("padding-left", value, Kind.LEN);
    }

    public void processAttributePadding_Shorthand(String value)
    {
        set("padding", value, Kind.BOX);
    }

    public void processAttributePageOrdinalWithinSequence(String value)
    {
        set("page-ordinal-within-sequence", value, Kind.RAW);
    }

    public void processAttributePropertySetName(String value)
    {
        set("property-set-name", value, Kind.RAW);
    }

    public void processAttributeReferenceOrientation(String value)
    {
        set("reference-orientation", value, Kind.RAW);
    }

    public void processAttributeRegionName(String value)
    {
        set("region-name", value, Kind.RAW);
    }

    public void processAttributeRegionNameReference(String value)
    {
        set("region-name-reference", value, Kind.RAW);
    }

    public void processAttributeSequenceForcePageCount(String value)
    {
        set("sequence-force-page-count", value, Kind.RAW);
    }

    public void processAttributeSequenceInitialPageNumber(String value)
    {
        set("sequence-initial-page-number", value, Kind.RAW);
    }

    public void processAttributeSpaceAfter_Shorthand(String value)
    {
        set("space-after", value, Kind.LEN);
    }

    public void processAttributeSpaceBefore_Shorthand(String value)
    {
        set("space-before", value, Kind.LEN);
    }

    public void processAttributeSpaceEnd_Shorthand(String value)
    {
        set("space-end", value, Kind.LEN);
    }

    public void processAttributeSpaceStart_Shorthand(String value)
    {
        set("space-start", value, Kind.LEN);
    }

    public void processAttributeTabInterval(String value)
    {
        set("tab-interval", value, Kind.RAW);
    }

    public void processAttributeTabStopIndex(String value)
    {
        set("tab-stop-index", value, Kind.RAW);
    }

    public void processAttributeTabStops_Shorthand(String value)
    {
        set("tab-stops", value, Kind.RAW);
    }

    public void processAttributeTextAlign(String value)
    {
        set("text-align", value, Kind.TEXTALIGN);
    }

    public void processAttributeTextDecoration_Shorthand(String value)
    {
        set("text-decoration", value, Kind.RAW);
    }

    public void processAttributeTextFillColor(String value)
    {
        set("color", value, Kind.COLOR);
    }

    public void processAttributeTextLigatures(String value)
    {
        set("ligatures", value, Kind.RAW);
    }

    public void processAttributeTextStrokeColor(String value)
    {
        set("stroke-color", value, Kind.COLOR);
    }

    public void processAttributeUI_ExternalDestination(String value)
    {
        set("external-destination", value, Kind.RAW);
    }

    public void processAttributeVerticalAlign_Shorthand(String value)
    {
        set("vertical-align", value, Kind.RAW);
    }

    public void processAttributeWrapOption(String value)
    {
        set("wrap-option", value, Kind.RAW);
    }

    public void processAttributeWritingMode(String value)
    {
        set("writing-mode", value, Kind.RAW);
    }

    public void processAttributeXFASpaceRun_Shorthand(String value)
    {
        set("space-run", value, Kind.RAW);
    }

    public void processAttributeXMLSpace_Shorthand(String value)
    {
        set("xml-space", value, Kind.RAW);
    }

    private Map<String, String> top()
    {
        if (stack.isEmpty())
        {
            pushInheritable();
        }
        return stack.peek();
    }

    private double currentFontSize()
    {
        String size = top().get("font-size");
        return size == null ? DEFAULT_FONT_SIZE : Double.parseDouble(size);
    }

    private static String points(double value)
    {
        return Double.toString(value);
    }

    private void set(String property, String value, Kind kind)
    {
        if (value == null)
        {
            return;
        }
        Map<String, String> level = top();
        String text = value.trim();
        if (DEFAULT.equals(text))
        {
            if (kind == Kind.BOX)
            {
                for (String side : new String[] { "-top", "-right", "-bottom", "-left" })
                {
                    level.remove(property + side);
                }
            }
            else if (kind == Kind.FONT)
            {
                for (String part : new String[] { "font-family", "font-size", "font-style", "font-weight",
                    "font-variant", "line-height" })
                {
                    level.remove(part);
                }
            }
            else
            {
                level.remove(property);
            }
            return;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        switch (kind)
        {
        case LEN:
            level.put(property, points(AFMLAttribute_Length.parse(text, property, currentFontSize())));
            break;
        case HEIGHT:
        case WIDTH:
            if (lower.equals("auto"))
            {
                level.put(property, "auto");
                break;
            }
            double size = AFMLAttribute_Length.parse(text, property, currentFontSize());
            if (size < 0)
            {
                throw new AFMLExceptionInvalidParameter(kind == Kind.HEIGHT
                    ? "Illegal value for block-progression-dimension (height): " + text
                    : "Illegal value for inline-progression-dimension (width): " + text);
            }
            level.put(property, points(size));
            break;
        case BGCOLOR:
            if (lower.equals("transparent") || lower.equals("none"))
            {
                level.put(property, "transparent");
                break;
            }
            level.put(property, String.format("#%06x", AFMLAttribute_Color.parseRGB(text, property)));
            break;
        case COLOR:
            level.put(property, String.format("#%06x", AFMLAttribute_Color.parseRGB(text, property)));
            break;
        case BOX:
            String[] parts = lower.split("\\s+");
            if (parts.length > 4)
            {
                throw new AFMLExceptionInvalidParameter("Illegal value for " + property + ": \"" + text + "\"");
            }
            double[] sides = new double[parts.length];
            for (int i = 0; i < parts.length; i++)
            {
                sides[i] = AFMLAttribute_Length.parse(parts[i], property, currentFontSize());
            }
            // CSS order: top right bottom left, missing sides copied from their opposite
            double top = sides[0];
            double right = sides.length > 1 ? sides[1] : top;
            double bottom = sides.length > 2 ? sides[2] : top;
            double left = sides.length > 3 ? sides[3] : right;
            level.put(property + "-top", points(top));
            level.put(property + "-right", points(right));
            level.put(property + "-bottom", points(bottom));
            level.put(property + "-left", points(left));
            break;
        case FONTSIZE:
            level.put(property, points(fontSize(text, lower)));
            break;
        case FONTSTYLE:
            if (!(lower.equals("normal") || lower.equals("italic") || lower.equals("oblique")))
            {
                throw new AFMLExceptionInvalidParameter("Illegal value for font-style: \"" + text + "\"");
            }
            level.put(property, lower);
            break;
        case FONTWEIGHT:
            level.put(property, Integer.toString(fontWeight(text, lower)));
            break;
        case TEXTALIGN:
            if (lower.equals("start"))
            {
                lower = "left";
            }
            else if (lower.equals("end"))
            {
                lower = "right";
            }
            if (!(lower.equals("left") || lower.equals("right") || lower.equals("center")
                || lower.equals("justify")))
            {
                throw new AFMLExceptionInvalidParameter("Illegal value for text-align: \"" + text + "\"");
            }
            level.put(property, lower);
            break;
        case LINEHEIGHT:
            level.put(property, lineHeight(text, lower));
            break;
        case SHIFT:
            if (lower.equals("sub") || lower.equals("subscript"))
            {
                level.put(property, "subscript");
            }
            else if (lower.equals("super") || lower.equals("superscript"))
            {
                level.put(property, "superscript");
            }
            else if (lower.equals("baseline"))
            {
                level.remove(property);
            }
            else
            {
                level.put(property, points(AFMLAttribute_Length.parse(text, property, currentFontSize())));
            }
            break;
        case FONT:
            fontShorthand(text);
            break;
        default:
            level.put(property, text);
            break;
        }
    }

    private double fontSize(String text, String lower)
    {
        String[] keywords = { "xx-small", "x-small", "small", "medium", "large", "x-large", "xx-large" };
        double[] sizes = { 7, 8, 10, 12, 14, 18, 24 };
        for (int i = 0; i < keywords.length; i++)
        {
            if (keywords[i].equals(lower))
            {
                return sizes[i];
            }
        }
        double size;
        if (lower.equals("larger"))
        {
            size = currentFontSize() * 1.2;
        }
        else if (lower.equals("smaller"))
        {
            size = currentFontSize() / 1.2;
        }
        else if (lower.endsWith("%"))
        {
            size = currentFontSize() * percent(text, "font-size");
        }
        else
        {
            size = AFMLAttribute_Length.parse(text, "font-size", currentFontSize());
        }
        if (!(size > 0))
        {
            throw new AFMLExceptionInvalidParameter("Illegal value for font-size: \"" + text + "\"");
        }
        return size;
    }

    private int fontWeight(String text, String lower)
    {
        String current = top().get("font-weight");
        int weight = current == null ? 400 : Integer.parseInt(current);
        if (lower.equals("normal"))
        {
            return 400;
        }
        if (lower.equals("bold"))
        {
            return 700;
        }
        if (lower.equals("bolder"))
        {
            return Math.min(900, weight + 300);
        }
        if (lower.equals("lighter"))
        {
            return Math.max(100, weight - 300);
        }
        try
        {
            int value = Integer.parseInt(lower);
            if (value >= 100 && value <= 900 && value % 100 == 0)
            {
                return value;
            }
        }
        catch (NumberFormatException e)
        {
            // falls through to the error below
        }
        throw new AFMLExceptionInvalidParameter("Illegal value for font-weight: \"" + text + "\"");
    }

    /** "normal", "x" followed by a factor of the font size, or a length in points. */
    private String lineHeight(String text, String lower)
    {
        if (lower.equals("normal"))
        {
            return "normal";
        }
        if (lower.endsWith("%"))
        {
            return "x" + percent(text, "line-height");
        }
        try
        {
            return "x" + Double.parseDouble(lower);
        }
        catch (NumberFormatException e)
        {
            return points(AFMLAttribute_Length.parse(text, "line-height", currentFontSize()));
        }
    }

    private static double percent(String text, String property)
    {
        try
        {
            return Double.parseDouble(text.trim().substring(0, text.trim().length() - 1)) / 100.0;
        }
        catch (NumberFormatException e)
        {
            throw new AFMLExceptionInvalidParameter("Illegal value for " + property + ": \"" + text + "\"");
        }
    }

    /** font: [style] [variant] [weight] size[/line-height] family[, family]... */
    private void fontShorthand(String text)
    {
        List<String> tokens = splitOutsideQuotes(text.trim(), ' ');
        int i = 0;
        while (i < tokens.size())
        {
            String token = tokens.get(i).trim();
            String lower = token.toLowerCase(Locale.ROOT);
            if (token.length() == 0 || lower.equals("normal"))
            {
                i++;
            }
            else if (lower.equals("italic") || lower.equals("oblique"))
            {
                set("font-style", lower, Kind.FONTSTYLE);
                i++;
            }
            else if (lower.equals("small-caps"))
            {
                set("font-variant", lower, Kind.RAW);
                i++;
            }
            else if (lower.equals("bold") || lower.equals("bolder") || lower.equals("lighter")
                || lower.matches("[1-9]00"))
            {
                set("font-weight", lower, Kind.FONTWEIGHT);
                i++;
            }
            else
            {
                break;
            }
        }
        if (i >= tokens.size())
        {
            throw new AFMLExceptionInvalidParameter("Illegal value for font: \"" + text + "\" (no font size)");
        }
        String size = tokens.get(i++).trim();
        int slash = size.indexOf('/');
        if (slash > 0)
        {
            set("line-height", size.substring(slash + 1), Kind.LINEHEIGHT);
            size = size.substring(0, slash);
        }
        set("font-size", size, Kind.FONTSIZE);
        StringBuilder family = new StringBuilder();
        for (; i < tokens.size(); i++)
        {
            if (family.length() > 0)
            {
                family.append(' ');
            }
            family.append(tokens.get(i).trim());
        }
        if (family.toString().trim().length() == 0)
        {
            throw new AFMLExceptionInvalidParameter("Illegal value for font: \"" + text + "\" (no font family)");
        }
        set("font-family", family.toString().trim(), Kind.RAW);
    }

    private static List<String> splitOutsideQuotes(String text, char separator)
    {
        List<String> parts = new ArrayList<String>();
        StringBuilder part = new StringBuilder();
        char quote = 0;
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (quote != 0)
            {
                if (c == quote)
                {
                    quote = 0;
                }
            }
            else if (c == '\'' || c == '"')
            {
                quote = c;
            }
            else if (c == separator)
            {
                if (part.length() > 0)
                {
                    parts.add(part.toString());
                }
                part.setLength(0);
                continue;
            }
            part.append(c);
        }
        if (part.length() > 0)
        {
            parts.add(part.toString());
        }
        return parts;
    }
}
