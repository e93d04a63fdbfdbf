/*
 * Defines shared AWT Color constants, mixing custom RGB shades with stock Color values, several of
 * them paired by name as a background and a foreground for the same function.
 */
package com.cydario.fd.constants.system;

import java.awt.Color;

public class SystemColours {
  /**
   * Color(r, g, b) takes components from 0 to 255; here only green is set, at 153, giving a mid
   * green.
   */
  public static final Color DATA_MEDIC_FAMILY_GREEN_COLOUR = new Color(  0, 153,   0); 
  public static final Color DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR = new Color(255, 204, 153); 
  public static final Color DATA_CONVERSION_FUNCTION_FOREGROUND_COLOUR = Color.BLACK; 
  public static final Color COLUMN_NAME_LABEL_BACKGROUND_COLOR = Color.LIGHT_GRAY;
  public static final Color DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR = new Color(204, 255, 204);
  public static final Color DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;
  public static final Color DATA_RECORD_MATCHING_FUNCTION_BACKGROUND_COLOUR = new Color(204, 204, 0); 
  public static final Color DATA_RECORD_MATCHING_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;
  public static final Color ALIAS_FUNCTION_FOREGROUND_COLOUR = Color.RED;
  public static final Color NORMAL_PANEL_BACKGROUND_COLOUR = new Color(255, 255, 204);
  public static final Color COLUMN_NAME_LABEL_FOREGROUND_COLOR = Color.BLACK;
  /**
   * Equal red, green and blue of 204 give a light grey.
   */
  public static final Color RECORD_NUMBER_BACKGROUND_COLOUR = new Color(204, 204, 204);
  
} // end of SystemColours class.
