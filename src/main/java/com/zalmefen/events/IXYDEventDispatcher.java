/*
 * Declares a dispatcher that keeps listeners per event type string and delivers each dispatched
 * event to the listeners registered for its type; it is also disposable.
 */
package com.zalmefen.events;

import com.zalmefen.interfaces.IDisposable;

public interface IXYDEventDispatcher extends IDisposable
{
   void addEventListener(String type, IXYDEventListener func);
   boolean hasEventListener(String type);
   
   void removeEventListener(String type, IXYDEventListener func);
   void removeEventListeners(String type);
   /**
    * Remove all listeners.
    */
   void removeAllListeners();
   
   void dispatchEvent(IXYDEvent evt);
   
}
