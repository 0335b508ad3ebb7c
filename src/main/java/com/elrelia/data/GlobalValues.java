/*
 * Holds process-wide static state: in-memory flags for login, connection and loading, the current
 * movie list with one step of undo, and settings kept in the private SharedPreferences file
 * "archers_pref". The stored settings work only after initSharedPref has run. Most of their
 * accessors return a fixed default, or skip the write, while the store is null. Login is tracked
 * both in memory and on disk, and isLogin combines the two. Popup and notice throttling compares
 * saved millisecond timestamps with the current clock.
 */
package com.elrelia.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalValues {
	public enum SearchListCase {
		fromSimulator, fromMovieView
	}

	public static boolean isFirstStart = true;
	public static boolean isFirstStart2 = true;

	public static double longitude = 0, latitude = 0;

	/**
	 * In-memory login flag. isLogin() falls back to it whenever the stored value is not "y", so it
	 * is the only source before preferences are loaded.
	 */
	private static boolean _isLogin = false;
	private static boolean _loading = false;
	private static boolean _movieloading = false;
	private static boolean _clubloading = false;
	private static boolean _recommandloading = false;
	private static boolean _mypageWebloading = false;
	private static boolean _mypageMovieListloading = false;

	private static boolean _isConnect;
	/**
	 * Current list of movie entries, each cast to Map where it is read; null until setMovieList is
	 * first called.
	 */
	@SuppressWarnings("rawtypes")
	private static List movieList = null;

	/**
	 * The list that the last setMovieList replaced, kept so returnMovieList can restore it.
	 */
	@SuppressWarnings("rawtypes")
	private static List submovieList = null;

	private static int movieIndex = 0;
	private static int movieType;

	private static boolean _needReloadRecommand = false;

	private static String user_name;

	public static int USER_LICENSE = 0;
	public static int USER_PRIVILEGES = 0;
	public static int currentMyPage = 0;
	public static AsyncTask<String, String, Boolean> runningAsync = null;

	/**
	 * 24 * 60 * 60 * 1000 ms; getcanPopup holds back a repeat popup for this long after
	 * saveCurrentTime.
	 */
	public static final long TIME_24HOUR = 86400000;// 하루.
	/**
	 * 7 * TIME_24HOUR ms, the window getcanPopupForMGR measures from popupTimeMGR.
	 */
	public static final long TIME_7DAYS = 604800000;// 1주일

	public static int forisAPP = 0;

	public static String clubmainId;

	public static boolean _isBookmarkClub = false;

	public static Uri iTVUrl = null;

	public static int level_of_recommand = 0;
	public static int level_of_myact;
	public static int level_of_realtime = 0;
	public static int level_of_timesale = 0;

	public static int level_of_location = 0;

	public static int isApp = 0;

	public static int lastTab = -1;
	public static int currentTab = -1;

	/**
	 * Each title array is pre-filled with empty strings, so a slot read before any title is set
	 * yields "" rather than null.
	 */
	public static String[] recommandMovieTitle = new String[] {""};
	public static String[] myMovieTitle = new String[] {"", "", "", ""};
	public static String[] realTimeMovieTitle = new String[] {"", "", ""};
	public static String[] locationMovieTitle = new String[] {"", "", "", "", ""};

	/**
	 * Null until initSharedPref runs; accessors that check it return their default or drop the
	 * write in that state.
	 */
	private static SharedPreferences pref = null;

	/**
	 * Rebuilt by getBookMark from the stored bookmark_ keys; null until that runs.
	 */
	public static List<String> bookmarklist = null;

	public static final int BZ_ACTIVITY = 0;
	public static final int CP_ACTIVITY = 1;

	public static final int MOVIE_TYPE_MY = 1;
	public static final int MOVIE_TYPE_RECOMMAND = 2;
	public static final int MOVIE_TYPE_LOCATION = 3;
	public static final int MOVIE_TYPE_SIMILAR = 4;

	public static String regId = "";

	public static void setUserName(String m) {
		user_name = m;
	}

	public static String getUserName() {
		return user_name;
	}

	/**
	 * The in-memory flag is set before the null check, so it takes effect even without
	 * preferences. true is stored as "y" and false as the empty string.
	 */
	public static void setLogin(boolean login) {
		_isLogin = login;

		if (pref == null)
			return;

		String isLogin = "";

		if (login) {
			isLogin = "y";
		} else {
			isLogin = "";
		}

		SharedPreferences.Editor ed = pref.edit();
		ed.putString("save_isLogin", isLogin);
		ed.apply();
	}

	/**
	 * A stored "y" forces true. An empty, missing or non-string value defers to the in-memory
	 * flag, so the stored value can only turn the result on, never off.
	 */
	public static boolean isLogin() {

		String isLogin = "";
		try {
			if (pref == null)
				return _isLogin;

			// A non-string value under this key throws ClassCastException, which is swallowed and
			// leaves isLogin empty.
			isLogin = pref.getString("save_isLogin", "");
		} catch (ClassCastException ex) {

		}

		if (isEmpty(isLogin))
			return _isLogin;

		if (isLogin.equals("y")) {
			return true;
		} else {
			return _isLogin;
		}
	}

	public static void setConnect(boolean isConnected) {
		_isConnect = isConnected;
	}

	public static boolean isConnect() {
		return _isConnect;
	}

	/**
	 * These loading flags live only in memory, unlike the preference-backed settings below, so
	 * they reset when the process restarts.
	 */
	public static void setLoading(boolean loading) {
		_loading = loading;
	}

	public static boolean isLoading() {
		return _loading;
	}

	public static void setMovieLoading(boolean loading) {
		_movieloading = loading;
	}

	public static boolean isMovieLoading() {
		return _movieloading;
	}

	public static void setclubLoading(boolean loading) {
		_clubloading = loading;
	}

	public static boolean isclubLoading() {
		return _clubloading;
	}

	public static void setrecommandLoading(boolean loading) {
		_recommandloading = loading;
	}

	public static boolean isrecommandLoading() {
		return _recommandloading;
	}

	public static void setMyPageWebLoading(boolean loading) {
		_mypageWebloading = loading;
	}

	public static boolean isMyPageWebLoading() {
		return _mypageWebloading;
	}

	public static void setMyPageMovieListLoading(boolean loading) {
		_mypageMovieListloading = loading;
	}

	public static boolean isMyPageMovieListLoading() {
		return _mypageMovieListloading;
	}

	/**
	 * Keeps exactly one step of history: the current list moves to submovieList before it is
	 * replaced. After setMovieList(A) and then setMovieList(B), returnMovieList() makes A current
	 * again, and a second returnMovieList() leaves it at A.
	 */
	@SuppressWarnings("rawtypes")
	public static void setMovieList(List list) {
		submovieList = movieList;
		movieList = list;
	}

	/**
	 * submovieList is not cleared, so repeated calls keep restoring the same previous list.
	 */
	public static void returnMovieList() {
		movieList = submovieList;
	}

	@SuppressWarnings("rawtypes")
	public static List getMovieList() {
		return movieList;
	}

	/**
	 * Requires movieList to be non-null and non-empty. A last entry that holds "special_key"
	 * counts as a marker and is skipped. With 5 entries the result is 3 if the last one has
	 * special_key, and 4 otherwise.
	 */
	public static int getMovieListLastIndex() {
		@SuppressWarnings("rawtypes")
		Map curObj = (Map) movieList.get(movieList.size() - 1);

		if (curObj.get("special_key") != null) {
			return GlobalValues.movieList.size() - 2;
		} else {
			return GlobalValues.movieList.size() - 1;
		}

	}

	public static void setMovieIndex(int index) {
		movieIndex = index;
	}

	public static int getMovieIndex() {
		return movieIndex;
	}

	public static void setMovieType(int type) {
		movieType = type;
	}

	public static int getMovieType() {
		return movieType;
	}

	/**
	 * Two known IDs map to display names, and any other ID comes back unchanged. locID must not be
	 * null, since equals is called on it.
	 */
	public static String getLocName(String locID) {

		if (locID.equals("halla")) {
			return "Example Venue A";
		} else if (locID.equals("Gumi")) {
			return "Example Venue B";
		} else {
			return locID;
		}

	}

	public static void setNeedReloadRecommand(boolean needReloadRecommand) {
		_needReloadRecommand = needReloadRecommand;
	}

	public static boolean getNeedReloadRecommand() {
		return _needReloadRecommand;
	}

	/**
	 * Only the first call opens the store; later calls, even with another Context, change nothing.
	 */
	public static void initSharedPref(Context context) {
		if (pref == null) {
			pref = context.getSharedPreferences("archers_pref",
					Context.MODE_PRIVATE);
		}
	}

	public static void setDoNotSeeAlert(String week) {
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putString("do_not_see_alert", week);
		ed.apply();
	}

	public static String getDoNotSeeAlert() {
		String week = "";
		try {
			if (pref == null)
				return "";

			week = pref.getString("do_not_see_alert", "");

		} catch (ClassCastException ex) {

		}
		return week;
	}

	/**
	 * Saving counts as on when any non-empty string is stored under save_idpw. setSaveIDPW writes
	 * "y" or "".
	 */
	public static boolean isSaveIDPW() {
		String s = "";
		try {
			if (pref == null)
				return false;

			s = pref.getString("save_idpw", "");
		} catch (ClassCastException ex) {
		}

		return !isEmpty(s);
	}

	public static void setSaveIDPW(boolean save) {

		if (pref == null)
			return;

		String idpw = "";

		if (save) {
			idpw = "y";
		} else {
			idpw = "";
		}

		SharedPreferences.Editor ed = pref.edit();
		ed.putString("save_idpw", idpw);
		ed.apply();
	}

	public static void setUserId(String id) {
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putString("user_id", id);
		ed.apply();
	}

	public static String getUserId() {
		if (pref == null)
			return "";

		String id = "";
		try {
			id = pref.getString("user_id", "");
		} catch (ClassCastException ex) {

		}
		return id;
	}

	public static void setUserPw(String pw) {
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putString("user_pw", pw);
		ed.apply();
	}

	public static String getUserPw() {
		if (pref == null)
			return "";

		String pw = "";
		try {
			pw = pref.getString("user_pw", "");
		} catch (ClassCastException ex) {

		}
		return pw;
	}

	public static void saveNoticeIndexMGR(int index) {
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putInt("noticeIndex", index);
		ed.apply();
	}

	/**
	 * 0 is both the default and the value getcanNoticeMGR stores for an incoming index of 0.
	 */
	public static int getNoticeIndexMGR() {
		if (pref == null)
			return 0;

		int nIdx = 0;
		try {
			nIdx = pref.getInt("noticeIndex", 0);
		} catch (ClassCastException ex) {
		}
		return nIdx;
	}

	/**
	 * Decides whether a manager notice should show, and records the index it has seen. Index 0 is
	 * stored and gives false. An index that differs from the stored one is stored and gives true;
	 * for example, stored 3 and incoming 4 gives true. The same index gives true only once
	 * TIME_7DAYS has passed since popupTimeMGR. This method never updates popupTimeMGR; only
	 * saveCurrentTimeForMGR does.
	 */
	public static boolean getcanNoticeMGR(int incomingIndex) {
		boolean val = false;

		if (pref == null)
			return false;
		try {
			if (incomingIndex == 0) {
				saveNoticeIndexMGR(incomingIndex);
				return val;
			} else {
				int nIdx = pref.getInt("noticeIndex", 0);

				if (nIdx != incomingIndex) {
					saveNoticeIndexMGR(incomingIndex);
					val = true;
				} else {// 인덱스 같지만 일주일 후 로긴히면 다시 노출.
					val = getcanPopupForMGR();
				}
			}
		} catch (ClassCastException ex) {

		}
		return val;
	}

	/**
	 * Records when a popup was shown; getcanPopup measures its 24-hour window from this time.
	 */
	public static void saveCurrentTime() {
		long currentTime = System.currentTimeMillis();
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putLong("popupTime", currentTime);
		ed.apply();
	}

	/**
	 * Returns true when no preferences are loaded, or when at least TIME_24HOUR ms have passed
	 * since popupTime. With nothing saved, the default 0 makes the difference the whole epoch
	 * time, so the first check gives true. If the time was saved at 10:00, a check at 09:59 the
	 * next day gives false and one at 10:00 gives true. A clock set earlier than the saved time
	 * gives a negative difference, which keeps the result false.
	 */
	public static boolean getcanPopup() {
		boolean val = true;
		long currentTime = System.currentTimeMillis();
		if (pref == null)
			return true;

		try {
			if ((currentTime - pref.getLong("popupTime", 0)) < TIME_24HOUR) {
				val = false;
			} else {
				val = true;
			}
		} catch (ClassCastException ex) {

		}

		return val;
	}

	public static void saveCurrentTimeForMGR() {
		long currentTime = System.currentTimeMillis();
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putLong("popupTimeMGR", currentTime);
		ed.apply();
	}

	/**
	 * Uses the same rule as getcanPopup, but with popupTimeMGR and the 7-day window.
	 */
	public static boolean getcanPopupForMGR() {
		boolean val = true;
		long currentTime = System.currentTimeMillis();
		if (pref == null)
			return true;

		try {
			if ((currentTime - pref.getLong("popupTimeMGR", 0)) < TIME_7DAYS) {
				val = false;
			} else {
				val = true;
			}
		} catch (ClassCastException ex) {

		}

		return val;
	}

	public static void setCountry(String country) {
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putString("country", country);
		ed.apply();
	}

	/**
	 * The default is the literal string "null", not a null reference, both when preferences are
	 * missing and when the key is absent.
	 */
	public static String getCountry() {
		if (pref == null)
			return "null";

		String country = "null";
		try {
			country = pref.getString("country", "null");
		} catch (ClassCastException ex) {

		}
		return country;
	}

	public static void setCountryIndex(int countryIndex) {
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putInt("countryIndex", countryIndex);
		ed.apply();
	}

	public static int getCountryIndex() {
		if (pref == null)
			return 0;

		int ncountryIndex = 0;
		try {
			ncountryIndex = pref.getInt("countryIndex", 0);
		} catch (ClassCastException ex) {
		}
		return ncountryIndex;
	}

	public static void setAutoLogin(String id) {
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putString("auto_login", id);
		ed.apply();
	}

	public static String getAutoLogin() {
		if (pref == null)
			return "";

		String id = "";
		try {
			id = pref.getString("auto_login", "");
		} catch (ClassCastException ex) {

		}
		return id;
	}

	public static void setLastUserId(String id) {
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putString("last_user_id", id);
		ed.apply();
	}

	public static String getLastUserId() {
		if (pref == null)
			return "";

		String id = "";
		try {
			id = pref.getString("last_user_id", "");
		} catch (ClassCastException ex) {

		}
		return id;
	}

	/**
	 * Defaults to true, so push stays on until false is stored.
	 */
	public static boolean isRecvPush() {
		if (pref == null)
			return true;

		return pref.getBoolean("recv_push", true);
	}

	public static void setRecvPush(boolean recvPush) {
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putBoolean("recv_push", recvPush);
		ed.apply();
	}

	public static boolean isLeftHand() {
		if (pref == null)
			return false;

		return pref.getBoolean("left_hand", false);
	}

	public static void setLeftHand(boolean b) {
		SharedPreferences.Editor ed = pref.edit();
		ed.putBoolean("left_hand", b);
		ed.apply();
	}

	/**
	 * Reports true until setFirstRun(false) has been stored.
	 */
	public static boolean isFirstRun() {
		if (pref == null)
			return true;

		return pref.getBoolean("first_run", true);
	}

	public static void setFirstRun(boolean isFirstRun) {
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putBoolean("first_run", isFirstRun);
		ed.apply();
	}

	/**
	 * Requires initSharedPref to have run. Each entry must be a String and is stored as
	 * bookmark_0, bookmark_1 and so on, with the count under bookmark_size. Keys at or beyond a
	 * smaller new size stay in the store, but getBookMark reads only up to bookmark_size, so it
	 * ignores them.
	 */
	@SuppressWarnings("rawtypes")
	public static void setBookMark(List bookmark_arr) {

		SharedPreferences.Editor ed = pref.edit();

		int cntbookmark = bookmark_arr.size();

		for (int i = 0; i < bookmark_arr.size(); i++) {
			ed.remove("bookmark" + String.valueOf(i));
			ed.putString("bookmark_" + String.valueOf(i),
					(String) bookmark_arr.get(i));
		}
		ed.putInt("bookmark_size", cntbookmark);
		ed.apply();
	}

	/**
	 * Replaces bookmarklist with a fresh list of bookmark_size entries, and any missing entry
	 * becomes "". Without preferences, bookmarklist keeps its previous value.
	 */
	public static void getBookMark() {
		if (pref == null)
			return;

		int cntbookmark = pref.getInt("bookmark_size", 0);

		bookmarklist = new ArrayList<String>();
		for (int i = 0; i < cntbookmark; i++) {
			bookmarklist.add(pref.getString("bookmark_" + String.valueOf(i), ""));
		}
	}

	/**
	 * Reads one notice from keys ending in the index, and each absent field becomes "None". The
	 * result holds the keys category, message and date, the same ones setNoticeItem writes.
	 */
	public static Map getNoticeItem(int index) {

		String category = pref.getString("notice_category_" + index, "None");
		String message = pref.getString("notice_message_" + index, "None");
		String date = pref.getString("notice_date_" + index, "None");

		Map ret = new HashMap();
		ret.put("category", category);
		ret.put("message", message);
		ret.put("date", date);
		return ret;
	}

	/**
	 * Requires initSharedPref to have run. The three String fields go under keys suffixed with the
	 * index; for example, index 2 writes notice_category_2, notice_message_2 and notice_date_2.
	 */
	public static void setNoticeItem(Map item, int index) {

		SharedPreferences.Editor ed = pref.edit();
		ed.putString("notice_category_" + index,
				(String) item.get("category"));
		ed.putString("notice_message_" + index, (String) item.get("message"));
		ed.putString("notice_date_" + index, (String) item.get("date"));
		ed.apply();
	}

	/**
	 * Only null and zero length count as empty, so a string of spaces is not empty.
	 */
	public static boolean isEmpty(CharSequence str) {
		if (str == null || str.length() == 0)
			return true;
		else
			return false;
	}

	public static void setUserlevel(int level) {
		if (pref == null)
			return;

		SharedPreferences.Editor ed = pref.edit();
		ed.putInt("userlevel", level);
		ed.apply();
	}

	/**
	 * Returns 0 when preferences are not loaded, but -1 when they are loaded and no level was
	 * saved, so the two cases can be told apart.
	 */
	public static int getUserlevel() {
		if (pref == null)
			return 0;

		int level = 0;
		try {
			level = pref.getInt("userlevel", -1);
		} catch (ClassCastException ex) {

		}
		return level;
	}
}
