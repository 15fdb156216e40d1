/*
 * Converts Java values to and from a tagged binary stream held by TCDataParser, with one set of
 * methods serving both directions as chosen by _isStoring. PutVar and GetVar enter through
 * ProcessScriptVar, whose helper picks or reads a one-byte tag and hands off to a per-type method.
 * Objects, maps and arrays call back into it for each field or element. Objects, arrays and maps
 * get increasing ids as they are met, so a value seen again is written as a 16-bit reference, and
 * the reader assigns ids in the same order to resolve it. The id tables persist across calls until
 * a call passes clean, so writer and reader must reset at the same points.
 */
package com.lanvadex.fcs.shared;

import com.lanvadex.fcs.client.NetConnection;
import com.lanvadex.fcs.common.MessageDispatcher;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TCJavaSerializer extends TCDataParser {

	/**
	 * GetVar returns this in place of a value when input runs out or tag 9 is read, so a stored
	 * null and the end of data can be told apart.
	 */
	public static final Object END_MARKER = new Object();

	/**
	 * Maps each id, as an Integer, to its object; the reader resolves reference tags through it.
	 */
	private Map m_refTable;

	/**
	 * Reverse of m_refTable, used by the writer to spot repeats; as a HashMap it matches by equals
	 * and hashCode, so a value equal to an earlier one is written as a reference to that one.
	 */
	private Map m_refIndex;

	/**
	 * Collects values passed to PutVar and values created while reading; CleanDirtyFlags does not
	 * empty it.
	 */
	private Set m_lockTable;

	private boolean m_boolCheckECMA;

	/**
	 * Next id to hand out; writer and reader advance it in the same order.
	 */
	private int m_serializeId;

	private int m_iArgIndex;

	public TCJavaSerializer() {
		m_refTable = new HashMap();
		m_refIndex = new HashMap();
		m_lockTable = new HashSet();
		m_boolCheckECMA = false;
		m_serializeId = 0;
		m_iArgIndex = 0;
	}

	public TCJavaSerializer(boolean boolcheckecma) {
		m_refTable = new HashMap();
		m_refIndex = new HashMap();
		m_lockTable = new HashSet();
		m_boolCheckECMA = false;
		m_serializeId = 0;
		m_iArgIndex = 0;
		m_boolCheckECMA = boolcheckecma;
	}

	public TCJavaSerializer(byte buffer[], int size) {
		super(buffer, size);
		m_refTable = new HashMap();
		m_refIndex = new HashMap();
		m_lockTable = new HashSet();
		m_boolCheckECMA = false;
		m_serializeId = 0;
		m_iArgIndex = 0;
	}

	/**
	 * Writes one value, preceded by name when name is non-null; with clean the id tables are reset
	 * afterwards, so a later call cannot refer back to values from this one.
	 */
	public void PutVar(String name, Object value, boolean clean) {
		AddToLockTable(value);
		ProcessScriptVar(new Object[] { value }, new String[] { name });
		if (clean)
			CleanDirtyFlags();
	}

	public void PutVar(Object value, boolean clean) {
		PutVar(null, value, clean);
	}

	public Object GetVar(boolean clean) {
		return GetVar(null, clean);
	}

	/**
	 * Reads one value; when names is non-null a name is read into names[0] first, so the stream
	 * must have been written with a name at that point.
	 */
	public Object GetVar(String names[], boolean clean) {
		assert !_isStoring;
		Object values[] = new Object[1];
		if (ProcessScriptVar(values, names) == 9)
			values[0] = END_MARKER;
		if (clean)
			CleanDirtyFlags();
		return values[0];
	}

	/**
	 * Moves past one tagged value without building it and returns its tag, or 9 when no bytes
	 * remain; tags with no case here, such as 5, 6, 9 and 13, consume only the tag byte.
	 */
	public int skipVar() {
		if (GetPos() >= GetSize())
			return 9;
		int type = GetByte();
		switch (type) {
		case 0:
			// A number is an 8-byte double.
			SetPos(GetPos() + 8);
			break;

		case 2:
		case 4:
			// The length is an unsigned 16-bit word.
			int len = S2U(GetWord());
			SetPos(GetPos() + len);
			break;

		case 16:
			// skip the class name, then the fields like an anonymous object
			len = S2U(GetWord());
			SetPos(GetPos() + len);
		// Field list: each entry is a name with a 16-bit length and then a value, and the list
		// stops at the value tagged 9, which the writer puts after an empty name.
		case 3:
			do {
				int nameLen = S2U(GetWord());
				SetPos(GetPos() + nameLen);
			} while (skipVar() != 9);
			break;

		case 12:
			// The length here is a 32-bit word.
			int size = GetDWord();
			SetPos(GetPos() + size);
			break;

		case 8:
			// The count is ignored; entries are skipped up to the end tag as for objects.
			GetDWord();
			do {
				int nameLen = S2U(GetWord());
				SetPos(GetPos() + nameLen);
			} while (skipVar() != 9);
			break;

		case 10:
			// Elements carry no names, so only values are skipped.
			int count = GetDWord();
			for (int n = 0; n < count; n++)
				skipVar();

			break;

		case 11:
			// A date is an 8-byte double followed by a 16-bit offset.
			SetPos(GetPos() + 10);
			break;

		case 1:
			SetPos(GetPos() + 1);
			break;

		case 7:
			// A reference is a 16-bit id.
			SetPos(GetPos() + 2);
			break;
		}
		return type;
	}

	/**
	 * Records the id in both directions; a value equal to one already in m_refIndex replaces its
	 * mapping.
	 */
	private void AddObjectToTable(Object value, int id) {
		Integer integer = new Integer(id);
		m_refTable.put(integer, value);
		m_refIndex.put(value, integer);
		AddToLockTable(value);
	}

	private void AddToLockTable(Object value) {
		m_lockTable.add(value);
	}

	/**
	 * Restarts ids at 0; only PutVar and GetVar with clean reach this.
	 */
	private void CleanDirtyFlags() {
		m_refTable.clear();
		m_refIndex.clear();
		m_serializeId = 0;
	}

	private void ProcessName(String names[]) {
		if (_isStoring)
			PutString(names[0]);
		else
			names[0] = GetString();
	}

	/**
	 * Any Number is written as a double, so Integer 3 reads back as Double 3.0.
	 */
	private void ProcessNumberType(Object values[]) {
		if (_isStoring)
			PutDouble(((Number) values[0]).doubleValue());
		else
			values[0] = new Double(GetDouble());
	}

	/**
	 * Any nonzero byte reads as TRUE, so 1 and 255 give the same result.
	 */
	private void ProcessBooleanType(Object values[]) {
		if (_isStoring)
			PutByte((byte) (((Boolean) values[0]).booleanValue() ? 1 : 0));
		else
			values[0] = ((GetByte() == 0) ? Boolean.FALSE : Boolean.TRUE);
	}

	/**
	 * The type passed through chooses the length prefix; strings never get an id, so they are
	 * never written as references.
	 */
	private void ProcessStringType(Object values[], int type) {
		if (_isStoring)
			PutString((String) values[0], type);
		else {
			values[0] = GetString(type);
			AddToLockTable(values[0]);
		}
	}

	private void ProcessDateType(Object values[]) {
		if (_isStoring) {
			// After the milliseconds since the epoch, Calendar fields 15 and 16, the zone and
			// daylight-saving offsets, are summed and narrowed to a 16-bit word.
			java.util.Calendar calendar = Calendar.getInstance();
			calendar.setTime((Date) values[0]);
			PutDouble(calendar.getTime().getTime());
			PutWord((short) (calendar.get(15) + calendar.get(16)));
		} else {
			double d = GetDouble();
			// the time zone offset is read but not applied
			GetWord();
			values[0] = new Date((long) d);
			AddToLockTable(values[0]);
		}
	}

	private void ProcessObjectType(Object values[], int type) {
		if (_isStoring) {
			// The id is taken before any field is written, so a field pointing back to this object
			// becomes a reference.
			AddObjectToTable(values[0], m_serializeId++);
			if (16 == type) {
				String className = NetConnection.getRegisteredName(values[0].getClass());
				if (className != null)
					PutString(className);
			}
			// getFields returns public fields, inherited and static ones included, and each is
			// written under its name.
			Field fields[] = values[0].getClass().getFields();
			for (int n = 0; n < fields.length; n++) {
				// An exception while reading a field skips that field.
				try {
					Object fieldValue[] = { fields[n].get(values[0]) };
					String fieldName[] = { fields[n].getName() };
					if (9 == ProcessScriptVar(fieldValue, fieldName))
						break;
				} catch (IllegalAccessException e) {
				} catch (Throwable e) {
				}
			}
			// An empty name followed by tag 9 closes the field list.
			PutString("");
			PutByte((byte) 9);
		} else {
			Object fieldValue[] = new Object[1];
			String fieldName[] = new String[1];
			if (16 == type) {
				// The class name is consumed whether or not the class can be built, so the map
				// branch below still starts at the first field.
				String className = GetString();
				Class registeredClass = NetConnection.getRegisteredClass(className);
				if (registeredClass != null) {
					try {
						// newInstance needs an accessible no-argument constructor; if it fails, no
						// id has been taken yet, so the HashMap branch takes the single id.
						values[0] = registeredClass.newInstance();
						AddObjectToTable(values[0], m_serializeId++);
						// Names the class lacks and values that do not fit the field are dropped
						// while the loop keeps reading.
						while (ProcessScriptVar(fieldValue, fieldName) != 9)
							try {
								// Static fields are not set from the data; numbers, which read as Double,
								// take the field's number type as a method argument does.
								Field field = registeredClass.getField(fieldName[0]);
								if (!Modifier.isStatic(field.getModifiers())) {
									MessageDispatcher.adjustArguments(new Class[] { field.getType() },
											new Class[] { fieldValue[0] == null ? null : fieldValue[0].getClass() }, fieldValue);
									field.set(values[0], fieldValue[0]);
								}
							} catch (NoSuchFieldException e) {
							} catch (SecurityException e) {
							} catch (IllegalArgumentException e) {
							}
					} catch (InstantiationException e) {
						type = 3;
					} catch (IllegalAccessException e) {
						type = 3;
					}
				} else
					type = 3;
			}
			// An unregistered object reads back as a HashMap from field name to value.
			if (3 == type) {
				values[0] = new HashMap();
				AddObjectToTable(values[0], m_serializeId++);
				while (ProcessScriptVar(fieldValue, fieldName) != 9)
					((Map) values[0]).put(fieldName[0], fieldValue[0]);
			}
		}
	}

	/**
	 * Works through java.lang.reflect.Array, so primitive arrays are written too; elements are
	 * written without names.
	 */
	private void ProcessStrictArrayType(Object values[]) {
		if (_isStoring) {
			AddObjectToTable(values[0], m_serializeId++);
			int length = Array.getLength(values[0]);
			PutDWord(length);
			Object element[] = new Object[1];
			for (int n = 0; n < length; n++) {
				element[0] = Array.get(values[0], n);
				if (9 == ProcessScriptVar(element, null))
					return;
			}

		} else {
			// The id is taken before the elements, in the writer's order.
			int id = m_serializeId++;
			int length = GetDWord();
			// every element takes at least one byte, so the count cannot exceed what is left
			int remaining = GetSize() - GetPos();
			if (length < 0 || length > remaining)
				length = remaining > 0 ? remaining : 0;
			// Ends as the single class shared by all elements, or Object when they differ or one is null.
			Class elementClass = null;
			Object element[] = new Object[1];
			Object elements[] = new Object[length];
			for (int n = 0; n < length; n++) {
				if (9 == ProcessScriptVar(element, null))
					break;
				elements[n] = element[0];
				// Example: elements 1.0, 2.0 leave Double and yield a double[]; 1.0, "a" or 1.0,
				// null turn it to Object; an empty array leaves it null and yields Object[0].
				if (element[0] != null && elementClass == null)
					elementClass = element[0].getClass();
				else if (element[0] == null || elementClass != element[0].getClass())
					elementClass = Object.class;
			}

			// arrays whose elements share one known type become typed arrays
			if (elementClass != null
					&& elementClass != Object.class) {
				if (elementClass == Boolean.class) {
					boolean flags[] = (boolean[]) Array
							.newInstance(Boolean.TYPE, length);
					for (int n = 0; n < length; n++)
						flags[n] = ((Boolean) elements[n]).booleanValue();

					values[0] = flags;
				} else if (elementClass == Double.class) {
					double doubles[] = (double[]) Array.newInstance(
							Double.TYPE, length);
					for (int n = 0; n < length; n++)
						doubles[n] = ((Double) elements[n]).doubleValue();

					values[0] = doubles;
				} else if (elementClass == String.class) {
					String strings[] = (String[]) Array.newInstance(
							String.class, length);
					for (int n = 0; n < length; n++)
						strings[n] = (String) elements[n];

					values[0] = strings;
				} else if (elementClass == Date.class) {
					Date dates[] = (Date[]) Array.newInstance(
							Date.class, length);
					for (int n = 0; n < length; n++)
						dates[n] = (Date) elements[n];

					values[0] = dates;
				} else {
					values[0] = elements;
				}
			} else {
				values[0] = elements;
			}
			// The array is registered only once built, so references read the final, possibly
			// typed, array under the id reserved earlier.
			AddObjectToTable(values[0], id);
		}
	}

	/**
	 * Keys are written as toString() names and read back as String keys of a HashMap; the reader
	 * ignores the written count and stops at the end tag.
	 */
	private void ProcessECMAArrayType(Object values[]) {
		if (_isStoring) {
			Map map = (Map) values[0];
			AddObjectToTable(map, m_serializeId++);
			int size = map.size();
			PutDWord(size);
			java.util.Set set = map.entrySet();
			Iterator iterator = set.iterator();
			String key[] = new String[1];
			Object value[] = new Object[1];
			while (iterator.hasNext()) {
				Map.Entry entry = (java.util.Map.Entry) iterator.next();
				key[0] = entry.getKey().toString();
				value[0] = entry.getValue();
				if (9 == ProcessScriptVar(value, key))
					break;
			}
			PutString("");
			PutByte((byte) 9);
		} else {
			Map map = new HashMap();
			values[0] = map;
			AddObjectToTable(map, m_serializeId++);
			GetDWord();
			String key[] = new String[1];
			Object value[] = new Object[1];
			while (ProcessScriptVar(value, key) != 9)
				map.put(key[0], value[0]);
		}
	}

	private void ProcessMovieClipType(Object values[]) {
	}

	private void ProcessNullType(Object values[]) {
		if (!_isStoring)
			values[0] = null;
	}

	private void ProcessUndefinedType(Object values[]) {
		if (!_isStoring)
			values[0] = null;
	}

	/**
	 * Only the id is stored, as a 16-bit word; on reading, an id missing from the table gives
	 * null.
	 */
	private void ProcessReferenceType(Object values[]) {
		if (_isStoring) {
			assert m_refIndex.containsKey(values[0]);
			PutWord((short) getRefId(values[0]));
		} else {
			short refId = GetWord();
			values[0] = m_refTable.get(new Integer(refId));
		}
	}

	/**
	 * While reading, running out of input reports 9, which ends every loop over fields or
	 * elements.
	 */
	private int ProcessScriptVar(Object values[], String names[]) {
		short type = -1;
		if (_isStoring) {
			GetPos();
			type = (short) _ProcessScriptVar(values, names);
		} else {
			type = (short) _ProcessScriptVar(values, names);
			if (_underFlow)
				return 9;
		}
		return type;
	}

	/**
	 * Tag choice order matters: null, String, Number and Boolean are tested before isReference, so
	 * they never become references, while a repeated array, map or object is caught before its own
	 * type test. Example: a String of 70000 UTF-8 bytes gets tag 12, and one of 100 bytes gets tag
	 * 2.
	 */
	private int _ProcessScriptVar(Object values[], String names[]) {
		int type = -1;
		if (_isStoring) {
			byte tag;
			if (values[0] == null)
				tag = 5;
			else if (values[0] instanceof String) {
				String s = (String) values[0];
				byte bytes[] = new byte[0];
				try {
					bytes = s.getBytes("UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					assert false;
				}
				if (bytes.length > 65535)
					tag = 12;
				else
					tag = 2;
			} else if (values[0] instanceof Number)
				tag = 0;
			else if (values[0] instanceof Boolean)
				tag = 1;
			else if (isReference(values[0]))
				tag = 7;
			else if (values[0].getClass().isArray())
				tag = 10;
			else if (values[0] instanceof Date)
				tag = 11;
			else if (values[0] instanceof Map)
				tag = 8;
			else if (values[0] instanceof Object) {
				tag = 3;
				// A class that NetConnection has a registered name for gets tag 16, and that name
				// is written ahead of the fields.
				if (NetConnection.getRegisteredName(values[0].getClass()) != null)
					tag = 16;
			} else
				tag = 13;
			// When writing, a null names or names[0] leaves the name out; when reading, names
			// alone decides whether a name is read.
			if (names != null && names[0] != null)
				ProcessName(names);
			PutByte(tag);
			type = tag;
		} else {
			if (names != null)
				ProcessName(names);
			type = GetByte();
		}
		switch (type) {
		default:
			assert false;
			break;

		case 5:
			ProcessNullType(values);
			break;

		// Tags 13 and 6 read as null, as 5 does.
		case 13:
		case 6:
			ProcessUndefinedType(values);
			break;

		case 3:
		case 16:
			ProcessObjectType(values, type);
			break;

		// Tag 4 is read with the same length prefix as tag 2.
		case 4:
			ProcessStringType(values, 2);
			break;

		case 2:
		case 12:
			ProcessStringType(values, type);
			break;

		case 0:
			ProcessNumberType(values);
			break;

		case 10:
			ProcessStrictArrayType(values);
			break;

		case 11:
			ProcessDateType(values);
			break;

		case 1:
			ProcessBooleanType(values);
			break;

		case 8:
			ProcessECMAArrayType(values);
			break;

		case 7:
			ProcessReferenceType(values);
			break;

		case 9:
			break;
		}
		return type;
	}

	private boolean isReference(Object value) {
		return m_refIndex.containsKey(value);
	}

	/**
	 * Values never registered give -1.
	 */
	private int getRefId(Object value) {
		if (m_refIndex.containsKey(value))
			return ((Integer) m_refIndex.get(value)).intValue();
		else
			return -1;
	}
}
