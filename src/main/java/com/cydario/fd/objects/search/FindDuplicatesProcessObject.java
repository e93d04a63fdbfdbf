package com.cydario.fd.objects.search;

/*
 * 
 * Defines a process (or 'job') to be performed.
 * 
 */

public interface FindDuplicatesProcessObject
{
	
	/**
	 * Carries out the whole job that the implementing object describes.
	 */
	public void runProcess ();
	
	public void handleProcessException (Exception ex);
	
	
}
