/*
 * Supplies upper-case HTML tag fragments that callers join with text: start and end tags, a line
 * break, and two font-colour openings. Neither font tag is closed by a constant here.
 */
package com.cydario.fd.constants.html;

public class HTMLConstants
{
    public static final String HTML_START_OF_HTML                     = "<HTML>";
    public static final String HTML_END_OF_HTML                       = "</HTML>";
    public static final String HTML_LINE_BREAK                        = "<BR>";
    public static final String HTML_FONT_COLOR_BLACK                  = "<FONT COLOR=\"#000000\">";
    public static final String HTML_FONT_COLOR_DELETED_BLUE           = "<FONT COLOR=\"#3737FF\">";
}
