/*
 * Builds the walkthrough slides from three parallel resource arrays and tracks which slide is
 * shown. currentPage is the LiveData the screen observes, while the private currentPosition field
 * changes only through setCurrentPosition, which the pager adapter calls when a page is selected.
 * So onNextClicked only requests the next page, and the field catches up once the pager has moved.
 * Next on the last slide and Skip both navigate to the main screen and finish.
 */
package com.velsazo.mijnstucommapp.controller.screens.walkthrough;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;

public class WalkThroughViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<WalkThroughSlide>> slides = new MutableLiveData<>();
    public final MutableLiveData<Integer> currentPage = new MutableLiveData<>();
    private int currentPosition;

    //CONSTRUCTOR
    public WalkThroughViewModel() {
        loadSlides();
        currentPage.setValue(currentPosition);
    }

    private void loadSlides() {
        ArrayList<WalkThroughSlide> finalSlides = new ArrayList<>();
        String[] titles = ResourcesUtils.getStringArray(R.array.walkthrough_titles);
        String[] descriptions = ResourcesUtils.getStringArray(R.array.walkthrough_descriptions);
        int[] imageResIds = ResourcesUtils.getDrawableIdArray(R.array.walkthrough_images);

        // Titles, descriptions and images are paired by index, so any length mismatch logs an
        // error and publishes an empty list rather than partial slides.
        if (titles.length != descriptions.length || imageResIds.length != titles.length) {
            String tag = this.tag + "_createSlides: Different length in arrays for creating the walk through. Inspection required!";
            config.logError(tag, new Exception(tag));
        } else {
            for (int i = 0; i < titles.length; i++) {
                WalkThroughSlide slide = new WalkThroughSlide();
                slide.setTitle(titles[i]);
                slide.setDescription(descriptions[i]);
                slide.setImageRes(imageResIds[i]);
                finalSlides.add(slide);
            }
        }

        slides.setValue(finalSlides);
    }

    private boolean hasNextSlide() {
        if (slides.getValue() == null) {
            return false;
        }

        return (this.currentPosition + 1) < slides.getValue().size();
    }

    public LiveData<Boolean> isLastSlide() {
        // True when slides are null or the position is the last index, e.g. position 2 with 3
        // slides.
        return Transformations.map(currentPage, currentPosition -> slides.getValue() == null || currentPosition == (slides.getValue().size() - 1));
    }

    @SuppressWarnings("unused")
    public void onNextClicked() {
        if (hasNextSlide()) {
            currentPage.setValue(currentPosition + 1);
        } else {
            //Means he has seen all walk through slides. Send him to main now!!
            navigateToScreen(R.id.Main);
            finishEvent.call();
        }
    }

    @SuppressWarnings("unused")
    public void onSkipClicked() {
        //Navigate to the main screen, as this has been finished
        navigateToScreen(R.id.Main);

        finishEvent.call();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        currentPage.setValue(currentPosition);
    }
}
