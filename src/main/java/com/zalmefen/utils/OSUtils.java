/*
 * Provides static helpers for the Android device: display metrics and dp-to-pixel conversion, a
 * time-based throttle, the external storage path, checks for shared libraries and map packages, a
 * device identifier, and API-level checks. The only shared state is the throttle's two public
 * static timestamps, which every caller of isValidAction uses.
 */
package com.zalmefen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;

public class OSUtils 
{
	private static final String CLASSTAG = "OSUtils";
	
	public static DisplayMetrics getDefaultDisplayMetrics(Activity activity)
	{
		DisplayMetrics dm = new DisplayMetrics();  
		// An Activity is needed because the metrics come from its window manager's default
		// display.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}
	
	public static boolean isValidAction_1000ms()
	{
		return isValidAction(1000);
	}
	
	/**
	 * Shared by all callers, whatever interval they pass, so a call from one place resets the
	 * window for every other place.
	 */
	public static long lastTime = 0;
	public static long currentTime = 0;
	public static boolean isValidAction(long timeInterval)
	{
		boolean isValid = false;
		currentTime = System.currentTimeMillis();
		// Every call updates lastTime, even a rejected one: with a 1000 ms interval, calls at 0,
		// 600 and 1200 ms give true, false, false, because each call restarts the window.
		if (currentTime - lastTime > timeInterval)
		{
			isValid = true;
			lastTime = currentTime;
		}
		else
		{
			isValid = false;
			lastTime = currentTime;
		}
		return isValid;
	}
	
	public static int dip2Pix(Activity activity, int dip)
	{
		float scale = getDefaultDisplayMetrics(activity).density;
		float pixes = dip * scale;
		// Rounds half away from zero: 3 dip at density 1.5 is 4.5, which becomes 5, and -4.5
		// becomes -5.
		return (int) (float) (pixes < 0 ? pixes - 0.5 : pixes + 0.5);
	}
	
	public static String getSDCardPath()
	{ 
	    File sdDir = null; 
	    boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); 
	    if (sdCardExist) { 
	        sdDir = Environment.getExternalStorageDirectory();
	    } 
	    // Null when external storage is not mounted.
	    return sdDir == null ? null : sdDir.toString(); 
	    
	}
	
	public static boolean hasSystemSharedLibraryInstalled(Context ctx, String libName)
	{
		boolean hasLibraryInstalled = false;
		// A null or empty name gives false without querying the package manager.
		if (!TextUtils.isEmpty(libName))
		{
			String[] installedLibraries = ctx.getPackageManager().getSystemSharedLibraryNames();
			if (installedLibraries != null)
			{
				for (String s : installedLibraries)
				{
					if (libName.equals(s))
					{
						hasLibraryInstalled = true;
						break;
					}
				}
			}
		}
		return hasLibraryInstalled;
	}
		
	public static boolean isGoogleMapActivityInstalled()
	{
		Class<?> c = null;
		boolean flag = false;
		try
		{
			c = Class.forName("com.google.android.maps.MapActivity");
			// True only when the class can be loaded in this process; a ClassNotFoundException
			// gives false.
			flag = (c != null);
		}
		catch (Exception e)
		{
			flag = false;
		}
		return flag;
	}
	
	
	public static boolean isGoogleMapsInstalled(Context ctx)
	{
		try
		{
			// Throws NameNotFoundException when the package is not installed, which is the false
			// case.
			ctx.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{

		}
		return false;
	}
	
	public static String getDeviceId(Context ctx)
	{
		String uniqueId = getUniqueID(ctx);
		if (uniqueId == null)
		{
			// Reads ANDROID_ID directly if the combined lookup produced nothing.
			uniqueId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);	
		}
		return uniqueId;
	}
	
	// prefers ANDROID_ID, falls back to the telephony device id
	private static String getUniqueID(Context ctx) 
	{
		// These placeholders double as "not found" markers; the final choice compares against the
		// android one.
		String telephonyDeviceId = "NoTelephonyId";
		String androidDeviceId = "NoAndroidId";
		try 
		{
			if (ctx != null) 
			{
				TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
				telephonyDeviceId = tm.getDeviceId();
				if (telephonyDeviceId == null)
				{
					telephonyDeviceId = "NoTelephonyId";
				}
			}
		} 
		catch (Exception e) 
		{
			Log.e(CLASSTAG, e.getMessage());
		}
		try
		{
			// A null ctx makes this throw inside the try, which keeps the placeholder.
			androidDeviceId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androidDeviceId == null)
			{
				androidDeviceId = "NoAndroidId";
			}
		}
		catch (Exception e)
		{
			Log.e(CLASSTAG, e.getMessage());
		}

		// Prefers ANDROID_ID when it was read, otherwise the telephony id, which is itself
		// "NoTelephonyId" when that lookup failed too.
		return androidDeviceId.equals("NoAndroidId") ? telephonyDeviceId : androidDeviceId;
	}
	
	/**
	*
	* Check whether the current version is greater than or equal to Android2.2
	*
	*/
	public static boolean hasV08()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}

	public static boolean hasV09()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	public static boolean hasV11()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
	
	public static boolean hasV12()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
	}

	public static boolean isJavascriptInterfaceWorkable()
	{
		boolean result = true;
		try
		{
			String sdkVersion = Build.VERSION.RELEASE;
			// Only the exact release string "2.3" counts as unworkable; "2.3.3" or "2.3.7" returns
			// true.
			if ("2.3".equals(sdkVersion))
			{
				result = false;
			}
		}
		catch(Exception e)
		{
			result = true;
		}
		return result;
	}
	
	public static boolean isVideoPreloadEnabled()
	{
		// Video preloading is tied to HONEYCOMB_MR2 or later.
		return hasV13();
	}
	
	public static boolean hasV13()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2;
	}

	public static boolean hasV14()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}
	
	public static boolean hasV16()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean hasV17()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
	}
}
