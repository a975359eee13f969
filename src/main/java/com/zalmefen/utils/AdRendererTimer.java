/*
 * Counts down on a java.util.Timer thread, reporting elapsed ticks to a handler and then making
 * one completion call. start schedules a fixed-rate task that does nothing unless the shared
 * atomic state is RUNNING, so pause and resume only flip that state while the timer keeps firing.
 * stop cancels the timer, and reset restores the counter without restarting. Handler callbacks run
 * on the timer's background thread.
 */
package com.zalmefen.utils;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public class AdRendererTimer
{	
	private static String CLASSTAG = "AdRendererTimer";
	private Timer timer;
	private AtomicInteger state;
	private int duration;
	/**
	 * Ticks remaining; duration holds the starting value and is used to compute elapsed ticks.
	 */
	private int counter;
	private int delay;
	private int repeatCount;
	private EventHandler handler;
	
	private static final int INITIALIZED = -1;
	private static final int RUNNING = 0;
	private static final int PAUSED = 1;
	private static final int STOPED = 2;
	
	public interface EventHandler
	{
		/**
		 * Triggers when each tick happens.
		 * @param currentTime - total time that passed.
		 */
		public void onTimer(int currentTime);
		
		/**
		 * Triggers when the timer reaches the 'duration' parameter.  This event will only trigger once.
		 */
		public void onTimerComplete();
	}
	
	public AdRendererTimer(int amount, EventHandler handler)
	{
		Log.d(CLASSTAG, "RendererTimer(duration=" + amount + ")");
		this.duration = amount;
		this.counter = amount;
	    // With this constructor each tick is one second, so amount is a number of seconds.
	    this.delay = 1000;      
	    this.handler = handler;
	    this.timer = new Timer();
	    this.state = new AtomicInteger(INITIALIZED);		
	}
	
	/**
	 * Ticks repeatCount times, every delay ms, then completes.
	 */
	public AdRendererTimer(int delay, int repeatCount, EventHandler handler)
	{
		Log.d(CLASSTAG, "RendererTimer(delay=" + delay + ", repeatCount=" + repeatCount +")");
		this.delay = delay;
		this.repeatCount = repeatCount;
		// The count runs off duration and counter; repeatCount is only stored.
		this.duration = repeatCount;
		this.counter = repeatCount;
	    this.handler = handler;
	    this.timer = new Timer();
	    this.state = new AtomicInteger(INITIALIZED);
	}
	
	public void start()
	{
		Log.d(CLASSTAG, "start");
		state.set(RUNNING);
		if (timer != null)
		{
			// Cancels an earlier run so a second start does not leave two tasks decrementing the
			// same counter.
			timer.cancel();
		}
		timer = new Timer();
		// Captured so the task cancels the timer it was scheduled on, even if start or stop has
		// since replaced the field.
		final Timer ownTimer = timer;
		TimerTask ticktock = new TimerTask()
		{	
			@Override
			public void run()
			{
				Log.d(CLASSTAG, "ticktock duration=" + duration + ", counter=" + counter);
				if (state.get() != RUNNING)
				{
					return;
				}				

				if (counter > 0)
				{						
					counter--;
				}
				else 
				{
					// Completion comes on the tick after counter reaches zero, one delay after the
					// last onTimer call.
					ownTimer.purge();
					ownTimer.cancel();                      
					timer = null;   
	                handler.onTimerComplete();
	                return;
				}
	            // With amount 5, ticks report 1, 2, 3, 4, 5, then the sixth tick completes.
	            handler.onTimer(duration - counter);
			}
		};

		// The first tick runs at once, so with amount 5 and 1000 ms, onTimer(5) fires at 4 s and
		// completion at 5 s.
		timer.scheduleAtFixedRate(ticktock, 0, delay);
	}

	public void stop()
	{
		Log.d(CLASSTAG, "stop");
		state.set(STOPED);
		if (timer != null) 
		{
			timer.purge();
            timer.cancel();                      
            timer = null;   
		}
	}

	public void pause()
	{
		Log.d(CLASSTAG, "pause");	
		state.set(PAUSED);
	}
	
	public void resume()
	{
		Log.d(CLASSTAG, "resume");
		state.set(RUNNING);
	}

	public void reset()
	{
		Log.d(CLASSTAG, "reset");
		// Does not restart counting: ticks from a running timer are ignored until start or resume
		// sets RUNNING again.
		state.set(INITIALIZED);
		this.counter = duration;
	}
}
