package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview;

/**
 * One row of the flat list: type 2 is a section letter, type 3 a staff member.
 */
public class AdapterItem<T> {
    // Type of the view to be inflated
    final int viewType;
    // Actual attached data source
    final T item;

    protected AdapterItem(int viewType, T item) {
        this.viewType = viewType;
        this.item = item;
    }

}
