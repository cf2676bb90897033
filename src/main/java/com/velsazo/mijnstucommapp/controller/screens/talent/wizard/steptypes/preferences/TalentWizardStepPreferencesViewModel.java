/*
 * Turns a talent Profile into at most three summary rows for the wizard's preferences step.
 * setProfile walks the profile's answer lists and routes each list, by its first answer's
 * category, to the study, work or language row. It appends the answer titles to that row's
 * subtitle, and map answers are rendered as one city-and-radius line. Rows that end up with no
 * subtitle are dropped and the rest are published through itemsLiveData. Going back and continuing
 * are delegated to the shared wizard view model, which must be set first.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Profile;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class TalentWizardStepPreferencesViewModel extends BaseViewModel {

    private final MutableLiveData<Profile> profileLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<GenericDetailItem>> itemsLiveData = new MutableLiveData<>();

    private TalentWizardViewModel wizardViewModel;

    public TalentWizardStepPreferencesViewModel() {
        // Starts with an empty list, which observers see until setProfile publishes rows.
        itemsLiveData.setValue(new ArrayList<>(0));
    }

    @Override
    public void goBack() {
        wizardViewModel.goBack();
    }

    public MutableLiveData<List<GenericDetailItem>> getItemsLiveData() {
        return itemsLiveData;
    }

    /**
     * Appends the titles of the given answers to the item's subtitle, separated by ", \n".
     */
    private GenericDetailItem appendAnswerTitles(GenericDetailItem item, List<Answer> answers) {
        // if the current category's first item is a map item, we assume the rest are maps too
        // map items are treated differently as such
        if (answers.get(0).getAnswerType().equals("map")) {
            // Requires a non-empty list, since the first answer decides the branch; setProfile
            // only calls this for non-empty lists.
            return buildMapItemText(item, answers);
        } else {
            for (int i = 0; i < answers.size(); i++) {
                // Example: an empty subtitle and titles A and B give "A", then "A, \nB"; a second
                // list of the same category keeps appending to the same row.
                if (item.getSubTitle() != null && !item.getSubTitle().isEmpty()) {
                    item.setSubTitle(item.getSubTitle() + ", \n" + answers.get(i).getTitle());
                } else {
                    item.setSubTitle(answers.get(i).getTitle());
                }
            }

            return item;
        }
    }

    /**
     * Assuming that:
     * <p>
     * key: "radius" -> value:title: {amount} km
     * key: "city_name" -> value:title: <Place Name>
     * <p>
     * Appends the formatted city name and radius to the item's subtitle when both are present.
     */
    private GenericDetailItem buildMapItemText(GenericDetailItem item, List<Answer> answers) {
        String radius = "", title = "";

        for (Answer answer : answers) {
            // If several answers share a content key, the last one wins.
            if (answer.getContent().equals("radius")) {
                radius = answer.getTitle();
            } else if (answer.getContent().equals("city_name")) {
                title = answer.getTitle();
            }
        }

        // When either the radius or the city name is missing, the subtitle stays unchanged.
        if (!radius.isEmpty() && !title.isEmpty()) {
            // The format string receives the city name first and the radius second.
            final String mapText = String.format(ResourcesUtils.getString(R.string.talent_preferences_map), title, radius);
            if (item.getSubTitle() != null && !item.getSubTitle().isEmpty()) {
                item.setSubTitle(item.getSubTitle() + ", \n" + mapText);
            } else {
                item.setSubTitle(mapText);
            }
        }

        return item;
    }

    /**
     * Groups the profile's answers into study, work and language items by category.
     * Items without answers are left out.
     */
    public void setProfile(Profile profile) {
        profileLiveData.setValue(profile);

        GenericDetailItem studyItem = new GenericDetailItem(R.string.talent_wizard_preferences_study);
        GenericDetailItem workItem = new GenericDetailItem(R.string.talent_wizard_preferences_work);
        GenericDetailItem languageItem = new GenericDetailItem(R.string.talent_wizard_preferences_language);

        Answer firstAnswer;

        // Iterates by position and looks up each list by the key stored at that position.
        for (int i = 0; i < profile.getAnswers().size(); i++) {
            int key_index = profile.getAnswers().keyAt(i);

            List<Answer> answers = (List<Answer>) profile.getAnswers().get(key_index);

            if (answers != null && !answers.isEmpty()) {
                firstAnswer = answers.get(0);

                if (firstAnswer != null && firstAnswer.getCategory() != null) {

                    String category = firstAnswer.getCategory();

                    // Categories other than these three are skipped without logging; the single
                    // choice step copies its step's category and answer type onto each selected
                    // answer.
                    switch (category) {
                        case "education":
                            appendAnswerTitles(studyItem, answers);
                            break;
                        case "job":
                            appendAnswerTitles(workItem, answers);
                            break;
                        case "language":
                            appendAnswerTitles(languageItem, answers);
                            break;
                    }
                } else {
                    final String errorMessage = tag + "_onSetProfile firstAnswer or getCategory() == null";
                    config.logError(errorMessage, new NullPointerException());
                    // Returning here leaves itemsLiveData with its previous value, so a single
                    // list without a category discards the rows for the whole profile.
                    return;
                }

            }
        }

        List<GenericDetailItem> resultList = new ArrayList<>();

        // make sure item subtitle isn't null, don't add empty items
        if (studyItem.getSubTitle() != null && !studyItem.getSubTitle().isEmpty())
            resultList.add(studyItem);
        // Row order is always study, work, language, whatever the order of the answer lists.
        if (workItem.getSubTitle() != null && !workItem.getSubTitle().isEmpty()) resultList.add(workItem);
        if (languageItem.getSubTitle() != null && !languageItem.getSubTitle().isEmpty()) resultList.add(languageItem);

        itemsLiveData.setValue(resultList);
    }

    public void onNextClicked() {
        // Saving is left to the shared wizard view model.
        wizardViewModel.saveProfile();
    }

    public void setWizardViewModel(TalentWizardViewModel wizardViewModel) {
        this.wizardViewModel = wizardViewModel;
    }
}
