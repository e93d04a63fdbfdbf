/*
 * Turns plain tooltip text into HTML with <BR> line breaks so Swing tooltips wrap at about 50
 * characters. Both methods return null, empty and already-HTML text untouched, pass existing <BR>
 * markers to BossCatStrings.replace with a space before re-wrapping, and enclose the output in
 * <HTML> tags; they differ only in where a break may fall.
 */
package com.cydario.fd.functions;

import com.cydario.bosscat.BossCatStrings;

public class ToolTipFunctions
{
    public static String formatToolTipToHTML(String toolTipText)
    {
        if (toolTipText == null || toolTipText.equals("")) return toolTipText;

        if (toolTipText.toUpperCase().trim().startsWith("<HTML>")) return toolTipText;

        toolTipText = toolTipText.trim();

        toolTipText = BossCatStrings.replace(toolTipText, "<BR>", " ");

        StringBuffer toolTipTextHTML = new StringBuffer("");

        int i = 0;

        // Copy 50 characters, then keep copying up to the next whitespace so a word is never
        // split, then add <BR>. For 60 characters with a space at index 53, the first line is
        // indexes 0 to 52 and the rest, from 53, is appended trimmed.
        for (; i + SPLIT_UP_EVERY_N_CHARACTERS < toolTipText.length();)
        {
            toolTipTextHTML.append(toolTipText.substring(i, i + SPLIT_UP_EVERY_N_CHARACTERS));

            i += SPLIT_UP_EVERY_N_CHARACTERS;

            for (; i < toolTipText.length() && !Character.isWhitespace(toolTipText.charAt(i)); i++)
            {
                toolTipTextHTML.append(toolTipText.charAt(i));
            }

            toolTipTextHTML.append("<BR>");
        }

        toolTipTextHTML.append(toolTipText.substring(i).trim());

        // When the last word runs to the end of the text, the remainder is empty and the output
        // would end with a bare break, which is cut here.
        if (toolTipTextHTML.toString().endsWith("<BR>"))
        {
            toolTipTextHTML.delete(toolTipTextHTML.length() - "<BR>".length(), toolTipTextHTML.length());
        }

        toolTipTextHTML.insert(0, "<HTML>");

        toolTipTextHTML.append("</HTML>");

        return toolTipTextHTML.toString();
    }

    public static String formatToolTipToHTMLForCheckBoxes(String toolTipText)
    {
        if (toolTipText == null || toolTipText.equals("")) return toolTipText;

        if (toolTipText.toUpperCase().trim().startsWith("<HTML>")) return toolTipText;

        toolTipText = toolTipText.trim();

        toolTipText = BossCatStrings.replace(toolTipText, "<BR>", " ");

        StringBuffer toolTipTextHTML = new StringBuffer("");

        boolean isWithinHTMLAngleBrackets = false;

        int charsAppended = 0;

        for (int i = 0; i < toolTipText.length(); i++)
        {
            char toolTipTextChar = toolTipText.charAt(i);

            if (toolTipTextChar == '<')
            {
                isWithinHTMLAngleBrackets = true;
            }
            else if (toolTipTextChar == '>')
            {
                isWithinHTMLAngleBrackets = false;
            }

            toolTipTextHTML.append(toolTipTextChar);

            charsAppended++;

            // A break follows a whitespace character once 50 or more characters have been copied
            // since the last break, and never inside a tag, so markup such as <B> stays whole; tag
            // characters still count toward the 50.
            if (!isWithinHTMLAngleBrackets && charsAppended >= SPLIT_UP_EVERY_N_CHARACTERS && Character.isWhitespace(toolTipTextChar))
            {
                charsAppended = 0;

                toolTipTextHTML.append("<BR>");
            }
        }

        if (toolTipTextHTML.toString().endsWith("<BR>"))
        {
            toolTipTextHTML.delete(toolTipTextHTML.length() - "<BR>".length(), toolTipTextHTML.length());
        }

        toolTipTextHTML.insert(0, "<HTML>");

        toolTipTextHTML.append("</HTML>");

        return toolTipTextHTML.toString();
    }

    /**
     * Minimum line length in characters before either method inserts a break.
     */
    private static final int SPLIT_UP_EVERY_N_CHARACTERS = 50;
}
