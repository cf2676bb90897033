/*
 * Pairs one text with the CardTextStyle it is shown in; the constructor fixes both, and they are
 * only read back.
 */
package com.velsazo.mijnstucommapp.views.card;

public class CardItem {

    private String text;
    private CardTextStyle style;

    public CardItem(String text, CardTextStyle style) {
        this.text = text;
        this.style = style;
    }

    public CardTextStyle getStyle() {
        return this.style;
    }

    public String getText() {
        return text;
    }
}
