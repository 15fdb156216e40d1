package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.BookmarksType;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.Util;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;
import org.xml.sax.SAXException;

public class BookmarksTypeImpl extends Node implements BookmarksType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected ListImpl _PDFOrBookmarksOrPDFGroup;
    protected String _Result;
    protected String _Source;
    protected boolean has_Return;
    protected boolean _Return;

    public final static Class version = (JAXBVersion.class);

    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (BookmarksType.class);
    }

    protected ListImpl _getPDFOrBookmarksOrPDFGroup() {
        if (_PDFOrBookmarksOrPDFGroup == null) {
            _PDFOrBookmarksOrPDFGroup = new ListImpl(new ArrayList());
        }
        return _PDFOrBookmarksOrPDFGroup;
    }

    public List getPDFOrBookmarksOrPDFGroup() {
        return _getPDFOrBookmarksOrPDFGroup();
    }

    public boolean isSetPDFOrBookmarksOrPDFGroup() {
        return ((_PDFOrBookmarksOrPDFGroup) == null) ? false : _PDFOrBookmarksOrPDFGroup.isModified();
    }

    public void unsetPDFOrBookmarksOrPDFGroup() {
        if (_PDFOrBookmarksOrPDFGroup!= null) {
            _PDFOrBookmarksOrPDFGroup.clear();
            _PDFOrBookmarksOrPDFGroup.setModified(false);
        }
    }

    public String getResult() {
        return _Result;
    }

    public void setResult(String value) {
        _Result = value;
    }

    public boolean isSetResult() {
        return (_Result!= null);
    }

    public void unsetResult() {
        _Result = null;
    }

    public String getSource() {
        return _Source;
    }

    public void setSource(String value) {
        _Source = value;
    }

    public boolean isSetSource() {
        return (_Source!= null);
    }

    public void unsetSource() {
        _Source = null;
    }

    public boolean isReturn() {
        if (!has_Return) {
            // default value of the "return" attribute
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("true"));
        }
        return _Return;
    }

    public void setReturn(boolean value) {
        _Return = value;
        has_Return = true;
    }

    public boolean isSetReturn() {
        return has_Return;
    }

    public void unsetReturn() {
        has_Return = false;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new BookmarksTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx_PDFOrBookmarksOrPDFGroup = 0;
        final int len_PDFOrBookmarksOrPDFGroup;
        len_PDFOrBookmarksOrPDFGroup = ((_PDFOrBookmarksOrPDFGroup == null)?0 :_PDFOrBookmarksOrPDFGroup.size());
        for (; (idx_PDFOrBookmarksOrPDFGroup!= len_PDFOrBookmarksOrPDFGroup); ) {
            for (; (idx_PDFOrBookmarksOrPDFGroup!= len_PDFOrBookmarksOrPDFGroup); idx_PDFOrBookmarksOrPDFGroup += 1) {
                context.childAsBody(((JAXBObject) _PDFOrBookmarksOrPDFGroup.get((idx_PDFOrBookmarksOrPDFGroup + 0))), "");
            }
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_PDFOrBookmarksOrPDFGroup = 0;
        final int len_PDFOrBookmarksOrPDFGroup;
        len_PDFOrBookmarksOrPDFGroup = ((_PDFOrBookmarksOrPDFGroup == null)?0 :_PDFOrBookmarksOrPDFGroup.size());
        if (_Result!= null) {
            context.startAttribute("", "result");
            try {
                context.text(_Result, "Result");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_Return) {
            context.startAttribute("", "return");
            try {
                {
                    String text = DatatypeConverter.printBoolean(_Return);
                    context.text(text, "Return");
                }
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Source!= null) {
            context.startAttribute("", "source");
            try {
                context.text(_Source, "Source");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        for (; (idx_PDFOrBookmarksOrPDFGroup!= len_PDFOrBookmarksOrPDFGroup); ) {
            for (; (idx_PDFOrBookmarksOrPDFGroup!= len_PDFOrBookmarksOrPDFGroup); idx_PDFOrBookmarksOrPDFGroup += 1) {
                context.childAsAttributes(((JAXBObject) _PDFOrBookmarksOrPDFGroup.get((idx_PDFOrBookmarksOrPDFGroup + 0))), "");
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx_PDFOrBookmarksOrPDFGroup = 0;
        final int len_PDFOrBookmarksOrPDFGroup;
        len_PDFOrBookmarksOrPDFGroup = ((_PDFOrBookmarksOrPDFGroup == null)?0 :_PDFOrBookmarksOrPDFGroup.size());
        for (; (idx_PDFOrBookmarksOrPDFGroup!= len_PDFOrBookmarksOrPDFGroup); ) {
            for (; (idx_PDFOrBookmarksOrPDFGroup!= len_PDFOrBookmarksOrPDFGroup); idx_PDFOrBookmarksOrPDFGroup += 1) {
                context.childAsURIs(((JAXBObject) _PDFOrBookmarksOrPDFGroup.get((idx_PDFOrBookmarksOrPDFGroup + 0))), "");
            }
        }
    }

    @Override
    public Class getPrimaryInterface() {
        return (BookmarksType.class);
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

}
