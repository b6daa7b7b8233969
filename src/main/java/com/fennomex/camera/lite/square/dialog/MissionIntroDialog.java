/*
 * Full-screen dialog that shows a mission's title, description, a status or countdown line, a
 * horizontal row of reward thumbnails and a confirm button. show binds the given Mission at once.
 * Both setMission and setRepository then try a refresh, first from repository.findMission and
 * otherwise through fetchMission, whose callback binds again. bindMission rebuilds every part of
 * the view on each call. Each reward thumbnail loads through a MissionRewardTarget, which reads
 * this dialog's context and itemTransBg.
 */
package com.fennomex.camera.lite.square.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fennomex.camera.common.dialog.DialogHelper;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.bean.Award;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.square.presenter.MissionRepository;
import com.fennomex.camera.lite.square.share.CountdownFormatter;
import com.fennomex.camera.lite.utils.ClickUtils;
import org.uma.utils.DensityUtils;

import java.util.List;

public class MissionIntroDialog extends Dialog implements View.OnClickListener {
    private View confirmButton;

    private TextView timeView;

    private TextView titleView;

    private TextView descView;

    private TextView rewardTitleView;

    private TextView rewardDescView;

    private LinearLayout prizeContainer;

    private View prizeScrollView;

    /**
     * Package-private so that MissionRewardTarget can read resources through it.
     */
    Context context;

    /**
     * 80 dp in pixels. It is used as both the width and height of each reward frame and its image.
     */
    private int iconSize;

    private int itemMargin;

    private Drawable itemBg;

    // to be set transparent if exist image is loaded.
    Drawable itemTransBg;

    private Mission mission;

    private MissionRepository repository;

    private MissionIntroDialog(Context context) {
        super(context, R.style.SquareMaterialDialog);
        setContentView(R.layout.square_mission_intro_dialog_layout);
        this.context = context;
        setupWindow();
        initViews();
    }

    /**
     * Needs both a repository and a mission. Because setMission and setRepository each call this
     * method, the lookup runs after the second of the two is set. A local hit binds at once. A
     * fetched result binds only when it is non-null, so a failed fetch leaves the first binding in
     * place.
     */
    private void loadMission() {
        if (repository == null || mission == null) {
            return;
        }
        Mission localMission = repository.findMission(mission.id);
        if (localMission != null) {
            bindMission(localMission);
            return;
        }

        // The lambda's mission parameter shadows the field. The fetched object is bound, but the
        // field keeps the mission passed to setMission.
        repository.fetchMission(mission.id, mission -> {
            if (mission != null) {
                bindMission(mission);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Neither button does more than dismiss, and only after the click passes the debounce
        // check.
        if (v.getId() == R.id.close_btn) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
        } else if (v.getId() == R.id.confirm_btn) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
        }
        DialogHelper.dismiss(this);
    }

    /**
     * Show the dialog instance with mission info.
     */
    public static MissionIntroDialog show(Context context, Mission mission) {
        // When show runs, no repository is set yet, so loadMission inside setMission returns
        // early. The refresh waits until setRepository is called.
        MissionIntroDialog dialog = new MissionIntroDialog(context);
        dialog.setMission(mission);
        DialogHelper.show(dialog);

        return dialog;
    }

    private void initViews() {
        this.titleView = findViewById(R.id.mission_title);
        this.descView = findViewById(R.id.mission_desc);
        this.timeView = findViewById(R.id.mission_time_bar);
        this.rewardTitleView = findViewById(R.id.reward_title);
        this.rewardDescView = findViewById(R.id.reward_desc);
        this.prizeScrollView = findViewById(R.id.prize_list_scroll_view);
        this.prizeContainer = findViewById(R.id.prize_list_container);
        this.confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);

        // The sizes are converted to pixels once, and one drawable of each kind is loaded here and
        // reused for every reward item.
        iconSize = DensityUtils.dpToPx(context, 80.0F);
        itemMargin = DensityUtils.dpToPx(context, 5.0F);
        itemBg = context.getResources().getDrawable(R.drawable.square_reward_border_bg);
        itemTransBg = context.getResources().getDrawable(R.drawable.square_reward_border_trans_bg);
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.square_moment_report_dialog_style);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    /**
     * A null mission is ignored and the previous binding remains. The mission is bound before the
     * lookup, so its data shows while any fetch is in progress.
     */
    public void setMission(Mission mission) {
        if (mission == null) {
            return;
        }
        this.mission = mission;
        bindMission(mission);
        loadMission();
    }

    private void bindMission(@NonNull Mission mission) {
        // update title
        titleView.setText(mission.name);
        // update subtitle
        if (!TextUtils.isEmpty(mission.desc)) {
            descView.setText(mission.desc);
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }
        // update time bar
        if (mission.state == 0) {
            // State 0 takes priority over the times: the ended text shows whatever beginTime and
            // endTime hold.
            timeView.setText(R.string.square_mission_end);
            timeView.setVisibility(View.VISIBLE);
        } else if (mission.beginTime >= 0 && mission.endTime >= 0) {
            // Both times must be non-negative. An empty countdown string from CountdownFormatter
            // hides the line, and so does a negative time.
            timeView.setVisibility(View.VISIBLE);
            String leftTimeText = CountdownFormatter.format(mission.beginTime, mission.endTime);
            if (!TextUtils.isEmpty(leftTimeText)) {
                timeView.setText(leftTimeText);
                timeView.setVisibility(View.VISIBLE);
            } else {
                timeView.setVisibility(View.GONE);
            }
        } else {
            timeView.setVisibility(View.GONE);
        }

        // Cleared on every bind, so binding again after a fetch replaces the reward items instead
        // of adding to them.
        prizeContainer.removeAllViews();
        List<Award> awards = mission.awards;
        if (awards != null && !awards.isEmpty()) {
            // set reward title
            this.rewardTitleView.setVisibility(View.VISIBLE);
            // set reward desc.
            if (!TextUtils.isEmpty(mission.awardDesc)) {
                this.rewardDescView.setText(mission.awardDesc);
                this.rewardDescView.setVisibility(View.VISIBLE);
            } else {
                this.rewardDescView.setVisibility(View.GONE);
            }
            // set award list.
            prizeScrollView.setVisibility(View.VISIBLE);
            // Null awards are skipped. A list with only null entries still shows the reward title
            // and scroll area, but with no items.
            for (Award award : mission.awards) {
                if (award == null) {
                    continue;
                }
                View itemView = createRewardView(award);
                prizeContainer.addView(itemView);
            }
        } else {
            this.rewardTitleView.setVisibility(View.GONE);
            this.rewardDescView.setVisibility(View.GONE);
            this.prizeScrollView.setVisibility(View.GONE);
        }

        // The button shows only for state 1 or when joinAfterEnd is set. Every other case hides
        // it.
        boolean buttonVisible = mission.state == 1 || mission.joinAfterEnd;
        confirmButton.setVisibility(buttonVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a square frame of iconSize with the bordered background and an end margin, and tags
     * it with its Award. The placeholder icon shows until the Glide target replaces it.
     */
    private View createRewardView(Award award) {
        FrameLayout imageLayout = new FrameLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.setMarginEnd(itemMargin);
        imageLayout.setLayoutParams(layoutParams);
        imageLayout.setBackground(itemBg);
        imageLayout.setTag(R.id.square_mission_reward_item_view, award);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams imgLayoutParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        imageLayout.addView(imageView, imgLayoutParams);
        // attach placeholder icon
        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
        // The target also receives the frame so that it can swap the frame's background when the
        // image loads.
        Glide.with(context).load(award.thumbnailUrl).into(new MissionRewardTarget(this, imageView, imageLayout));
        return imageLayout;
    }

    /**
     * Setting the repository triggers the lookup for the mission that is already bound.
     */
    public void setRepository(MissionRepository repository) {
        this.repository = repository;
        loadMission();
    }
}
