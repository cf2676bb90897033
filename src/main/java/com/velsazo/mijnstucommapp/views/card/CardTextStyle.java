/*
 * Each constant pairs a style id with a flag that marks it as a title style, and callers read both
 * through getters. Four constants are title styles; SUBTITLE and DESCRIPTION are not.
 */
package com.velsazo.mijnstucommapp.views.card;

import com.velsazo.studentapp.R;

public enum CardTextStyle {
    TITLE(R.style.cardItemTextStylePrimaryTwoLine, true),
    TITLE_SMALL_SINGLE_LINE(R.style.cardItemTextRegularBlack, true),
    TITLE_SMALL_SINGLE_LINE_GREY(R.style.cardItemTextRegularGrey, true),
    TITLE_SMALL_MULTI_LINE(R.style.cardItemTextRegularBlackMultiLine, true),
    SUBTITLE(R.style.cardItemTextStyleSecondary, false),
    DESCRIPTION(R.style.cardItemTextStyleSecondarySmallGrey, false);

    private final int styleRes;
    private final boolean title;

    CardTextStyle(int styleRes, boolean title) {
        this.styleRes = styleRes;
        this.title = title;
    }

    public int getStyleRes() {
        return styleRes;
    }

    public boolean isTitle() {
        return title;
    }
}
