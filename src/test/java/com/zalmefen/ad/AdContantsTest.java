/*
 * Checks that each ad-constant enum parses its own getValue text back to the same constant, and
 * that parse returns null for null, empty or unknown text.
 */
package com.zalmefen.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalmefen.ad.interfaces.IAdContants.MessageSender;
import com.zalmefen.ad.interfaces.IAdContants.MraidCloseRegionPosition;
import com.zalmefen.ad.interfaces.IAdContants.Orientation;
import com.zalmefen.ad.interfaces.IAdContants.ViewMode;
import com.zalmefen.ad.interfaces.IAdContants.ViewState;

import org.junit.Test;

public class AdContantsTest
{
	@Test
	public void parseReadsBackEachValueInAnyCase()
	{
		for (MraidCloseRegionPosition p : MraidCloseRegionPosition.values())
		{
			// Upper-casing the value before parsing shows that this enum's parse ignores case.
			assertEquals(p, MraidCloseRegionPosition.parse(p.getValue().toUpperCase()));
		}
		for (ViewMode m : ViewMode.values())
		{
			assertEquals(m, ViewMode.parse(m.getValue()));
		}
		for (Orientation o : Orientation.values())
		{
			assertEquals(o, Orientation.parse(o.getValue()));
		}
		for (ViewState s : ViewState.values())
		{
			assertEquals(s, ViewState.parse(s.getValue()));
		}
		// These pin the exact value text, which differs from the constant names in case and
		// separators.
		assertEquals("bottom-right", MraidCloseRegionPosition.BOTTOM_RIGTH.getValue());
		assertEquals("left_behind", ViewState.LEFT_BEHIND.getValue());
		assertEquals("SDK", MessageSender.SDK.getValue());
		// The lower-case "sdk" still parses to SDK, even though its value is upper-case.
		assertEquals(MessageSender.SDK, MessageSender.parse("sdk"));
	}

	@Test
	public void parseGivesNullForUnknownOrNullText()
	{
		assertNull(MraidCloseRegionPosition.parse("middle"));
		assertNull(ViewMode.parse(null));
		assertNull(Orientation.parse(""));
		assertNull(MessageSender.parse("server"));
		assertNull(ViewState.parse(null));
	}
}
