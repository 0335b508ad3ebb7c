/*
 * Checks the JSON text JSONUtil builds from lists and maps, covering nesting and how each value
 * type is written.
 */
package com.elrelia.data;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONUtilTest {
	@Test
	public void nestsListsAndMaps() {
		List scores = new ArrayList();
		scores.add(10);
		scores.add(9);
		Map archer = new HashMap();
		archer.put("scores", scores);
		List archers = new ArrayList();
		archers.add(archer);

		// A single-key HashMap keeps the expected text free of key-order effects.
		assertEquals("[{\"scores\":[10,9]}]", JSONUtil.convertList2JSONString(archers));
	}

	@Test
	public void quotesAndEscapesValues() {
		List list = new ArrayList();
		list.add(1);
		list.add(2L);
		list.add(new BigDecimal("1.5"));
		list.add("a&b<c>\"d\"");
		list.add(null);
		list.add(true);
		list.add(2.5);
		list.add("a\\b\nc");
		// Integers, longs and doubles are written bare, but BigDecimal is quoted as a string;
		// strings have &, <, > and " turned into HTML entities, backslash and newline
		// JSON-escaped, and null becomes an empty string.
		assertEquals("[1,2,\"1.5\",\"a&amp;b&lt;c&gt;&quot;d&quot;\",\"\",true,2.5,\"a\\\\b\\nc\"]",
				JSONUtil.convertList2JSONString(list));

		// LinkedHashMap fixes iteration order, so the expected text can list the keys in insertion
		// order.
		Map map = new LinkedHashMap();
		map.put("i", 1);
		map.put("l", 2L);
		map.put("d", new BigDecimal("1.5"));
		map.put("s", "<&>");
		map.put("n", null);
		map.put("b", false);
		map.put("f", 0.5);
		assertEquals("{\"i\":1,\"l\":2,\"d\":\"1.5\",\"s\":\"&lt;&amp;&gt;\",\"n\":\"\",\"b\":false,\"f\":0.5}",
				JSONUtil.convertMap2JSONString(map));
	}
}
