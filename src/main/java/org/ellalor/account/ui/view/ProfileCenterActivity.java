/*
 * An Android screen that shows the signed-in user's profile, lets the user edit each field, and
 * links or unlinks sign-in accounts. loadAccount reads the cached local account and shows its
 * avatar and name, or sends the user to sign-in and finishes when there is none; it then asks
 * ProfileService for the full user info. Each row click opens an editor, dialog or binder under a
 * request code. onActivityResult writes the returned value into editedUser and calls saveProfile,
 * which sends the server only the fields that differ from currentUser. Photos go through camera
 * (306) or gallery (307), then crop (308), then upload, with cropShape choosing avatar or
 * background. Most row handlers do nothing until currentUser is set.
 */
package org.ellalor.account.ui.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.File;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.zalrelin.core.CoreFeatures;
import org.net.api.tracker.PageTracker;
import org.ellalor.account.core.AccountSdk;
import org.ellalor.account.core.account.AccountManager;
import org.ellalor.account.core.bind.ActivityBindHost;
import org.ellalor.account.core.bind.binder.FacebookBinder;
import org.ellalor.account.core.bind.binder.GoogleBinder;
import org.ellalor.account.core.bind.binder.PhoneEmailBinder;
import org.ellalor.account.core.model.Address;
import org.ellalor.account.core.model.AccountInfo;
import org.ellalor.account.core.model.BindInfo;
import org.ellalor.account.core.model.Education;
import org.ellalor.account.core.model.ProfileService;
import org.ellalor.account.core.model.User;
import org.ellalor.account.core.scope.ProfileScopeStore;
import org.ellalor.account.core.utils.DialogUtils;
import org.ellalor.account.core.utils.SdkConfig;
import org.ellalor.account.core.utils.ViewUtils;
import org.ellalor.account.ui.R;
import org.ellalor.account.ui.component.cropview.CropUtils;
import org.ellalor.account.ui.data.LocalCountry;
import org.ellalor.account.ui.utils.UiUtils;

public class ProfileCenterActivity extends SDKActivity implements View.OnClickListener {
    /**
     * Bundle key for profileScopes in saved instance state. It is the same string as the intent
     * extra read in loadScopesFromIntent.
     */
    private static final String k_profile_scopes = "profile_scopes";

    /**
     * Theme resource id read by reflection in initViews and sent to each editor screen as
     * "theme_id". It stays 0 if the reflective call fails.
     */
    private int themeResId;

    /**
     * Created in loadAccount before the first fetch. Every profile read, update, upload, bind and
     * unbind goes through it.
     */
    ProfileService profileService;
    /**
     * Baseline profile that saveProfile diffs editedUser against. Nearly every onClick branch
     * returns at once while this is null, so no editor opens before the profile is known.
     */
    @Nullable
    User currentUser;
    /**
     * Country shown in the region row. populateViews sets it from the user's country code, a
     * region result (310) replaces it, and it is passed back to the region picker as the starting
     * choice.
     */
    LocalCountry selectedCountry;
    /**
     * Working copy of the profile. Every editor result writes into it, and results for codes 309
     * to 322 are dropped while it is null. saveProfile(false, ...) clones it into currentUser.
     */
    User editedUser;

    /**
     * Set only by updateBindState. onClick reads them to choose between starting a bind and asking
     * to unbind.
     */
    boolean facebookBound, googleBound, twitterBound, phoneBound, emailBound;

    /**
     * Built on first use in showGenderDialog and then reused. genderGroup is the radio group
     * inside it.
     */
    Dialog genderDialog;
    private RadioGroup genderGroup;

    /**
     * Created on first use by showEducationPicker and then reused.
     */
    EducationDialog educationDialog;
    // 0: head photo, 1: background photo
    int cropShape = 0;

    /**
     * The three binders are kept so that onActivityResult's default branch can forward other
     * request codes to each one that is not null.
     */
    GoogleBinder googleBinder;
    PhoneEmailBinder phoneEmailBinder;
    FacebookBinder facebookBinder;
    /**
     * Cached account from AccountManager. loadAccount finishes the screen when it is null, so
     * showLocalAccount can read it freely.
     */
    @Nullable
    AccountInfo localAccount;
    private Dialog photoDialog;
    /**
     * Plain file Uri of the last camera temp file. The 306 result hands it to the crop screen,
     * because the camera result intent carries no data.
     */
    private Uri cameraImageUri;
    private static final String storagePermissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * While true, populateViews returns without touching any view.
     */
    boolean profileLocked = false;
    /**
     * onResume calls googleBinder.refresh() only when this is true and the binder exists.
     */
    boolean googleRefreshPending;

    /**
     * One dialog shared by unbind confirmations and the logout prompt. The sure button's tag
     * carries the account type that the click handler reads.
     */
    Dialog tipsDialog;
    TextView tipsSureTextView, tipsContentTextView;

    /**
     * Set when the hobbies page is opened through the SDK URL opener. onResume clears it and
     * refetches the profile with ignoreCache true, so hobbies changed on that page show up.
     */
    private boolean awaitingHobbiesReturn = false;

    TextView nameTextView, genderTextView, regionTextView, whatsUpTextView, idTextView, hobbiesTextView,
            educationTextView, addressTextView, birthdayTextView, occupationTextView;
    private TextView facebookTextView, googleTextView, twitterTextView, phoneTextView, emailTextView,
            seekBarTextView, goldTextView;
    ImageView headerImage, backgroundImage, backImage;
    Button logoutButton;
    private TextView manageTextView;
    /**
     * registerLogoutReceiver does nothing while this is null. unregisterLogoutReceiver sets it
     * back to null, so a second unregister is a no-op.
     */
    BroadcastReceiver logoutReceiver;
    private ProgressBar progressBar;
    private View goldTipView;
    /**
     * Which optional profile rows to show. It comes from the intent, ProfileScopeStore or saved
     * state. Null means all basic rows.
     */
    private int[] profileScopes;


    /**
     * Shows the cached avatar and nickname at once, before the server profile arrives. A null
     * nickname becomes an empty string.
     */
    private void showLocalAccount() {
        loadImage(headerImage, localAccount.avatarUrl);
        nameTextView.setText(localAccount.nickName == null ? "" : localAccount.nickName);
    }


    /**
     *
     * @return ra imp info
     */
    private String getRaImpInfo() {
        // Returns the "k_ra_imp_info" string from the RaImpRouter session extras. It returns null
        // when there is no session or the session has no extras; showGoldTip and updateProgress
        // both stop on an empty result.
        if(RaImpRouter.getSession() != null) {
            Bundle b = RaImpRouter.getSession().getExtras();
            if(b != null) {
                return b.getString("k_ra_imp_info");
            }
        }
        return null;
    }

    /**
     * support all bind scope
     */
    private void showBindingRows() {
        // Makes the Facebook, Google, phone and email rows and their divider lines visible. The
        // twitter row is not touched here.
        findViewById(R.id.bind_facebook_line).setVisibility(View.VISIBLE);
        findViewById(R.id.bind_facebook_layout).setVisibility(View.VISIBLE);

        findViewById(R.id.bind_google_line).setVisibility(View.VISIBLE);
        findViewById(R.id.bind_google_layout).setVisibility(View.VISIBLE);

        findViewById(R.id.bind_phone_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.bind_phone_line).setVisibility(View.VISIBLE);

        findViewById(R.id.bind_email_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.bind_email_line).setVisibility(View.VISIBLE);
    }

    /**
     * support all scopes
     */
    private void showBasicRows() {
        // Makes the region, what's-up, hobbies, occupation, education and address rows and their
        // lines visible. Name, gender, birthday and ID rows are not touched here.
        findViewById(R.id.region_layout_line).setVisibility(View.VISIBLE);
        findViewById(R.id.region_layout).setVisibility(View.VISIBLE);

        findViewById(R.id.whats_up_layout_line).setVisibility(View.VISIBLE);
        findViewById(R.id.whats_up_layout).setVisibility(View.VISIBLE);

        findViewById(R.id.hobbies_layout_line).setVisibility(View.VISIBLE);
        findViewById(R.id.hobbies_layout).setVisibility(View.VISIBLE);

        findViewById(R.id.occupation_layout_line).setVisibility(View.VISIBLE);
        findViewById(R.id.occupation_layout).setVisibility(View.VISIBLE);

        findViewById(R.id.education_layout_line).setVisibility(View.VISIBLE);
        findViewById(R.id.education_layout).setVisibility(View.VISIBLE);

        findViewById(R.id.address_layout_line).setVisibility(View.VISIBLE);
        findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
    }


    /**
     * Starts a system picker for any openable image under request code 307. If no app can handle
     * it, the exception is swallowed and nothing happens.
     */
    private void pickFromGallery() {
        Intent pickPhotoIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickPhotoIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickPhotoIntent.setType("image/*");

        try {
            startActivityForResult(pickPhotoIntent, 307);
        } catch (Exception e) {
        }

    }

    /**
     * Photos the camera into a fresh temp file whose name ends in the current millisecond count.
     * Each shot therefore gets its own file, and the result arrives under request code 306.
     */
    private void takePhoto() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String tempPhotoName = "take_photo_" + timeStamp + ".jpg";
        //take photo to temp file; the camera app gets it through the file provider
        File tempPhoto = new File(UiUtils.getPhotoDir(this), tempPhotoName);
        // The crop step later reads this file Uri. The camera app itself is given the FileProvider
        // content Uri below.
        cameraImageUri = Uri.fromFile(tempPhoto);
        takePhotoIntent.putExtra("orientation", 0);
        // The authority is the package name plus ".fileprovider". It must match a provider the app
        // declares, and the photo directory must be one of that provider's configured paths.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempPhoto));
        try {
            startActivityForResult(takePhotoIntent, 306);
        } catch (Exception e) {
        }

    }


    /**
     * Built on first use. Its take-photo, album and cancel items route clicks back to onClick,
     * which closes the dialog before acting.
     */
    private void showPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = new Dialog(this, R.style.Dialog_Center);
            photoDialog.setCanceledOnTouchOutside(true);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_photo, null);
            dialogView.findViewById(R.id.dialog_take_photo_tv).setOnClickListener(this);
            dialogView.findViewById(R.id.dialog_choose_album_tv).setOnClickListener(this);
            dialogView.findViewById(R.id.dialog_cancel_tv).setOnClickListener(this);
            photoDialog.setContentView(dialogView);
        }
        DialogUtils.show(photoDialog);
    }

    /**
     * Listens for the logout broadcast so this screen finishes when the user signs out elsewhere.
     * Registration errors are swallowed.
     */
    final void registerLogoutReceiver() {
        //nothing to register
        if (logoutReceiver == null) return;

        IntentFilter filter = new IntentFilter();
        filter.addAction("org.ellalor.account.action.LOGOUT");
        try {
            registerReceiver(logoutReceiver, filter);
        } catch (Exception ex) {
        }
    }

    /**
     * Finishes the activity when the logout action arrives. Other actions are ignored.
     */
    class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            switch (action) {
                case "org.ellalor.account.action.LOGOUT":
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void applyVisibilityScopes() {
        if (profileScopes == null) {
            showBasicRows();
        } else {
            for (int scope : profileScopes) {
                switch (scope) {
                    case 0:
                        showBasicRows();
                        break;
                    case 1:
                        findViewById(R.id.region_layout_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.region_layout).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        findViewById(R.id.whats_up_layout_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.whats_up_layout).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        findViewById(R.id.hobbies_layout_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.hobbies_layout).setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        findViewById(R.id.occupation_layout_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.occupation_layout).setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        findViewById(R.id.education_layout_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.education_layout).setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        findViewById(R.id.address_layout_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
                        break;

                }
            }
        }

        int[] bindScopes = AccountSdk.getSettings().getBindScopes();
        if (bindScopes == null) {
            showBindingRows();
        } else {
            for (int scope : bindScopes) {
                switch (scope) {
                    case -4900:
                        showBindingRows();
                        break;
                    case 3:
                        findViewById(R.id.bind_facebook_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.bind_facebook_layout).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        findViewById(R.id.bind_google_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.bind_google_layout).setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        findViewById(R.id.bind_phone_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.bind_phone_layout).setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        findViewById(R.id.bind_email_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.bind_email_layout).setVisibility(View.VISIBLE);
                        break;
                    case -4899:
                        findViewById(R.id.bind_phone_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.bind_phone_layout).setVisibility(View.VISIBLE);
                        findViewById(R.id.bind_email_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.bind_email_layout).setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // Click listeners are attached to every row whether it is visible or not. Hidden rows
        // simply receive no taps.
        findViewById(R.id.head_photo_layout).setOnClickListener(this);
        findViewById(R.id.name_layout).setOnClickListener(this);

        findViewById(R.id.gender_layout).setOnClickListener(this);

        findViewById(R.id.region_layout).setOnClickListener(this);
        findViewById(R.id.whats_up_layout).setOnClickListener(this);
        findViewById(R.id.id_layout).setOnClickListener(this);
        findViewById(R.id.hobbies_layout).setOnClickListener(this);
        findViewById(R.id.occupation_layout).setOnClickListener(this);
        findViewById(R.id.education_layout).setOnClickListener(this);
        findViewById(R.id.address_layout).setOnClickListener(this);
        findViewById(R.id.birthday_layout).setOnClickListener(this);
        findViewById(R.id.bind_facebook_layout).setOnClickListener(this);
        findViewById(R.id.bind_google_layout).setOnClickListener(this);
        findViewById(R.id.bind_twitter_layout).setOnClickListener(this);
        findViewById(R.id.bind_phone_layout).setOnClickListener(this);
        findViewById(R.id.bind_email_layout).setOnClickListener(this);
        findViewById(R.id.background_layout).setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        // Looks up every view the rest of the class writes to. Later code reads these fields
        // without null checks.
        headerImage = (ImageView) ViewUtils.findView(this, R.id.header_img);
        nameTextView = (TextView) ViewUtils.findView(this, R.id.name_tv);
        genderTextView = (TextView) ViewUtils.findView(this, R.id.gender_tv);
        regionTextView = (TextView) ViewUtils.findView(this, R.id.region_tv);
        whatsUpTextView = (TextView) ViewUtils.findView(this, R.id.whats_up_tv);
        idTextView = (TextView) ViewUtils.findView(this, R.id.id_tv);
        hobbiesTextView = (TextView) ViewUtils.findView(this, R.id.hobbies_tv);

        facebookTextView = (TextView) ViewUtils.findView(this, R.id.facebook_tv);
        googleTextView = (TextView) ViewUtils.findView(this, R.id.google_tv);
        twitterTextView = (TextView) ViewUtils.findView(this, R.id.twitter_tv);
        phoneTextView = (TextView) ViewUtils.findView(this, R.id.phone_tv);
        emailTextView = (TextView) ViewUtils.findView(this, R.id.email_tv);


        educationTextView = (TextView) ViewUtils.findView(this, R.id.education_tv);
        addressTextView = (TextView) ViewUtils.findView(this, R.id.address_tv);
        birthdayTextView = (TextView) ViewUtils.findView(this, R.id.birthday_tv);
        occupationTextView = (TextView) ViewUtils.findView(this, R.id.occupation_tv);


        backgroundImage = (ImageView) ViewUtils.findView(this, R.id.background_photo_img);

        backImage = (ImageView) ViewUtils.findView(this, R.id.back_img);
        logoutButton = (Button) ViewUtils.findView(this, R.id.logout_btn);

        progressBar = (ProgressBar) ViewUtils.findView(this, R.id.process_bar);
        seekBarTextView = (TextView) ViewUtils.findView(this, R.id.seek_bar_tv);
        goldTextView = (TextView) ViewUtils.findView(this, R.id.gold_tv);
        goldTipView = ViewUtils.findView(this, R.id.ll_gold_tip);
        // The manage link appears only when the SDK config enables it, CoreFeatures supports it
        // and a non-empty manage URL is configured. Otherwise manageTextView stays null.
        if (SdkConfig.getInstance(getApplication()).isManageEnabled() && CoreFeatures.isSupported(getApplication())) {
            String manageUrl = SdkConfig.getInstance(getApplication()).getManageUrl();
            if (!TextUtils.isEmpty(manageUrl)) {
                manageTextView = (TextView) ViewUtils.findView(this, R.id.manage_tv);
                manageTextView.setVisibility(View.VISIBLE);
                manageTextView.setOnClickListener(new ManageClickListener(this, manageUrl));
            }
        }
        if (getTheme() != null) {
            //init back button resource
            TypedArray typedArray = getTheme().obtainStyledAttributes(R.styleable.ProfileStyle);
            // Defaults: the back icon is hidden, logout is shown, and the title bar colour falls
            // back to ellalor_blue.
            boolean showBack = typedArray.getBoolean(R.styleable.ProfileStyle_profile_show_back_icon, false);
            boolean showLogout = typedArray.getBoolean(R.styleable.ProfileStyle_profile_show_logout, true);
            int titleBarBackground = typedArray.getColor(R.styleable.ProfileStyle_profile_titleBar_background,
                    getResources().getColor(R.color.ellalor_blue));
            backImage.setVisibility(showBack ? View.VISIBLE : View.GONE);
            logoutButton.setVisibility(showLogout ? View.VISIBLE : View.GONE);

            // Before Lollipop, the back icon is wrapped and tinted with the theme's title text
            // colour by DrawableCompat, so it matches the title bar.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Drawable wrappedBackDrawable = DrawableCompat.wrap(backImage.getDrawable());
                DrawableCompat.setTintList(wrappedBackDrawable, typedArray.getColorStateList(R.styleable.ProfileStyle_profile_titleBar_textColor));
                backImage.setImageDrawable(wrappedBackDrawable);
            }

            // Progress bar drawable: a rounded background in profile_seek_bg, topped by a
            // ScaleDrawable in the title bar colour. With scale 1 for width and 0 for height, it
            // grows from the left with the drawable level, so the filled share tracks progress.
            PaintDrawable paintDrawable = new PaintDrawable(getResources().getColor(R.color.profile_seek_bg));
            paintDrawable.setCornerRadius(UiUtils.dpToPx(this, 6.0F));

            PaintDrawable progressPaintDrawable = new PaintDrawable(titleBarBackground);
            progressPaintDrawable.setCornerRadius(UiUtils.dpToPx(this, 6.0F));

            Drawable[] arrayDrawables = {paintDrawable, new ScaleDrawable(progressPaintDrawable, Gravity.LEFT, 1, 0)};
            LayerDrawable layerDrawable = new LayerDrawable(arrayDrawables);
            progressBar.setProgressDrawable(layerDrawable);


            //set seek text color
            seekBarTextView.setTextColor(titleBarBackground);

            // The TypedArray is recycled only after the last attribute read above. Reading from it
            // after this line is not allowed.
            typedArray.recycle();

            // Reads the activity's theme id through reflection on ContextThemeWrapper. Any failure
            // leaves themeResId as it was, so editors then get 0.
            try {
                Method method = ContextThemeWrapper.class.getMethod("getThemeResId");
                themeResId = (Integer) method.invoke(this);
            } catch (Exception e) {
                //ignore
            }

        }
        // Adds the status bar height as top padding on the title bar and keeps the other three
        // paddings.
        if (shouldPadTitleBar()) {
            View titleBarLayout = ViewUtils.findView(this, R.id.title_bar_layout);
            if (titleBarLayout != null) {
                titleBarLayout.setPadding(titleBarLayout.getPaddingLeft(), ViewUtils.getStatusBarHeight(this),
                        titleBarLayout.getPaddingRight(), titleBarLayout.getPaddingBottom());
            }
        }

        // The title and back icon get click handlers only when the back icon is shown.
        if (backImage.getVisibility() == View.VISIBLE) {
            ViewUtils.findView(this, R.id.title_tv).setOnClickListener(new TitleClickListener(this));
            backImage.setOnClickListener(new BackClickListener(this));
        }

    }

    @Override
    protected void loadAccount() {
        // The service must exist before fetchUserInfo, which returns at once while profileService
        // is null.
        profileService = new ProfileService(this);

        localAccount = AccountManager.getLocalAccount(this);
        // With no cached account, the user is sent to sign-in, either through the login handler
        // with code 40603 or through RaImpRouter with the current scopes. The screen then
        // finishes, and the return keeps showLocalAccount from reading a null account.
        if (localAccount == null) {
            if (AccountSdk.getLoginHandler() != null) {
                AccountSdk.getLoginHandler().navigate(this, 40603, "");
            } else {
                RaImpRouter.launch(this, profileScopes);
            }
            finish();
            return;
        }

        showLocalAccount();
        fetchUserInfo(false);
    }


    /**
     * Reuses one dialog but sets a fresh dismiss listener each time. The dialog is seeded with the
     * text currently shown in the education row.
     */
    public void showEducationPicker() {
        if (educationDialog == null) {
            educationDialog = new EducationDialog(this);
        }
        educationDialog.setOnDismissListener(new EducationDismissListener(this));
        educationDialog.setEducationText(educationTextView.getText().toString());
        DialogUtils.show(educationDialog);
    }


    /**
     * Swallows the error raised when the receiver was never registered. It then clears the field
     * so later calls return early.
     */
    public void unregisterLogoutReceiver() {
        if (logoutReceiver == null) return;
        try {
            unregisterReceiver(logoutReceiver);
        } catch (Exception ex) {

        }
        logoutReceiver = null;
    }

    public void logout(View view) {
        // Reuses the tips dialog with type 0, the exit-login message and a custom button label.
        // Its sure button runs LogoutClickListener instead of unbindAccount.
        showTipsDialogWithText(0, getString(R.string.exit_login), getString(R.string.default_exit), new LogoutClickListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Cancelled results are dropped for every request code,
        // including those meant for the binders in the default branch.
        if (resultCode == Activity.RESULT_OK) {
            Uri cropUri;
            switch (requestCode) {
                case 307:
                    if (data == null) return;
                    cropUri = data.getData();
                    if (cropUri == null) return;

                    // Resolves the picked Uri to a file path and checks its extension. Only an
                    // extension string exactly equal to "jpg" or "png" goes on to cropping.
                    // Anything else makes the login handler, if set, get code -4116 with the
                    // unsupported-format message.
                    String imagePath = CropUtils.getFilePath(this, cropUri);
                    String suffix = ViewUtils.getFileExtension(imagePath);
                    if (!TextUtils.equals(suffix, "jpg") && !TextUtils.equals(suffix, "png")) {
                        if (AccountSdk.getLoginHandler() != null) {
                            AccountSdk.getLoginHandler().navigate(getApplicationContext(), -4116,
                                    getString(R.string.image_format_not_support));
                        }
                        break;
                    }

                    // Sends the picked image to the crop screen with the current cropShape. The
                    // cropped result returns under 308.
                    Intent pickIntent = new Intent(this, ActivityRouter.getCropActivityClass());
                    pickIntent.setData(data.getData());
                    pickIntent.putExtra("crop_shape", cropShape);
                    startActivityForResult(pickIntent, 308);
                    break;
                case 306:
                    // The camera result carries no data, so the crop input is the temp file saved
                    // in cameraImageUri by takePhoto.
                    Intent cropIntent = new Intent(this, ActivityRouter.getCropActivityClass());
                    cropIntent.setData(cameraImageUri);
                    cropIntent.putExtra("crop_shape", cropShape);
                    startActivityForResult(cropIntent, 308);
                    break;
                case 308:
                    if (data == null) return;
                    cropUri = data.getData();
                    try {
                        // Uploads the cropped image as avatar or background, depending on
                        // cropShape. Any exception, such as a null Uri from the crop screen, is
                        // swallowed.
                        uploadAvatar(cropUri);
                    } catch (Exception e) {
                        //ignore
                    }

                    break;
                case 309:
                    if (data == null || editedUser == null) return;
                    String nickName = data.getStringExtra("content");
                    // Each editor result from here on follows the same steps: write one field of
                    // editedUser, log an AC_op_profile event when analytics is set, then call
                    // saveProfile(true, code) so only the changed field goes to the server.
                    editedUser.mNickName = nickName;

                    if (AccountSdk.getAnalytics() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name_s", "AC_op_profile");
                        bundle.putString("category_s", "Update_nickname");
                        bundle.putString("trigger_s", nickName);
                        AccountSdk.getAnalytics().log(67244405, bundle);
                    }

                    saveProfile(true, 309);
                    break;
                case 311:
                    if (data == null || editedUser == null) return;
                    String sayWhat = data.getStringExtra("content");
                    editedUser.mSelfInfo = sayWhat;
                    if (AccountSdk.getAnalytics() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name_s", "AC_op_profile");
                        bundle.putString("category_s", "Update_whatsup");
                        bundle.putString("trigger_s", sayWhat);
                        AccountSdk.getAnalytics().log(67244405, bundle);
                    }
                    saveProfile(true, 311);
                    break;
                case 310:
                    if (data == null || editedUser == null) return;
                    // A region result with no country returns without saving. Otherwise only the
                    // country abbreviation is stored, in editedUser's address, which is created
                    // first if missing.
                    selectedCountry = data.getParcelableExtra("region");
                    if (selectedCountry == null) return;
                    if (editedUser.mAddress == null) {
                        editedUser.mAddress = new Address();
                    }
                    editedUser.mAddress.countryCode = selectedCountry.mAbbreviation;

                    if (AccountSdk.getAnalytics() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name_s", "AC_op_profile");
                        bundle.putString("category_s", "Update_region");
                        bundle.putString("trigger_s", selectedCountry == null ? "" : selectedCountry.mName);
                        AccountSdk.getAnalytics().log(67244405, bundle);
                    }
                    saveProfile(true, 310);
                    break;
                case 312:
                    if (data == null || editedUser == null) return;
                    String uid = data.getStringExtra("content");
                    // The user-name result is saved without an analytics event.
                    editedUser.mUserName = uid;
                    saveProfile(true, 312);
                    break;
                case 313:
                    if (data == null || editedUser == null) return;
                    ArrayList<String> hobbies = data.getStringArrayListExtra("hobbies");
                    editedUser.mHobbies = hobbies;
                    if (AccountSdk.getAnalytics() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name_s", "AC_op_profile");
                        bundle.putString("category_s", "Update_hobbies");
                        bundle.putString("trigger_s", hobbies.toString());
                        AccountSdk.getAnalytics().log(67244405, bundle);
                    }
                    saveProfile(true, 313);
                    break;
                case 321:
                    if (data == null || editedUser == null) return;
                    Address address = data.getParcelableExtra("address");
                    // The returned Address replaces editedUser's whole address, country code
                    // included.
                    editedUser.mAddress = address;

                    if (AccountSdk.getAnalytics() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name_s", "AC_op_profile");
                        bundle.putString("category_s", "Update_address");
                        bundle.putString("trigger_s", address.address == null ? "" : address.address);
                        AccountSdk.getAnalytics().log(67244405, bundle);
                    }
                    saveProfile(true, 321);
                    break;
                case 320:
                    if (data == null || editedUser == null) return;
                    Education education = data.getParcelableExtra("education");
                    editedUser.mEducation = education;

                    if (AccountSdk.getAnalytics() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name_s", "AC_op_profile");
                        bundle.putString("category_s", "Update_education");
                        bundle.putString("trigger_s", education.toString());
                        AccountSdk.getAnalytics().log(67244405, bundle);
                    }
                    saveProfile(true, 320);
                    break;
                case 322:
                    if (data == null || editedUser == null) return;
                    String exp = data.getStringExtra("content");
                    // The occupation row edits the user's work experience field.
                    editedUser.mWorkExp = exp;

                    if (AccountSdk.getAnalytics() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name_s", "AC_op_profile");
                        bundle.putString("category_s", "Update_workExp");
                        bundle.putString("trigger_s", exp);
                        AccountSdk.getAnalytics().log(67244405, bundle);
                    }
                    saveProfile(true, 322);
                    break;
                default:
                    // other results belong to the account binders
                    if (facebookBinder != null) {
                        facebookBinder.onActivityResult(requestCode, resultCode, data);
                    }
                    if (googleBinder != null)
                        googleBinder.onActivityResult(requestCode, resultCode, data);
                    if (phoneEmailBinder != null)
                        phoneEmailBinder.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.head_photo_layout) {
            if (currentUser == null) return;
            // cropShape is set before the dialog opens. The crop screen and uploadAvatar read it
            // later: 0 uploads as "hpic", 1 as "bpic".
            cropShape = 0;
            showPhotoDialog();
        } else if (v.getId() == R.id.background_layout) {
            if (currentUser == null) return;
            cropShape = 1;
            showPhotoDialog();
        } else if (v.getId() == R.id.dialog_take_photo_tv) {
            DialogUtils.dismiss(photoDialog);
            // If storage permission is missing, it is requested under the same code 306 or 307.
            // onRequestPermissionsResult then resumes the camera or gallery step once the
            // permission is granted.
            if (checkStoragePermission(306)) takePhoto();
        } else if (v.getId() == R.id.dialog_choose_album_tv) {
            DialogUtils.dismiss(photoDialog);
            if (checkStoragePermission(307)) pickFromGallery();
        } else if (v.getId() == R.id.dialog_cancel_tv) {
            DialogUtils.dismiss(photoDialog);
        } else if (v.getId() == R.id.name_layout) {
            if (currentUser == null) return;

            //content, limitNum, title, themeResId, editType
            Intent intent = new Intent(this, ActivityRouter.getEditActivityClass());
            intent.putExtra("content", nameTextView.getText().toString());
            intent.putExtra("title", getString(R.string.edit_name));
            intent.putExtra("limit_num", 12);
            intent.putExtra("theme_id", themeResId);
            intent.putExtra("edit_type", 16);
            startActivityForResult(intent, 309);
        } else if (v.getId() == R.id.gender_layout) {
            if (currentUser == null) return;

            // Opens the gender picker preset from editedUser's current gender, not currentUser's.
            showGenderDialog(editedUser.mGender);

        } else if (v.getId() == R.id.region_layout) {
            if (currentUser == null) return;

            // The region picker starts at selectedCountry and returns under 310.
            Intent intent = new Intent(this, ActivityRouter.getRegionActivityClass());
            intent.putExtra("region", selectedCountry);
            intent.putExtra("theme_id", themeResId);
            startActivityForResult(intent, 310);
        } else if (v.getId() == R.id.whats_up_layout) {
            if (currentUser == null) return;

            Intent intent = new Intent(this, ActivityRouter.getEditActivityClass());
            intent.putExtra("content", whatsUpTextView.getText().toString());
            intent.putExtra("title", getString(R.string.default_what_s_up));
            intent.putExtra("limit_num", 60);
            intent.putExtra("theme_id", themeResId);
            intent.putExtra("edit_type", 17);
            startActivityForResult(intent, 311);
        } else if (v.getId() == R.id.id_layout) {
            if (currentUser == null) return;

            Intent intent = new Intent(this, ActivityRouter.getEditActivityClass());
            intent.putExtra("content", idTextView.getText().toString());
            intent.putExtra("title", getString(R.string.default_id));
            intent.putExtra("limit_num", 12);
            intent.putExtra("theme_id", themeResId);
            intent.putExtra("edit_type", 18);
            startActivityForResult(intent, 312);
        } else if (v.getId() == R.id.hobbies_layout) {
            if (currentUser == null) return;

            try {
                // The hobbies list is edited on a web page from SdkConfig. Only the SDK URL opener
                // path sets awaitingHobbiesReturn for a refetch on return. The plain ACTION_VIEW
                // fallback does not refetch, and failures such as no browser are swallowed.
                String url = SdkConfig.getInstance(this).getHobbiesUrl();
                if (TextUtils.isEmpty(url)) return;
                if(AccountSdk.getUrlOpener() != null) {
                    AccountSdk.getUrlOpener().openUrl(this, url, null);
                    awaitingHobbiesReturn = true;
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }

            } catch (Exception e) {

            }
        } else if (v.getId() == R.id.occupation_layout) {
            if (currentUser == null) return;

            Intent intent = new Intent(this, ActivityRouter.getEditActivityClass());
            intent.putExtra("content", occupationTextView.getText().toString());
            intent.putExtra("title", getString(R.string.default_occupation));
            intent.putExtra("limit_num", -1);
            intent.putExtra("theme_id", themeResId);
            intent.putExtra("edit_type", 20);
            startActivityForResult(intent, 322);
        } else if (v.getId() == R.id.education_layout) {
            if (currentUser == null) return;
            showEducationPicker();
        } else if (v.getId() == R.id.address_layout) {
            if (currentUser == null) return;

            Intent intent = new Intent(this, ActivityRouter.getEditActivityClass());
            // The address editor starts from currentUser's address object and returns a whole
            // Address under 321.
            intent.putExtra("address", currentUser.mAddress);
            intent.putExtra("title", getString(R.string.default_address));
            intent.putExtra("limit_num", -1);
            intent.putExtra("theme_id", themeResId);
            intent.putExtra("edit_type", 22);
            startActivityForResult(intent, 321);
        } else if (v.getId() == R.id.birthday_layout) {
            if (currentUser == null) return;
            String birthday = currentUser.mBirthyDate;

            //birthday format 01/01/1990
            final Calendar calendar = Calendar.getInstance();
            // The picker opens on today's date unless the stored birthday parses. For example,
            // "01/01/1990" opens it on 1990, month 0 (January, since Calendar months start at 0),
            // day 1. A parse failure keeps today.
            calendar.setTimeInMillis(System.currentTimeMillis());
            if (!TextUtils.isEmpty(birthday)) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    calendar.setTime(sdf.parse(birthday));
                } catch (ParseException e) {
                    //ignore
                }
            }

            // Uses the Holo light theme, or the Material light alert dialog theme from Lollipop
            // on.
            int theme = AlertDialog.THEME_HOLO_LIGHT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                theme = android.R.style.Theme_Material_Light_Dialog_Alert;
            }

            new DatePickerDialog(this, theme, new DatePickerListener(this, calendar), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

        } else if (v.getId() == R.id.bind_facebook_layout) {
            if (currentUser == null) return;

            // An unlinked account starts the Facebook binder login, created on first use. A linked
            // one opens an unbind prompt tagged 3. Because this activity is the listener, the sure
            // click returns to the dialog_tips_sure_tv branch below.
            if (!facebookBound) {
                if (facebookBinder == null) {
                    facebookBinder = new FacebookBinder(this);
                }
                facebookBinder.login(new FacebookBindCallback(this));
            } else {
                showTipsDialog(3,
                        String.format(Locale.US, getString(R.string.notice_unbind), getString(R.string.facebook)), this);
            }
        } else if (v.getId() == R.id.bind_google_layout) {
            if (currentUser == null) return;

            if (!googleBound) {
                if (googleBinder == null) {
                    googleBinder = new GoogleBinder(new ActivityBindHost(this));
                }
                // Same pattern for Google: login when unlinked, otherwise an unbind prompt tagged
                // 2.
                googleBinder.login(new GoogleBindCallback(this));
            } else {
                showTipsDialog(2,
                        String.format(Locale.US, getString(R.string.notice_unbind), getString(R.string.google)), this);
            }
        } else if (v.getId() == R.id.bind_twitter_layout) {
            if (currentUser == null) return;

            //not open on bind twitter
        } else if (v.getId() == R.id.bind_phone_layout) {
            if (currentUser == null) return;

            if (!phoneBound) {
                // Phone and email share the phoneEmailBinder field. Each tap builds a new binder
                // (type 6 here, 5 for email) and replaces any earlier one, so results go only to
                // the latest binder.
                phoneEmailBinder = new PhoneEmailBinder(new ActivityBindHost(this), 6);
                phoneEmailBinder.login(new PhoneBindCallback(this));
            } else {
                showTipsDialog(6,
                        String.format(Locale.US, getString(R.string.notice_unbind), getString(R.string.default_phone)), this);
            }
        } else if (v.getId() == R.id.bind_email_layout) {
            if (currentUser == null) return;
            if (!emailBound) {
                phoneEmailBinder = new PhoneEmailBinder(new ActivityBindHost(this), 5);
                phoneEmailBinder.login(new EmailBindCallback(this));
            } else {
                showTipsDialog(5,
                        String.format(Locale.US, getString(R.string.notice_unbind), getString(R.string.default_email)), this);
            }
        } else if (v.getId() == R.id.dialog_tips_sure_tv) {
            // The dialog is closed first. The unbind type comes from the tag that
            // showTipsDialogWithText put on the sure button, so it matches the prompt just shown.
            DialogUtils.dismiss(tipsDialog);
            if (currentUser == null) return;
            unbindAccount((Integer) v.getTag());
        } else if (v.getId() == R.id.dialog_tips_cancel_tv) {
            DialogUtils.dismiss(tipsDialog);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_profie);
        if(savedInstanceState != null) {
            // Restores the scopes saved in onSaveInstanceState.
            profileScopes = savedInstanceState.getIntArray(k_profile_scopes);
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the latest OkHttp image call and every call in imageCalls, so no callback
        // touches views after destroy. The progress percentage is logged only if the gold tip was
        // showing.
        PageTracker.trackPage("user/getinfo");
        if (userInfoCall != null && !userInfoCall.isCanceled()) userInfoCall.cancel();
        for (Call call : imageCalls) call.cancel();
        if (AccountSdk.getAnalytics() != null && seekBarTextView != null && goldTipView != null && goldTipView.getVisibility() == View.VISIBLE) {
            Bundle bundle = new Bundle();
            bundle.putString("name_s", "AC_op_profile");
            bundle.putString("category_s", "Update_profile_progress");
            bundle.putString("type_s", seekBarTextView.getText().toString());
            AccountSdk.getAnalytics().log(67244405, bundle);
        }
        super.onDestroy();
        unregisterLogoutReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied camera permission is dropped silently. A denied gallery permission shows a
        // toast. Every result, whatever its code, is also forwarded to phoneEmailBinder if one
        // exists.
        if (requestCode == 306) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        } else if (requestCode == 307) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickFromGallery();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }

        if (phoneEmailBinder != null) phoneEmailBinder.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (googleBinder != null && googleRefreshPending) {
            googleBinder.refresh();
        }

        // The flag is cleared before the refetch, so the profile is reloaded only once per visit
        // to the hobbies page.
        if(awaitingHobbiesReturn) {
            awaitingHobbiesReturn = false;
            fetchUserInfo(true);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Scopes are saved only when set. A null value is simply not written, and restore then
        // reads null.
        if(outState != null && profileScopes != null) {
            outState.putIntArray(k_profile_scopes, profileScopes);
        }
    }

    private void fetchUserInfo(boolean ignoreCache) {
        if(this.profileService == null) return;
        // ProfileUpdateCallback receives the ignoreCache flag. true is passed after returning from
        // the hobbies page and false on first load.
        profileService.loadUserInfo(new ProfileUpdateCallback(this, ignoreCache));
    }

    private void showGenderDialog(int gender) {
        if (genderDialog == null) {
            genderDialog = new Dialog(this, R.style.Dialog_Center);
            genderDialog.setCanceledOnTouchOutside(true);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_set_gender, null);
            genderGroup = (RadioGroup) ViewUtils.findView(dialogView, R.id.gender_rdg);
            genderDialog.setContentView(dialogView);
        }
        // The listener is cleared before the programmatic check() below. Without this, presetting
        // the radio button would fire GenderChangeListener as if the user had picked it.
        genderGroup.setOnCheckedChangeListener(null);
        //reset event

        int checkId;
        // Gender 1 selects male and 2 female. Any other value, including 0, selects the secrecy
        // option.
        switch (gender) {
            case 1:
                checkId = R.id.gender_male_rb;
                break;
            case 2:
                checkId = R.id.gender_female_rb;
                break;
            default:
                checkId = R.id.gender_secrecy_rb;
        }
        //changes the checkId
        genderGroup.check(checkId);
        genderGroup.setOnCheckedChangeListener(new GenderChangeListener(this));
        DialogUtils.show(genderDialog);
    }


    private boolean checkStoragePermission(int requestCode) {
        // Returns true only when write-storage permission is already granted. Otherwise it starts
        // a request whose result comes back under requestCode and returns false.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions, requestCode);
            return false;
        }
        return true;
    }


    private void unbindAccount(final int accountType) {
        // Skipped while finishing. UnbindCallback gets the type so it can update the matching row.
        if (isFinishing()) return;
        profileService.unbind(accountType, new UnbindCallback(this, accountType));
    }

    final void updateProgress(User user) {
        // Nothing is computed when RaImpRouter reports the scopes handled, when there is no ra imp
        // info, or when user is null.
        if (RaImpRouter.isHandled(this, profileScopes) || TextUtils.isEmpty(getRaImpInfo()) || user == null) {
            return;
        }

        // baseDegree starts at 4 for avatar, name, gender and birthday. Gender counts when it is
        // 0, 1 or 2.
        int progress = 0, baseDegree = 4;
        //Avatar +1
        if (!TextUtils.isEmpty(user.mPictureUrl)) progress++;

        //Name +1
        if (!TextUtils.isEmpty(user.mNickName)) progress++;

        //GENDER +1
        if (user.mGender == 1 || user.mGender == 2 || user.mGender == 0)
            progress++;

        //BIRTHDAY +1
        if (!TextUtils.isEmpty(user.mBirthyDate)) progress++;

        // Null scopes, or any scope 0, count the default set {1, 3, 4, 5, 6}. Scope 2 (what's-up)
        // is never counted. Each listed scope adds 1 to baseDegree, and 1 to progress only if that
        // field is filled.
        int[] scopes = profileScopes != null ? profileScopes : new int[]{1, 3, 4, 5, 6};

        for (int scope : scopes) {
            if (scope == 0) {
                scopes = new int[]{1, 3, 4, 5, 6};
                break;
            }
        }

        for (int scope : scopes) {
            switch (scope) {
                case 1:
                    if (user.mAddress != null && !TextUtils.isEmpty(user.mAddress.countryCode)) {
                        progress++;
                    }
                    baseDegree++;
                    break;
                case 3:
                    if (user.mHobbies != null && user.mHobbies.size() > 0) {
                        progress++;
                    }
                    baseDegree++;
                    break;
                case 4:
                    if (!TextUtils.isEmpty(user.mWorkExp)) {
                        progress++;
                    }
                    baseDegree++;
                    break;
                case 5:
                    if (user.mEducation != null) {
                        progress++;
                    }
                    baseDegree++;
                    break;
                case 6:
                    if (user.mAddress != null && !TextUtils.isEmpty(user.mAddress.address)) {
                        progress++;
                    }
                    baseDegree++;
                    break;
                default:
                    break;
            }
        }

        //filled items may outnumber the total; cap at 100%
        if (progress > baseDegree) {
            progressBar.setMax(baseDegree);
            progressBar.setProgress(baseDegree);
            seekBarTextView.setText("100%");
            return;
        }

        progressBar.setMax(baseDegree);
        // The percentage is rounded down to a multiple of 5. Example with default scopes: avatar,
        // name, gender 1 and country code set, nothing else, gives progress 5 and baseDegree 9;
        // 5/9 is 55.6, rounded to 56, end 6, shown as 55%. Another case: 4/9 gives 44, end 4,
        // shown as 40%.
        int top = Math.round((float) progress / baseDegree * 100.0F);
        int end = top % 10;
        top = (top - end) + ((end < 5 ? 0 : 5));
        seekBarTextView.setText(String.valueOf(top) + "%");
        progressBar.setProgress(progress);
    }

    @Override
    protected void loadScopesFromIntent(Intent intent) {
        super.loadScopesFromIntent(intent);
        // A scopes extra in the intent wins and is saved to ProfileScopeStore. Without one, the
        // scopes last saved there are used.
        profileScopes = intent.getIntArrayExtra("profile_scopes");

        ProfileScopeStore profileScopeStore = ProfileScopeStore.getInstance();
        if (profileScopes == null) {
            profileScopes = profileScopeStore.getScopes();
        } else {
            profileScopeStore.saveScopes(profileScopes);
        }
    }

    void showGoldTip(User user) {
        // The gold tip is hidden under the same conditions that make updateProgress return early.
        // When shown, its text is the profile_top_tip string filled with the ra imp info and
        // rendered as HTML.
        if (RaImpRouter.isHandled(this, profileScopes) || TextUtils.isEmpty(getRaImpInfo())) {
            goldTipView.setVisibility(View.GONE);
            return;
        }
        goldTipView.setVisibility(View.VISIBLE);
        updateProgress(user);
        String goldText = getString(R.string.profile_top_tip, getRaImpInfo());
        goldTextView.setText(Html.fromHtml(goldText));
    }


    void populateViews(User user) {
        if (profileLocked) {
            return;
        }
        // Blank picture URLs leave the current image in place, because loadImage returns on an
        // empty url.
        loadImage(headerImage, user.mPictureUrl);

        loadImage(backgroundImage, user.mBGPictureUrl);


        nameTextView.setText(user.mNickName == null ? "" : user.mNickName);
        genderTextView.setText(UiUtils.getGenderText(user.mGender));

        // Keeps selectedCountry in step with the user's country code so the region picker starts
        // there. With no address, the lookup gets null.
        selectedCountry = LocalCountry.findByAbbreviation(this, user.mAddress == null ? null : user.mAddress.countryCode);

        regionTextView.setText(selectedCountry == null ? "" : selectedCountry.mName);
        whatsUpTextView.setText(user.mSelfInfo == null ? "" : user.mSelfInfo);
        hobbiesTextView.setText(user.mHobbies == null ? "" : UiUtils.joinHobbies(user.mHobbies));

        //bind info
        if (user.mBindInfoMap != null) {
            // Map keys must be decimal account-type strings, since Integer.parseInt throws on
            // anything else. Entries with a null BindInfo are skipped. Types missing from the map
            // are not reset to unlinked here.
            for (Map.Entry<String, BindInfo> e : user.mBindInfoMap.entrySet()) {
                int type = Integer.parseInt(e.getKey());
                BindInfo bindInfo = e.getValue();
                if (bindInfo == null) continue;
                updateBindState(type, bindInfo, true);
            }
        }

        //work exp
        occupationTextView.setText(user.mWorkExp == null ? "" : user.mWorkExp);

        //education
        educationTextView.setText(user.mEducation == null ? "" : user.mEducation.toString());
        //address
        addressTextView.setText(user.mAddress == null || user.mAddress.address == null ? "" : user.mAddress.address);
        //birthday format 01/01/1990
        String birthday = null;
        // Converts the stored "MM/dd/yyyy" birthday to "yyyy-MM-dd" for display. For example,
        // "01/31/1990" becomes "1990-01-31". An empty or unparsable value leaves birthday null,
        // and the row shows empty text.
        if (!TextUtils.isEmpty(user.mBirthyDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            try {
                Date date = sdf.parse(user.mBirthyDate);
                sdf.applyPattern("yyyy-MM-dd");
                birthday = sdf.format(date);
            } catch (Exception e) {
                //ignore
            }
        }
        birthdayTextView.setText(birthday);
    }

    /**
     * An empty url leaves the current image in place. The SDK image loader is preferred and uses
     * headphoto as its placeholder. Otherwise the image is fetched with OkHttp, and the call is
     * kept in userInfoCall so onDestroy can cancel it. Only the most recent call is held there,
     * and every call is also kept in imageCalls.
     */
    private void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) return;

        if(AccountSdk.getImageLoader() != null) {
            try {
                AccountSdk.getImageLoader().loadImage(this, imageView, url,
                        ContextCompat.getDrawable(this, R.drawable.headphoto));
            } catch (Exception e) {
                //ignore
            }
            return;
        }

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        userInfoCall = client.newCall(request);
        imageCalls.add(userInfoCall);
        userInfoCall.enqueue(new AvatarLoadCallback(this, imageView));
    }

    Call userInfoCall;

    /**
     * Every OkHttp image call started by loadImage, all cancelled in onDestroy.
     */
    private final ArrayList<Call> imageCalls = new ArrayList<>();


    /**
     * Passes a null button label, so the sure button reads the default unbind text.
     */
    private void showTipsDialog(int loginType, String tips, View.OnClickListener listener) {
        showTipsDialogWithText(loginType, tips, null, listener);
    }

    final void showTipsDialogWithText(int loginType, String tips, String btnText, View.OnClickListener listener) {
        // Built on first use. The cancel item routes to onClick, while the sure button's listener
        // and tag are replaced on every call.
        if (tipsDialog == null) {
            tipsDialog = new Dialog(this, R.style.Dialog_Center);
            tipsDialog.setCanceledOnTouchOutside(true);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
            tipsSureTextView = (TextView) dialogView.findViewById(R.id.dialog_tips_sure_tv);
            dialogView.findViewById(R.id.dialog_tips_cancel_tv).setOnClickListener(this);
            tipsContentTextView = (TextView) dialogView.findViewById(R.id.dialog_tips_content_tv);
            tipsDialog.setContentView(dialogView);
        }
        if (!TextUtils.isEmpty(btnText)) {
            tipsSureTextView.setText(btnText);
        } else {
            tipsSureTextView.setText(R.string.unbind);
        }
        // A null listener falls back to DefaultTipsClickListener. The tag is set on every call, so
        // the sure handler always reads the type of the prompt now showing.
        if (listener == null) {
            tipsSureTextView.setOnClickListener(new DefaultTipsClickListener(this));
        } else {
            tipsSureTextView.setOnClickListener(listener);
        }
        tipsSureTextView.setTag(loginType);
        tipsContentTextView.setText(tips);
        DialogUtils.show(tipsDialog);
    }


    private void uploadAvatar(Uri avatarUri) throws Exception {
        // The file comes from the Uri's path, so the crop screen's result must point at a readable
        // local file. "hpic" is used for cropShape 0 and "bpic" for anything else.
        profileService.uploadAvatarFile(new File(avatarUri.getPath()), cropShape == 0 ?
                "hpic" : "bpic", new UploadCallback(this, avatarUri));
    }

    /**
     * @param updateRemote whether to send the changes to the server
     * @param tag          request code of the edited field
     */
    void saveProfile(boolean updateRemote, int tag) {

        // Local-only save: persists editedUser through currentUser.updateOrInsert, then makes
        // currentUser a fresh clone. The next diff therefore starts from the new state, and the
        // two objects never share one instance.
        if (!updateRemote) {
            currentUser.updateOrInsert(this, editedUser, false);
            currentUser = editedUser.clone();
            return;
        }

        // The diff between currentUser and editedUser decides what is sent. Null or empty means
        // nothing changed, so no request is made. SaveProfileCallback receives the request code of
        // the edited field.
        Map<String, String> params = currentUser.buildUpdateParams(editedUser);
        if (params == null || params.isEmpty()) return;

        //start update
        profileService.updateProfile(currentUser.buildUpdateParams(editedUser), new SaveProfileCallback(this, tag));
    }


    void bindAccount(int bindType, String authToken, String authCode) {
        // Only authCode goes to the server. authToken and bindType are passed to BindCallback.
        if(isFinishing()) return;
        profileService.bindAccount(bindType, authCode, new BindCallback(this,
                bindType, authToken));
    }

    void updateBindState(int accountType, BindInfo bindInfo, boolean addToStruct) {
        // Types 5, 6, 3 and 2 update both the flag and the row text. For a link, bindInfo must be
        // non-null here, since its nickname is read. Type 4 sets only its flag. Other types change
        // no flag or text.
        switch (accountType) {
            case 5:
                emailBound = addToStruct;
                emailTextView.setText(addToStruct ? bindInfo.nickname : getString(R.string.bind_not_set));
                break;
            case 6:
                phoneBound = addToStruct;
                phoneTextView.setText(addToStruct ? bindInfo.nickname : getString(R.string.bind_not_set));
                break;
            case 3:
                facebookBound = addToStruct;
                facebookTextView.setText(addToStruct ? bindInfo.nickname : getString(R.string.bind_not_set));
                break;
            case 4:
                twitterBound = addToStruct;
                break;
            case 2:
                googleBound = addToStruct;
                googleTextView.setText(addToStruct ? bindInfo.nickname : getString(R.string.bind_not_set));
                break;
        }

        // Keeps editedUser's bind map in step, adding the entry on link and removing it on unlink.
        // Later profile diffs then match the state shown on screen.
        if(editedUser != null && editedUser.mBindInfoMap != null) {
            if(addToStruct) {
                if(bindInfo != null) {
                    editedUser.mBindInfoMap.put(String.valueOf(accountType), bindInfo);
                }
            } else {
                editedUser.mBindInfoMap.remove(String.valueOf(accountType));
            }
        }
    }


}
