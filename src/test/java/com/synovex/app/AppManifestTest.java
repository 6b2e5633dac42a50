/*
 * Checks under Robolectric that what the package manager reports for the app matches the build.
 * Both WeChat callback activities must resolve, be exported and use the translucent theme. The
 * package's version, label and icon must come from BuildConfig and R.
 */
package com.synovex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.synovex.app.wxapi.WXEntryActivity;
import com.synovex.app.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppManifestTest {
	private final Application application = RuntimeEnvironment.getApplication();
	private final PackageManager pm = application.getPackageManager();

	@Test
	public void weChatReachesBothActivities() {
		for (Class<?> target : new Class<?>[] { WXEntryActivity.class, WXPayEntryActivity.class }) {
			// The package is a literal string rather than BuildConfig.APPLICATION_ID, so a changed
			// application id makes resolveActivity return null and the next line fail with a
			// NullPointerException.
			Intent intent = new Intent().setClassName("com.synovex.app", target.getName());
			ActivityInfo activity = pm.resolveActivity(intent, 0).activityInfo;
			// WeChat runs as another app, so these activities can only be started by it when
			// exported.
			assertTrue(activity.exported);
			assertEquals(R.style.DCloudTranslucentTheme, activity.theme);
		}
	}

	@Test
	public void packageHasBuildConfigVersionAndRResources() throws Exception {
		PackageInfo info = pm.getPackageInfo(BuildConfig.APPLICATION_ID, 0);
		assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
		assertEquals(BuildConfig.VERSION_NAME, info.versionName);
		ApplicationInfo app = info.applicationInfo;
		// The label is loaded through the package manager so that a string resource reference in
		// the manifest is resolved before comparing.
		assertEquals(application.getString(R.string.app_name), app.loadLabel(pm).toString());
		assertEquals(R.drawable.icon, app.icon);
	}
}
