/*
 * Tests how CalendarUtils picks its URIs by API level, and URIUtil's scheme checks and URL
 * escaping. Running under Robolectric lets Build.VERSION.SDK_INT be changed by reflection.
 */
package com.zalmefen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.provider.CalendarContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UriAndCalendarTest
{
	@Test
	public void calendarUrisFollowTheApiLevel()
	{
		// At the default test level, the URIs are the CalendarContract constants.
		assertEquals(CalendarContract.Calendars.CONTENT_URI, CalendarUtils.getCalendarURI());
		assertEquals(CalendarContract.Events.CONTENT_URI, CalendarUtils.getEventsURI());
		assertEquals(CalendarContract.Reminders.CONTENT_URI, CalendarUtils.getRemindersURI());

		// Lower levels get literal content URIs: level 10 uses the com.android.calendar authority
		// and level 7 the shorter calendar authority.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 10);
		assertEquals("content://com.android.calendar/events", CalendarUtils.getEventsURI().toString());
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 7);
		assertEquals("content://calendar/reminders", CalendarUtils.getRemindersURI().toString());
	}

	@Test
	public void protocolChecksIgnoreCaseAndLeadingSpace()
	{
		// Leading spaces and an upper-case scheme are accepted, but https does not count as http.
		assertTrue(URIUtil.isHttpProtocol("  HTTP://example.com"));
		assertFalse(URIUtil.isHttpProtocol("https://example.com"));
		assertTrue(URIUtil.isHttpsProtocol("https://example.com"));
		assertTrue(URIUtil.isFileProtocol("file:///sdcard/a.html"));
		assertFalse(URIUtil.isFileProtocol("see file:///a"));
		assertFalse(URIUtil.isHttpProtocol(null));
	}

	@Test
	public void fixedStringEscapesWhatAUriMustEscape()
	{
		// Spaces in both the path and the query become %20, while ?, # and the fragment are kept.
		assertEquals("http://example.com/a%20b?q=x%20y#top",
				URIUtil.getFixedString("http://example.com/a b?q=x y#top"));
		assertTrue(URIUtil.isValidURL("http://example.com/a b"));
		// Text without a scheme gives null and is not a valid URL, and neither is null; a URL that
		// only needs escaping still counts as valid.
		assertNull(URIUtil.getFixedString("not a url"));
		assertFalse(URIUtil.isValidURL("not a url"));
		assertFalse(URIUtil.isValidURL(null));
	}
}
