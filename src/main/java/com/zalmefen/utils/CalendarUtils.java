package com.zalmefen.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

public class CalendarUtils
{
	/**
	 * The annotations silence lint's newer-API warnings; the CalendarContract reference is reached
	 * only when SDK_INT is at least ICE_CREAM_SANDWICH.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@SuppressLint("InlinedApi")
	public static Uri getCalendarURI()
	{
		Uri calendarURI = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
		{
			calendarURI = Uri.parse("content://calendar/calendars");
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
		{
			calendarURI = Uri.parse("content://com.android.calendar/calendars");
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			calendarURI = CalendarContract.Calendars.CONTENT_URI;
		}
		return calendarURI;
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@SuppressLint("InlinedApi")
	public static Uri getEventsURI()
	{
		Uri calendarURI = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
		{
			calendarURI = Uri.parse("content://calendar/events");
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
		{
			calendarURI = Uri.parse("content://com.android.calendar/events");
		}
		// Overrides the FROYO string on newer devices with the platform's own constant.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			calendarURI = CalendarContract.Events.CONTENT_URI;
		}
		return calendarURI;
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@SuppressLint("InlinedApi")
	public static Uri getRemindersURI()
	{
		Uri uri = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
		{
			uri = Uri.parse("content://calendar/reminders");
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
		{
			uri = Uri.parse("content://com.android.calendar/reminders");
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			uri = CalendarContract.Reminders.CONTENT_URI;
		}
		return uri;
	}
}
