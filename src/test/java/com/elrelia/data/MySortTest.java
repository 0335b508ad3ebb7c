/*
 * Checks that MySort orders a list of maps by one key, descending by default and ascending once
 * direction is 1.
 */
package com.elrelia.data;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MySortTest {
	/**
	 * Pulls each map's name value in list order, so results compare as plain lists.
	 */
	private static List namesOf(List sorted) {
		List names = new ArrayList();
		for (Object o : sorted) {
			names.add(((Map) o).get("name"));
		}
		return names;
	}

	@Test
	public void sortsDescendingThenAscending() {
		List list = new ArrayList();
		for (String name : new String[] {"b", "c", "a"}) {
			Map m = new HashMap();
			m.put("name", name);
			list.add(m);
		}
		MySort sort = new MySort();
		assertEquals(List.of("c", "b", "a"), namesOf(sort.sortListOfMap(list, "name")));
		// Setting the public field between calls flips the order for the next sort of the same
		// input.
		sort.direction = 1;
		assertEquals(List.of("a", "b", "c"), namesOf(sort.sortListOfMap(list, "name")));
	}
}
