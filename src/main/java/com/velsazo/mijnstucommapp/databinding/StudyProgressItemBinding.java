/*
 * Binds one study-progress course row to a Course, a StudyProgressDetailViewModel and a retry
 * Runnable. executeBindings fills the name labels from the course, then asks the view model for a
 * colour, a weight, a formatted result and whether the course type is a percentage type. That last
 * answer switches which rows are visible. There are no observable fields, so view updates come
 * only from the setters and invalidateAll. A click on the first container goes to onClick2, which
 * reads the course, view model and runnable as they are at click time.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;
import com.velsazo.mijnstucommapp.models.studyprogress.Test;
import com.velsazo.studentapp.R;

public class StudyProgressItemBinding extends StudyProgressDetailListItemBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These views have ids but no expressions. They take slots 11 to 17 of the bindings array,
        // after the root at slot 0 and the bound views at slots 1 to 10.
        viewsWithIds.put(R.id.rl_study_progress_item_main, 11);
        viewsWithIds.put(R.id.ll_study_progress_detail_info, 12);
        viewsWithIds.put(R.id.tv_study_progress_detail_list_item_starter, 13);
        viewsWithIds.put(R.id.tv_study_progress_detail_list_item_professional, 14);
        viewsWithIds.put(R.id.btn_expand, 15);
        viewsWithIds.put(R.id.btn_expand_mbo, 16);
        viewsWithIds.put(R.id.ll_study_progress_expansion, 17);
    }

    /**
     * mboutput and starterpro are private because the parent constructor has no parameter for
     * them; they come from slots 6 and 8.
     */
    private final android.widget.LinearLayout mboutput;
    private final android.widget.LinearLayout starterpro;
    /**
     * The single click listener is created once in the constructor and attached to firstContainer
     * on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback8;

    /**
     * The bits are 0x1 for the runnable, 0x2 for the course, 0x4 for the view model and 0x10 for a
     * full rebind.
     */
    private long dirtyFlags = -1;

    public StudyProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private StudyProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.titleText.setTag(null);
        this.thirdIcon.setTag(null);
        this.firstContainer.setTag(null);
        this.mboutput = (LinearLayout) bindings[6];
        this.mboutput.setTag(null);
        this.starterpro = (LinearLayout) bindings[8];
        this.starterpro.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.label1.setTag(null);
        this.value1.setTag(null);
        this.value2.setTag(null);
        setRootTag(root);
        // Listeners
        mCallback8 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the only bit that attaches the click listener, so the listener is set
            // once after construction and again on each later invalidateAll.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable ids are 33 for the runnable, 18 for the course, 47 for the view model and
        // 35 for the expanded flag.
        if (33 == variableId) {
            setRunnable((Runnable) variable);
        } else if (18 == variableId) {
            setCourse((Course) variable);
        } else if (47 == variableId) {
            setViewModel((StudyProgressDetailViewModel) variable);
        } else if (35 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCourse(Course Course) {
        this.course = Course;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setExpanded(Boolean Expanded) {
        // no binding expression uses this variable
    }
    /**
     * The runnable's bit 0x1 lies outside every mask in executeBindings. Setting it schedules a
     * pass that changes no view, because the runnable is only read in onClick2.
     */
    public void setRunnable(Runnable Runnable) {
        this.retryAction = Runnable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setViewModel(StudyProgressDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int mboutputVISIBLEMboViewINVISIBLEViewGONE = 0;
        java.lang.String viewModelFormatDecimalDatabindingControlResult = null;
        int titleTextFormatPhraseColor = 0; // color
        java.lang.String courseType = null;
        java.lang.String courseResult = null;
        Course course = this.course;
        String valueGet = null;
        int startervisiblemstarterpro = 0;
        String valueGetTrim = null;
        String courseResult1 = null;
        StudyProgressDetailViewModel viewModel = this.viewModel;
        int titleTextFormatPhraseTalign = 0;
        boolean viewModelIsPercentageType = false;

        // Mask 0x16 is 0x2, 0x4 and 0x10, so a course change, a view-model change or a full rebind
        // recomputes every course-derived value.
        if ((dirtyFlags & 0x16L) != 0) {


                // Mask 0x12 limits the name reads to a course change or a full rebind. A
                // view-model change alone leaves both name texts as they are.
                if ((dirtyFlags & 0x12L) != 0 && course != null) {
                    valueGetTrim = course.getName();
                    valueGet = course.getShortName();
                }
                // The result and type are read whenever the outer mask passes, because the
                // view-model calls below need them even when only the view model changed.
                if (course != null) {
                    courseResult = course.getResult();
                    courseResult1 = course.getResult();
                    courseType = course.getType();
                }

                if (viewModel != null) {
                    // When the view model is null, colour and weight stay 0, the formatted label
                    // stays null and the percentage flag stays false.
                    titleTextFormatPhraseColor = viewModel.getMarkColor(courseResult);
                    viewModelFormatDecimalDatabindingControlResult = viewModel.formatDecimal(courseResult);
                    titleTextFormatPhraseTalign = viewModel.getPercentage(courseResult1);
                    viewModelIsPercentageType = viewModel.isPercentageType(courseType);
                }
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= viewModelIsPercentageType ? (0x40L | 0x100L) : (0x20L | 0x80L);
            }

            // For example, a percentage type shows mboutput, starterpro and secondRow and hides
            // firstRow and thirdRow. Any other type, or a null view model, does the reverse.
            startervisiblemstarterpro = viewModelIsPercentageType ? android.view.View.GONE : android.view.View.VISIBLE;
            mboutputVISIBLEMboViewINVISIBLEViewGONE = viewModelIsPercentageType ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.value1, valueGetTrim);
            TextViewBindingAdapter.setText(this.value2, valueGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstContainer.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The weight passed here is the view model's percentage for the course result.
            BindingAdapters.setTextWeight(this.titleText, titleTextFormatPhraseTalign);
            BindingAdapters.setTint(this.thirdIcon, titleTextFormatPhraseColor);
            this.mboutput.setVisibility(mboutputVISIBLEMboViewINVISIBLEViewGONE);
            this.starterpro.setVisibility(mboutputVISIBLEMboViewINVISIBLEViewGONE);
            this.firstRow.setVisibility(startervisiblemstarterpro);
            this.secondRow.setVisibility(mboutputVISIBLEMboViewINVISIBLEViewGONE);
            this.thirdRow.setVisibility(startervisiblemstarterpro);
            TextViewBindingAdapter.setText(this.label1, viewModelFormatDecimalDatabindingControlResult);
        }
    }

    @Override
    public final void onClick2(int callbackArg_0, android.view.View callbackArg_1) {
        // The fields are read when the click happens, so a runnable set after the last binding
        // pass still applies.
        java.lang.Runnable retryAction = this.retryAction;
        Course course = this.course;
        StudyProgressDetailViewModel viewModel = this.viewModel;

        // only courses that have tests react to a click
        if (course != null) {
            Test[] tests = course.getTests();
            // The click does nothing unless the course has a non-empty tests array and a view
            // model is set. The runnable is passed on even when it is null.
            if (tests != null && tests.length > 0 && viewModel != null) {
                viewModel.runIfPresent(retryAction);
            }
        }
    }
}
