package com.zalmefen.events;

/**
 * Called by a dispatcher with each event of the type it was added for.
 */
public interface IXYDEventListener
{
	void run(IXYDEvent evt);
}
