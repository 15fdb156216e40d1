// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: makes the template
// packet of an XDP package a TemplateModel.
package com.adobe.xfa.template;

import com.adobe.xfa.Model;
import com.adobe.xfa.ModelFactory;

public class TemplateModelFactory extends ModelFactory
{
    private boolean applyFixups = false;

    public TemplateModelFactory()
    {
        super("template");
    }

    /** Whether templates of older versions should be brought up to date on load (the stand-in loads them as they are). */
    public void applyFixups(boolean applyFixups)
    {
        this.applyFixups = applyFixups;
    }

    @Override
    protected Model newModel(org.w3c.dom.Element packet)
    {
        return new TemplateModel(packet);
    }
}
