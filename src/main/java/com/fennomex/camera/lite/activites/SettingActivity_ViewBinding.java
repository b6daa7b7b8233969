/*
 * Connects a SettingActivity to the views inside a given root view and undoes that link on
 * request. The constructor looks up each required view by resource id and stores the typed result
 * in a field of the activity. For clickable rows it also attaches a listener that holds both this
 * binding and the activity. Every view that receives a listener is also kept in a private field of
 * the binding, so unbind can later detach all of them. The constructor must run on the UI thread
 * after the layout exists, and unbind succeeds at most once.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.views.SLPreference;
import com.fennomex.camera.lite.views.SettingPreference;
import com.fennomex.camera.lite.views.StatusNotifyPreference;
import com.fennomex.camera.lite.widget.SubscribeCard;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private SettingActivity target;
    /**
     * Each view field below keeps a view that received a click listener, so unbind can still reach
     * it, even though some of these views have no matching field in the activity.
     */
    private View authorizationSettingView;
    private View notifyToolbarView;
    private View statusNotifyView;
    private View subscribeCardView;
    private View aboutView;
    private View uploadPicView;
    private View updateView;
    private View feedbackView;
    private View facebookIconView;
    private View instagramIconView;
    private View contractUsView;
    private View helpUsView;
    private View photoQualityView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Reused for every lookup that needs both a field and a listener; the reference is copied
        // into the matching private field before the next lookup overwrites it.
        View view;
        // The description string goes into ButterKnife's error message, so a missing id fails here
        // with an exception naming the field and method instead of causing a later
        // NullPointerException.
        view = Utils.findRequiredView(source, R.id.preference_authorization_setting, "field 'mAuthorizationSetting' and method 'on_authorization_setting'");
        // castView checks the type, so a view that is not a SettingPreference makes the bind fail
        // at this point.
        target.mAuthorizationSetting = Utils.castView(view, R.id.preference_authorization_setting, "field 'mAuthorizationSetting'", SettingPreference.class);
        authorizationSettingView = view;
        view.setOnClickListener(new AuthorizationClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.preference_notify_toolbar, "field 'mPreferenceNotifyToolbar' and method 'preference_notify_toolbar'");
        target.mPreferenceNotifyToolbar = Utils.castView(view, R.id.preference_notify_toolbar, "field 'mPreferenceNotifyToolbar'", SLPreference.class);
        notifyToolbarView = view;
        view.setOnClickListener(new NotifyToolbarClickListener(this, target));
        // Plain field lookups: these views get no listener from the binding, so none of them needs
        // a private field for unbind.
        target.mFollowUsContainer = Utils.findRequiredViewAsType(source, R.id.follow_us_container, "field 'mFollowUsContainer'", RelativeLayout.class);
        target.screenshotsSwitch = Utils.findRequiredViewAsType(source, R.id.preference_screen_shots, "field 'screenshotsSwitch'", SLPreference.class);
        target.mRateUsSwitch = Utils.findRequiredViewAsType(source, R.id.preference_rate_us, "field 'mRateUsSwitch'", SLPreference.class);
        target.selectedPhotoQuality = Utils.findRequiredViewAsType(source, R.id.selected_photo_quality, "field 'selectedPhotoQuality'", TextView.class);
        target.waterMarkSwitch = Utils.findRequiredViewAsType(source, R.id.preference_auto_add_watermark, "field 'waterMarkSwitch'", SLPreference.class);
        target.saveSDCardSwitch = Utils.findRequiredViewAsType(source, R.id.preference_border_save_sd_card, "field 'saveSDCardSwitch'", SLPreference.class);
        target.shutterSoundSwitch = Utils.findRequiredViewAsType(source, R.id.preference_shutter_sound, "field 'shutterSoundSwitch'", SLPreference.class);
        target.autoMirrorSwitch = Utils.findRequiredViewAsType(source, R.id.preference_auto_mirror, "field 'autoMirrorSwitch'", SLPreference.class);
        target.autoSaveSwitch = Utils.findRequiredViewAsType(source, R.id.preference_auto_save, "field 'autoSaveSwitch'", SLPreference.class);
        target.highResolutionSwitch = Utils.findRequiredViewAsType(source, R.id.preference_resolution, "field 'highResolutionSwitch'", SLPreference.class);
        // Same pattern as above: cast into the activity field, remember the view for unbind, then
        // attach the listener.
        view = Utils.findRequiredView(source, R.id.preference_status_notify, "field 'statusNotify' and method 'onStatusNotifyClick'");
        target.statusNotify = Utils.castView(view, R.id.preference_status_notify, "field 'statusNotify'", StatusNotifyPreference.class);
        statusNotifyView = view;
        view.setOnClickListener(new StatusNotifyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.sc_subscribe_card, "field 'subscribeCard' and method 'onSubscribeCardClick'");
        target.subscribeCard = Utils.castView(view, R.id.sc_subscribe_card, "field 'subscribeCard'", SubscribeCard.class);
        subscribeCardView = view;
        view.setOnClickListener(new SubscribeCardClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.preference_about, "field 'aboutSetting' and method 'onAboutClick'");
        target.aboutSetting = Utils.castView(view, R.id.preference_about, "field 'aboutSetting'", SettingPreference.class);
        aboutView = view;
        view.setOnClickListener(new AboutClickListener(this, target));
        target.mInstagramSetting = Utils.findRequiredViewAsType(source, R.id.preference_instagram, "field 'mInstagramSetting'", SettingPreference.class);
        view = Utils.findRequiredView(source, R.id.preference_upload_pic, "field 'uploadPicPreference' and method 'onUploadPicClick'");
        target.uploadPicPreference = Utils.castView(view, R.id.preference_upload_pic, "field 'uploadPicPreference'", SettingPreference.class);
        uploadPicView = view;
        view.setOnClickListener(new UploadPicClickListener(this, target));
        target.userExperiencePreference = Utils.findRequiredViewAsType(source, R.id.preference_user_experience, "field 'userExperiencePreference'", SLPreference.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, com.evernote.android.job.R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);

        // From here on the views carry only a click handler and the activity gets no field for
        // them, so the binding's private fields are the only references used to detach these
        // listeners.
        view = Utils.findRequiredView(source, R.id.preference_update, "method 'on_update'");
        updateView = view;
        view.setOnClickListener(new UpdateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.preference_feedback, "method 'on_feedback'");
        feedbackView = view;
        view.setOnClickListener(new FeedbackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_facebook_icon, "method 'on_facebook_icon_click'");
        facebookIconView = view;
        view.setOnClickListener(new FacebookIconClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_instagram_icon, "method 'on_instagram_icon_click'");
        instagramIconView = view;
        view.setOnClickListener(new InstagramIconClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.preference_contract_us, "method 'onContractUsClick'");
        contractUsView = view;
        view.setOnClickListener(new ContactUsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.preference_help_us, "method 'onHelpUsClick'");
        helpUsView = view;
        view.setOnClickListener(new HelpUsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.image_quality_container, "method 'onSelectPhotoQuality'");
        photoQualityView = view;
        view.setOnClickListener(new PhotoQualityClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing it, so the activity's fields can still be
        // nulled here while any second call already sees null and throws.
        SettingActivity target = this.target;
        // A repeated unbind is rejected with IllegalStateException rather than silently ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree, so the views
        // can be reclaimed while the activity object lives on; any code that reads these fields
        // after unbind gets null.
        target.mAuthorizationSetting = null;
        target.mPreferenceNotifyToolbar = null;
        target.mFollowUsContainer = null;
        target.screenshotsSwitch = null;
        target.mRateUsSwitch = null;
        target.selectedPhotoQuality = null;
        target.waterMarkSwitch = null;
        target.saveSDCardSwitch = null;
        target.shutterSoundSwitch = null;
        target.autoMirrorSwitch = null;
        target.autoSaveSwitch = null;
        target.highResolutionSwitch = null;
        target.statusNotify = null;
        target.subscribeCard = null;
        target.aboutSetting = null;
        target.mInstagramSetting = null;
        target.uploadPicPreference = null;
        target.userExperiencePreference = null;
        target.mProgressBar = null;

        // Detaching each listener removes the reference from the view back to this binding and the
        // activity; the binding's own field is then nulled as well.
        authorizationSettingView.setOnClickListener(null);
        this.authorizationSettingView = null;
        notifyToolbarView.setOnClickListener(null);
        this.notifyToolbarView = null;
        statusNotifyView.setOnClickListener(null);
        this.statusNotifyView = null;
        subscribeCardView.setOnClickListener(null);
        this.subscribeCardView = null;
        aboutView.setOnClickListener(null);
        this.aboutView = null;
        uploadPicView.setOnClickListener(null);
        this.uploadPicView = null;
        updateView.setOnClickListener(null);
        this.updateView = null;
        feedbackView.setOnClickListener(null);
        this.feedbackView = null;
        facebookIconView.setOnClickListener(null);
        this.facebookIconView = null;
        instagramIconView.setOnClickListener(null);
        this.instagramIconView = null;
        contractUsView.setOnClickListener(null);
        this.contractUsView = null;
        helpUsView.setOnClickListener(null);
        this.helpUsView = null;
        photoQualityView.setOnClickListener(null);
        this.photoQualityView = null;
    }
}
