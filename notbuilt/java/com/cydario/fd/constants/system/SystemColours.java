/*
 * Defines a single shared java.awt.Color, a green with RGB values 0, 153, 0.
 */
package com.cydario.fd.constants.system;

import java.awt.Color;

public class SystemColours
{
    public static final Color DATA_MEDIC_FAMILY_GREEN_COLOUR = new Color(0, 153, 0);
}
