/*
 * Handles a choice in the gender dialog's radio group. It closes the dialog, maps the checked
 * button to a gender code in the editable user copy, and saves the profile with tag 314.
 */
package org.ellalor.account.ui.view;

import android.widget.RadioGroup;

import org.ellalor.account.core.utils.DialogUtils;
import org.ellalor.account.ui.R;

/** A gender was picked: saved to the profile. */
final class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final ProfileCenterActivity activity;

    GenderChangeListener(ProfileCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        DialogUtils.dismiss(activity.genderDialog);
        if (activity.editedUser == null) return;
        // The male button gives 1 and the female button gives 2. Any other id gives 0, including
        // -1, which is reported when the group is cleared.
        activity.editedUser.mGender = checkedId == R.id.gender_male_rb ? 1 : checkedId == R.id.gender_female_rb ? 2 : 0;
        activity.saveProfile(true, 314);
    }
}
