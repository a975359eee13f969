package com.zalmefen.interfaces;

/**
 * Releases what an object holds. The object must not be used afterwards.
 */
public interface IDisposable
{
	void dispose();
}
