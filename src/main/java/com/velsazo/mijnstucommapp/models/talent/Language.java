/*
 * Serializable pair of IDName values for a language and its level, with no validation or defaults.
 */
package com.velsazo.mijnstucommapp.models.talent;

import java.io.Serializable;

public class Language implements Serializable {
    private IDName languageIDName;
    /**
     * Both fields stay null until their setters run, and toString then prints them as null.
     */
    private IDName levelIDName;

    public IDName getLanguageIDName() {
        return languageIDName;
    }

    public IDName getLevelIDName() {
        return levelIDName;
    }

    public void setLanguageIDName(IDName languageIDName) {
        this.languageIDName = languageIDName;
    }

    public void setLevelIDName(IDName levelIDName) {
        this.levelIDName = levelIDName;
    }

    @Override
    public String toString() {
        return "Language(languageIDName=" + this.getLanguageIDName() + ", levelIDName=" + this.getLevelIDName() + ")";
    }
}
