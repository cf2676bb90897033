/*
 * Kinds of student card, each holding a string key plus two string resource ids, a title and a
 * placeholder, exposed through plain getters.
 */
package com.velsazo.mijnstucommapp.ui.studentcard;

import com.velsazo.studentapp.R;

public enum StudentCardType
{
    STUDENT_CARD("has_student_card", R.string.detail_student_card_student_card, R.string.placeholder_no_student_card),
    STUDENT_INFO(
        "has_student_info",
        R.string.fragment_cards_tab_title_student_info,
        R.string.placeholder_no_student_card_info
    ),
    STUDENT_INTERNSHIP(
        "has_student_internship",
        R.string.fragment_cards_tab_title_student_internship,
        R.string.placeholder_no_student_card_internship
    ),
    STUDENT_LIBRARY_CARD(
        "has_library_card",
        R.string.fragment_cards_tab_title_student_library_card,
        R.string.placeholder_no_student_library_card
    );

    private final String key;
    private final int placeholderResId;
    private final int titleResId;

    /**
     * Arguments come in key, title, placeholder order, which differs from the field declaration
     * order; every entry above follows this constructor order.
     */
    StudentCardType(String key, int titleResId, int placeholderResId)
    {
        this.key = key;
        this.titleResId = titleResId;
        this.placeholderResId = placeholderResId;
    }

    public String getKey()
    {
        return key;
    }

    public int getPlaceholderResId()
    {
        return placeholderResId;
    }

    public int getTitleResId()
    {
        return titleResId;
    }
}
