/*
 * Plain data holder for a detail row: a title and a subtitle given either as text or as resource
 * ids, an image resource and a flag for HTML formatting, plus an icon colour read from the
 * dark-mode or normal colour config. Each constructor sets only some of the fields, and the rest
 * keep Java defaults: 0 for ids and image, null for text, false for formatHtml.
 */
package com.velsazo.mijnstucommapp.bindingadapters;

import com.velsazo.mijnstucommapp.config.ConfigProviderColors;
import com.velsazo.mijnstucommapp.config.ConfigProviderDarkMode;
import com.velsazo.mijnstucommapp.util.ErrorReporter;
import com.velsazo.mijnstucommapp.util.ThemeManager;

public class GenericDetailItem
{
    private int titleId;
    private String title;
    private String subTitle;
    private int subTitleId;
    private int imageRes;
    private boolean formatHtml;

    public GenericDetailItem() { }

    /**
     * Builds a new config provider on every call, so the dark-mode or normal icon colour is chosen
     * at the moment it is read.
     */
    @SuppressWarnings("unused")
    public int getIconColor() {
        if (ThemeManager.isDarkModeActive()) {
            return new ConfigProviderDarkMode( ErrorReporter.INSTANCE ).getIconColor();
        } else {
            return new ConfigProviderColors( ErrorReporter.INSTANCE ).getIconColor();
        }
    }

    /**
     * Only the title id is set; for example, new GenericDetailItem(id) leaves subTitle null,
     * subTitleId 0 and imageRes 0.
     */
    public GenericDetailItem( int titleId )
    {
        this.titleId = titleId;
    }

    public GenericDetailItem( String title, String subTitle, int imageRes )
    {
        this.title    = title;
        this.subTitle = subTitle;
        this.imageRes = imageRes;
    }

    public GenericDetailItem( int titleId, String subTitle, int imageRes )
    {
        this.titleId  = titleId;
        this.subTitle = subTitle;
        this.imageRes = imageRes;
    }

    /**
     * Title and subtitle are both given as resource ids, so the text fields stay null.
     */
    public GenericDetailItem( int titleId, int subTitleId, int imageRes )
    {
        this.titleId  = titleId;
        this.subTitleId = subTitleId;
        this.imageRes = imageRes;
    }

    public GenericDetailItem( int titleId, String subTitle, int imageRes, boolean formatHtml )
    {
        this.titleId    = titleId;
        this.subTitle   = subTitle;
        this.imageRes   = imageRes;
        this.formatHtml = formatHtml;
    }

    public int getImageRes ()
    {
        return this.imageRes;
    }

    public String getSubTitle ()
    {
        return this.subTitle;
    }

    public int getSubTitleId ()
    {
        return this.subTitleId;
    }

    public String getTitle ()
    {
        return this.title;
    }

    public int getTitleId ()
    {
        return this.titleId;
    }

    public boolean isFormatHtml ()
    {
        return this.formatHtml;
    }

    public void setImageRes (int imageRes)
    {
        this.imageRes = imageRes;
    }

    public void setSubTitle (String subTitle)
    {
        this.subTitle = subTitle;
    }

    public void setSubTitleId (int subTitleId)
    {
        this.subTitleId = subTitleId;
    }

    public void setTitleId (int titleId) {
        this.titleId = titleId;
    }

    /**
     * Shows both the text and the id form of the title and subtitle, so a row built from either
     * form can be inspected.
     */
    public String toString() {
        return "GenericDetailItem(title=" + this.getTitle() + ", titleId=" + this.getTitleId() + ", subTitle=" + this.getSubTitle() + ", subTitleId=" + this.getSubTitleId() + ", imgRes=" + this.getImageRes() + ", formatHtml=" + this.isFormatHtml() + ")";
    }
}
