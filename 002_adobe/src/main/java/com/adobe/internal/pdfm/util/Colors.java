/*
 * Turns a DDX color string into three doubles from 0.0 to 1.0 by trying the hex, rgb() and
 * SVG-name forms in turn. A string that matches none of them, or fails to parse, ends in one
 * PDFMException carrying the invalid-color message.
 */
package com.adobe.internal.pdfm.util;

import com.adobe.internal.afml.AFMLSVGNamedColorMap;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

/**
 * Converts the color specifiers of DDX attributes into RGB components in the range 0.0 to 1.0:
 * "#RGB", "#RRGGBB", "rgb(r,g,b)" with components 0 to 255, or an SVG color name.
 */
public final class Colors {

    private Colors() {
    }

    public static double[] convertColorSpecifierToRGB(String colorSpecifier) throws PDFMException {
        // Null is treated as empty, which matches no form and so reaches the exception.
        String spec = (colorSpecifier == null) ? "" : colorSpecifier.trim();
        try {
            if (spec.startsWith("#")) {
                String hex = spec.substring(1);
                if (hex.length() == 3) {
                    // Three digits are widened by doubling each one, so "#f80" becomes "ff8800".
                    hex = new StringBuilder().append(hex.charAt(0)).append(hex.charAt(0))
                            .append(hex.charAt(1)).append(hex.charAt(1))
                            .append(hex.charAt(2)).append(hex.charAt(2)).toString();
                }
                if (hex.length() == 6 && AttributeConversions.isHexStringValue(hex)) {
                    // The six digits parse to one number, for example ff8800 is 0xFF8800, which
                    // fromRGB splits into 1.0, 0x88/255 ≈ 0.533 and 0.0.
                    return fromRGB(Long.parseLong(hex, 16));
                }
            } else if (spec.regionMatches(true, 0, "rgb(", 0, 4) && spec.endsWith(")")) {
                String[] comps = spec.substring(4, spec.length() - 1).split(",");
                if (comps.length == 3) {
                    double[] rgb = new double[3];
                    for (int i = 0; i < 3; i++) {
                        int c = Integer.parseInt(comps[i].trim());
                        // A value outside 0 to 255 raises the same NumberFormatException as text
                        // that does not parse, so both end in the invalid-color exception.
                        if (c < 0 || c > 255) {
                            throw new NumberFormatException(comps[i]);
                        }
                        rgb[i] = c / 255.0;
                    }
                    return rgb;
                }
            } else if (spec.length() > 0) {
                // the map answers white for a name it does not know
                long rgb = AFMLSVGNamedColorMap.convertSVGNamedColorToRGB(spec);
                // White is accepted only when it is asked for by that name. Any other name that
                // yields 0xFFFFFF counts as unknown.
                if (rgb != 0xFFFFFFL || spec.equalsIgnoreCase("white")) {
                    return fromRGB(rgb);
                }
            }
        } catch (NumberFormatException e) {
            // not a color
        }
        throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00030_INVALID_COLOR, colorSpecifier));
    }

    private static double[] fromRGB(long rgb) {
        return new double[] {
            ((rgb >> 16) & 0xFF) / 255.0,
            ((rgb >> 8) & 0xFF) / 255.0,
            (rgb & 0xFF) / 255.0 };
    }
}
