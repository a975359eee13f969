package com.zalmefen.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

/**
 * Returns calendar provider content URIs chosen by the running API level.
 */
public class CalendarUtils
{
	/**
	 * The annotations allow the CalendarContract references under a lower minimum SDK. The SDK_INT
	 * check guards them at run time.
	 */
	@TargetApi(14)
	@SuppressLint("InlinedApi")
	public static Uri getCalendarURI()
	{
		Uri calendarURI = null;
		// Checks run in order and later ones overwrite earlier ones. API 14+ gets
		// CalendarContract, 8–13 gets com.android.calendar, and below 8 gets the older authority.
		if (android.os.Build.VERSION.SDK_INT < 8)
		{
			calendarURI = Uri.parse("content://calendar/calendars");
		}
		if (android.os.Build.VERSION.SDK_INT >= 8)
		{
			calendarURI = Uri.parse("content://com.android.calendar/calendars");
		}
		if (android.os.Build.VERSION.SDK_INT >= 14)
		{
			calendarURI = CalendarContract.Calendars.CONTENT_URI;
		}
		return calendarURI;
	}
	
	@TargetApi(14)
	@SuppressLint("InlinedApi")
	public static Uri getEventsURI()
	{
		Uri calendarURI = null;
		if (android.os.Build.VERSION.SDK_INT < 8)
		{
			calendarURI = Uri.parse("content://calendar/events");
		}
		if (android.os.Build.VERSION.SDK_INT >= 8)
		{
			calendarURI = Uri.parse("content://com.android.calendar/events");
		}
		if (android.os.Build.VERSION.SDK_INT >= 14)
		{
			calendarURI = CalendarContract.Events.CONTENT_URI;
		}
		return calendarURI;
	}
	
	@TargetApi(14)
	@SuppressLint("InlinedApi")
	public static Uri getRemindersURI()
	{
		Uri uri = null;
		if (android.os.Build.VERSION.SDK_INT < 8)
		{
			uri = Uri.parse("content://calendar/reminders");
		}
		if (android.os.Build.VERSION.SDK_INT >= 8)
		{
			uri = Uri.parse("content://com.android.calendar/reminders");
		}
		if (android.os.Build.VERSION.SDK_INT >= 14)
		{
			uri = CalendarContract.Reminders.CONTENT_URI;
		}
		return uri;
	}
}
