/*
 * Builds JSON text by hand from nested lists and maps. convertList2JSONString and
 * convertMap2JSONString call each other for nested ArrayList and HashMap values, and both pass
 * string values through normalizeForXML before quoting them. Values are matched by exact runtime
 * class rather than instanceof, so a subclass such as LinkedHashMap does not take the map branch.
 */
package com.elrelia.data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JSONUtil {
	private static final char Splitter = ',';
	private static final char ValueQuote = '\"';
	private static final char MapSplitter = ':';

	/**
	 * null becomes "", a BigDecimal is quoted, and Integer, Long, Double and Boolean are written
	 * bare. For example, a list of null, 3 and "a" becomes ["",3,"a"].
	 */
	public static String convertList2JSONString(List items) {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Object o = iterator.next();
			if (o == null) {
				sb.append("\"\"");
			} else if (o.getClass() == ArrayList.class) {
				sb.append(convertList2JSONString((List) o));
			} else if (o.getClass() == HashMap.class) {
				sb.append(convertMap2JSONString((Map) o));
			} else if (o.getClass() == String.class) {
				sb.append(ValueQuote
						+ normalizeForXML((String) o)
						+ ValueQuote);
			} else if (o.getClass() == BigDecimal.class) {
				sb.append(ValueQuote + o.toString() + ValueQuote);
			} else if (o.getClass() == Integer.class
					|| o.getClass() == Long.class
					|| o.getClass() == Double.class
					|| o.getClass() == Boolean.class) {
				sb.append(o.toString());
			}

			// A comma goes only between elements, so there is no trailing comma, and an empty list
			// gives [].
			if (iterator.hasNext())
				sb.append(Splitter);
		}
		sb.append("]");
		return sb.toString();
	}

	public static String convertMap2JSONString(Map items) {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		for (Iterator entries = items.entrySet().iterator(); entries.hasNext();) {
			Map.Entry entry = (Map.Entry) entries.next();
			// Each key is cast to String, so a non-String key throws ClassCastException. Keys are
			// written without escaping.
			sb.append(ValueQuote
					+ (String) entry.getKey()
					+ ValueQuote
					+ MapSplitter);

			Object o = entry.getValue();
			if (o == null) {
				sb.append("\"\"");
			} else if (o.getClass() == ArrayList.class) {
				sb.append(convertList2JSONString((List) o));
			} else if (o.getClass() == HashMap.class) {
				sb.append(convertMap2JSONString((Map) o));
			} else if (o.getClass() == String.class) {
				sb.append(ValueQuote
						+ normalizeForXML((String) o)
						+ ValueQuote);
			} else if (o.getClass() == BigDecimal.class) {
				sb.append(ValueQuote + o.toString() + ValueQuote);
			} else if (o.getClass() == Integer.class
					|| o.getClass() == Long.class
					|| o.getClass() == Double.class
					|| o.getClass() == Boolean.class) {
				sb.append(o.toString());
			}

			if (entries.hasNext())
				sb.append(Splitter);
		}
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Turns &, <, > and the double quote into XML entities and \r into a numeric entity, but
	 * writes \n as a backslash and n and doubles each backslash. For example, Tom & "J" becomes
	 * Tom &amp; &quot;J&quot;. No raw quote survives, so the JSON string delimiters stay intact.
	 * value must not be null.
	 */
	public static final String normalizeForXML(String value) {
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				s.append("&amp;");
				break;
			case '<':
				s.append("&lt;");
				break;
			case '>':
				s.append("&gt;");
				break;
			case '\r':
				s.append("&#xD;");
				break;
			case '\n':
				s.append("\\n");
				break;
			case '\\':
				s.append("\\\\");
				break;
			case '\"':
				s.append("&quot;");
				break;
			default:
				s.append(c);
			}
		}
		return s.toString();
	}
}
