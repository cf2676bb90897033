/*
 * Holds a list of CardItem objects by reference and returns that same list from its getter.
 */
package com.velsazo.mijnstucommapp.views.card;

import java.util.List;

public class CardItemList {

    private List<CardItem> items;

    public CardItemList(List<CardItem> items) {
        this.items = items;
    }

    public List<CardItem> getItems() {
        return items;
    }
}
