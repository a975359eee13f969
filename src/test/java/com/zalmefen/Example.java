/*
 * Runs three utilities in one Robolectric test. A dispatcher hands a typed event with a data map
 * to the listener added for that type. URIUtil fixes a URL that contains spaces. A YDTimer ticks
 * three times, 100 ms apart. The test waits on a latch that the timer's completion callback counts
 * down, so it does not end before the ticks have run.
 */
package com.zalmefen;

import com.zalmefen.ad.interfaces.IAdContants.ViewState;
import com.zalmefen.events.IXYDEvent;
import com.zalmefen.events.XYDEventDispatcher;
import com.zalmefen.utils.URIUtil;
import com.zalmefen.utils.YDTimer;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Usage example, run on its own with: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	@Test
	public void run() throws Exception
	{
		XYDEventDispatcher dispatcher = new XYDEventDispatcher();
		// Only events whose getType returns "stateChange" reach this listener.
		dispatcher.addEventListener("stateChange", evt -> System.out.println("event " + evt.getType() + " " + evt.getData()));
		dispatcher.dispatchEvent(new IXYDEvent()
		{
			public String getType()
			{
				return "stateChange";
			}

			public Map<String, Object> getData()
			{
				return Collections.<String, Object>singletonMap("state", ViewState.parse("EXPANDED"));
			}
		});

		// Spaces become %20, as UriAndCalendarTest expects, and text that is not a URL yields
		// null, which prints as "fixed URL null".
		System.out.println("fixed URL " + URIUtil.getFixedString("http://example.com/my ad.html?q=a b"));

		final CountDownLatch done = new CountDownLatch(1);
		// A delay of 100 ms and a repeat count of 3 give onTimer counts 1, 2 and 3, then one
		// onTimerComplete.
		new YDTimer(100, 3, new YDTimer.IEventHandler()
		{
			public void onTimer(int currentCount)
			{
				System.out.println("tick " + currentCount);
			}

			public void onTimerComplete()
			{
				System.out.println("timer complete");
				done.countDown();
			}
		}).start();
		done.await();
		// A short pause after the latch opens, so a tick arriving after completion would still
		// print.
		Thread.sleep(50);
	}
}
