/*
 * Abstract binding for the campus map screen, holding the header, a card, a PDF view and a divider
 * handed over by a subclass constructor. Most views are stored under two field names that point at
 * the same object. Code using either name of a pair therefore acts on one view.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;

public abstract class CampusMapBinding extends ViewDataBinding {
	
	public final CustomHeader header;
	
	public final CardView card;
	public final CardView cardFloors;
	
	public final AppCompatImageView icon;
	public final AppCompatImageView ivFloors;
	
	public final TextView title;
	public final TextView tvBuilding;
	
	public final TextView subtitle;
	public final TextView tvFloor;
	
	public final PDFView pdfView;
	
	public final android.view.View separator;
	public final android.view.View overlay;
	
	protected CampusMapViewModel viewModel;

    /**
     * firstImage and secondImage are taken to match the layout's view order but are not kept in
     * any field.
     */
    protected CampusMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CustomHeader header,
                               CardView card,
                               ImageView firstImage,
                               AppCompatImageView cardIcon,
                               ImageView secondImage,
                               TextView cardTitle,
                               TextView cardText,
                               PDFView pdfView,
                               View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.card = card;
        // cardFloors and card hold the same CardView, so a change made through one name is visible
        // through the other.
        this.cardFloors = card;
        this.icon = cardIcon;
        // ivFloors is the same image view as icon; likewise tvBuilding equals title and tvFloor
        // equals subtitle below.
        this.ivFloors = cardIcon;
        this.title = cardTitle;
        this.tvBuilding = cardTitle;
        this.subtitle = cardText;
        this.tvFloor = cardText;
        this.pdfView = pdfView;
        this.separator = divider;
        // overlay and separator both point at the one divider view passed in.
        this.overlay = divider;
    }
}
