/*
 * Sorts a list of maps by one String field, in the order set by direction. sortListOfMap copies
 * each map into a MySortObj with the field's value under a temporary key, sorts the copies, then
 * removes that key.
 */
package com.elrelia.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySort {
	/**
	 * An inner class, so compareTo reads direction from the enclosing MySort. The temporary value
	 * must be a non-null String for the cast and compare to work.
	 */
	public class MySortObj extends HashMap implements Comparable<MySortObj> {

		@Override
		public int compareTo(MySortObj o) {
			int compValue = ((String) this.get("_tmp_key_for_sort"))
					.compareTo(((String) o.get("_tmp_key_for_sort")));
			return compValue * direction;
		}
	}

	/**
	 * Multiplies every comparison, so the default -1 gives descending order; for example, values
	 * b, a, c sort to c, b, a.
	 */
	public int direction = -1; // 정방향 1 역 -1

	/**
	 * Returns a new list of copies and leaves the input maps unchanged. Equal keys keep their
	 * input order, because Collections.sort is stable. Any existing _tmp_key_for_sort entry is
	 * missing from the result.
	 */
	public List sortListOfMap(List list, String fieldName) {
		List sortedList = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			Map obj = (Map) list.get(i);
			MySortObj sortobj = new MySortObj();
			sortobj.putAll(obj);
			sortobj.put("_tmp_key_for_sort", obj.get(fieldName));
			sortedList.add(sortobj);
		}
		Collections.sort(sortedList);
		for (int i = 0; i < sortedList.size(); i++)
			((Map) sortedList.get(i)).remove("_tmp_key_for_sort");
		return sortedList;
	}
}
