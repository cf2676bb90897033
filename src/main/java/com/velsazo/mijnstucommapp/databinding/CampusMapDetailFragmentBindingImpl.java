/*
 * Binds a campus-map detail screen (header, floor card, building and floor labels, floor icon,
 * overlay) to a CampusMapViewModel. Setting the view model, or a change in one of three observed
 * LiveData values, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits, re-reads and re-registers only the sources whose bits are set, and pushes
 * the results into the views. The bits are 0x1 for the building title, 0x2 for the multiple-floors
 * flag, 0x4 for the floor title, 0x8 for the view model and 0x10 for a full invalidation. Taps on
 * the header back icon and the floor card reach execute and onClick2, which call the view model
 * only if it is set.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.barteksc.pdfviewer.PDFView;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.studentapp.R;

public class CampusMapDetailFragmentBindingImpl extends CampusMapBinding implements
    IndexedClickListener.ClickHandler,
    IndexedRunnable.RunHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have an id but no binding expression; mapBindings stores them at indices 7 to 9 so
   * the constructor can hand them to the superclass.
   */
  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout mboundView0;

  private final View.OnClickListener mCallback1;

  private final Runnable mCallback2;

  /**
   * Starts with every bit set so hasPendingBindings is true before the first pass; the
   * constructor's invalidateAll then replaces it with 0x10.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pdfView, 7);
    sViewsWithIds.put(R.id.iv_campus_circle, 8);
    sViewsWithIds.put(R.id.iv_campus_map_icon, 9);
  }

  public CampusMapDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the tree under root and fills a 10-slot array: indices 0 to 6 hold the
    // views with expressions, and 7 to 9 hold the id-only views listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CampusMapDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of LiveData observer slots, matching local field ids 0 to 2 in onFieldChange
    // and updateLiveDataRegistration.
    super(bindingComponent, root, 3
        , (CustomHeader) bindings[1]
        , (CardView) bindings[3]
        , (ImageView) bindings[8]
        , (AppCompatImageView) bindings[6]
        , (ImageView) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (PDFView) bindings[7]
        , (View) bindings[2]
        );
    // The tags were only needed to find these views while mapping, so they are cleared once the
    // fields hold the views.
    this.header.setTag(null);
    this.cardFloors.setTag(null);
    this.ivFloors.setTag(null);
    this.tvBuilding.setTag(null);
    this.tvFloor.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.overlay.setTag(null);
    setRootTag(root);
    // The indices given here are never checked, because onClick2 and execute both ignore sourceId.
    this.mCallback1 = new IndexedClickListener(this, 2);
    this.mCallback2 = new IndexedRunnable(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask tested in executeBindings (0x1f, 0x19, 0x18, 0x1a, 0x1c), so
        // this single bit forces every block to run, including the one-time listener setup.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
     // localFieldId is the slot given to updateLiveDataRegistration: 0 holds
     // getBuildingTitleResId, 1 holds hasMultipleFloors and 2 holds getFloorTitleResId, whatever
     // the handler names say.
     switch (localFieldId) {
      case 0 :
        return onModelTitleChanged((LiveData<Integer>) object, fieldId);
      case 1 :
        return onModelVisibleChanged((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onModelDescriptionChanged((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 signals a new value in the whole LiveData; returning true makes the base class
   * schedule a rebind that touches only ivFloors.
   */
  private boolean onModelVisibleChanged(LiveData<Boolean> Model, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onModelTitleChanged(LiveData<Integer> Model, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onModelDescriptionChanged(LiveData<Integer> Model, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 47 belongs to this layout; any other id returns false so the caller knows
    // it was not applied.
    if (47 == variableId) {
      setViewModel((CampusMapViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x8 is in every data mask, so a new model causes all three LiveData to be re-read and
   * re-registered and the overlay height to be recomputed.
   */
  public void setViewModel(CampusMapViewModel Model) {
    this.viewModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing it under the lock means changes that arrive during the pass
      // set fresh bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelTitleGetValueR1 = 0;
    boolean modelHasMultipleFloors = false;
    String stringValueOfModelTitle = null;
    CampusMapViewModel Model = viewModel;
    String stringValueOfModelDescription = null;
    int modelDescriptionGetValueR1 = 0;
    LiveData<Integer> modelDescription = null;
    LiveData<Boolean> modelVisible = null;
    int modelDimenHeaderDefaultTransparentHeaderOverlay = 0;
    LiveData<Integer> modelTitle = null;

    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 is title (0x1), model (0x8) or full (0x10). Slot 0 is registered even when the
        // model is null, so the slot always follows the current model.
        if ((dirtyFlags & 0x19L) != 0) {
                if (Model != null) {
                    modelTitle = Model.getBuildingTitleResId();
                }
                updateLiveDataRegistration(0, modelTitle);

            modelTitleGetValueR1 = ViewDataBinding.safeUnbox(modelTitle != null ? modelTitle.getValue() : null);
            stringValueOfModelTitle = getRoot().getContext().getString(modelTitleGetValueR1);
        }
        // The overlay margin is not LiveData, so only a model change (0x8) or a full invalidation
        // (0x10) recomputes it.
        if ((dirtyFlags & 0x18L) != 0) {
            if (Model != null) {
                modelDimenHeaderDefaultTransparentHeaderOverlay = Model.getMarginDimension(R.dimen.header_default_transparent_header_overlay);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (Model != null) {
                    modelVisible = Model.hasMultipleFloors();
                }
                updateLiveDataRegistration(1, modelVisible);

            modelHasMultipleFloors = ViewDataBinding.safeUnbox(modelVisible != null ? modelVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (Model != null) {
                    modelDescription = Model.getFloorTitleResId();
                }
                updateLiveDataRegistration(2, modelDescription);

            modelDescriptionGetValueR1 = ViewDataBinding.safeUnbox(modelDescription != null ? modelDescription.getValue() : null);
            stringValueOfModelDescription = getRoot().getContext().getString(modelDescriptionGetValueR1);
        }
    }

    // Only a full invalidation wires the listeners and the static back icon, because the callbacks
    // read viewModel when tapped rather than when bound.
    if ((dirtyFlags & 0x10L) != 0) {
        CustomHeader.bindLeftIconClick(this.header, mCallback2);
        this.header.setIconLeft(R.drawable.ic_chevron_left);
        CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
        this.cardFloors.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        BindingAdapters.setVisible(this.ivFloors, modelHasMultipleFloors);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuilding, stringValueOfModelTitle);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFloor, stringValueOfModelDescription);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        BindingAdapters.setHeight(this.overlay, modelDimenHeaderDefaultTransparentHeaderOverlay);
    }
  }

  @Override
  public final void onClick2(int sourceId , android.view.View callbackArg_0) {
    // viewModel is read at tap time, so a tap before setViewModel does nothing.
    CampusMapViewModel Model = viewModel;
    boolean modelJavaLangObjectNull = false;

    modelJavaLangObjectNull = (Model) != (null);
    if (modelJavaLangObjectNull) {
        Model.syncFloorSelection();
    }
  }

  @Override
  public final void execute(int sourceId) {
    BaseViewModel Model = viewModel;
    boolean modelJavaLangObjectNull = false;

    modelJavaLangObjectNull = (Model) != (null);
    if (modelJavaLangObjectNull) {
        Model.goBack();
    }
  }
}
