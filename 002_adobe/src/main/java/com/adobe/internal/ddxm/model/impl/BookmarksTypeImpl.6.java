package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.model.BookmarksType;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;

/**
 * Bookmarks type with its nested PDF element. The PDF element's unmarshalling handler routes
 * SAX start and end events for the PDF element and its child elements, and consumes the
 * attributes it recognises.
 *
 * Members used by the handler:
 *   UnmarshallingContext context;   (inherited handler context)
 *   int state;                      (inherited handler state)
 */
public class BookmarksTypeImpl
    extends com.adobe.internal.ddxm.ddx.Node
    implements BookmarksType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Nested PDF element of the bookmarks type. It is filled by its inner Unmarshaller, whose
     * state runs from 0 (before the start tag) to 1 (attributes pending), then 2 (children) and 3
     * (element closed).
     */
    public static class PDFImpl
        extends com.adobe.internal.ddxm.ddx.pdf.PDFSource
        implements BookmarksType.PDF, com.sun.xml.bind.RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {
      /**
       * SAX event handler that fills the enclosing PDFImpl. Every handler this class creates with
       * new Unmarshaller(context) is bound to the same PDFImpl instance.
       */
      public      class Unmarshaller
          extends com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
      {          public Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
              super(context, "----");
          }

          /**
           * Lets a handler begin in the middle of the sequence, for example at state 2 after the
           * attributes are done. The state is set after this(context), so it overrides whatever
           * the superclass constructor set.
           */
          protected Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context, int startState) {
              this(context);
              state = startState;
          }

          /**
           * The object being filled is the enclosing PDFImpl, not this handler.
           */
          public Object owner() {
              return PDFImpl.this;
          }

          @Override
          public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
              throws org.xml.sax.SAXException {
              // Holds the index returned by getAttribute. A negative value means the attribute is
              // absent.
              int $ai;
              // Events that match no case, or that break out of one, go to the superclass handler
              // below.
              switch (state) {
              case  0:
                  // Names are compared by reference, so a match depends on the caller passing the
                  // interned instance of each local name and namespace URI. An equal but separate
                  // string object fails the test and falls through to the superclass.
                  if ("PDF" != ___local)
                      break;
                  if ("http://ns.adobe.com/DDX/1.0/" != ___uri)
                      break;
                  // The attributes are pushed when the PDF start tag is matched, and state 1 then
                  // reads them from the context. They stay on the stack until the matching PDF end
                  // tag is seen in state 2.
                  context.pushAttributes(__atts, false);
                  state = 1;
                  return;
              case  3:
                  // After the PDF element has closed, a following sibling start belongs to the
                  // parent. The event is handed back and not matched here.
                  revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                  return;
              case  1:
                  // Each pass consumes at most one recognised unqualified attribute and then
                  // re-sends the same start event to the context's current handler. This repeats
                  // until none of these attributes is left, and only then are child elements
                  // handled.
                  if(($ai = context.getAttribute("" ,"access"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"baseDocument"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"bookmarkTitle"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"includeInTOC"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"layerLabel"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"matchMode"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"pages"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"required"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"select"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"sortLocale"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"sortOrder"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"source"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"sourceMatch"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  // A child element ends the attribute phase. A new handler for the same PDFImpl
                  // starts in state 2 and receives this start event.
                  if (("ArtBox" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Background" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("BleedBox" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Bookmarks" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Comments" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("FileAttachments" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Footer" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Header" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("LinkAlias" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Links" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoBackgrounds" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoBookmarks" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoComments" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoFileAttachments" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoFooters" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoForms" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoHeaders" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoJavaScripts" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoLinks" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoPackage" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoPackageFiles" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoPageLabels" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoThumbnails" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoWatermarks" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoXFA" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Package" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PackageFiles" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PageLabel" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PageMargins" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PageOverlay" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PageRotation" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PageSize" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PageUnderlay" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("TargetLocale" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Transform" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("TrimBox" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Watermark" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  // Any element not named above is handed over in the same way, so in state 1 no
                  // start event reaches the superclass.
                  spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                  return ;
              }
              // This is reached when state 0 does not see a PDF element in the DDX namespace, or
              // when the state has no case in this switch.
              super.enterElement(___uri, ___local, ___qname, __atts);
          }

          @Override
          public void leaveElement(String ___uri, String ___local, String ___qname)
              throws org.xml.sax.SAXException {
              int $ai;
              switch (state) {
              case  2:
                  // This is the only place that pops what state 0 pushed. Both the local name and
                  // the namespace must match, so an end of another element in state 2 goes to the
                  // superclass.
                  if ("PDF" == ___local) {
                      if ("http://ns.adobe.com/DDX/1.0/" == ___uri) {
                          context.popAttributes();
                          // State 3 means this element is complete. The next event in either
                          // direction goes back to the parent handler.
                          state = 3;
                          return ;
                      }
                  }
                  break;
              case  3:
                  // After the PDF element has closed, the next end event closes the enclosing
                  // element and is handed back to the parent.
                  revertToParentFromLeaveElement(___uri, ___local, ___qname);
                  return;
              case  1:
                  // An end event can arrive while attributes are still pending, as with an empty
                  // PDF element. They are consumed one per pass, in the same order as on the start
                  // side, before the end is handled.
                  if(($ai = context.getAttribute("" ,"access"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"baseDocument"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"bookmarkTitle"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"includeInTOC"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"layerLabel"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"matchMode"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"pages"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"required"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"select"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"sortLocale"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"sortOrder"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"source"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"sourceMatch"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  // Once no recognised attributes remain, a handler starting in state 2 receives
                  // this end event. For a PDF end, that handler pops the attributes pushed in
                  // state 0.
                  spawnHandlerFromLeaveElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                  return ;
              }
              // This is reached for end events in states 0 and 2 that do not close the PDF
              // element.
              super.leaveElement(___uri, ___local, ___qname);
          }

      }

        }

}
