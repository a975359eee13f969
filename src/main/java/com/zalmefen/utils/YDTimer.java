/*
 * Fires a handler every delay ms on a java.util.Timer thread, counting ticks up to repeatCount and
 * then calling completion, or counting without end when repeatCount is 0. The scheduled task
 * checks a shared atomic state on each tick, so pause and resume only gate the ticks while the
 * timer keeps running. stop cancels the timer, and reset clears the count without restarting.
 */
package com.zalmefen.utils;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public class YDTimer 
{
	private static String CLASSTAG = "YDTimer";
	private Timer timer;
	private AtomicInteger state;
	private int delay;
	private int repeatCount;
	/**
	 * Incremented on the timer thread and not cleared by start or stop, so starting again
	 * continues from the previous count unless reset is called first.
	 */
	private int currentCount = 0;
	private IEventHandler handler;
	
	private static final int INITIALIZED = -1;
	private static final int RUNNING = 0;
	private static final int PAUSED = 1;
	private static final int STOPED = 2;
	
	public interface IEventHandler 
	{
		/**
		 * Triggers when each tick happens.
		 * @param currentCount - number of ticks counted so far.
		 */
		public void onTimer(int currentCount);
		/**
		 * Triggers when the timer reaches the 'repeatCount' parameter.  This event will only trigger once.
		 */
		public void onTimerComplete();
	}
	
	public YDTimer(int delay, int repeatCount, IEventHandler handler) 
	{
		Log.d(CLASSTAG, "YDTimer(delay=" + delay + ", repeatCount=" + repeatCount +")");
		this.delay = delay;
		this.repeatCount = repeatCount;	    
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
			// Cancels any earlier schedule so only one task advances currentCount.
			timer.cancel();
		}
		timer = new Timer();
		// Lets the task cancel the timer it runs on, even if start or stop has since replaced the
		// field.
		final Timer ownTimer = timer;
		TimerTask ticktock = new TimerTask() 
		{	
			@Override
			public void run() 
			{
				Log.d(CLASSTAG, "ticktock repeatCount=" + repeatCount + ", currentCount=" + currentCount);
				if (state.get() != RUNNING) {
					return;
				}				
				
				// repeatCount == 0 means run until stopped
				if (currentCount >= repeatCount && repeatCount != 0) {
					// With repeatCount 3 the ticks report 1, 2, 3, and the fourth tick completes,
					// one delay after the last onTimer call.
					ownTimer.purge();
					ownTimer.cancel();                      
	                timer = null;   
	                handler.onTimerComplete();
	                return;
				} else {
					currentCount++;
				}
				
				handler.onTimer(currentCount);
			}
		};

		// The first tick runs immediately, with later ticks every delay ms.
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
	
	public void reset() {
		Log.d(CLASSTAG, "reset");
		// Ticks from a running timer are ignored until start or resume sets RUNNING again.
		state.set(INITIALIZED);
		currentCount = 0;
	}
}
