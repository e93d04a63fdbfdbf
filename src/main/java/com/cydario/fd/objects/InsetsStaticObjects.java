/*
 * Holds two shared Insets constants, one and two pixels on every side, so layouts can reuse them
 * instead of building new ones.
 */
package com.cydario.fd.objects;

import java.awt.Insets;

public class InsetsStaticObjects
{
	
	/*
	 *	
	 *	Static Objects for Insets
	 *
	 */
	
	
	public static final Insets oneOneOneOneInsets = new Insets (1, 1, 1, 1);
	
	public static final Insets twoTwoTwoTwoInsets = new Insets (2, 2, 2, 2);
	
	
	
	
	
	
}
