/*
 * Splits a string at a literal separator. It scans with indexOf, collects each piece in a Vector,
 * then copies the pieces into an array.
 */
package com.rennolix.efw.manager;

import java.util.Vector;

public final class StringUtils
{
    private StringUtils()
    {
    }

    /**
     * Splits the text at each occurrence of the separator; CLDC has no String.split.
     */
    public static String[] split(String text, String separator)
    {
        Vector parts = new Vector();
        int start = 0;
        int end;
        while ((end = text.indexOf(separator, start)) >= 0)
        {
            parts.addElement(text.substring(start, end));
            start = end + separator.length();
        }
        // The rest after the last separator is always added, so "a||b" split on "|" gives "a", "",
        // "b", and text without the separator gives one element.
        parts.addElement(text.substring(start));

        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}
