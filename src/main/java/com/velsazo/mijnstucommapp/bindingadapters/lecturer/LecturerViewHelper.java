/*
 * Static helpers backing the LecturerDisplay methods. They build a round letter badge for a staff
 * member, join faculty names into one line, and read image and faculty visibility from the shared
 * config provider. The remaining flags return fixed values.
 */
package com.velsazo.mijnstucommapp.bindingadapters.lecturer;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import badge.LetterBadgeDrawable;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.util.BaseUtils;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.FontProvider;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

@SuppressWarnings("Duplicates")
public final class LecturerViewHelper {

    // Does nothing by default.
    public static void bindStaffMember(@NonNull LecturerDisplay view, @Nullable final StaffMember staffMember) {
    }

    @Nullable
    public static Drawable getLetterBadge(@NonNull final LecturerDisplay view, @Nullable final StaffMember staffMember) {
        // A missing staff member is logged and yields no badge at all.
        if (staffMember == null) {
            CrashReporter.logError("_getLetterBadgeForStaffMember() - staffMember == null", new NullPointerException());
            return null;
        }

        // Characters shown in the badge.
        StringBuilder characters = new StringBuilder();

        // If staff member has no abbreviation, let's do our own best guess depending on the name.
        if (staffMember.getAbbreviation() != null && !staffMember.getAbbreviation().isEmpty()) {
            // Abbreviations longer than three characters are cut, so "ABCD" becomes "ABC".
            if (staffMember.getAbbreviation().length() > 3) {
                characters = new StringBuilder(staffMember.getAbbreviation().substring(0, 3));
            } else if (staffMember.getAbbreviation().length() > 0) {
                characters = new StringBuilder(staffMember.getAbbreviation());
            }
        } else {
            // No Abbreviation for current staff member, do our best guess to create one.
            // pick first letter from the first name and all the capitalized letters from the last name.
            if (staffMember.getFirstName() != null && !staffMember.getFirstName().isEmpty() && staffMember.getLastName() != null && !staffMember.getLastName().isEmpty()) {
                // First name "jan" with last name "van Dijk" gives "J" plus "D" = "JD", since
                // lower-case letters of the last name are skipped. If either name is null or
                // empty, the badge text stays empty.
                characters = new StringBuilder(staffMember.getFirstName().substring(0, 1).toUpperCase());
                for (int i = 0; i < staffMember.getLastName().length(); i++) {
                    if (Character.isUpperCase((staffMember.getLastName().charAt(i)))) {
                        characters.append(staffMember.getLastName().substring(i, i + 1));
                    }
                }
            }
        }

        final LetterBadgeDrawable.OptionsStep badgeConfig = LetterBadgeDrawable.builder().toOptions();
        badgeConfig.bold();
        badgeConfig.textSize(BaseUtils.getResources().getDimensionPixelSize(R.dimen.text_drawable_text_size));
        badgeConfig.typeface(FontProvider.getRegularTypeface());

        return badgeConfig.toBuild().buildRound(characters.toString(), ResourcesUtils.getColor(R.color.default_blue));
    }

    @NonNull
    public static String getFacultiesText(@NonNull final LecturerDisplay view, @Nullable final StaffMember staffMember) {
        final StringBuilder facultiesText = new StringBuilder();

        // A null staff member, a null faculty list or an empty list gives "".
        if (staffMember != null && staffMember.getFaculties() != null) {
            int sizeFaculties = staffMember.getFaculties().size();
            if (sizeFaculties == 0) {
                return facultiesText.toString();
            }

            // Separators go only between names, so ["Law", "Arts"] gives "Law | Arts".
            for (int i = 0; i < sizeFaculties; i++) {
                facultiesText.append(staffMember.getFaculties().get(i));
                if (i < sizeFaculties - 1) {
                    // Not last appended faculty item, add a vertical line afterwards.
                    facultiesText.append(" | ");
                }
            }
        }
        return facultiesText.toString();
    }

    public static boolean shouldShowLecturerImages(@NonNull final LecturerDisplay view) {
        // configProvider is a single instance declared in LecturerDisplay and shared by all
        // implementations.
        return view.configProvider.shouldLecturerImagesBeShown();
    }

    public static boolean shouldShowLecturerFaculty(@NonNull final LecturerDisplay view) {
        return view.configProvider.shouldShowLecturerFaculty();
    }

    /**
     * No lecturer row is clickable or compact, and every row is visible.
     */
    public static boolean isClickable(@NonNull final LecturerDisplay view) {
        return false;
    }

    public static boolean isCompact(@NonNull final LecturerDisplay view) {
        return false;
    }

    public static boolean isVisible(@NonNull final LecturerDisplay view) {
        return true;
    }
}
