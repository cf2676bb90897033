/*
 * Drives the talent wizard's location step screen from two variables. setStep and setViewModel
 * store their value, raise a dirty bit and schedule a rebind. LiveData changes reach
 * onFieldChange, which dispatches by local field id to an onChange method that raises that
 * source's bit. executeBindings snapshots and clears the bits under the lock and derives each
 * value only when its mask intersects the snapshot. It then re-registers the matching observers,
 * pushes the values into the views, and finally flushes the included next button. Clicks come back
 * through onClick2 and execute, which forward them to the view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationFragment;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.SectionedProgressIndicator;
import com.velsazo.studentapp.R;

import java.util.List;

/**
 * Binds the talent wizard's location step. The step variable drives the search card and progress.
 * The view model drives everything else, and six LiveData sources are watched through local field
 * ids 0 to 5.
 */
public class TalentWizardStepFragmentLocationBindingImpl extends TalentWizardStepLocationBinding implements IndexedClickListener.ClickHandler, IndexedRunnable.RunHandler {

    /**
     * Built once per class in the static block and handed to mapBindings by the public
     * constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ImageView locateButton;
    private final FrameLayout optionsContainer;
    private final SectionedProgressIndicator progressIndicator;
    private final ImageView actionIcon;
    private final TextView questionText;
    private final LinearLayout radiusContainer;
    // variables
    private SearchTextWatcher textWatcher;
    // The view model builds these on every call, so they are read once per view model.
    private LiveData<Boolean> canSubmitAnswer;
    /**
     * Observed under local field id 4, so its changes arrive in onChangeLoading.
     */
    private LiveData<Boolean> listEmpty;
    // callbacks
    private final View.OnClickListener onLocateClick;
    private final View.OnClickListener onConfirmClick;
    /**
     * Callback id 3. It is set as the next button's click action and reaches execute.
     */
    private final Runnable onClearSearch;
    // values
    private long dirtyFlags = -1L;

    static {
        // The layout maps 17 views. Index 10 is the container holding the included
        // button_with_icon, which sits at index 13. Indices 14 to 16 are views kept only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(10, new String[]{"button_with_icon"}, new int[]{13}, new int[]{R.layout.button_with_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_talent_step_location_header, 14);
        sViewsWithIds.put(R.id.nsvwth_talent_wizard_step_location, 15);
        sViewsWithIds.put(R.id.ll_radius_options, 16);
    }

    public TalentWizardStepFragmentLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The two static tables tell mapBindings where the included view and the id-only views go;
        // the resulting array is indexed as the private constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 marks the binding dirty; any other id is ignored. The same rule holds for
     * every onChange method below.
     */
    private boolean onChangeButtonBinding(ItemBinding buttonBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local field id 3. 0x8 appears in none of executeBindings' masks, so this change only
            // leads to the final executeBindingsOn(nextButton) call.
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeAnswers(MutableLiveData<List<Answer>> answers, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local field id 2, the answers list; 0x4 selects the list refresh under mask 0x184.
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeStep(LiveData<Step> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local field id 0, the view model's current step; 0x1 refreshes the question text
            // under mask 0x181.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeSearchEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local field id 1, canSubmitAnswer; 0x2 recomputes the next button's colour value
            // under mask 0x182.
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeHasResults(MutableLiveData<Boolean> hasResults, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local field id 5, permissionHintVisible; 0x20 toggles the bottom bar and the radius
            // container under mask 0x1a0.
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeLoading(LiveData<Boolean> loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local field id 4, listEmpty; 0x10 swaps the answer list and the placeholder under
            // mask 0x190.
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first; the included button is asked only when none are set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included next button also counts.
        if (nextButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 is part of every mask tested in executeBindings, so
            // dropping other pending bits loses nothing.
            dirtyFlags = 0x100L;
        }
        // Also invalidates the included button, so its own bindings rerun along with this pass.
        nextButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids must match the first argument of each updateLiveDataRegistration call in
        // executeBindings. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                // Each id corresponds to one registration: 0 is the current step, 1
                // canSubmitAnswer, 2 answers, 4 listEmpty and 5 permissionHintVisible, while 3 is
                // the included button binding.
                return onChangeStep((LiveData<Step>) obj, fieldId);
            case 1 :
                return onChangeSearchEnabled((LiveData<Boolean>) obj, fieldId);
            case 2 :
                return onChangeAnswers((MutableLiveData<List<Answer>>) obj, fieldId);
            case 3 :
                return onChangeButtonBinding((ItemBinding) obj, fieldId);
            case 4 :
                return onChangeLoading((LiveData<Boolean>) obj, fieldId);
            case 5 :
                return onChangeHasResults((MutableLiveData<Boolean>) obj, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included button the same owner, so any LiveData it observes follows the same
        // lifecycle.
        nextButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids must match those passed to notifyPropertyChanged in the setters. Returning false
        // tells the caller this layout has no such variable.
        if (39 == variableId) {
            setStep((Step) variable);
        } else if (47 == variableId) {
            setViewModel((TalentWizardStepLocationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStep(Step step) {
        this.step = step;
        synchronized (this) {
            // 0x40 only reaches the 0x140 mask, which covers search card visibility and progress;
            // the views driven by the view model are untouched.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setViewModel(TalentWizardStepLocationViewModel viewModel) {
        this.viewModel = viewModel;
        // Both are captured here once. viewModel.answers and permissionHintVisible, by contrast,
        // are read from the view model's fields on each pass.
        canSubmitAnswer = viewModel != null ? viewModel.canSubmitAnswer() : null;
        listEmpty = viewModel != null ? viewModel.isListEmpty() : null;
        synchronized (this) {
            // 0x80 is in every mask of the view model branch, so a new view model recomputes and
            // re-registers all five sources.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Callback ids come from the constructor: 1 is locateButton and 2 is clearLocationIcon.
     * Without a view model the click does nothing.
     */
    @Override
    public final void onClick2(int callbackId, View view) {
        // The view model is read at click time, so a listener attached once still reaches the
        // latest one.
        switch (callbackId) {
            case 1 :
                TalentWizardStepLocationViewModel viewModel = this.viewModel;
                boolean nullTest = viewModel != null;
                if (nullTest) {
                    viewModel.goBack();
                }
                break;
            case 2 :
                viewModel = this.viewModel;
                nullTest = viewModel != null;
                if (nullTest) {
                    viewModel.onLocationCleared();
                }
                break;
        }
    }

    @Override
    public final void execute(int callbackId) {
        // Only the next button's runnable, id 3, uses this handler, so callbackId is not checked.
        TalentWizardStepLocationViewModel viewModel = this.viewModel;
        boolean nullTest = viewModel != null;
        if (nullTest) {
            viewModel.submitIfReady();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Step step = this.step;
        TalentWizardStepLocationViewModel viewModel = this.viewModel;
        int currentStepId;
        boolean searchable;
        // Search visibility and progress come from the step variable, not from the view model's
        // current step. Without a step they default to false and 0.
        if ((dirtyFlags & 0x140L) != 0L && step != null) {
            currentStepId = step.getCurrentStepId();
            searchable = step.isSearchable();
        } else {
            searchable = false;
            currentStepId = 0;
        }
        int nextButtonColor;
        boolean blackBackground;
        SearchTextWatcher searchTextWatcher;
        boolean bottomBarVisible;
        int optionsVisibility;
        String fillStructure;
        List<Answer> answers;
        int accentColor;
        int answerListVisibility;
        int placeholderVisibility;
        int iconRes;
        String question;
        int locateIconColor;
        boolean permissionHintVisible;
        // 0x1b7 covers a view model change, a full rebind or any of the five observed sources.
        // Every later mask that uses these values is a subset of it, so the defaults in the else
        // branch never reach a view.
        if ((dirtyFlags & 0x1b7L) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData<Step> currentStepData;
                if (viewModel != null) {
                    // Read on every pass that reaches here, rather than cached like
                    // canSubmitAnswer.
                    currentStepData = viewModel.getCurrentStep();
                } else {
                    currentStepData = null;
                }
                // Registers under local field id 0 so changes reach onChangeStep. Passing null
                // drops the observer of any earlier source.
                updateLiveDataRegistration(0, currentStepData);
                Step currentStep;
                if (currentStepData != null) {
                    // A null value, before the source holds a step, leaves the question null.
                    currentStep = currentStepData.getValue();
                } else {
                    currentStep = null;
                }
                if (currentStep != null) {
                    // The question comes from the view model's current step, while progress and
                    // search visibility come from the step variable.
                    question = currentStep.getQuestion();
                } else {
                    question = null;
                }
            } else {
                question = null;
            }
            // 0x182 covers canSubmitAnswer, a view model change or a full rebind.
            long canSubmitFlags = dirtyFlags & 0x182L;
            if (canSubmitFlags != 0L) {
                LiveData<Boolean> canSubmitData;
                if (viewModel != null) {
                    canSubmitData = canSubmitAnswer;
                } else {
                    canSubmitData = null;
                }
                updateLiveDataRegistration(1, canSubmitData);
                // safeUnbox turns a missing LiveData or a null value into false, which selects
                // disabled_gray.
                boolean canSubmit = ViewDataBinding.safeUnbox(canSubmitData != null ? canSubmitData.getValue() : null);
                if (canSubmitFlags != 0L) {
                    // These extra bits go only into the local copy, after the stored flags were
                    // cleared, so they schedule no further pass.
                    dirtyFlags |= canSubmit ? 0x40000L : 0x20000L;
                }
                View colorView;
                int colorRes;
                if (canSubmit) {
                    colorView = getRoot();
                    // Example: canSubmit true resolves result_blue against the root view; false
                    // resolves disabled_gray.
                    colorRes = R.color.result_blue;
                } else {
                    colorView = getRoot();
                    colorRes = R.color.disabled_gray;
                }
                // Yields the resolved colour int, not the resource id.
                nextButtonColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
            } else {
                nextButtonColor = 0;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData<List<Answer>> answersData;
                if (viewModel != null) {
                    // answers is a field of the view model, observed as local field id 2 and
                    // pushed to the list under 0x184.
                    answersData = viewModel.answers;
                } else {
                    answersData = null;
                }
                updateLiveDataRegistration(2, answersData);
                if (answersData != null) {
                    answers = answersData.getValue();
                } else {
                    answers = null;
                }
            } else {
                answers = null;
            }
            long viewModelFlags = dirtyFlags & 0x180L;
            if (viewModelFlags != 0L) {
                boolean optionsHidden;
                if (viewModel != null) {
                    // A denied location permission hides the options container with GONE;
                    // otherwise it is VISIBLE.
                    optionsHidden = viewModel.isLocationPermissionDenied();
                    blackBackground = viewModel.isDarkMode();
                    // One watcher is reused across rebinds and only its view model is swapped.
                    // withViewModel returns null when there is no view model, so no text listener
                    // is attached then.
                    SearchTextWatcher watcher = this.textWatcher;
                    if (watcher == null) {
                        watcher = new SearchTextWatcher();
                        this.textWatcher = watcher;
                    }
                    // Swaps the view model into the shared watcher; the result is attached to
                    // searchInput under the same 0x180 mask.
                    searchTextWatcher = watcher.withViewModel(viewModel);
                    accentColor = viewModel.getCategoryColor();
                    iconRes = viewModel.getCategoryIcon();
                    fillStructure = viewModel.getStepStructure();
                    // getHeaderTextColor tints locateButton, while getCategoryColor tints
                    // actionIcon and also gives the background when dark mode is off.
                    locateIconColor = viewModel.getHeaderTextColor();
                } else {
                    searchTextWatcher = null;
                    optionsHidden = false;
                    blackBackground = false;
                    accentColor = 0;
                    iconRes = 0;
                    fillStructure = null;
                    locateIconColor = 0;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= optionsHidden ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x180L) != 0L) {
                    dirtyFlags |= blackBackground ? 0x400L : 0x200L;
                }
                if (optionsHidden) {
                    optionsVisibility = View.GONE;
                } else {
                    optionsVisibility = View.VISIBLE;
                }
            } else {
                searchTextWatcher = null;
                // 0 equals View.VISIBLE, but this default is never applied, as the container is
                // set only under 0x180.
                optionsVisibility = 0;
                blackBackground = false;
                accentColor = 0;
                iconRes = 0;
                fillStructure = null;
                locateIconColor = 0;
            }
            long placeholderFlags = dirtyFlags & 0x190L;
            if (placeholderFlags != 0L) {
                LiveData<Boolean> placeholderData;
                if (viewModel != null) {
                    placeholderData = listEmpty;
                } else {
                    placeholderData = null;
                }
                // Local field id 4; its value decides the visibility of the placeholder and the
                // list.
                updateLiveDataRegistration(4, placeholderData);
                boolean placeholderVisible = ViewDataBinding.safeUnbox(placeholderData != null ? placeholderData.getValue() : null);
                if (placeholderFlags != 0L) {
                    if (placeholderVisible) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Placeholder and answer list are exclusive: exactly one of them is VISIBLE.
                placeholderVisibility = placeholderVisible ? View.VISIBLE : View.GONE;
                if (placeholderVisible) {
                    answerListVisibility = View.GONE;
                } else {
                    answerListVisibility = View.VISIBLE;
                }
            } else {
                placeholderVisibility = 0;
                answerListVisibility = 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData<Boolean> permissionHintData;
                if (viewModel != null) {
                    // Read from the view model's field on each pass and observed as local field id
                    // 5.
                    permissionHintData = viewModel.permissionHintVisible;
                } else {
                    permissionHintData = null;
                }
                updateLiveDataRegistration(5, permissionHintData);
                // Example: a true hint shows radiusContainer and hides bottomBar; false or null
                // does the opposite.
                permissionHintVisible = ViewDataBinding.safeUnbox(permissionHintData != null ? permissionHintData.getValue() : null);
                // The bottom bar and the radius container always take opposite visibility.
                bottomBarVisible = ViewDataBinding.safeUnbox(!permissionHintVisible);
            } else {
                permissionHintVisible = false;
                // Both stay false when the mask misses, and they are not pushed then, as the
                // setters use the same 0x1a0 mask.
                bottomBarVisible = false;
            }
        } else {
            permissionHintVisible = false;
            bottomBarVisible = false;
            iconRes = 0;
            accentColor = 0;
            nextButtonColor = 0;
            locateIconColor = 0;
            searchTextWatcher = null;
            optionsVisibility = 0;
            fillStructure = null;
            answers = null;
            blackBackground = false;
            placeholderVisibility = 0;
            answerListVisibility = 0;
            question = null;
        }
        // The bits ORed in above, 0x200 and up, lie outside 0x180, so this equals the test made
        // inside the branch.
        long viewModelFlags = dirtyFlags & 0x180L;
        // Uses the black resource when hasBlackBackground is true, otherwise the accent color. The
        // 0 branch never reaches the view, because the background is only set under the same 0x180
        // mask.
        int backgroundColor = viewModelFlags != 0L ? blackBackground ? ViewDataBinding.getColorFromResource(rootLayout, R.color.black) : accentColor : 0;
        if ((dirtyFlags & 0x182L) != 0L) {
            // Runs when canSubmit, the view model or a full rebind changed, and passes the colour
            // int computed above.
            this.nextButton.setBadgeCount(nextButtonColor);
        }
        // Runs only after invalidateAll. Static text and click listeners are set once and are left
        // alone by later partial rebinds.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.nextButton.setTitle(getRoot().getResources().getString(R.string.talent_location_step_next));
            // The next button runs callback 3 (submitIfReady), clearLocationIcon callback 2
            // (onLocationCleared) and locateButton callback 1 (goBack).
            this.nextButton.setClickAction(this.onClearSearch);
            clearLocationIcon.setOnClickListener(this.onConfirmClick);
            this.locateButton.setOnClickListener(this.onLocateClick);
            TextView view = placeholderText;
            // The placeholder text is a fixed string resource, so it is written only on a full
            // rebind.
            TextViewBindingAdapter.setText(view, view.getResources().getString(R.string.search_placeholder_text));
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            BindingAdapters.setVisible(this.searchCard, searchable);
            // Progress uses the step variable's current step id, or 0 when no step is set.
            this.progressIndicator.setProgress(currentStepId);
        }
        if (viewModelFlags != 0L) {
            // Each call removes the watcher attached by the previous one, so repeated rebinds
            // never stack listeners. A null watcher, when there is no view model, leaves none
            // attached.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, searchTextWatcher, null);
            BindingAdapters.setTint(this.locateButton, locateIconColor);
            this.optionsContainer.setVisibility(optionsVisibility);
            this.progressIndicator.setFillStructure(fillStructure);
            BindingAdapters.setTint(this.actionIcon, accentColor);
            BindingAdapters.setImageRes(this.actionIcon, iconRes);
            // Converts the colour int into a ColorDrawable for the root layout's background.
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            BindingAdapters.setVisible(this.bottomBar, bottomBarVisible);
            BindingAdapters.setVisible(this.radiusContainer, permissionHintVisible);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.questionText, question);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // Set as a pair, so the list and the placeholder never change visibility separately.
            this.answerList.setVisibility(answerListVisibility);
            this.placeholderText.setVisibility(placeholderVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // Receives null when the answers source is missing or holds no value yet.
            TalentWizardStepLocationFragment.setListAnswers(this.answerList, answers);
        }
        // The included next button flushes its own pending bindings after this pass has pushed
        // values into it.
        ViewDataBinding.executeBindingsOn(this.nextButton);
    }

    private TalentWizardStepFragmentLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the static layout map, and each cast must match the view at that index.
        super(bindingComponent, root, 6, (ItemBinding) bindings[13], (CardView) bindings[5], (EditText) bindings[6], (ImageView) bindings[12], (LinearLayout) bindings[10], (LinearLayout) bindings[16], (NestedScrollViewWithTransparentHeader) bindings[15], (RelativeLayout) bindings[14], (RelativeLayout) bindings[0], (RecyclerView) bindings[8], (TextView) bindings[9]);
        // These are inherited views filled from the bindings array by the super constructor;
        // clearing their tags, like the ones below, removes the layout tags mapBindings used to
        // find each view.
        this.searchCard.setTag(null);
        this.searchInput.setTag(null);
        this.clearLocationIcon.setTag(null);
        this.bottomBar.setTag(null);
        this.locateButton = (ImageView) bindings[1];
        this.locateButton.setTag(null);
        this.optionsContainer = (FrameLayout) bindings[11];
        this.optionsContainer.setTag(null);
        this.progressIndicator = (SectionedProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        this.actionIcon = (ImageView) bindings[3];
        this.actionIcon.setTag(null);
        this.questionText = (TextView) bindings[4];
        this.questionText.setTag(null);
        this.radiusContainer = (LinearLayout) bindings[7];
        this.radiusContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.answerList.setTag(null);
        this.placeholderText.setTag(null);
        setRootTag(root);
        // Callback ids here must match the cases in onClick2; execute ignores its id.
        this.onLocateClick = new IndexedClickListener(this, 1);
        this.onConfirmClick = new IndexedClickListener(this, 2);
        this.onClearSearch = new IndexedRunnable(this, 3);
        // Called last, once nextButton and the three callbacks exist, because it invalidates the
        // included button and schedules the first full pass that attaches the callbacks.
        invalidateAll();
    }

    /**
     * Passes text edits from searchInput to the view model. afterTextChanged assumes a view model
     * is set, and this watcher is only installed after withViewModel returned it non-null.
     */
    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private TalentWizardStepLocationViewModel viewModel;

        @Override
        public void afterTextChanged(Editable editable) {
            viewModel.onSearchTextChanged(editable);
        }

        /**
         * Returns null for a null view model, so executeBindings installs no text listener; the
         * stored view model is updated either way.
         */
        public SearchTextWatcher withViewModel(TalentWizardStepLocationViewModel viewModel) {
            this.viewModel = viewModel;
            if (this.viewModel == null) {
                return null;
            }
            return this;
        }
    }
}
