package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.ui.studentcard.StudentCardType;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class ConfigProviderStudentCard extends BaseConfigProvider {

    public final static int NO_TAB_FOUND = -1;

    @Override
    protected String getModuleName() {
        return "module_person_identification";
    }

    /**
     * Decides wether the studentcard tabs need to be enabled.
     * <p>
     * If there is more than one tab to show in the student card, then the tabs need to be enabled.
     *
     * @return Wether the tabs need to be enabled.
     */
    public boolean areTabsEnabled() {
        // With a single tab, the tabs are disabled.
        return (getAmountOfTabs() > 1);
    }

    /**
     * Checks whether the user has to show the student card in one of its tabs.
     *
     * @return Returns false when the user only has a tab for the library card. True when the user
     * has a tab for the student card or for both the cards.
     */
    public boolean containsPageThatUsesStudentCard() {
        for (StudentCardType studentCardType : getStudentCardTabsThatNeedToBeShown()) {
            if (studentCardType != StudentCardType.STUDENT_LIBRARY_CARD) {
                if (getIndexOfTabType(studentCardType) != NO_TAB_FOUND) {
                    return true;
                }
            }
        }
        return false;
    }

    public StudentCardType getPageTypeOfTabIndex(int indexOfTab) {

        List<StudentCardType> studentCardTabsThatNeedToBeShown = getStudentCardTabsThatNeedToBeShown();

        // An index outside the visible tabs falls back to the student card.
        if (studentCardTabsThatNeedToBeShown.size() > indexOfTab) {
            return studentCardTabsThatNeedToBeShown.get(indexOfTab);
        }
        return StudentCardType.STUDENT_CARD;
    }

    /**
     * Returns the student card tab types that need to be shown.
     *
     * @return The tab types to show; only the student card when the module is missing.
     */
    public List<StudentCardType> getStudentCardTabsThatNeedToBeShown() {
        List<StudentCardType> studentCardPages = new ArrayList<>();
        // The tab order follows the declaration order of StudentCardType.
        for (StudentCardType studentCardType : StudentCardType.values()) {
            if (studentCardType.getKey() != null && studentCardType.getKey().equals((StudentCardType.STUDENT_LIBRARY_CARD.getKey()))) {
                // Default to hidden for student library card
                if (checkModuleAttributeVisibilityDefaultFalse(studentCardType.getKey())) {
                    studentCardPages.add(studentCardType);
                }
            } else {
                // Every type other than the library card is shown unless its attribute is false.
                if (checkModuleAttributeVisibilityDefaultTrue(studentCardType.getKey())) {
                    studentCardPages.add(studentCardType);
                }
            }
        }
        // Without the module, the attribute results are discarded and only the student card is
        // shown.
        if (module == null) {
            studentCardPages = new ArrayList<>();
            studentCardPages.add(StudentCardType.STUDENT_CARD);
        }
        return studentCardPages;
    }

    public int getAmountOfTabs() {
        return getStudentCardTabsThatNeedToBeShown().size();
    }

    /**
     * Returns the index of the first tab that equals studentCardTabType.
     *
     * @return The index of the tab, or NO_TAB_FOUND when there is none.
     */
    public int getIndexOfTabType(StudentCardType studentCardTabType) {
        // The tab list is recomputed on every call, so indexes reflect the current config.
        List<StudentCardType> studentCardTabsThatNeedToBeShown = getStudentCardTabsThatNeedToBeShown();
        for (int i = 0; i < studentCardTabsThatNeedToBeShown.size(); i++) {
            StudentCardType tabType = studentCardTabsThatNeedToBeShown.get(i);
            if (tabType == studentCardTabType) {
                return i;
            }
        }
        return NO_TAB_FOUND;
    }

    public String[] getStudentCardFieldsToHideWhenEmpty() {
        return ResourcesUtils.getStringArray(R.array.listview_student_card_hide_when_empty);
    }

    public boolean shouldShowBarcodeOnStudentCard() {
        // The barcode is hidden unless enabled, while the photo is shown unless disabled.
        return checkModuleAttributeVisibilityDefaultFalse("has_barcode");
    }

    public boolean shouldShowStudentPhoto() {
        return checkModuleAttributeVisibilityDefaultTrue("has_student_photo");
    }

}
