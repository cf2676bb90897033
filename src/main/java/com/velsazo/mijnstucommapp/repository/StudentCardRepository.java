/*
 * Single shared instance that gathers the student card and the library cards into one Cards object
 * and publishes it through a single MediatorLiveData. getCards sets loading and starts loadCards,
 * which counts how many requests the configured tabs need. Each request observes its own cached
 * LiveData, stores its data or error code in cards, and counts itself done on a RESPONSE state.
 * When the done count reaches the expected count, publishIfComplete emits success and then
 * finished. The cardsRequested flag keeps overlapping getCards calls from starting a second load
 * before the first has published.
 */
package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velsazo.mijnstucommapp.config.ConfigProviderStudentCard;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.models.user.Cards;
import com.velsazo.mijnstucommapp.models.user.LibraryCards;
import com.velsazo.mijnstucommapp.models.user.StudentCard;
import com.velsazo.mijnstucommapp.ui.studentcard.StudentCardType;
import com.velsazo.mijnstucommapp.util.CrashReporter;

import com.restclient.core.response.ApiError;

import java.util.List;

public class StudentCardRepository extends BaseRepository {
    private static StudentCardRepository instance;
    private ConfigProviderStudentCard configProvider;
    /**
     * Rebuilt on every new load, so results from earlier loads are not carried over.
     */
    private Cards cards;
    private int loadedTabCount;
    /**
     * Zero, one or two, as computed by countStudentCardTabs.
     */
    private int expectedTabCount;
    private MediatorLiveData<com.velsazo.mijnstucommapp.data.state.LoadResult<Cards>> cardsLiveData;
    /**
     * Set only while a load that expects at least one response is running; publishIfComplete
     * clears it.
     */
    private boolean cardsRequested = false;

    private StudentCardRepository(){
        configProvider = new ConfigProviderStudentCard();
    }

    public static StudentCardRepository getInstance(){
        if(instance == null){
            instance = new StudentCardRepository();
        }
        return instance;
    }

    /**
     * Get library cards
     * @param refresh indicates whether the data should be refreshed.
     * @return LiveData containing the libray cards sent by the api.
     */
    private MutableLiveData<Resource<LibraryCards>> getLibraryCards(boolean refresh) {
        return toLiveDataCached(getTimetableService().getLibraryCards(), refresh);
    }

    private int countStudentCardTabs(List<StudentCardType> studentCardTabs){
        // One request for the library cards, and one shared by the student card, info and internship tabs.
        int count = 0;

        if(studentCardTabs.contains(StudentCardType.STUDENT_LIBRARY_CARD)){
            count++;
        }
        // Example: tabs STUDENT_CARD and STUDENT_INFO plus STUDENT_LIBRARY_CARD give a count of 2,
        // and STUDENT_INFO alone gives 1.
        if(studentCardTabs.contains(StudentCardType.STUDENT_CARD) ||
                studentCardTabs.contains(StudentCardType.STUDENT_INFO) ||
                studentCardTabs.contains(StudentCardType.STUDENT_INTERNSHIP)
        ){
            count++;
        }
        return count;
    }

    /**
     * Get student card credentials
     * @param refresh indicates whether the data should be refreshed.
     * @return LiveData containing the student card credentials by calling the api.
     */
    private MutableLiveData<Resource<StudentCard>> getStudentCard(boolean refresh) {
        return toLiveDataCached(getTimetableService().getStudentCard(), refresh);
    }

    private void loadCards(boolean refresh) {
        if (cardsRequested) {
            return;
        }

        List<StudentCardType> studentCardTabs = configProvider.getStudentCardTabsThatNeedToBeShown();

        cards = new Cards();
        // The count comes from the list of tabs, while the two loads below are chosen by other
        // config checks.
        expectedTabCount = countStudentCardTabs(studentCardTabs);
        if(expectedTabCount > 0){
            cardsRequested = true;
        }

        loadedTabCount = 0;
        // With nothing to load, the empty Cards object is published at once, and cardsRequested
        // stays false.
        if(expectedTabCount == 0){
            publishIfComplete();
        }

        if(configProvider.containsPageThatUsesStudentCard()){
            loadStudentCard(refresh);
        }

        if(configProvider.getIndexOfTabType(StudentCardType.STUDENT_LIBRARY_CARD) != -1) {
            loadLibraryCard(refresh);
        }
    }

    private void loadLibraryCard(boolean refresh) {
        MutableLiveData<Resource<LibraryCards>> source = getLibraryCards(refresh);
        source.observeForever(new Observer<Resource<LibraryCards>>() {
            @Override
            public void onChanged(Resource<LibraryCards> libraryCards) {
                if(libraryCards != null) {
                    // Every library-card error is logged and recorded, unlike the student card,
                    // which skips code -200.
                    if(libraryCards.hasError()) {
                        CrashReporter.logError(logTag + "_loadStudentCard(); contains error: " +
                                libraryCards.getError().getRawError() + " " +
                                libraryCards.getError().getDescription() +
                                "; with code: " +
                                libraryCards.getError().getCode(),
                                new Exception(libraryCards.getError().getMessage())
                        );
                        setErrorStatus(libraryCards.getError());
                    }

                    if (libraryCards.hasData()) {
                        cards.setLibraryCards(libraryCards.getData());
                    }

                    // Only a RESPONSE state counts as done. The observer removes itself then, so a
                    // later emission from the cached source can't count twice.
                    if (libraryCards.state == ResourceStatus.RESPONSE) {
                        loadedTabCount++;
                        publishIfComplete();
                        source.removeObserver(this);
                    }
                }
            }
        });
    }

    private void loadStudentCard(boolean refresh) {
        MutableLiveData<Resource<StudentCard>> source = getStudentCard(refresh);
        source.observeForever(new Observer<Resource<StudentCard>>() {
            @Override
            public void onChanged(Resource<StudentCard> studentCard) {
                if(studentCard != null) {
                    // Errors with code -200 are neither logged nor recorded; data from the same
                    // resource is still stored below.
                    if(studentCard.hasError() && studentCard.getError().getCode() != -200) {
                        CrashReporter.logError(logTag + "_loadStudentCard(); contains error: " +
                                        studentCard.getError().getRawError() + " " +
                                        studentCard.getError().getDescription() +
                                        "; with code: " +
                                        studentCard.getError().getCode(),
                                new Exception(studentCard.getError().getMessage())
                        );
                        setErrorStatus(studentCard.getError());
                    }

                    if(studentCard.hasData()) {
                        cards.setStudentCard(studentCard.getData());
                    }

                    if (studentCard.state == ResourceStatus.RESPONSE) {
                        loadedTabCount++;
                        publishIfComplete();
                        source.removeObserver(this);
                    }
                }
            }
        });
    }

    private void publishIfComplete(){
        // Example: with two expected requests, the first response leaves the count at 1 and
        // nothing is published; the second makes it 2 and triggers both values.
        if(loadedTabCount == expectedTabCount){
            cardsLiveData.setValue(com.velsazo.mijnstucommapp.data.state.LoadResult.success(cards));
            // Allow the next request to load the cards again.
            cardsRequested = false;
            cardsLiveData.setValue(com.velsazo.mijnstucommapp.data.state.LoadResult.finished());
        }
    }

    private void setErrorStatus(ApiError error) {
        // Once a code of 404 or higher is stored, later errors can't replace it. A stored 401 is
        // replaced by a later 500, but a stored 500 stays when a 401 follows.
        if(cards.getStatusCode() < 404 || cards.getStatusCode() == 0) {
            cards.setStatusCode(error.getCode());
        }
    }

    public MutableLiveData<com.velsazo.mijnstucommapp.data.state.LoadResult<Cards>> getCards(boolean refresh){
        // The LiveData must exist before loadCards runs, because publishIfComplete can call
        // setValue on it synchronously when nothing needs loading.
        if(cardsLiveData == null){
            cardsLiveData = new MediatorLiveData<>();
        }
        // Loading is emitted even when a load is already running; that load then publishes to the
        // same LiveData.
        cardsLiveData.setValue(com.velsazo.mijnstucommapp.data.state.LoadResult.loading());

        loadCards(refresh);

        return cardsLiveData;
    }
}
