/*
 * Shows a bottom panel of up to eight share targets in a four-column grid and hands the chosen one
 * to a SharePresenter. onCreate inflates the layout, wires the views, reads the share request from
 * the launching intent, and asks the presenter to load apps. The presenter answers through
 * showApps, which fills the grid. The presenter field is set only through setPresenter, while
 * readIntent builds and configures its own local SharePresenterImpl. Tapping a cell goes through
 * onClick, which either opens the fuller app list or shares to the tapped app, and finish always
 * plays a fade transition.
 */
package com.fennomex.camera.lite.socialshare;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennomex.camera.base.BaseFragmentActivity;
import com.fennomex.camera.common.utils.ScreenUtils;
import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;
import com.fennomex.camera.lite.utils.ClickUtils;

import java.util.ArrayList;

/**
 * Class to let user choose an App to share.
 */

public class PickShareAppActivity extends BaseFragmentActivity implements ShareAppView, View.OnClickListener {

    /**
     * File paths read from the share_images_file_path extra and passed to loadShareApps; null when
     * that extra is absent.
     */
    protected ArrayList<String> shareImagePaths;
    /**
     * The list last given to showApps; onClick looks tags up in it to find a cell's position, so
     * it must be the same list the grid was built from.
     */
    ArrayList<ShareAppInfo> shareApps;
    /**
     * Kept so onStop can end a slide that is still running.
     */
    ObjectAnimator slideAnimator;
    View shareContentView;
    private Uri h5Url;
    private final boolean shareInProgress = false;
    private SharePresenter presenter;
    private GridLayout appGrid;
    private final String TAG = "";
    /**
     * Share options from the intent; these initial values match the defaults readIntent passes for
     * missing extras, and they stay as they are when there is no intent.
     */
    private String textToShow = null;
    private boolean singleImage = true;
    private boolean onlyText = false;
    /**
     * Read from share_from_moment and handed to the presenter built in readIntent.
     */
    protected boolean shareFromMoment;

    /**
     * Must run after setContentView, since every lookup reads the inflated layout; taps on the
     * background frame go to ShareClickListener, while grid cells use this activity's onClick.
     */
    private void initViews() {
        shareContentView = findViewById(R.id.shareContent);
        shareContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ShareContentLayoutListener(this));

        FrameLayout parentView = findViewById(R.id.act_pick_share_background);
        parentView.setOnClickListener(new ShareClickListener(this));
        appGrid = findViewById(R.id.gridLayout);

    }

    /**
     * Chooses the share mode: text-only wins over images, and images need a non-null path list.
     * With neither, the activity finishes and shows a toast. A null intent skips all of this.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            onlyText = intent.getBooleanExtra("share_only_text", false);
            singleImage = intent.getBooleanExtra("share_single_image", true);
            h5Url = intent.getParcelableExtra("share_h5_url");
            shareImagePaths = intent.getStringArrayListExtra("share_images_file_path");
            textToShow = intent.getStringExtra("text_to_show");
            shareFromMoment = intent.getBooleanExtra("share_from_moment", false);
            // A local presenter configured here; it shadows the field, and onCreate later calls
            // the field, not this instance.
            SharePresenterImpl presenter = new SharePresenterImpl(this);
            presenter.setFromMoment(shareFromMoment);

            if (onlyText) {
                presenter.prepareTextShare(textToShow);
            } else if (shareImagePaths != null) {
                presenter.prepareImageShare(singleImage, h5Url);
            } else {
                // finish does not stop onCreate, which still calls loadShareApps after readIntent
                // returns.
                finish();
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg_no_file_information), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(R.color.social_mask_color);
        // getLayoutId is overridable, so a subclass may swap the layout as long as it keeps the
        // ids initViews looks up.
        setContentView(getLayoutId());
        initViews();
        readIntent();
        // Runs after readIntent, so the share mode has been read; the image paths may be null here
        // for text-only shares.
        presenter.loadShareApps(shareImagePaths);
    }

    final void startSlideInAnimation() {
        // Starts the panel one full height below its resting place and moves it to 0, so it slides
        // up; the height is only meaningful once layout has happened.
        slideAnimator = ObjectAnimator.ofFloat(shareContentView, "translationY", shareContentView.getHeight(), 0);
        slideAnimator.setDuration(300);
        slideAnimator.addListener(new SlideInAnimatorListener(this));
        slideAnimator.start();
    }

    protected int getLayoutId() {
        return R.layout.activity_pick_share_app;
    }

    public void openMorePage() {
        presenter.showMoreApps(true);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View view) {
        // Clicks rejected by ClickUtils are dropped before any tag is read.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        Object tag = view.getTag();
        if (tag != null && (tag instanceof ShareAppInfo)) {
            ShareAppInfo info = (ShareAppInfo) tag;
            // The eighth cell (index 7) is the more button whenever the list has over eight
            // entries; with 12 apps, cells 0 to 6 share directly and cell 7 opens the full list,
            // while with exactly eight, index 7 is a normal app.
            int index = shareApps.indexOf(tag);
            if (shareApps.size() > 8 && index >= 7) {
                openMorePage();
            } else {
                onAppSelected(info);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ending jumps the panel to its final position so it is not left partly off-screen if the
        // activity comes back.
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.end();
        }
    }


    /**
     * Text-only mode, the web URL and the moment flag are not set, so readIntent uses their
     * defaults and needs a non-null imagePaths to avoid finishing.
     */
    public static Intent createIntent(Activity mContext, ArrayList<String> imagePaths, boolean singleImage, String text) {
        Intent intent = new Intent(mContext, PickShareAppActivity.class);
        intent.putExtra("text_to_show", text);
        intent.putStringArrayListExtra("share_images_file_path", imagePaths);
        intent.putExtra("share_single_image", singleImage);
        return intent;
    }


    @Override
    public void setPresenter(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showApps(ArrayList<ShareAppInfo> activityInfos) {
        shareApps = activityInfos;
        appGrid.removeAllViews();
        // Fixed 4 by 2 grid, matching the eight-cell cap below.
        appGrid.setColumnCount(4);
        appGrid.setRowCount(2);

        int ss = Math.min(8, activityInfos.size());
        for (int i = 0; i < ss; i++) {
            View app = createAppView(i, activityInfos);
            // createAppView returns null only past the end of the list, which the min above
            // already rules out.
            if (app == null) {
                break;
            }
            appGrid.addView(app);
        }
    }

    /**
     * Inflates one grid cell sized to a quarter of the screen width less one padding per side, and
     * tags its root with the app info that onClick reads.
     */
    private View createAppView(int index, ArrayList<ShareAppInfo> list) {
        if (index >= list.size()) {
            return null;
        }
        LayoutInflater pi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View appView = pi.inflate(R.layout.share_apps_grid_item, null, false);

        ViewGroup.LayoutParams layoutParams = new GridLayout.LayoutParams();

        int p = (int) this.getResources().getDimension(R.dimen.dimen_10dp);

        // Integer division; a 1080 px wide screen with p of 30 px gives (1080 - 60) / 4 = 255 px
        // per cell.
        int w = (ScreenUtils.getScreenSize(this).x - (2 * p)) / 4;
        layoutParams.width = w;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        appView.setLayoutParams(layoutParams);
        View shareAppRootView = appView.findViewById(R.id.item_root);

        ImageView appIcon = appView.findViewById(R.id.appIcon);
        TextView appName = appView.findViewById(R.id.appName);
        shareAppRootView.setOnClickListener(this);

        ShareAppInfo info = list.get(index);
        // Save the object to shareAppRootView
        shareAppRootView.setTag(info);
        // The last visible cell becomes the more button only when apps overflow; it still carries
        // the app at index 7 as its tag, and onClick uses that tag's index to tell it apart.
        if (index == 7 && list.size() > 8) {
            appIcon.setImageResource(R.drawable.common_icon_more);
            appIcon.setColorFilter(getResources().getColor(R.color.social_mask_color));
            appName.setText(R.string.store_more);
        } else {
            // Get the icon
            if (info.getPackageName() != null) {
                // Without a package name, or when the activity cannot be found, the icon from the
                // item layout stays.
                try {
                    ComponentName name = new ComponentName(info.getPackageName(), info.getClassName());
                    Drawable icon = this.getPackageManager().getActivityIcon(name);
                    appIcon.setImageDrawable(icon);
                } catch (PackageManager.NameNotFoundException e) {
                    // keep the default icon
                }
            }
            appName.setText(info.getLabel());
        }
        return appView;
    }

    /**
     * Shares the intent's text to the chosen app; this activity always passes true as the third
     * argument.
     */
    public void onAppSelected(final ShareAppInfo appInfo) {
        presenter.shareTo(appInfo, textToShow, true);
    }


}
