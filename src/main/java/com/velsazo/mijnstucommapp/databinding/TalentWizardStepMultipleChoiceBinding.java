/*
 * Binds the multiple-choice talent wizard step screen to a Step and a
 * TalentWizardStepMultipleChoiceViewModel, and routes four click listeners back into the view
 * model. Setters and LiveData callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose mask matches. Five LiveData values from the view model are observed in slots 0 to 4. An
 * included placeholder card binding is kept in step with this one for lifecycle, invalidation and
 * execution, and text typed into the search field reaches the view model through the nested
 * SearchTextWatcher.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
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
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.multiple_choice.TalentWizardStepMultipleChoiceFragment;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.multiple_choice.TalentWizardStepMultipleChoiceViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.SectionedProgressIndicator;
import com.velsazo.studentapp.R;

import java.util.List;

public class TalentWizardStepMultipleChoiceBinding extends TalentWizardMultipleChoiceBinding implements
        IndexedClickListener.ClickHandler {
    /**
     * Eighteen binding slots in total; the static block below marks which of them come from an
     * included layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Maps two view ids to slots 16 and 17; those views are handed to the superclass but get no
     * bindings here.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Created lazily on the first model rebind and reused afterwards; its bindModel result decides
     * whether a watcher is attached at all.
     */
    private SearchTextWatcher searchTextWatcher;
    // bit mask of bindings that still have to be evaluated
    private long dirtyFlags;
    private final RelativeLayout headerContainer;
    private final View.OnClickListener headerClickListener;
    private final ImageView headerImage;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener retryClickListener;
    private final View.OnClickListener searchClickListener;
    private final CardView searchCard;
    private final ImageView answersImage;
    /**
     * Binding of the included placeholder layout; its pending work, invalidation and lifecycle
     * owner follow this binding's.
     */
    private final CardPlaceholderFullScreenNoMarginBinding placeholderCard;
    private final TextView questionText;
    private final SectionedProgressIndicator progressIndicator;
    private final CardView answersCard;
    // The view model builds these on every call, so they are read once per view model.
    private LiveData<List<Answer>> possibleAnswers;
    private LiveData<Boolean> anyAnswerSelected;
    private LiveData<Boolean> listEmpty;

    static {
        // The included placeholder layout sits inside the view in slot 11. Its binding lands in
        // slot 15, which the constructor casts to CardPlaceholderFullScreenNoMarginBinding.
        includes.setIncludes(11, new String[]{"card_placeholder_full_screen_no_margin"}, new int[]{15},
                new int[]{R.layout.card_placeholder_full_screen_no_margin});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_talent_step_multiple_choice_header, 16);
        viewsWithIds.put(R.id.nsvwth_talent_wizard_step_single_choice, 17);
    }

    public TalentWizardStepMultipleChoiceBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an array of 18 views and included
        // bindings, which the private constructor casts by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    
    private TalentWizardStepMultipleChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding can observe, matching the five cases
        // of onFieldChange.
        super(bindingComponent, root,  5 ,
            (Button) bindings[12], (Button) bindings[14],
            (EditText) bindings[8], (LinearLayout) bindings[7],
            (NestedScrollViewWithTransparentHeader) bindings[17],
            (RelativeLayout) bindings[16], (RelativeLayout) bindings[0],
            (RecyclerView) bindings[9], (TextView) bindings[3],
            (TextView) bindings[10] );
        // Set to all bits, then replaced by the single full-invalidate bit 0x80 when invalidateAll
        // runs at the end of the constructor.
        this.dirtyFlags = -1;
        // Tags on bound views are cleared once mapBindings has used them to find each view.
        this.retryButton.setTag(null);
        this.nextButton.setTag(null);
        this.searchInput.setTag(null);
        this.searchContainer.setTag(null);
        this.headerImage = (ImageView) bindings[1];
        this.headerImage.setTag(null);
        this.headerContainer = (RelativeLayout) bindings[11];
        this.headerContainer.setTag(null);
        this.placeholderCard = (CardPlaceholderFullScreenNoMarginBinding) bindings[15];
        // Makes this binding the container of the placeholder binding, so a rebind requested by
        // the placeholder is handled through this binding.
        setContainedBinding(this.placeholderCard);
        this.searchCard = (CardView) bindings[13];
        this.searchCard.setTag(null);
        this.progressIndicator = (SectionedProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        this.answersCard = (CardView) bindings[4];
        this.answersCard.setTag(null);
        this.answersImage = (ImageView) bindings[5];
        this.answersImage.setTag(null);
        this.questionText = (TextView) bindings[6];
        this.questionText.setTag(null);
        this.rootLayout.setTag(null);
        this.answersList.setTag(null);
        this.selectAllText.setTag(null);
        this.searchPlaceholderText.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new IndexedClickListener(this, 3);
        this.imageClickListener = new IndexedClickListener(this, 1);
        this.searchClickListener = new IndexedClickListener(this, 4);
        this.headerClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or if the included placeholder still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x80 alone is enough, because every mask tested in
                // executeBindings includes it, so a full invalidate recomputes every view.
                dirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags and has to be invalidated separately.
        placeholderCard.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. The slot number is the one given to
        // updateLiveDataRegistration: 0 model.isOnline, 1 possible answers, 2 model.allSelected, 3
        // any answer selected, 4 list empty.
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeAnswersFlag((LiveData<List<Answer>>) object, fieldId);
            case 2 :
                return setVisibleFlag((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSearchableFlag((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeSelectAllFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 2, model.allSelected: field id 0 sets bit 0x4, which the 0xc4 mask picks up to reload
     * the select-all text. Other field ids return false.
     */
    private boolean setVisibleFlag(MutableLiveData<Boolean> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, possible answers: bit 0x2 makes the 0xc2 block reload the list and pass it to
     * updateAnswers.
     */
    private boolean onChangeAnswersFlag(LiveData<List<Answer>> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, any answer selected: bit 0x8 drives the next button's enabled state and background.
     */
    private boolean onChangeSearchableFlag(LiveData<Boolean> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0, model.isOnline: bit 0x1 drives the online/offline visibility swap.
     */
    private boolean onChangeQuestionFlag(MutableLiveData<Boolean> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, list empty: bit 0x10 swaps the answers list and the search placeholder text.
     */
    private boolean onChangeSelectAllFlag(LiveData<Boolean> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the placeholder's LiveData observers use the same owner.
        placeholderCard.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setStep((Step) variable);
        }
        else if (47 == variableId) {
            setModel((TalentWizardStepMultipleChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setStep(Step Step) {
        // Sets bit 0x20, which together with 0x80 forms the 0xa0 mask for the question, progress
        // and searchable views.
        this.item = Step;
        synchronized (this) {
                dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * A null model clears the three cached LiveData fields. Bit 0x40 is in every mask except 0xa0,
     * so a new model refreshes all model-driven views and re-registers all five observers.
     */
    public void setModel(TalentWizardStepMultipleChoiceViewModel Model) {
        this.viewModel = Model;
        possibleAnswers = Model != null ? Model.getPossibleAnswers() : null;
        anyAnswerSelected = Model != null ? Model.isAnyAnswerSelected() : null;
        listEmpty = Model != null ? Model.isListEmpty() : null;
        synchronized (this) {
                dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                TalentWizardStepMultipleChoiceViewModel model = viewModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.goBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                TalentWizardStepMultipleChoiceViewModel model = viewModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAllAnswers();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                TalentWizardStepMultipleChoiceViewModel model = viewModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.clearSearch();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                TalentWizardStepMultipleChoiceViewModel model = viewModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.submitSelectedAnswers();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Step step = this.item;
        TalentWizardStepMultipleChoiceViewModel model = this.viewModel;
        String stepQuestion = null;
        int stepProgress = 0;
        boolean stepSearchable = false;
        boolean modelIOnlineGetValue = false;
        LiveData<Boolean> modelIOnline = null;
        int modelVisibilityAsInt = 0;
        int modelVisibilityAsInt1 = 0;
        boolean modelIsDarkThemeBoolean = false;
        SearchTextWatcher modelSearchTextChangeSearchTextWatcher = null;
        int modelAccentColor = 0;
        int modelIconRes = 0;
        String modelProgressStructure = null;
        int modelForegroundColor = 0;
        int modelBackgroundColor = 0;
        LiveData<List<Answer>> modelAnswersField = null;
        List<Answer> modelAnswersFieldGetValue = null;
        LiveData<Boolean> modelAllSelected = null;
        boolean modelAllSelectedGetValue = false;
        String modelSelectAllString = null;
        LiveData<Boolean> modelSelectedAnswers = null;
        boolean modelSelectedAnswersGetValue = false;
        Drawable modelSelectedAnswersDrawable = null;
        LiveData<Boolean> modelVisible = null;
        boolean modelVisibleGetValue = false;
        int modelVisibilityAnswersAsInt = 0;
        int modelVisibilityAnswersAsInt1 = 0;

        // Runs on a new step or a full invalidate. With a null step the defaults apply: no
        // question text, progress 0 and searchable false.
        if ((dirtyFlags & 0xa0L) != 0 && step != null) {
            // read step.getQuestion()
            stepQuestion = step.getQuestion();
            // read step.getCurrentStepId()
            stepProgress = step.getCurrentStepId();
            // read step.isSearchable()
            stepSearchable = step.isSearchable();
        }
        
        // 0xdf is every bit except the step bit 0x20, so this section only runs when something
        // model-related changed.
        if ((dirtyFlags & 0xdfL) != 0) {
            
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (model != null) {
                        // read model.isOnline
                        modelIOnline = model.isOnline;
                    }
                    // Observing slot 0 switches to this LiveData or, with a null model, drops the
                    // previous observer.
                    updateLiveDataRegistration(0, modelIOnline);
                
                    // safeUnbox turns a missing LiveData or value into false. Until isOnline holds
                    // true, the retry button and placeholder are visible and the search and
                    // answers cards are gone.
                    modelIOnlineGetValue = ViewDataBinding.safeUnbox(modelIOnline != null ? modelIOnline.getValue() : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(modelIOnlineGetValue) {
                            dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x100000L;
                    }
                }
                    // read modelIOnlineGetValue ? View.VISIBLE : View.GONE
                    modelVisibilityAsInt = ((modelIOnlineGetValue) ? (View.VISIBLE) : (View.GONE));
                    // read modelIOnlineGetValue ? View.GONE : View.VISIBLE
                    modelVisibilityAsInt1 = ((modelIOnlineGetValue) ? (View.GONE) : (View.VISIBLE));
                
                }
                // Colors, icon, progress structure, dark mode and the text watcher have no
                // observer and are reread only on a new model or a full invalidate.
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (model != null) {
                        // read model.isDarkTheme()
                        modelIsDarkThemeBoolean = model.isDarkMode();
                
                        if (searchTextWatcher == null) {
                            searchTextWatcher = new TalentWizardStepMultipleChoiceBinding.SearchTextWatcher();
                        }
                        // bindModel returns the shared watcher here, so each model rebind points
                        // it at the current model.
                        modelSearchTextChangeSearchTextWatcher = searchTextWatcher.bindModel(model);
                    
                        modelAccentColor = model.getCategoryColor();
                        modelIconRes = model.getCategoryIcon();
                        modelProgressStructure = model.getStepStructure();
                        modelForegroundColor = model.getHeaderTextColor();
                    }
                    if((dirtyFlags & 0xc0L) != 0) {
                        if(modelIsDarkThemeBoolean) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    
                    // read modelIsDarkThemeBoolean ? @color/black : model accent color
                    modelBackgroundColor = ((modelIsDarkThemeBoolean) ? (ViewDataBinding.getColorFromResource(this.rootLayout, R.color.black)) : (modelAccentColor));
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (model != null) {
                        // read model.getAnswers()
                        modelAnswersField = possibleAnswers;
                    }
                    updateLiveDataRegistration(1, modelAnswersField);
                
                        // A null LiveData leaves the list value null, which is still passed to
                        // updateAnswers below.
                        if (modelAnswersField != null) {
                            // read model.getAnswers().getValue()
                            modelAnswersFieldGetValue = modelAnswersField.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (model != null) {
                        // read model.allSelected
                        modelAllSelected = model.allSelected;
                    }
                    updateLiveDataRegistration(2, modelAllSelected);
                
                    modelAllSelectedGetValue = ViewDataBinding.safeUnbox(modelAllSelected != null ? modelAllSelected.getValue() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(modelAllSelectedGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // With allSelected true the text offers deselect-all, otherwise select-all; a null
                // value counts as false.
                if (modelAllSelectedGetValue) {
                    // read @string/talent_wizard_interests_deselect_all
                    modelSelectAllString = selectAllText.getResources().getString(R.string.talent_wizard_interests_deselect_all);
                }
                else {
                    // read @string/talent_wizard_interests_select_all
                    modelSelectAllString = selectAllText.getResources().getString(R.string.talent_wizard_interests_select_all);
                }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (model != null) {
                        // read model.hasSelectedAnswers()
                        modelSelectedAnswers = anyAnswerSelected;
                    }
                    updateLiveDataRegistration(3, modelSelectedAnswers);
                
                    modelSelectedAnswersGetValue = ViewDataBinding.safeUnbox(modelSelectedAnswers != null ? modelSelectedAnswers.getValue() : null);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(modelSelectedAnswersGetValue) {
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                    }
                }
                // True gives a next button on the blue background that is enabled below; false or
                // no value gives a disabled one on grey.
                modelSelectedAnswersDrawable = modelSelectedAnswersGetValue ? AppCompatResources.getDrawable(nextButton.getContext(), R.drawable.bg_rounded_blue) : AppCompatResources.getDrawable(nextButton.getContext(), R.drawable.bg_rounded_grey);
                }
            
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (model != null) {
                        // read model.isSearchPlaceholderVisible()
                        modelVisible = listEmpty;
                    }
                    updateLiveDataRegistration(4, modelVisible);
                
                    // A true list-empty value hides the answers list and shows the search
                    // placeholder text; false or null does the reverse.
                    modelVisibleGetValue = ViewDataBinding.safeUnbox(modelVisible != null ? modelVisible.getValue() : null);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(modelVisibleGetValue) {
                            dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                    }
                }
                    // read modelVisibleGetValue ? View.GONE : View.VISIBLE
                    modelVisibilityAnswersAsInt = ((modelVisibleGetValue) ? (View.GONE) : (View.VISIBLE));
                    // read modelVisibleGetValue ? View.VISIBLE : View.GONE
                    modelVisibilityAnswersAsInt1 = ((modelVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
                
                }
        }
        // One-time setup on a full invalidate: click listeners, the placeholder card's loading
        // state, icon, color, no-internet title and zero header offset, and the search placeholder
        // text.
        if ((dirtyFlags & 0x80L) != 0) {
            this.retryButton.setOnClickListener(this.retryClickListener);
            this.nextButton.setOnClickListener(this.searchClickListener);
            this.headerImage.setOnClickListener(this.imageClickListener);
            this.placeholderCard.setLoading(true);
            this.placeholderCard.setIconColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.default_blue));
            this.placeholderCard.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_website));
            this.placeholderCard.setTitle(getRoot().getResources().getString(R.string.talent_wizard_placeholder_no_internet));
            this.placeholderCard.setHeaderOffset(getRoot().getResources().getDimension(R.dimen.zero_dp));
            this.selectAllText.setOnClickListener(this.headerClickListener);
            TextViewBindingAdapter.setText(this.searchPlaceholderText, this.searchPlaceholderText.getResources().getString(R.string.search_placeholder_text));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Hands the current answers, possibly null, to the fragment's static helper for the
            // RecyclerView on each answers, model or full change.
            TalentWizardStepMultipleChoiceFragment.updateAnswers(this.answersList, modelAnswersFieldGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.selectAllText.setTextColor(modelForegroundColor);
            BindingAdapters.setTint(this.headerImage, modelForegroundColor);
            this.progressIndicator.setFillStructure(modelProgressStructure);
            BindingAdapters.setTint(this.answersImage, modelAccentColor);
            BindingAdapters.setImageRes(this.answersImage, modelIconRes);
            // The root background is black in dark mode, otherwise the category color.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(modelBackgroundColor));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.selectAllText, modelSelectAllString);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.nextButton.setEnabled(modelSelectedAnswersGetValue);
            ViewBindingAdapter.setBackground(this.nextButton, modelSelectedAnswersDrawable);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The retry button and placeholder card take the inverse of the search and answers
            // cards' visibility.
            this.retryButton.setVisibility(modelVisibilityAsInt1);
            this.placeholderCard.getRoot().setVisibility(modelVisibilityAsInt1);
            this.searchCard.setVisibility(modelVisibilityAsInt);
            this.answersCard.setVisibility(modelVisibilityAsInt);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.setVisible(this.searchContainer, stepSearchable);
            this.progressIndicator.setProgress(stepProgress);
            TextViewBindingAdapter.setText(this.questionText, stepQuestion);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.answersList.setVisibility(modelVisibilityAnswersAsInt);
            this.searchPlaceholderText.setVisibility(modelVisibilityAnswersAsInt1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // With no model the watcher value is null, which removes the text watcher from the
            // search field.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, modelSearchTextChangeSearchTextWatcher, null);
        }
        // Runs the placeholder's own pending bindings after its values were set above.
        ViewDataBinding.executeBindingsOn(this.placeholderCard);
    }

    /**
     * Forwards text changes from the search field to the view model's onSearchTextChanged.
     */
    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged  {
        private TalentWizardStepMultipleChoiceViewModel model;
        /**
         * Returns null when the model is null, which executeBindings passes on to remove the
         * watcher from the field.
         */
        public SearchTextWatcher bindModel(TalentWizardStepMultipleChoiceViewModel Model) {
            this.model = Model;
            return (this.model == null) ? null : this;
        }
        
                @Override
                public void afterTextChanged(Editable s
                )
                {
                    this.model.onSearchTextChanged(s);
                }
    }
}
