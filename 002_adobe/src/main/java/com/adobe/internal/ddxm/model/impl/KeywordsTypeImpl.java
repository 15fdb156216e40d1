/*
 * Binds an XML element with an optional mode attribute and any number of Keyword child elements,
 * each carrying a value attribute, to Java objects. KeywordsTypeImpl holds the mode string and a
 * lazily created list of KeywordTypeImpl children. Each class writes itself through XMLSerializer
 * and rebuilds itself from SAX events through its inner Unmarshaller, a state machine driven by an
 * int state. The outer unmarshaller reads mode first, then loops over Keyword elements, spawning a
 * child unmarshaller for each value attribute, and hands control back to its parent when any other
 * event arrives.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.KeywordsType;
import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class KeywordsTypeImpl
		extends Node
		implements com.adobe.internal.ddxm.model.KeywordsType, com.sun.xml.bind.JAXBObject, UnmarshallableObject,
		XMLSerializable, ValidatableObject
{

	/**
	 * Stays null until _getKeyword first runs, so serializers treat a null list as zero keywords.
	 */
	protected ListImpl _Keyword;
	protected String _Mode;
	public final static Class version = (JAXBVersion.class);

	private final static Class PRIMARY_INTERFACE_CLASS() {
		return KeywordsType.class;
	}

	/**
	 * Creates the list on first access. As a result, calling getKeyword alone makes isSetKeyword
	 * depend only on the list's modified flag, not on whether the list exists.
	 */
	protected ListImpl _getKeyword() {
		if (_Keyword == null) {
			_Keyword = new ListImpl(((List) new ArrayList()));
		}
		return _Keyword;
	}

	public List getKeyword() {
		return _getKeyword();
	}

	/**
	 * Reports the list's modified flag rather than its size, so a list that was changed and then
	 * emptied still counts as set until unsetKeyword resets the flag.
	 */
	public boolean isSetKeyword() {
		return ((_Keyword == null) ? false : _Keyword.isModified());
	}

	public void unsetKeyword() {
		if (_Keyword!= null) {
			_Keyword.clear();
			_Keyword.setModified(false);
		}
	}

	/**
	 * A null field reads as the default "Set". For example, after unsetMode, getMode returns "Set"
	 * while isSetMode returns false, which lets callers tell an explicit value from the default.
	 */
	public String getMode() {
		if (_Mode == null) {
			return "Set";
		} else {
			return _Mode;
		}
	}

	public void setMode(String value) {
		_Mode = value;
	}

	public boolean isSetMode() {
		return(_Mode!= null);
	}

	public void unsetMode() {
		_Mode = null;
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new Unmarshaller(context);
	}
	/**
	 * Each keyword is visited three times at the same index: once for namespace URIs, once for
	 * attributes and once for the body. The index copies idx_0 and idx_1 advance only locally, and
	 * only the final childAsBody call advances idx. For two keywords, idx runs 0, then 1, then
	 * stops at len = 2.
	 */
	public void serializeBody(XMLSerializer context)
			throws SAXException {
		int idx = 0;
		int len = ((_Keyword) == null?0 : _Keyword.size());
		while (idx!= len) {
			context.startElement("", "Keyword");
			int idx_0 = idx;
			context.childAsURIs(((JAXBObject) _Keyword.get(idx_0++)), "Keyword");
			context.endNamespaceDecls();
			int idx_1 = idx;
			context.childAsAttributes(((JAXBObject) _Keyword.get(idx_1++)), "Keyword");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Keyword.get(idx++)), "Keyword");
			context.endElement();
		}
	}

	public void serializeAttributes(XMLSerializer context)
			throws SAXException {
		int idx_2 = 0;
		int len_0 = ((_Keyword) == null?0 : _Keyword.size());
		// The mode attribute is written only when explicitly set, so the "Set" default returned by
		// getMode is never written out.
		if (_Mode!= null) {
			context.startAttribute("", "mode");
			try {
				context.text(_Mode, "Mode");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		}
		while (idx_2!= len_0) {
			idx_2 += 1;
		}
	}

	public void serializeURIs(XMLSerializer context)
			throws SAXException {
		int idx_3 = 0;
		int len_1 = ((_Keyword) == null?0 : _Keyword.size());
		while (idx_3!= len_1) {
			idx_3 += 1;
		}
	}

	public Class getPrimaryInterface() {
		return KeywordsType.class;
	}

	/**
	 * The grammar is deserialized once and cached in the static field below, shared by every
	 * KeywordsTypeImpl instance. Each call still returns a new REDocumentDeclaration over that
	 * grammar.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	private static Grammar schemaFragment;

	/**
	 * States used: 0 start, 1 inside the mode attribute, 2 mode text read, 3 after mode, 4 inside
	 * a Keyword awaiting its value attribute, 5 child finished and awaiting the Keyword end tag, 6
	 * between Keywords or ready to return to the parent.
	 */
	public class Unmarshaller
			extends AbstractUnmarshallingEventHandlerImpl
	{

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------");
		}

		/**
		 * Lets the runtime resume this handler at a given state instead of state 0.
		 */
		protected Unmarshaller(UnmarshallingContext context, int state) {
			this(context);
			this.state = state;
		}

		public Object owner() {
			return KeywordsTypeImpl.this;
		}

		public void enterElement(String ___uri_0, String ___local_0, String ___qname_1, Attributes __atts_0)
				throws SAXException {
			while (true) {
				int attIdx_0;
				String v_0;
				switch (state) {
				// Mode can arrive as a pending attribute rather than through enterAttribute. In
				// that case it is taken here, then the loop re-dispatches the same event in state
				// 3.
				case  0:
					attIdx_0 = context.getAttribute("", "mode");
					if (attIdx_0 >= 0) {
						v_0 = context.eatAttribute(attIdx_0);
						state = 3;
						eatText1(v_0);
						continue;
					} else {
						state = 3;
						continue;
					}
				// The first Keyword pushes its attributes so the value attribute can be found in
				// state 4. Any other element falls through to state 6, which returns control to
				// the parent.
				case  3:
					if ((("Keyword" == ___local_0)&&("" == ___uri_0))) {
						context.pushAttributes(__atts_0, false);
						state = 4;
						return;
					}
					state = 6;
					continue;
				// The value attribute is consumed here, and the event is then re-sent to the
				// context's current handler. The value attribute is what enterAttribute in state 4
				// turns into a spawned child.
				case  4:
					attIdx_0 = context.getAttribute("", "value");
					if (attIdx_0 >= 0) {
						context.consumeAttribute(attIdx_0);
						context.getCurrentHandler().enterElement(___uri_0, ___local_0, ___qname_1, __atts_0);
						return;
					}
					break;
				// Repeats the Keyword check of state 3, so zero or more Keyword elements are
				// accepted before control returns to the parent.
				case  6:
					if ((("Keyword" == ___local_0)&&("" == ___uri_0))) {
						context.pushAttributes(__atts_0, false);
						state = 4;
						return;
					}
					revertToParentFromEnterElement(___uri_0, ___local_0, ___qname_1, __atts_0);
					return;
				}
				super.enterElement(___uri_0, ___local_0, ___qname_1, __atts_0);
				return;
			}
		}

		/**
		 * Stores the raw attribute text. A conversion failure is reported through
		 * handleParseConversionException rather than thrown.
		 */
		private void eatText1(String value)
				throws SAXException {
			try {
				_Mode = ((String) value);
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		public void leaveElement(String ___uri_1, String ___local_1, String ___qname_2)
				throws SAXException {
			while (true) {
				int attIdx_1;
				String v_1;
				switch (state) {
				case  0:
					attIdx_1 = context.getAttribute("", "mode");
					if (attIdx_1 >= 0) {
						v_1 = context.eatAttribute(attIdx_1);
						state = 3;
						eatText1(v_1);
						continue;
					} else {
						state = 3;
						continue;
					}
				case  3:
					state = 6;
					continue;
				case  6:
					revertToParentFromLeaveElement(___uri_1, ___local_1, ___qname_2);
					return;
				case  4:
					attIdx_1 = context.getAttribute("", "value");
					if (attIdx_1 >= 0) {
						context.consumeAttribute(attIdx_1);
						context.getCurrentHandler().leaveElement(___uri_1, ___local_1, ___qname_2);
						return;
					}
					break;
				// Closing a Keyword pops the attributes pushed on entry and moves to state 6,
				// ready for another Keyword or the parent's next event.
				case  5:
					if ((("Keyword" == ___local_1)&&("" == ___uri_1))) {
						context.popAttributes();
						state = 6;
						return;
					}
					break;
				}
				super.leaveElement(___uri_1, ___local_1, ___qname_2);
				return;
			}
		}

		public void enterAttribute(String ___uri_2, String ___local_2, String ___qname_3)
				throws SAXException {
			while (true) {
				switch (state) {
				case  0:
					// An attribute other than mode skips to state 3, then 6, and so ends this
					// element's handling by reverting to the parent.
					if ((("mode" == ___local_2)&&("" == ___uri_2))) {
						state = 1;
						return;
					}
					state = 3;
					continue;
				case  3:
					state = 6;
					continue;
				case  6:
					revertToParentFromEnterAttribute(___uri_2, ___local_2, ___qname_3);
					return;
				case  4:
					if ((("value" == ___local_2)&&("" == ___uri_2))) {
						// Spawns a KeywordTypeImpl child whose handler returns this one to state 5
						// when done. The new child is appended to the keyword list in document
						// order.
						_getKeyword().add(((KeywordTypeImpl)(spawnChildFromEnterAttribute((KeywordsTypeImpl.KeywordTypeImpl.class), 5, ___uri_2, ___local_2, ___qname_3))));
						return;
					}
					break;
				}
				super.enterAttribute(___uri_2, ___local_2, ___qname_3);
				return;
			}
		}

		public void leaveAttribute(String ___uri_3, String ___local_3, String ___qname_4)
				throws SAXException {
			while (true) {
				int attIdx_2;
				String v_2;
				switch (state) {
				case  0:
					attIdx_2 = context.getAttribute("", "mode");
					if (attIdx_2 >= 0) {
						v_2 = context.eatAttribute(attIdx_2);
						state = 3;
						eatText1(v_2);
						continue;
					} else {
						state = 3;
						continue;
					}
				// State 2 expects the end of the mode attribute whose text was just read. Any
				// other attribute end goes to the superclass.
				case  2:
					if ((("mode" == ___local_3)&&("" == ___uri_3))) {
						state = 3;
						return;
					}
					break;
				case  6:
					revertToParentFromLeaveAttribute(___uri_3, ___local_3, ___qname_4);
					return;
				case  3:
					state = 6;
					continue;
				case  4:
					attIdx_2 = context.getAttribute("", "value");
					if (attIdx_2 >= 0) {
						context.consumeAttribute(attIdx_2);
						context.getCurrentHandler().leaveAttribute(___uri_3, ___local_3, ___qname_4);
						return;
					}
					break;
				}
				super.leaveAttribute(___uri_3, ___local_3, ___qname_4);
				return;
			}
		}

		public void handleText(String value)
				throws SAXException {
			try {
				while (true) {
					int attIdx_3;
					String v_3;
					switch (state) {
					case  0:
						attIdx_3 = context.getAttribute("", "mode");
						if (attIdx_3 >= 0) {
							v_3 = context.eatAttribute(attIdx_3);
							state = 3;
							eatText1(v_3);
							continue;
						} else {
							state = 3;
							continue;
						}
					// Text in state 1 is the mode value. Moving to state 2 makes leaveAttribute
					// expect the end of mode.
					case  1:
						state = 2;
						eatText1(value);
						return;
					case  6:
						revertToParentFromText(value);
						return;
					case  3:
						state = 6;
						continue;
					case  4:
						attIdx_3 = context.getAttribute("", "value");
						if (attIdx_3 >= 0) {
							context.consumeAttribute(attIdx_3);
							context.getCurrentHandler().text(value);
							return;
						}
						break;
					}
					// Text arriving in a state with no case here, such as 2 or 5, is dropped
					// without reaching the superclass.
					return;
				}
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

	}

	/**
	 * Holds one Keyword entry, a single value string read from and written to the value attribute.
	 */
	public static class KeywordTypeImpl
			extends Node
			implements com.adobe.internal.ddxm.model.KeywordsType.KeywordType, com.sun.xml.bind.JAXBObject, UnmarshallableObject,
			XMLSerializable, ValidatableObject
	{

		protected String _Value;
		public final static Class version = (JAXBVersion.class);

		private final static Class PRIMARY_INTERFACE_CLASS() {
			return KeywordType.class;
		}

		public String getValue() {
			return _Value;
		}

		public void setValue(String value) {
			_Value = value;
		}

		public boolean isSetValue() {
			return(_Value!= null);
		}

		public void unsetValue() {
			_Value = null;
		}

		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
			return new KeywordsTypeImpl.KeywordTypeImpl.Unmarshaller(context);
		}
		public void serializeBody(XMLSerializer context)
				throws SAXException {
		}

		/**
		 * Unlike mode in the outer class, the value attribute is written whether or not _Value is
		 * set.
		 */
		public void serializeAttributes(XMLSerializer context)
				throws SAXException {
			context.startAttribute("", "value");
			try {
				context.text(_Value, "Value");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		}

		public void serializeURIs(XMLSerializer context)
				throws SAXException {
		}

		public Class getPrimaryInterface() {
			return KeywordType.class;
		}

		/**
		 * Uses its own static grammar field, separate from the outer class's cache.
		 */
		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = SchemaDeserializer.deserialize("");
			}
			return new REDocumentDeclaration(schemaFragment);
		}

		private static Grammar schemaFragment;

		/**
		 * States used: 0 awaiting value, 1 inside the value attribute, 2 value text read, 3 done.
		 * In state 3 every event reverts to the parent handler, which resumes at the state given
		 * when this child was spawned.
		 */
		public class Unmarshaller
				extends AbstractUnmarshallingEventHandlerImpl
		{

			public Unmarshaller(UnmarshallingContext context) {
				super(context, "----");
			}

			protected Unmarshaller(UnmarshallingContext context, int state) {
				this(context);
				this.state = state;
			}

			public Object owner() {
				return KeywordsTypeImpl.KeywordTypeImpl.this;
			}

			public void enterElement(String ___uri_0, String ___local_0, String ___qname_1, Attributes __atts_0)
					throws SAXException {
				while (true) {
					int attIdx_0;
					String v_0;
					switch (state) {
					// Picks up value from pending attributes when it was not delivered through
					// enterAttribute, then re-dispatches the event in state 3.
					case  0:
						attIdx_0 = context.getAttribute("", "value");
						if (attIdx_0 >= 0) {
							v_0 = context.eatAttribute(attIdx_0);
							state = 3;
							eatText1(v_0);
							continue;
						}
						break;
					case  3:
						revertToParentFromEnterElement(___uri_0, ___local_0, ___qname_1, __atts_0);
						return;
					}
					super.enterElement(___uri_0, ___local_0, ___qname_1, __atts_0);
					return;
				}
			}

			private void eatText1(String value)
					throws SAXException {
				try {
					_Value = ((String) value);
				} catch (Exception e) {
					handleParseConversionException(e);
				}
			}

			public void leaveElement(String ___uri_1, String ___local_1, String ___qname_2)
					throws SAXException {
				while (true) {
					int attIdx_1;
					String v_1;
					switch (state) {
					case  0:
						attIdx_1 = context.getAttribute("", "value");
						if (attIdx_1 >= 0) {
							v_1 = context.eatAttribute(attIdx_1);
							state = 3;
							eatText1(v_1);
							continue;
						}
						break;
					case  3:
						revertToParentFromLeaveElement(___uri_1, ___local_1, ___qname_2);
						return;
					}
					super.leaveElement(___uri_1, ___local_1, ___qname_2);
					return;
				}
			}

			public void enterAttribute(String ___uri_2, String ___local_2, String ___qname_3)
					throws SAXException {
				// No loop is needed here, because neither case changes state and then
				// re-dispatches.
				switch (state) {
				case  0:
					if ((("value" == ___local_2)&&("" == ___uri_2))) {
						state = 1;
						return;
					}
					break;
				case  3:
					revertToParentFromEnterAttribute(___uri_2, ___local_2, ___qname_3);
					return;
				}
				super.enterAttribute(___uri_2, ___local_2, ___qname_3);
			}

			public void leaveAttribute(String ___uri_3, String ___local_3, String ___qname_4)
					throws SAXException {
				while (true) {
					int attIdx_2;
					String v_2;
					switch (state) {
					case  0:
						attIdx_2 = context.getAttribute("", "value");
						if (attIdx_2 >= 0) {
							v_2 = context.eatAttribute(attIdx_2);
							state = 3;
							eatText1(v_2);
							continue;
						}
						break;
					case  2:
						if ((("value" == ___local_3)&&("" == ___uri_3))) {
							state = 3;
							return;
						}
						break;
					case  3:
						revertToParentFromLeaveAttribute(___uri_3, ___local_3, ___qname_4);
						return;
					}
					super.leaveAttribute(___uri_3, ___local_3, ___qname_4);
					return;
				}
			}

			/**
			 * Only state 1 stores text. In states with no case here, the text is ignored.
			 */
			public void handleText(String value)
					throws SAXException {
				try {
					while (true) {
						int attIdx_3;
						String v_3;
						switch (state) {
						case  0:
							attIdx_3 = context.getAttribute("", "value");
							if (attIdx_3 >= 0) {
								v_3 = context.eatAttribute(attIdx_3);
								state = 3;
								eatText1(v_3);
								continue;
							}
							break;
						case  1:
							state = 2;
							eatText1(value);
							return;
						case  3:
							revertToParentFromText(value);
							return;
						}
						return;
					}
				} catch (RuntimeException e) {
					handleUnexpectedTextException(value, e);
				}
			}

		}

	}

}
