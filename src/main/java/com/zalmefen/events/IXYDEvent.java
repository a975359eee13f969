package com.zalmefen.events;

import java.util.Map;

/**
 * The type string is the key a dispatcher uses to find listeners.
 */
public interface IXYDEvent
{
	/**
     * Getter event type
     * @return String event type
     */
	String getType();
   
    /**
     *  Getter event's data, may be null
     *  @return Map of event's data
     */
	Map<String, Object> getData();
}
