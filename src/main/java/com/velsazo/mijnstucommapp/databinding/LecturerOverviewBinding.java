/*
 * Abstract binding for the lecturer overview screen that keeps the search field and tab layout as
 * final fields.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;

public abstract class LecturerOverviewBinding extends ViewDataBinding {
	
	public final EditText searchField;
	
	public final TabLayout tabLayout;
	
	protected LecturerOverviewViewModel viewModel;
	
	protected LecturerOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                  EditText searchField, RelativeLayout container,
	                                  TabLayout tabs) {
		super(_bindingComponent, _root, _localFieldCount);
		this.searchField = searchField;
		// The tabs parameter is stored as tabLayout, while the container parameter is not kept.
		this.tabLayout = tabs;
	}
}
