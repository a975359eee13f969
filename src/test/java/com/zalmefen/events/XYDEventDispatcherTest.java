/*
 * Exercises XYDEventDispatcher through its interface. Each listener appends a name:type:data
 * string to the shared calls list, and that list is checked for call order, duplicate additions,
 * self-removal during dispatch, removal by type or in full, and dispose. JUnit builds a new
 * instance for each test method, so every test starts with a fresh dispatcher and an empty list.
 */
package com.zalmefen.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class XYDEventDispatcherTest
{
	private final IXYDEventDispatcher dispatcher = new XYDEventDispatcher();
	private final List<String> calls = new ArrayList<String>();

	private static IXYDEvent event(final String type, final Map<String, Object> data)
	{
		return new IXYDEvent()
		{
			public String getType()
			{
				return type;
			}

			public Map<String, Object> getData()
			{
				return data;
			}
		};
	}

	private IXYDEventListener recorder(final String name)
	{
		return evt -> calls.add(name + ":" + evt.getType() + ":" + evt.getData());
	}

	@Test
	public void dispatchCallsOnlyThatTypesListenersInOrderOnce()
	{
		IXYDEventListener a = recorder("a");
		dispatcher.addEventListener("click", a);
		dispatcher.addEventListener("click", recorder("b"));
		// Adding a to click a second time is expected to leave it registered once, after b, as the
		// assertion at the end shows.
		dispatcher.addEventListener("click", a);
		dispatcher.addEventListener("close", recorder("c"));
		// Neither this null-type registration nor the null event dispatched below may add anything
		// to calls.
		dispatcher.addEventListener(null, a);

		assertTrue(dispatcher.hasEventListener("click"));
		assertFalse(dispatcher.hasEventListener("open"));
		dispatcher.dispatchEvent(event("click", Collections.<String, Object>singletonMap("x", 1)));
		// No listener is registered for open, so this dispatch must record nothing and must not
		// throw.
		dispatcher.dispatchEvent(event("open", null));
		dispatcher.dispatchEvent(null);

		// singletonMap prints as {x=1}, and b comes before a.
		assertEquals(List.of("b:click:{x=1}", "a:click:{x=1}"), calls);
	}

	@Test
	public void listenerMayRemoveItselfWhileCalled()
	{
		IXYDEventListener once = new IXYDEventListener()
		{
			public void run(IXYDEvent evt)
			{
				calls.add("once");
				// Removing itself during its own call must not make the dispatcher skip r, the
				// next listener in the same dispatch.
				dispatcher.removeEventListener(evt.getType(), this);
			}
		};
		dispatcher.addEventListener("tick", once);
		dispatcher.addEventListener("tick", recorder("r"));
		IXYDEvent tick = event("tick", null);

		dispatcher.dispatchEvent(tick);
		dispatcher.dispatchEvent(tick);

		// once runs only in the first dispatch and r runs in both; null data prints as null.
		assertEquals(List.of("once", "r:tick:null", "r:tick:null"), calls);
	}

	@Test
	public void removalsDropListeners()
	{
		IXYDEventListener a = recorder("a");
		dispatcher.addEventListener("one", a);
		dispatcher.removeEventListener("one", a);
		assertFalse(dispatcher.hasEventListener("one"));

		dispatcher.addEventListener("two", a);
		dispatcher.addEventListener("two", recorder("b"));
		dispatcher.addEventListener("three", a);
		dispatcher.removeEventListeners("two");
		assertFalse(dispatcher.hasEventListener("two"));
		assertTrue(dispatcher.hasEventListener("three"));

		dispatcher.removeAllListeners();
		assertFalse(dispatcher.hasEventListener("three"));
		dispatcher.dispatchEvent(event("two", null));
		assertEquals(0, calls.size());
	}

	@Test
	public void disposeReleasesAllListeners()
	{
		dispatcher.addEventListener("a", recorder("a"));
		dispatcher.dispose();
		// Reads the package-visible field directly, because dispose is expected to set the
		// listener table to null rather than merely empty it.
		assertNull(((XYDEventDispatcher) dispatcher).evtlisteners);
	}
}
