/*
 * Holds the state of the student card screen. It loads a Cards result from the repository into one
 * mediator LiveData. It then derives LiveData for each tab (state, placeholder text, detail rows,
 * study programs, barcode) by combining that data with the selected tab index and the online flag.
 * The tab flags and tab types come from the config provider when the instance is created, while
 * field visibility comes from string arrays in resources. The constructor starts the first load
 * and seeds both indexes at 0; reload and coming back online fetch again.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card.main;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.config.ConfigProviderStudentCard;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.repository.StudentCardRepository;
import com.velsazo.mijnstucommapp.data.state.LoadResult;
import com.velsazo.mijnstucommapp.data.state.LoadStatus;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.user.Barcode;
import com.velsazo.mijnstucommapp.models.user.Cards;
import com.velsazo.mijnstucommapp.models.user.StudentCard;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.ui.studentcard.StudentCardType;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;
import com.velsazo.mijnstucommapp.util.RelativeDateUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.views.card.CardItem;
import com.velsazo.mijnstucommapp.views.card.CardItemList;
import com.velsazo.mijnstucommapp.views.card.CardTextStyle;
import com.velsazo.studentapp.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Student card view model.
 */

public class StudentCardViewModel extends BaseViewModel {

    /**
     * Latest cards payload. It is only written in loadCards, and only when a result carries
     * non-null data, so a failed load keeps whatever was shown before. Every derived stream below
     * reads from it.
     */
    private final MediatorLiveData<Cards> cardsData = new MediatorLiveData<>();

    /**
     * Position of the shown study program in the card's program list. It starts at 0 and gets -1
     * from indexOf when setProgramIndex receives a program that is not in the list.
     */
    public final SingleLiveEvent<Integer> studyProgramIndex = new SingleLiveEvent<>();

    /**
     * Selected tab position. It is used both as an index into tabTypes and for comparison with the
     * config provider's tab indexes, so the two must describe the same tab order.
     */
    public final SingleLiveEvent<Integer> tabIndex = new SingleLiveEvent<>();

    /**
     * Unlike the other two events, this one gets no initial value; only setSelectedProgram writes
     * it.
     */
    public final SingleLiveEvent<Integer> selectedProgramIndex = new SingleLiveEvent<>();

    /**
     * Computed by getCardsState and mapped to empty-state text and the error flag further down.
     */
    public enum CardsState {NO_INTERNET, NO_DATA, ONE_TAB_HAS_DATA, DONT_SHOW, ERROR_RETRIEVE_DATA}

    private final StudentCardRepository cardRepository = StudentCardRepository.getInstance();

    /**
     * Feature keys from resources; the disclaimer and the program drop-down are only enabled when
     * their exact key string appears in this array.
     */
    private final String[] visibilityKeys = ResourcesUtils.getStringArray(R.array.listview_student_card_visibility);

    /**
     * Tab settings are copied from the provider into fields here, while tab index lookups and the
     * hide-when-empty list are queried from it again on each use.
     */
    private ConfigProviderStudentCard configProvider = new ConfigProviderStudentCard();
    private boolean tabsEnabled = configProvider.areTabsEnabled();
    private int amountOfTabs = configProvider.getAmountOfTabs();
    private boolean showBarcode = configProvider.shouldShowBarcodeOnStudentCard();
    private boolean showStudentPhoto = configProvider.shouldShowStudentPhoto();

    /**
     * Order of tab types; the value of tabIndex is used as a position in this list.
     */
    private List<StudentCardType> tabTypes = configProvider.getStudentCardTabsThatNeedToBeShown();

    /**
     * Both indexes start at 0, meaning the first tab and the first study program, so the combined
     * streams have an index to pair with the first cards value.
     */
    public StudentCardViewModel() {
        Integer initialIndex = 0;
        loadCards(false);
        studyProgramIndex.setValue(initialIndex);
        tabIndex.setValue(initialIndex);
    }

    /**
     * Fetches again without forcing a refresh once connectivity returns.
     */
    @Override
    protected void onBecameOnline() {
        loadCards(false);
    }

    /**
     * Emits nothing when there is no card or the program list is empty. A program that is not in
     * the list emits -1 through indexOf.
     */
    public void setSelectedProgram(StudentCardStudyProgram program) {
        StudentCard studentCard = currentStudentCard();

        if (studentCard != null)
            if (studentCard.getStudyPrograms() != null && !studentCard.getStudyPrograms().isEmpty()) {
                int x = studentCard.getStudyPrograms().indexOf(program);

                selectedProgramIndex.setValue(x);
            }
    }


    /**
     * Same lookup as setSelectedProgram, but it writes studyProgramIndex, and it also stays silent
     * when there is no card or no programs.
     */
    public void setProgramIndex(StudentCardStudyProgram studentCardStudyProgram) {
        StudentCard studentCard = currentStudentCard();
        if (studentCard != null) {
            if (studentCard.getStudyPrograms() == null || studentCard.getStudyPrograms().isEmpty()) {
                return;
            }
            studyProgramIndex.setValue(studentCard.getStudyPrograms().indexOf(studentCardStudyProgram));
        }
    }

    /**
     * The only caller that passes forceRefresh true to the repository.
     */
    public void reload() {
        loadCards(true);
    }

    /**
     * True only when the selected tab sits at the configured index of the student card tab and a
     * student card is present. For example, index 0 with the student card configured at 0 and a
     * non-null card gives true.
     */
    public LiveData<Boolean> isStudentCardTabSelected() {
        return LiveDataMediators.combineLatest(cardsData, tabIndex, (cards, index) ->
                        index == configProvider.getIndexOfTabType(StudentCardType.STUDENT_CARD) && cards != null && cards.getStudentCard() != null
        );
    }

    public void setTabIndex(int index) {
        this.tabIndex.setValue(index);
    }

    public boolean isTabsEnabled() {
        return tabsEnabled;
    }

    public boolean shouldShowBarcode() {
        return this.showBarcode;
    }

    /**
     * On a library card tab, no content means no library card list or an empty one. On any other
     * tab type, it means no student card. The cards state is combined in as a source, so changes
     * to it re-run the check.
     */
    public LiveData<Boolean> isNoContentForTab() {
        return LiveDataMediators.combineLatestTriple(getCardsState(), tabIndex, cardsData, (state, index, cards) -> {
            if (configProvider.getPageTypeOfTabIndex(index) == StudentCardType.STUDENT_LIBRARY_CARD) {
                return cards == null || cards.getLibraryCards() == null ||
                        cards.getLibraryCards().getLibraryCardList() == null ||
                        cards.getLibraryCards().getLibraryCardList().isEmpty();
            } else {
                return cards == null || cards.getStudentCard() == null;
            }
        });
    }

    /**
     * An index outside tabTypes gives the empty string. The error text is chosen when data arrived
     * with a status above 404 but lacks the card kind the tab needs. For example, with tabs
     * [STUDENT_CARD, STUDENT_LIBRARY_CARD], index 1, no library cards and status 503, the error
     * text is shown. With status 404 the tab type's own placeholder is used.
     */
    public LiveData<Integer> getPlaceholderTextRes() {
        return LiveDataMediators.combineLatest(tabIndex, cardsData, (index, cards) -> {
            if (index >= tabTypes.size() || index < 0) {
                return R.string.empty;
            } else {
                if (((cards == null || cards.getStudentCard() == null)
                        && isNotLibraryCardTab(index))
                        && cards != null
                        && cards.getStatusCode() > HttpURLConnection.HTTP_NOT_FOUND) {
                    return R.string.student_card_error_placeholder_text;
                } else if ((cards == null || cards.getLibraryCards() == null)
                        && isLibraryCardTab(index) && cards != null
                        && cards.getStatusCode() > HttpURLConnection.HTTP_NOT_FOUND) {
                    return R.string.student_card_error_placeholder_text;
                } else {
                    return tabTypes.get(index).getPlaceholderResId();
                }
            }
        });
    }

    /**
     * Boolean.FALSE.equals and TRUE.equals make a null input count as not satisfied. The
     * disclaimer shows only on the student card tab when there is content, the tab has no study
     * programs and the disclaimer key is enabled.
     */
    public LiveData<Boolean> isDisclaimerVisible() {
        return LiveDataMediators.combineLatestTriple(hasStudyProgramsTab(), isNoContentForTab(),
                isStudentCardTabSelected(),
                (hasPrograms, noContent, isStudentCard) ->
                        Boolean.FALSE.equals(hasPrograms) && Boolean.FALSE.equals(noContent) && Boolean.TRUE.equals(isStudentCard) && this.isDisclaimerEnabled());
    }

    /**
     * The info tab gets contact rows and the internship tab gets internship rows. Any other tab
     * yields an empty list.
     */
    public LiveData<List<GenericDetailItem>> getDetailItems() {
        return LiveDataMediators.combineNonNull(cardsData, tabIndex, (cards, index) -> {
                    ArrayList<GenericDetailItem> list = new ArrayList<>();
                    StudentCard studentCard = cards.getStudentCard();

                    boolean isInfoTab = index == configProvider.getIndexOfTabType(StudentCardType.STUDENT_INFO);
                    boolean isInternshipTab = index == configProvider.getIndexOfTabType(StudentCardType.STUDENT_INTERNSHIP);

                    if (isInfoTab) {
                        addInfoItems(list, studentCard);
                    } else if (isInternshipTab) {
                        addInternshipItems(list, studentCard);
                    }

                    return list;
                }
        );
    }

    /**
     * The order of checks decides the state. Offline with no cards yields NO_INTERNET before the
     * status code is considered. Online, no cards with status 500 yields ERROR_RETRIEVE_DATA,
     * while the same with status 200 falls to NO_DATA. When a card exists, ONE_TAB_HAS_DATA
     * requires that a configured page uses that kind of card; otherwise the state is NO_DATA. The
     * isOnline source makes connectivity changes re-run the checks, and the check itself reads
     * isOffline().
     */
    public LiveData<CardsState> getCardsState() {
        return LiveDataMediators.combineLatestTriple(cardsData, tabIndex, isOnline,
                (cards, index, isOnline) -> {
                    if (isOffline() && (cards == null || hasNoStudentOrLibraryCard(cards))) {
                        return CardsState.NO_INTERNET;
                    } else if (cards != null && cards.getStatusCode() > HttpURLConnection.HTTP_NOT_FOUND && hasNoStudentOrLibraryCard(cards)) {
                        return CardsState.ERROR_RETRIEVE_DATA;
                    } else if (isEmptyCards(cards)) {
                        return CardsState.NO_DATA;
                    } else if (!hasNoStudentOrLibraryCard(cards)) {
                        if ((configProvider.containsPageThatUsesStudentCard() && cards.getStudentCard() != null) ||
                                (configProvider.getIndexOfTabType(StudentCardType.STUDENT_LIBRARY_CARD) != -1 && cards.getLibraryCards() != null)) {
                            return CardsState.ONE_TAB_HAS_DATA;
                        }
                        return CardsState.NO_DATA;
                    }
                    return CardsState.DONT_SHOW;
                });
    }

    /**
     * Parses a local date-time string and renders it as a relative date.
     */
    public String formatValue(String value) {
        return RelativeDateUtils.formatDate(FrameworkDateTimeUtil.parseDateTimeLocal(value));
    }

    public boolean isDisclaimerEnabled() {
        return Arrays.asList(visibilityKeys).contains("listview_show_disclaimer");
    }

    /**
     * Builds one card list per study program, each holding a single title item with the program
     * name. A card without programs gives an empty list.
     */
    public LiveData<List<CardItemList>> getStudyProgramItems() {
        return Transformations.map(cardsData, cards -> {
            List<CardItemList> cardItemsList = new ArrayList<>();

            if (cards.getStudentCard() == null || cards.getStudentCard().getStudyPrograms() == null) {
                return cardItemsList;
            }

            for (StudentCardStudyProgram studyProgram : cards.getStudentCard().getStudyPrograms()) {
                List<CardItem> cardItems = new ArrayList<>();
                CardItem item = new CardItem(studyProgram.getName(), CardTextStyle.TITLE_SMALL_SINGLE_LINE);

                cardItems.add(item);

                CardItemList list = new CardItemList(cardItems);
                cardItemsList.add(list);
            }
            return cardItemsList;
        });
    }

    /**
     * Reads the current value once and does not observe it. The drop-down needs its resource key
     * and more than one program; for example, two programs with the key present give true.
     */
    public boolean showProgramDropDown() {
        Cards cards = cardsData.getValue();

        return Arrays.asList(visibilityKeys).contains("listview_show_drop_down")
                && cards != null
                && cards.getStudentCard() != null
                && cards.getStudentCard().getStudyPrograms() != null
                && cards.getStudentCard().getStudyPrograms().size() > 1;
    }

    /**
     * Only NO_DATA and NO_INTERNET have their own text; every other state maps to the error text.
     */
    public LiveData<Integer> getEmptyStateText() {
        return Transformations.map(getCardsState(), state -> {
            if (state == CardsState.NO_DATA) {
                return R.string.fragment_empty_student_card_state_text;
            } else if (state == CardsState.NO_INTERNET) {
                return R.string.student_card_no_internet_placeholder;
            } else {
                return R.string.student_card_error_placeholder_text;
            }
        });
    }

    public LiveData<Boolean> isErrorState() {//This method checks if there is no internet, no data or there is an error while retrieving data

        return Transformations.map(getCardsState(), state -> state == CardsState.NO_INTERNET
                || state == CardsState.NO_DATA
                || state == CardsState.ERROR_RETRIEVE_DATA);
    }

    /**
     * Joins the given name and surname with one space when both have text, and falls back to
     * whichever one exists. It returns an empty string for a null card or when neither part has
     * text; for example, given "A" and surname "" gives "A".
     */
    public String getFullName(StudentCard studentCard) {
        if (studentCard != null) {
            if (hasText(studentCard.getGivenName()) && hasText(studentCard.getSurname())) {
                return studentCard.getGivenName() + " " + studentCard.getSurname();
            } else if (hasText(studentCard.getGivenName())) {
                return studentCard.getGivenName();
            } else if (hasText(studentCard.getSurname())) {
                return studentCard.getSurname();
            }
        }

        return "";
    }

    /**
     * Returns 0 when there is no card or no programs, but -1 when the list exists and does not
     * contain the program.
     */
    public int getProgramIndex(StudentCardStudyProgram studentCardStudyProgram) {
        StudentCard studentCard = currentStudentCard();
        if (studentCard != null) {
            if (studentCard.getStudyPrograms() == null || studentCard.getStudyPrograms().isEmpty()) {
                return 0;
            }
            return studentCard.getStudyPrograms().indexOf(studentCardStudyProgram);
        }
        return 0;
    }

    /**
     * Only the first library card in the list is used; no library cards yields null.
     */
    public LiveData<Barcode> getBarcode() {
        return Transformations.map(cardsData, cards -> {
            if (cards == null || cards.getLibraryCards() == null || cards.getLibraryCards().getLibraryCardList() == null || cards.getLibraryCards().getLibraryCardList().isEmpty()) {
                return null;
            }

            return cards.getLibraryCards().getLibraryCardList().get(0).getBarcode();
        });
    }

    /**
     * Reads the first library card, like getBarcode, but yields an empty string instead of null
     * when there are none.
     */
    public LiveData<String> getBorrowerId() {
        return Transformations.map(cardsData, cards -> {
            if (cards == null || cards.getLibraryCards() == null || cards.getLibraryCards().getLibraryCardList() == null || cards.getLibraryCards().getLibraryCardList().isEmpty()) {
                return "";
            }

            return cards.getLibraryCards().getLibraryCardList().get(0).getBorrowerId();
        });
    }

    /**
     * Shows the photo only when the config flag allows it and the string is non-null, non-empty
     * and not the one excluded literal.
     */
    public boolean shouldShowPhoto(String photo) {
        return showStudentPhoto && photo != null && !photo.isEmpty() && !photo.equals("AA==");
    }

    /**
     * cardsData is only ever set to non-null data, so the method reference always has a Cards
     * object to read.
     */
    public LiveData<StudentCard> getStudentCard() {
        return Transformations.map(cardsData, Cards::getStudentCard);
    }

    /**
     * A drawable id of 0 is treated as a missing resource, and the menu logo is looked up instead.
     */
    public Drawable getLogoDrawable() {
        int logoDrawableId = ResourcesUtils.getDrawableId("ic_logo_student_card");
        if (logoDrawableId == 0) {
            logoDrawableId = ResourcesUtils.getDrawableId("ic_logo_menu");
            return ResourcesUtils.getDrawable(logoDrawableId);
        }

        return ResourcesUtils.getDrawable(logoDrawableId);
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<StudentCardType> getTabTypes() {
        return this.tabTypes;
    }

    /**
     * Rereads the visibility keys on each emission and keeps their resource order. A null item,
     * which createStudyProgramItem returns for fields hidden when empty, is dropped, and so is any
     * item with no subtitle and a title id of 0.
     */
    public LiveData<List<GenericDetailItem>> getProgramDetailItems(StudentCardStudyProgram program) {
        return Transformations.map(cardsData, cards -> {
            ArrayList<GenericDetailItem> list = new ArrayList<>();
            String[] visibilityKeys = ResourcesUtils.getStringArray(R.array.listview_student_card_visibility);

            for (String key : visibilityKeys) {
                GenericDetailItem item = createStudyProgramItem(key, program);
                if (item != null && (item.getSubTitle() != null || item.getTitleId() != 0)) {
                    list.add(item);
                }
            }

            return list;
        });
    }

    /**
     * A missing or empty subscription type gives disclaimer 1. "S" gives disclaimer 2 only when
     * the exam type is "Q", otherwise 1. "U" gives 3, and any other value gives 1. Except for the
     * first case, ids are looked up by resource name at runtime.
     */
    public int getDisclaimerText(StudentCardStudyProgram program) {
        if (program == null || program.getSubscriptionType() == null || program.getSubscriptionType().isEmpty()) {
            return R.string.student_card_disclaimer_1;
        }
        
        return switch (program.getSubscriptionType()) {
            case "S" -> "Q".equals(program.getExamType()) ? 
                        AndroidUtil.getResourceIdOrLog("student_card_disclaimer_2", R.string.class) : 
                        AndroidUtil.getResourceIdOrLog("student_card_disclaimer_1", R.string.class);
            case "U" -> AndroidUtil.getResourceIdOrLog("student_card_disclaimer_3", R.string.class);
            default -> AndroidUtil.getResourceIdOrLog("student_card_disclaimer_1", R.string.class);
        };
    }

    /**
     * Passes the card's own program list through when present, otherwise a new empty list.
     */
    public LiveData<List<StudentCardStudyProgram>> getStudyPrograms() {
        return Transformations.map(cardsData, cards -> {
            if (cards != null && cards.getStudentCard() != null && cards.getStudentCard().getStudyPrograms() != null) {
                return cards.getStudentCard().getStudyPrograms();
            }
            return new ArrayList<>();
        });
    }

    /**
     * True only on the student card tab when there are at least two programs; with one program it
     * is false.
     */
    public LiveData<Boolean> hasMultipleStudyPrograms() {
        return LiveDataMediators.combineLatest(cardsData, tabIndex, (cards, index) ->
                index == configProvider.getIndexOfTabType(StudentCardType.STUDENT_CARD) && cards != null
                        && cards.getStudentCard() != null && cards.getStudentCard().getStudyPrograms() != null
                        && cards.getStudentCard().getStudyPrograms().size() > 1);
    }

    /**
     * Positions at or beyond the end of tabTypes give false. True when the tab type at the index
     * is STUDENT_CARD and the card has at least one program.
     */
    public LiveData<Boolean> hasStudyProgramsTab() {
        return LiveDataMediators.combineLatest(tabIndex, cardsData, (index, cards) -> {
            if (tabTypes != null && index < tabTypes.size()) {
                return tabTypes.get(index) == StudentCardType.STUDENT_CARD && cards != null
                        && cards.getStudentCard() != null && cards.getStudentCard().getStudyPrograms() != null
                        && !cards.getStudentCard().getStudyPrograms().isEmpty();
            }
            return Boolean.FALSE;
        });
    }

    /**
     * Tabs need more than one configured tab plus at least one kind of card; a single configured
     * tab never shows them.
     */
    public LiveData<Boolean> shouldShowTabs() {
        return Transformations.map(cardsData,
                cards -> amountOfTabs > 1 && cards != null && (cards.getStudentCard() != null || cards.getLibraryCards() != null));
    }

    /**
     * The null check is needed here because hasNoStudentOrLibraryCard returns false for null.
     */
    private boolean isEmptyCards(Cards cards) {
        return cards == null || hasNoStudentOrLibraryCard(cards);
    }

    /**
     * Adds one contact row per key in the info visibility array and keeps only rows that pass
     * isItemVisible.
     */
    private void addInfoItems(ArrayList<GenericDetailItem> list, StudentCard studentCard) {
        String[] keys = ResourcesUtils.getStringArray(R.array.listview_student_card_info_visibility);
        for (String key : keys) {
            GenericDetailItem item = createContactItem(key, studentCard);
            if (isItemVisible(item)) {
                list.add(item);
            }
        }
    }


    /**
     * Same pattern as addInfoItems, but over the internship visibility array and the internship
     * fields.
     */
    private void addInternshipItems(ArrayList<GenericDetailItem> list, StudentCard studentCard) {
        String[] keys = ResourcesUtils.getStringArray(R.array.listview_student_card_internship_visibility);
        for (String key : keys) {
            GenericDetailItem item = createInternshipItem(key, studentCard);
            if (isItemVisible(item)) {
                list.add(item);
            }
        }
    }

    /**
     * True only for a non-null Cards that has neither kind of card; null input gives false.
     */
    private boolean hasNoStudentOrLibraryCard(Cards cards) {
        return cards != null && cards.getStudentCard() == null && cards.getLibraryCards() == null;
    }

    /**
     * Queries the config on every call and matches keys by exact string equality.
     */
    private boolean isHiddenWhenEmpty(String visibilityKey) {
        String[] hiddenFields = configProvider.getStudentCardFieldsToHideWhenEmpty();
        return Arrays.stream(hiddenFields).anyMatch(field -> field.equals(visibilityKey));
    }

    /**
     * No bounds check here; getPlaceholderTextRes validates the index before calling. With an
     * empty tabTypes this and isNotLibraryCardTab are both false.
     */
    private boolean isLibraryCardTab(Integer index) {
        return tabTypes != null && !tabTypes.isEmpty() && (tabTypes.get(index) == StudentCardType.STUDENT_LIBRARY_CARD);
    }

    private boolean isNotLibraryCardTab(Integer index) {
        return tabTypes != null && !tabTypes.isEmpty() && (tabTypes.get(index) != StudentCardType.STUDENT_LIBRARY_CARD);
    }

    /**
     * Phone and email rows are only built when both values are non-empty. Otherwise the
     * no-argument item is returned and left for isItemVisible to judge.
     */
    private GenericDetailItem createContactItem(String key, StudentCard studentCard) {
        GenericDetailItem item = new GenericDetailItem();

        if (studentCard != null && studentCard.getTelephoneNumber() != null
                && !studentCard.getTelephoneNumber().isEmpty()
                && studentCard.getEmail() != null
                && !studentCard.getEmail().isEmpty()) {
            switch (key) {
                case "listview_show_phone_number":
                    item = new GenericDetailItem(R.string.detail_student_card_phone_number, studentCard.getTelephoneNumber(), R.drawable.ic_phone);
                    break;
                case "listview_show_email":
                    item = new GenericDetailItem(R.string.detail_student_card_email, studentCard.getEmail(), R.drawable.ic_mailto);
                    break;
            }
        }

        return item;
    }

    /**
     * Internship values are passed through without the dash substitution. Because isItemVisible
     * also accepts a non-zero title id, these rows are kept even when the value is empty.
     */
    private GenericDetailItem createInternshipItem(String key, StudentCard studentCard) {
        GenericDetailItem item = new GenericDetailItem();

        if (studentCard != null && studentCard.getInternship() != null) {
            switch (key) {
                case "listview_show_phone_number":
                    item = new GenericDetailItem(R.string.detail_student_card_phone_number, studentCard.getInternship().getPhoneNumber(), R.drawable.ic_phone);
                    break;
                case "listview_show_company":
                    item = new GenericDetailItem(R.string.detail_student_card_company, studentCard.getInternship().getCompany(), R.drawable.ic_building);
                    break;
                case "listview_show_email":
                    item = new GenericDetailItem(R.string.detail_student_card_email, studentCard.getInternship().getEmail(), R.drawable.ic_mailto);
                    break;
                case "listview_show_city":
                    item = new GenericDetailItem(R.string.detail_student_card_city, studentCard.getInternship().getResidence(), R.drawable.ic_location_pin);
                    break;
            }
        }

        return item;
    }


    /**
     * Every value goes through value(), so an empty field shows as "-". The hide-when-empty check
     * uses the value before that substitution. For the name key the dash is applied before
     * assignment, so that row is never dropped by the check. Unknown keys keep value "" and are
     * therefore dropped if they are listed as hidden.
     */
    @Nullable
    @SuppressWarnings("DuplicateBranchesInSwitch")
    private GenericDetailItem createStudyProgramItem(String key, StudentCardStudyProgram program) {
        if (program == null) {
            return new GenericDetailItem();
        }

        GenericDetailItem item;
        String value = "";
        switch (key) {
            case "listview_show_name":
                value = value(program.getName());
                item = new GenericDetailItem(R.string.detail_student_card_study_programme, value, R.drawable.ic_lessons);
                break;
            case "listview_show_faculty":
                value = program.getFaculty();
                item = new GenericDetailItem(R.string.detail_student_card_faculty, value(value), R.drawable.ic_faculty);
                break;
            case "listview_show_learning_track":
                value = program.getLearningTrack();
                item = new GenericDetailItem(R.string.detail_student_card_learing_track, value(value), R.drawable.ic_dynamic_content);
                break;
            case "listview_show_level":
                value = program.getLevel();
                item = new GenericDetailItem(R.string.detail_student_card_level, value(value), R.drawable.ic_level);
                break;
            case "listview_show_academic_advisor":
                value = program.getAcademicAdvisor();
                item = new GenericDetailItem(R.string.detail_student_card_academic_advisor, value(value), R.drawable.ic_lecturer);
                break;
            case "listview_show_location":
                value = program.getLocation();
                item = new GenericDetailItem(R.string.detail_student_card_location, value(value), R.drawable.ic_location_pin);
                break;
            case "listview_show_cohort":
                value = program.getCohort();
                item = new GenericDetailItem(R.string.detail_student_card_cohort, value(value), R.drawable.ic_staffmembers);
                break;
            case "listview_show_academic_year":
                value = program.getCollegeYear();
                item = new GenericDetailItem(R.string.detail_student_card_college_year, value(value), R.drawable.ic_timetable);
                break;
            case "listview_show_valid_date":
                // With both dates present the from-until text is used, and with only the end date
                // the until text is used. Any other combination, including only a start date,
                // leaves value null, which gives a null subtitle.
                String dateFrom = DateTimeUtil.formatLongDate(program.getValidFrom());
                String dateTo = DateTimeUtil.formatLongDate(program.getValidTo());

                if ((dateFrom == null || dateFrom.isEmpty()) && dateTo != null && !dateTo.isEmpty()) {
                    value = value(String.format(ResourcesUtils.getString2(R.string.detail_student_card_valid_until), dateTo));
                } else if (dateFrom != null && !dateFrom.isEmpty() && dateTo != null && !dateTo.isEmpty()) {
                    value = value(String.format(ResourcesUtils.getString2(R.string.detail_student_card_valid_from_until), dateFrom, dateTo));
                } else {
                    value = null;
                }
                item = new GenericDetailItem(R.string.detail_student_card_valid, value, R.drawable.ic_time);
                break;
            case "listview_show_code":
                value = program.getCode();
                item = new GenericDetailItem(R.string.detail_student_card_code, value(value), R.drawable.ic_code);
                break;
            case "listview_show_study_end_date":
                // Parses the end date as UTC before formatting it as a relative day.
                value = RelativeDateUtils.formatRelativeDay(FrameworkDateTimeUtil.parseDateTimeInUTC(program.getEndDateStudy()));
                item = new GenericDetailItem(R.string.detail_student_card_study_end_date, value(value), R.drawable.ic_timetable);
                break;
            default:
                item = new GenericDetailItem();
        }

        // Returning null, rather than an empty item, is what lets getProgramDetailItems drop the
        // row.
        if (isHiddenWhenEmpty(key)) {
            if (value == null || value.isEmpty()) {
                return null;
            }
        }

        return item;
    }

    /**
     * Maps null and the empty string to "-" and leaves every other value unchanged.
     */
    private String value(String value) {
        return (value == null || value.equals("")) ? "-" : value;
    }

    /**
     * Synchronous read of the latest cards; it returns null before the first successful load.
     */
    private StudentCard currentStudentCard() {
        Cards cards = cardsData.getValue();
        return cards == null ? null : cards.getStudentCard();
    }

    /**
     * Uses observeForever because the view model has no lifecycle owner. Any non-null result
     * clears the loading flag, even one still marked LOADING. Data is only copied when non-null.
     * The observer removes itself at the first status other than LOADING, so each call keeps one
     * observer until its load ends.
     */
    private void loadCards(boolean forceRefresh) {
        isLoading.setValue(Boolean.TRUE);
        MutableLiveData<LoadResult<Cards>> source = cardRepository.getCards(forceRefresh);
        source.observeForever(new Observer<LoadResult<Cards>>() {
            @Override
            public void onChanged(@Nullable LoadResult<Cards> resource) {
                if (resource != null) {
                    isLoading.setValue(Boolean.FALSE);

                    if (resource.data != null) {
                        cardsData.setValue(resource.data);
                    }

                    // Stop observing once loading has finished
                    if (resource.status != LoadStatus.LOADING) {
                        source.removeObserver(this);
                    }
                }
            }
        });
    }

    /**
     * Null and empty strings both count as having no text.
     */
    private boolean hasText(String value) {
        return (value != null && !value.isEmpty());
    }

    /**
     * The && binds tighter than ||, so a non-zero title id alone makes the item visible, even with
     * an empty subtitle.
     */
    private boolean isItemVisible(GenericDetailItem item) {
        return item.getSubTitle() != null && !item.getSubTitle().isEmpty() || item.getTitleId() != 0;
    }
}
