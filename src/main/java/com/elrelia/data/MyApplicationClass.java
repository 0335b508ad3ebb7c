/*
 * Opens the GlobalValues preference store as soon as the application process is created.
 */
package com.elrelia.data;

import android.app.Application;

public class MyApplicationClass extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		GlobalValues.initSharedPref(this);
	}
}
