/*
 * Builds a key from "title_" and the language code, for example "title_en".
 */
package com.velsazo.mijnstucommapp.titles;

import com.velsazo.mijnstucommapp.util.AndroidUtil;

public class TitleProvider
{
    public static String buildTitle()
    {
        return "title_" + AndroidUtil.getLanguageCode();
    }
}
