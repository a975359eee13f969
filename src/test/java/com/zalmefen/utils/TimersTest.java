package com.zalmefen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Both timers tick on their own background thread; the handler records what it sees.
 */
@RunWith(RobolectricTestRunner.class)
public class TimersTest
{
	private final List<Integer> ticks = new CopyOnWriteArrayList<Integer>();
	private final CountDownLatch complete = new CountDownLatch(1);
	private int completions;
	private Runnable onFirstTick = () -> {};

	private final Recorder recorder = new Recorder();

	private class Recorder implements AdRendererTimer.EventHandler, YDTimer.IEventHandler
	{
		public void onTimer(int value)
		{
			if (ticks.isEmpty())
			{
				onFirstTick.run();
			}
			ticks.add(value);
		}

		public void onTimerComplete()
		{
			completions++;
			complete.countDown();
		}
	}

	// Wait a little past completion, so that a tick after it would be seen.
	private void awaitCompletion(int seconds) throws InterruptedException
	{
		assertTrue(complete.await(seconds, TimeUnit.SECONDS));
		Thread.sleep(100);
	}

	// For three ticks 50 ms apart: once the first tick is in, a second start replaces the schedule,
	// so its two ticks and completion still take two delays.
	private void startTwiceAndAwaitCompletion(Runnable start) throws InterruptedException
	{
		start.run();
		while (ticks.isEmpty())
		{
			Thread.sleep(1);
		}
		long restarted = System.nanoTime();
		start.run();
		assertTrue(complete.await(2, TimeUnit.SECONDS));
		assertTrue(System.nanoTime() - restarted >= TimeUnit.MILLISECONDS.toNanos(95));
	}

	@Test
	public void countdownReportsElapsedSecondsThenCompletesOnce() throws Exception
	{
		new AdRendererTimer(2, recorder).start();

		awaitCompletion(5);
		Thread.sleep(1100);
		assertEquals(List.of(1, 2), ticks);
		assertEquals(1, completions);
	}

	@Test
	public void countdownPausesResetsAndStops() throws Exception
	{
		AdRendererTimer timer = new AdRendererTimer(1, recorder);
		onFirstTick = timer::pause;
		timer.start();
		Thread.sleep(1300);
		assertEquals(List.of(1), ticks);

		// Reset puts the one second back, so resuming counts it again before completing.
		timer.reset();
		timer.resume();
		awaitCompletion(4);
		assertEquals(List.of(1, 1), ticks);

		AdRendererTimer stopped = new AdRendererTimer(3, recorder);
		stopped.start();
		Thread.sleep(300);
		stopped.stop();
		Thread.sleep(1200);
		assertEquals(List.of(1, 1, 1), ticks);
		assertEquals(1, completions);
	}

	@Test
	public void countdownWithDelayTicksRepeatCountTimesAndStartsAgain() throws Exception
	{
		AdRendererTimer timer = new AdRendererTimer(50, 3, recorder);
		startTwiceAndAwaitCompletion(timer::start);
		assertEquals(List.of(1, 2, 3), ticks);

		timer.reset();
		timer.start();
		Thread.sleep(500);
		assertEquals(List.of(1, 2, 3, 1, 2, 3), ticks);
		assertEquals(2, completions);
	}

	@Test
	public void repeatTimerCountsUpThenCompletesOnce() throws Exception
	{
		YDTimer timer = new YDTimer(50, 3, recorder);
		startTwiceAndAwaitCompletion(timer::start);
		Thread.sleep(100);
		assertEquals(List.of(1, 2, 3), ticks);
		assertEquals(1, completions);
	}

	@Test
	public void repeatTimerPausesResetsAndStops() throws Exception
	{
		YDTimer timer = new YDTimer(20, 2, recorder);
		onFirstTick = timer::pause;
		timer.start();
		Thread.sleep(200);
		assertEquals(List.of(1), ticks);

		timer.reset();
		timer.resume();
		awaitCompletion(2);
		assertEquals(List.of(1, 1, 2), ticks);

		// repeatCount 0 runs until stopped.
		ticks.clear();
		onFirstTick = () -> {};
		YDTimer endless = new YDTimer(20, 0, recorder);
		endless.start();
		Thread.sleep(200);
		endless.stop();
		int counted = ticks.size();
		Thread.sleep(200);
		assertTrue(counted > 3);
		assertEquals(counted, ticks.size());

		// A stopped timer starts again from where it stopped.
		endless.start();
		Thread.sleep(100);
		endless.stop();
		assertEquals(counted + 1, (int) ticks.get(counted));
		assertEquals(1, completions);
	}
}
