/*
 * Keeps listeners in a map from event type to an ordered list and calls them in registration order
 * when an event of that type is dispatched. Adding a listener first removes it, so each listener
 * appears at most once per type, and a type's entry is dropped once its list becomes empty.
 */
package com.zalmefen.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class XYDEventDispatcher implements IXYDEventDispatcher
{
	/**
	 * Set to null by dispose, so the dispatcher must not be used afterwards unless
	 * removeAllListeners is called to create a fresh map.
	 */
	protected Map<String, ArrayList<IXYDEventListener>> evtlisteners;
	
	public XYDEventDispatcher()
	{
		// Creates the empty map by reusing the reset method.
		removeAllListeners();    
	}
	
	public void addEventListener(String type, IXYDEventListener listener) 
	{
		if ((type == null) || (listener == null))
		{
			return;
		}
	   
		// Removing first means re-adding a listener moves it to the end of its list instead of
		// adding it twice.
		removeEventListener(type, listener);
	   
		ArrayList<IXYDEventListener> listeners = evtlisteners.get(type);
		if (listeners == null)
		{
			listeners = new ArrayList<IXYDEventListener>();
			evtlisteners.put(type, listeners);
		}
	   
		listeners.add(listener);
	}

	public boolean hasEventListener(String type)
	{
		ArrayList<IXYDEventListener> listeners = evtlisteners.get(type);
		if ((listeners == null) || (listeners.isEmpty()))
		{
			return false;
		}
		return true;
	}
	
	public void removeEventListener(String type, IXYDEventListener listener)
	{
		if ((type == null) || (listener == null))
		{
			return;
		}

		ArrayList<IXYDEventListener> listeners = evtlisteners.get(type);
		if (listeners != null)
		{      
			listeners.remove(listener);
			if (listeners.isEmpty())
			{
		         evtlisteners.remove(type);
			}
		}
	}

	public void removeEventListeners(String type)
	{	   
		evtlisteners.remove(type);
	}
	
	public void removeAllListeners()
	{
		evtlisteners = new HashMap<String, ArrayList<IXYDEventListener>>();
	}
	
	public void dispatchEvent(IXYDEvent evt)
	{
		if (evt == null) 
		{
			return;
		}

		ArrayList<IXYDEventListener> listeners = evtlisteners.get(evt.getType());
		if (listeners != null)
		{	         
			// copy so listeners may unregister while being notified
			IXYDEventListener[] listenerArray = new IXYDEventListener[listeners.size()];
			listeners.toArray(listenerArray);
			
			for (IXYDEventListener theListener : listenerArray)
			{
				// A listener removed by an earlier one during this pass is still called, because
				// the snapshot was taken before the loop.
				theListener.run(evt);
			}
		}
	}

	public void dispose()
	{
		removeAllListeners();
		evtlisteners = null;
	}
}
