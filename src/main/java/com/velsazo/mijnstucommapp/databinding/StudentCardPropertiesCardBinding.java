/*
 * Binds one StudentCardStudyProgram card from two variables, the view model (id 47) and the
 * programme (id 18). Both must be set before anything is shown. Each setVariable call recomputes
 * the programme's detail-row LiveData from the current pair. executeBindings registers that
 * LiveData in observed slot 0, so a change in the rows dirties the binding through onFieldChange.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;

import java.util.List;

/**
 * One study programme card (student_card_properties_card): the programme's name, which opens the
 * programme dropdown when the view model shows one, its detail rows and its disclaimer.
 */
public class StudentCardPropertiesCardBinding extends ViewDataBinding {
    public final RecyclerView propertiesList;
    private final CardView card;
    private final LinearLayout titleRow;
    private final TextView nameView;
    private final ImageView dropdownIcon;
    private final TextView disclaimerView;
    private StudentCardViewModel viewModel;
    private StudentCardStudyProgram program;
    /**
     * Null until both the view model and the programme are set.
     */
    private LiveData<List<GenericDetailItem>> detailItems;
    /**
     * -1 keeps the binding pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public StudentCardPropertiesCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private StudentCardPropertiesCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds detailItems.
        super(bindingComponent, root, 1);
        this.card = (CardView) bindings[0];
        this.titleRow = (LinearLayout) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.dropdownIcon = (ImageView) bindings[3];
        this.propertiesList = (RecyclerView) bindings[4];
        this.disclaimerView = (TextView) bindings[5];
        for (View view : new View[] {card, titleRow, nameView, dropdownIcon, propertiesList, disclaimerView}) {
            view.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Setting either variable re-derives detailItems, so the order in which the two are set
        // does not matter. Whichever call completes the pair produces the LiveData.
        if (47 == variableId) {
            viewModel = (StudentCardViewModel) variable;
        } else if (18 == variableId) {
            program = (StudentCardStudyProgram) variable;
        } else {
            return false;
        }
        // The detail rows are one LiveData per programme and view model.
        detailItems = viewModel != null && program != null ? viewModel.getProgramDetailItems(program) : null;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies with the id that was actually set, 47 or 18.
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    /**
     * Goes through setVariable so the detail rows are rebuilt for the new programme.
     */
    public void setProgram(StudentCardStudyProgram program) {
        setVariable(18, program);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Registered before the null check, so clearing either variable also unregisters the old
        // rows.
        updateLiveDataRegistration(0, detailItems);
        StudentCardViewModel viewModel = this.viewModel;
        StudentCardStudyProgram program = this.program;
        // With either variable missing, the views keep whatever they last showed.
        if (viewModel == null || program == null) {
            return;
        }
        nameView.setText(program.getName());
        boolean dropdown = viewModel.showProgramDropDown();
        BindingAdapters.setVisible(dropdownIcon, dropdown);
        // When no dropdown is shown, the listener is set to null and a click on the title row does
        // nothing.
        titleRow.setOnClickListener(dropdown ? view -> viewModel.setSelectedProgram(program) : null);
        BindingAdapters.setItems(propertiesList, detailItems != null ? detailItems.getValue() : null);
        disclaimerView.setText(viewModel.getDisclaimerText(program));
    }
}
