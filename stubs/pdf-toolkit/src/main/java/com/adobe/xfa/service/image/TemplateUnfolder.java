// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: embeds the images a
// template refers to by href (absolute references, relative ones, or both) into the template as base64 data.
package com.adobe.xfa.service.image;

import com.adobe.xfa.Element;
import com.adobe.xfa.Node;
import com.adobe.xfa.service.href.HrefService;
import com.adobe.xfa.template.TemplateModel;
import com.adobe.xfa.ut.ExFull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.EnumSet;

public class TemplateUnfolder
{
    public enum TemplateUnfoldOptions
    {
        UNFOLD_ABSOLUTE_ASSETS, UNFOLD_RELATIVE_ASSETS
    }

    private TemplateUnfolder()
    {
    }

    public static void unfoldTemplate(TemplateModel template, String baseURL, EnumSet<TemplateUnfoldOptions> options)
    {
        HrefService href = new HrefService(null, 0);
        href.setBaseUrl(baseURL);
        unfold(template, href, options);
    }

    private static void unfold(Element element, HrefService href, EnumSet<TemplateUnfoldOptions> options)
    {
        for (Node child = element.getFirstXFAChild(); child != null; child = child.getNextXFASibling())
        {
            Element e = (Element) child;
            org.w3c.dom.Element dom = (org.w3c.dom.Element) e.getDOMNode();
            if ("image".equals(e.getClassName()) && dom.hasAttribute("href"))
            {
                String ref = dom.getAttribute("href");
                boolean absolute = HrefService.isAbsolute(ref);
                if (options.contains(absolute ? TemplateUnfoldOptions.UNFOLD_ABSOLUTE_ASSETS
                        : TemplateUnfoldOptions.UNFOLD_RELATIVE_ASSETS))
                {
                    dom.setTextContent(Base64.getEncoder().encodeToString(read(href, ref)));
                    dom.setAttribute("transferEncoding", "base64");
                    dom.removeAttribute("href");
                }
            }
            unfold(e, href, options);
        }
    }

    private static byte[] read(HrefService href, String ref)
    {
        InputStream in = href.open(ref);
        try
        {
            return in.readAllBytes();
        }
        catch (IOException e)
        {
            throw new ExFull("unable to read " + ref + ": " + e.getMessage());
        }
        finally
        {
            try
            {
                in.close();
            }
            catch (IOException e)
            {
                // already read
            }
        }
    }
}
