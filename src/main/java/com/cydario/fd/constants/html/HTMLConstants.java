package com.cydario.fd.constants.html;

/**
* <p>Title: HTMLConstants</p>
* <p>Description: These constants are used to generate output to display
* in HTML browser screens.</p>
*/
public class HTMLConstants
{
  public static final String HTML_START_OF_HTML = "<HTML>";

  public static final String HTML_END_OF_HTML = "</HTML>";

  public static final String HTML_LINE_BREAK = "<BR>";

  /**
   * Opens a FONT element only; "</FONT>" is not included. Colours are #RRGGBB hex, so "#FF0000" is
   * full red.
   */
  public static final String HTML_FONT_COLOR_BLACK = "<FONT COLOR=\"#000000\">";

  public static final String HTML_FONT_COLOR_RED = "<FONT COLOR=\"#FF0000\">";

  public static final String HTML_FONT_COLOR_DELETED_BLUE =
    "<FONT COLOR=\"#3737FF\">";

  public static final String HTML_FONT_COLOR_DARK_GREEN =
    "<FONT COLOR=\"#009966\">";

}
