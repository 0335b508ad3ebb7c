/*
 * Checks that the app's start installs MyApplicationClass, that GlobalValues writes the user id
 * into the archers_pref preferences, and that the source manifest both declares and uses the
 * C2D_MESSAGE permission.
 */
package com.elrelia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.elrelia.Manifest;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.manifest.AndroidManifest;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationClassTest {
	@Test
	public void startOpensArchersPrefWithPushPermission() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof MyApplicationClass);

		// The id is read both through GlobalValues and straight from the preferences under
		// user_id, showing the store is backed by that file.
		GlobalValues.setUserId("archer1");
		assertEquals("archer1", GlobalValues.getUserId());
		// this class runs alone in its JVM (reuseForks=false) with this one test, so its start is the one that opened the store
		assertEquals("archer1", app.getSharedPreferences("archers_pref", Context.MODE_PRIVATE)
				.getString("user_id", ""));

		// The path is resolved from the working directory; the first check covers the permission's
		// declaration and the second the app's request to use it.
		AndroidManifest manifest = new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null);
		assertTrue(manifest.getPermissions().containsKey(Manifest.permission.C2D_MESSAGE));
		assertTrue(manifest.getUsedPermissions().contains(Manifest.permission.C2D_MESSAGE));
	}
}
