/*
 * Checks that values written to the static GlobalValues store read back, and that related values
 * stay apart. Each test writes every value it asserts, so it holds whatever earlier tests left in
 * the shared store. Besides plain round trips, it covers the popup and notice gates, notice items
 * by index, bookmark reload, the movie list's step back and last index, and location names.
 */
package com.elrelia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// the app's start opens the store; it is shared by every test in this JVM, so none counts on it being empty
@RunWith(RobolectricTestRunner.class)
public class GlobalValuesTest {
	@Test
	public void loginIsKeptOrFallsBackToFlag() {
		// Both values are written and read back in turn, so a setter that was ignored would fail
		// one of the two asserts.
		GlobalValues.setLogin(true);
		assertTrue(GlobalValues.isLogin());
		GlobalValues.setLogin(false);
		assertFalse(GlobalValues.isLogin());
	}

	@Test
	public void savedSignInReadsBack() {
		GlobalValues.setSaveIDPW(true);
		assertTrue(GlobalValues.isSaveIDPW());
		GlobalValues.setSaveIDPW(false);
		assertFalse(GlobalValues.isSaveIDPW());

		GlobalValues.setUserId("id1");
		GlobalValues.setUserPw("pw1");
		GlobalValues.setAutoLogin("id1");
		GlobalValues.setLastUserId("id0");
		GlobalValues.setUserName("Kim");
		assertEquals("id1", GlobalValues.getUserId());
		assertEquals("pw1", GlobalValues.getUserPw());
		assertEquals("id1", GlobalValues.getAutoLogin());
		assertEquals("id0", GlobalValues.getLastUserId());
		assertEquals("Kim", GlobalValues.getUserName());
	}

	@Test
	public void popupsWaitTheirTime() {
		// A popup check made straight after saving the current time must report false.
		GlobalValues.saveCurrentTime();
		assertFalse(GlobalValues.getcanPopup());

		// Index 0 is refused yet still recorded as the notice index, while 7 is accepted and
		// recorded; once the manager time is saved, the same 7 is refused.
		assertFalse(GlobalValues.getcanNoticeMGR(0));
		assertEquals(0, GlobalValues.getNoticeIndexMGR());
		assertTrue(GlobalValues.getcanNoticeMGR(7));
		assertEquals(7, GlobalValues.getNoticeIndexMGR());
		GlobalValues.saveCurrentTimeForMGR();
		assertFalse(GlobalValues.getcanNoticeMGR(7));

		GlobalValues.setDoNotSeeAlert("w51");
		assertEquals("w51", GlobalValues.getDoNotSeeAlert());
	}

	@Test
	public void noticeItemsByIndex() {
		Map item = new HashMap();
		item.put("category", "event");
		item.put("message", "open day");
		item.put("date", "2026-12-17");
		GlobalValues.setNoticeItem(item, 3);
		assertEquals(item, GlobalValues.getNoticeItem(3));

		// An index never set yields a map whose three fields all read "None", not a null map.
		Map none = GlobalValues.getNoticeItem(987);
		assertEquals("None", none.get("category"));
		assertEquals("None", none.get("message"));
		assertEquals("None", none.get("date"));
	}

	@Test
	public void settingsReadBack() {
		GlobalValues.setLeftHand(true);
		GlobalValues.setCountry("KR");
		GlobalValues.setCountryIndex(2);
		GlobalValues.setUserlevel(3);
		assertTrue(GlobalValues.isLeftHand());
		assertEquals("KR", GlobalValues.getCountry());
		assertEquals(2, GlobalValues.getCountryIndex());
		assertEquals(3, GlobalValues.getUserlevel());
	}

	@Test
	public void firstRunAndPushAreKeptApart() {
		GlobalValues.setRecvPush(true);
		GlobalValues.setFirstRun(false);
		assertTrue(GlobalValues.isRecvPush());
		assertFalse(GlobalValues.isFirstRun());

		GlobalValues.setFirstRun(true);
		GlobalValues.setRecvPush(false);
		assertTrue(GlobalValues.isFirstRun());
		assertFalse(GlobalValues.isRecvPush());
	}

	@Test
	public void bookmarksComeBack() {
		GlobalValues.setBookMark(Arrays.asList("club1", "club2", "club3"));
		// The return value is ignored because the test reads the public bookmarklist field after
		// this call; the second round shows a new save replaces the list rather than adding to it.
		GlobalValues.getBookMark();
		assertEquals(Arrays.asList("club1", "club2", "club3"), GlobalValues.bookmarklist);

		GlobalValues.setBookMark(Arrays.asList("club9"));
		GlobalValues.getBookMark();
		assertEquals(Arrays.asList("club9"), GlobalValues.bookmarklist);
	}

	@Test
	public void movieListLastIndexSkipsSpecialItem() {
		List list = new ArrayList();
		list.add(new HashMap());
		list.add(new HashMap());
		GlobalValues.setMovieList(list);
		// assertSame shows the list is held by reference, so the entry appended below changes the
		// stored list too; with two entries the last index is 1.
		assertSame(list, GlobalValues.getMovieList());
		assertEquals(1, GlobalValues.getMovieListLastIndex());

		Map special = new HashMap();
		special.put("special_key", "more");
		list.add(special);
		// The third entry carries special_key, so it is not counted and the last index stays 1
		// rather than 2.
		assertEquals(1, GlobalValues.getMovieListLastIndex());
	}

	@Test
	public void returnMovieListGoesBack() {
		List first = new ArrayList();
		GlobalValues.setMovieList(first);
		GlobalValues.setMovieList(new ArrayList());
		// One step back after two sets restores the first list itself, not a copy.
		GlobalValues.returnMovieList();
		assertSame(first, GlobalValues.getMovieList());
	}

	@Test
	public void locNameKnownOrId() {
		// A known id maps to its venue name, while an unknown one comes back unchanged.
		assertEquals("Example Venue A", GlobalValues.getLocName("halla"));
		assertEquals("Seoul", GlobalValues.getLocName("Seoul"));
	}
}
