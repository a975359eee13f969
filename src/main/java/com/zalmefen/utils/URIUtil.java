/*
 * Provides string helpers that test a URL's scheme prefix and normalise a URL by rebuilding it
 * through java.net.URL and java.net.URI; a URL counts as valid when that rebuild succeeds.
 */
package com.zalmefen.utils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;

public class URIUtil
{
	public static Boolean isHttpProtocol(String url)
	{
		return isXProtocol(url, "http:");
	}

	public static Boolean isHttpsProtocol(String url)
	{
		return isXProtocol(url, "https:");
	}

	public static Boolean isFileProtocol(String url)
	{
		return isXProtocol(url, "file:");
	}
	
	private static Boolean isXProtocol(String url, String protocol)
	{
		if (url == null)
		{
			return false;
		}
		
		String fixUrl = url.trim().toLowerCase(Locale.getDefault());
		
		return (fixUrl.indexOf(protocol) == 0);
	}

	public static String getFixedString(String url)
	{
		if (url == null)
		{
			return null;
		}
		
		try
		{
			URL tmpUrl = new URL(url);
			// The multi-argument URI constructor quotes characters that are illegal in each
			// component, so a space in the path becomes %20.
			URI tempUri = new URI(tmpUrl.getProtocol(), tmpUrl.getAuthority(), tmpUrl.getPath(), tmpUrl.getQuery(), tmpUrl.getRef());
			return tempUri.toString();
		}
		catch (MalformedURLException e)
		{
		}
		catch (URISyntaxException e)
		{
		}
		// Malformed input and an unknown protocol both end here as null.
		return null;
	}

	public static Boolean isValidURL(String url)
	{
		// Validity means only that the URL and URI rebuild succeeded.
		String fixUrl = getFixedString(url);
		if (fixUrl != null)
		{
			return true;
		}
		return false;
	}
}
