/*
 * Decides whether to ask for ad personalisation consent and shows a dialog offering a personalised
 * or a general option. showIfNeeded checks shouldShowConsent and the shared dialog show block,
 * shows PersonalizeAdConsentDialogA, then stores a timestamp and a raised prompt count in shared
 * preferences. The dialog preselects the option matching the stored consent choice, writes a
 * changed choice back through CoreFeatures on confirm, and reports it with the stored prompt
 * count. Its description links to the URL from buildPolicyUrl, and PolicyLinkClickListener reports
 * link clicks.
 */
package com.zalrelin.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalrelin.core.CoreConfig;
import com.zalrelin.core.CoreFeatures;
import com.zalrelin.core.UrlConfig;
import com.zalrelin.core.stats.ConsentReporter;
import com.zalrelin.guide.activity.HomeKeyWatcher;
import com.zalrelin.guide.view.GuideDialog;
import com.zalrelin.guide.view.OptionGroup;
import com.zalrelin.guide.view.OptionView;

import org.base.common.util.AppUtils;
import org.base.common.util.SpUtils;
import org.base.common.util.RegionUtils;

@SuppressLint("LongLogTag")
public class PersonalizeAdConsent {

   /**
    * Base for the consent dialogs. It sets up link text and sets consent on first show, and
    * subclasses supply the statistics name used in every report.
    */
   static abstract class PersonalizeAdConsentDialog extends GuideDialog implements HomeKeyWatcher.OnHomePressedListener {

        public PersonalizeAdConsentDialog(@NonNull Activity activity) {
            super(activity);
        }

        @Override
        protected abstract String getStatisticsName();


        @Override
        public void initViews() {
            setCancelable(true);

        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);

        }

        /**
         * If no consent is stored yet, consent is stored as true as soon as the dialog appears,
         * before the user picks an option.
         */
        @Override public void onShow(DialogInterface dialog) {
            super.onShow(dialog);
            if (!CoreFeatures.hasConsentSet()) {
                CoreFeatures.setConsent(getContext(), true);
            }
        }

        /**
         * Puts the string resource desc into the TextView with id layout, with a single link to
         * the policy URL; LinkMovementMethod is needed for the link span to receive taps.
         */
        void setLinkText(int layout, int desc) {
            Context context = getContext();

            CharSequence title = LinkTextHelper.buildLinkedText(context, context.getResources().getString(desc),
                    new String[] {buildPolicyUrl(context)}, new View.OnClickListener[] {new PolicyLinkClickListener(this) });
            TextView tv = ((TextView) findViewById(layout));
            tv.setText(title);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static class PersonalizeAdConsentDialogA extends PersonalizeAdConsentDialog {

        private OptionGroup optionGroup;

        public PersonalizeAdConsentDialogA(@NonNull Activity activity) {
            super(activity);
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_personalised_a;
        }

        @Override
        public void initViews() {
            super.initViews();

            OptionView personalisedAd = findViewById(R.id.ov_personalised_ad);
            OptionView generalAd = findViewById(R.id.ov_general_ad);
            optionGroup =
                    OptionGroup.of(personalisedAd, generalAd);
            findViewById(R.id.btn_ok).setOnClickListener(this);
            setLinkText(R.id.tvPersonalisedAdConsentContent, R.string.personalisedAdConsentContent);
            // A stored choice of 0 preselects the general option, and any other value preselects
            // personalised.
            if (CoreFeatures.getConsentChoice() == 0) {
                generalAd.setChecked(true);
            } else {
                personalisedAd.setChecked(true);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_ok) {
                // initViews has already checked one of the two options, so a checked option is
                // expected here.
                int checkedOptionId = ((OptionView) optionGroup.getChecked()).getId();
                Context context = getContext();
                // recordPromptShown has already run after show, so this count includes the current
                // prompt unless it was shown with now set.
                int showCount = SpUtils.getInt(context, "p_a_c_l_s_co", 0);
                if (checkedOptionId == R.id.ov_personalised_ad) {
                    // Consent is written only when the stored choice differs, but the choice is
                    // reported either way.
                    if (CoreFeatures.getConsentChoice() != 1) {
                        CoreFeatures.setConsent(getContext(), true);
                    }
                    ConsentReporter.report(getStatisticsName(), "ok", "per",
                            String.valueOf(showCount));
                } else if (checkedOptionId == R.id.ov_general_ad) {
                    if (CoreFeatures.getConsentChoice() != 0) {
                        CoreFeatures.setConsent(context, false);
                    }
                    ConsentReporter.report(getStatisticsName(), "ok", "gen",
                            String.valueOf(showCount));
                }
            }
            // Any click passed here dismisses the dialog, even one not on the OK button.
            dismiss();
        }

        @Override
        protected String getStatisticsName() {
            return "fan_pacd_a";
        }
    }

    public static boolean showIfNeeded(Activity activity) {
        return showIfNeeded(activity, false);
    }

    /**
     * Returns true only when ad consent is enabled, the device is outside a restricted region and
     * no consent is stored yet.
     */
    public static boolean shouldShowConsent(Context context) {
        if (!CoreFeatures.isAdConsentEnabled(context, false)) {
            return false;
        }
        if (RegionUtils.isInRestrictedRegion(context)) {
            return false;
        }
        if (CoreFeatures.hasConsentSet()) {
            return false;
        }
        return true;
    }

    // "now" shows the dialog regardless of the dialog's show block and skips recording the prompt.
    public static boolean showIfNeeded(Activity activity, boolean now) {
        Context appContext = activity.getApplicationContext();
        if (!shouldShowConsent(appContext)) {
            return false;
        }
        if (!now && GuideDialog.isShowBlocked()) {
            return false;
        }
        new PersonalizeAdConsentDialogA(activity).show();
        // Recorded after show, so a choice reported from this dialog carries a count that includes
        // this prompt.
        recordPromptShown(appContext, now);
        return true;
    }

    public static String buildPolicyUrl(Context appContext) {
        // The isPersonalized flag picks the alternate base URL over the normal one, and both get
        // the same query string.
        boolean isFeedbackDebug = CoreConfig.get().isPersonalized();
        // For example, package a.b gives base +
        // "/policy/uri?packageName=a.b&countryCode=…&languageCode=…&versionCode=…&type=10".
        String params = "/policy/uri?packageName=" +
                appContext.getPackageName() + "&countryCode=" +
                CoreFeatures.countryCode(appContext) + "&languageCode=" +
                CoreFeatures.languageCode(appContext) + "&versionCode=" +
                AppUtils.getVersionCode(appContext, appContext.getPackageName()) + "&type=10";
        if (isFeedbackDebug) {
            return UrlConfig.getAlternateBaseUrl(appContext) + params;
        } else {
            return UrlConfig.getBaseUrl(appContext) + params;
        }
    }

    /**
     * Forced shows are not recorded. Otherwise it stores the current time and adds one to the
     * stored count, which starts from 0 when absent, so the first prompt stores 1.
     */
    private static void recordPromptShown(Context appContext, boolean now) {
        if (now) {
           return;
        }
        SpUtils.putLong(appContext, "p_a_c_l_s_t", System.currentTimeMillis());
        SpUtils.putInt(appContext, "p_a_c_l_s_co", SpUtils.getInt(appContext, "p_a_c_l_s_co",0) + 1);
    }
}
