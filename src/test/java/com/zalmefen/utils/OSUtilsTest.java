/*
 * Checks OSUtils against Robolectric's simulated Android. The areas covered are display density
 * and dip conversion, a time-based debounce kept in the static lastTime, external storage lookup,
 * package manager queries, the fallback order for the device ID, and API-level checks. Shadow
 * classes set the storage state, installed libraries and packages, permissions and build values
 * before each call, so each assertion shows which setting a helper reads.
 */
package com.zalmefen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OSUtilsTest
{
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	@Config(qualifiers = "hdpi")
	public void dip2PixRoundsFractionalDensityHalfAwayFromZero()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		assertEquals(1.5f, OSUtils.getDefaultDisplayMetrics(activity).density, 0f);
		// 3 dip × 1.5 = 4.5, which rounds to 5, and -4.5 rounds to -5, so halves round away from
		// zero; 2 dip gives exactly 3.
		assertEquals(5, OSUtils.dip2Pix(activity, 3));
		assertEquals(-5, OSUtils.dip2Pix(activity, -3));
		assertEquals(3, OSUtils.dip2Pix(activity, 2));
	}

	@Test
	public void debounceRejectsCallsInsideTheIntervalAndRecordsThem()
	{
		// Setting lastTime 1.5 s back makes the first call valid; that call records the current
		// time, so an immediate second call falls inside the 1000 ms window.
		OSUtils.lastTime = System.currentTimeMillis() - 1500;
		assertTrue(OSUtils.isValidAction_1000ms());
		assertFalse(OSUtils.isValidAction_1000ms());

		long before = System.currentTimeMillis();
		OSUtils.lastTime = before - 600;
		assertFalse(OSUtils.isValidAction(1000));
		// A rejected call still moves lastTime to now, so rapid repeated calls keep pushing the
		// window forward.
		assertTrue(OSUtils.lastTime >= before);
		// A negative interval is expected to accept any elapsed time.
		assertTrue(OSUtils.isValidAction(-1));
	}

	@Test
	public void sdCardPathIsTheMountedStorageDirectoryElseNull()
	{
		File dir = new File(app.getCacheDir(), "sdcard");
		ShadowEnvironment.setExternalStorageDirectory(dir.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		assertEquals(dir.toString(), OSUtils.getSDCardPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// Unmounted storage gives null instead of the directory path.
		assertNull(OSUtils.getSDCardPath());
	}

	@Test
	public void installedChecksSeeWhatThePackageManagerHolds()
	{
		assertFalse(OSUtils.hasSystemSharedLibraryInstalled(app, "com.google.android.maps"));
		assertFalse(OSUtils.isGoogleMapsInstalled(app));

		shadowOf(app.getPackageManager()).addSystemSharedLibraryName("com.google.android.maps");
		shadowOf(app.getPackageManager()).addPackage("com.google.android.apps.maps");

		assertTrue(OSUtils.hasSystemSharedLibraryInstalled(app, "com.google.android.maps"));
		// An empty library name is expected not to match.
		assertFalse(OSUtils.hasSystemSharedLibraryInstalled(app, ""));
		assertTrue(OSUtils.isGoogleMapsInstalled(app));
		// Stays false even though the shared library and the package were just added.
		assertFalse(OSUtils.isGoogleMapActivityInstalled());
	}

	@Test
	public void deviceIdPrefersAndroidIdThenTelephonyIdThenPlaceholder()
	{
		// With no permissions granted and no ID set, the placeholder text comes back.
		assertEquals("NoTelephonyId", OSUtils.getDeviceId(app));

		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				"android.permission.READ_PRIVILEGED_PHONE_STATE");
		// With phone-state permissions granted and a telephony device ID set, that ID is returned.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		assertEquals("356938035643809", OSUtils.getDeviceId(app));

		// Once Settings.Secure holds an android ID, it is returned in place of the telephony ID.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", OSUtils.getDeviceId(app));
	}

	@Test
	public void platformChecksFollowTheApiLevelAndRelease()
	{
		// The default test SDK level passes each of these version checks.
		assertTrue(OSUtils.hasV08() && OSUtils.hasV09() && OSUtils.hasV11() && OSUtils.hasV12());
		assertTrue(OSUtils.hasV13() && OSUtils.hasV14() && OSUtils.hasV16() && OSUtils.hasV17());
		assertTrue(OSUtils.isVideoPreloadEnabled());
		assertTrue(OSUtils.isJavascriptInterfaceWorkable());

		// At SDK_INT 12 with release 2.3, hasV12 holds but hasV13 fails, and video preload and the
		// JavaScript interface check are both off.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 12);
		ShadowBuild.setVersionRelease("2.3");
		assertTrue(OSUtils.hasV12());
		assertFalse(OSUtils.hasV13());
		assertFalse(OSUtils.isVideoPreloadEnabled());
		assertFalse(OSUtils.isJavascriptInterfaceWorkable());

		// Release 2.3.3 at the same API level makes the JavaScript interface check pass, so that
		// check reads the release string and not only the level.
		ShadowBuild.setVersionRelease("2.3.3");
		assertTrue(OSUtils.isJavascriptInterfaceWorkable());
	}
}
