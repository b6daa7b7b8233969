/*
 * Builds a clickable two-line header in code, with a mission title followed by " >" and a dimmer
 * description below it. bind fills or hides each line; a tap opens MissionIntroDialog for the
 * bound mission, gives it the repository from setPresent, and logs a stats event with the mission
 * id. bind and setPresent may be called before or after a tap, because both also update a dialog
 * that is already open.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.square.presenter.MissionRepository;
import com.fennomex.camera.lite.square.dialog.MissionIntroDialog;
import com.fennomex.camera.lite.stats.StatsLogger;

import org.uma.utils.DensityUtils;

/**
 * 任务详情入口
 */
public class MissionBriefSymbolView extends LinearLayout implements View.OnClickListener {
    private Mission mission;
    private TextView titleView;
    private TextView descView;
    /**
     * Stored until a dialog exists, then passed on at every tap.
     */
    private MissionRepository presentListener;
    /**
     * Null until the first tap; each tap replaces it with the newly shown dialog.
     */
    private MissionIntroDialog missionPresenter;

    public MissionBriefSymbolView(Context context) {
        this(context, null);
    }

    public MissionBriefSymbolView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final int dp8 = DensityUtils.dp2px(context, 8);
        final int dp2 = DensityUtils.dp2px(context, 2);
        final int dp16 = DensityUtils.dp2px(context, 16);

        titleView = new TextView(context);
        // Title at 12 sp in opaque white, one line ending in an ellipsis; the description below is
        // 10 sp white at 0x66 alpha.
        titleView.setTextSize(12);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams l = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        l.topMargin = dp8;
        l.gravity = Gravity.CENTER_HORIZONTAL;
        addView(titleView, l);

        descView = new TextView(context);
        descView.setTextSize(10);
        descView.setTextColor(0x66FFFFFF);
        descView.setMaxLines(1);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        descView.setGravity(Gravity.CENTER);
        l = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        l.topMargin = dp2;
        l.bottomMargin = dp16;
        l.gravity = Gravity.CENTER_HORIZONTAL;
        addView(descView, l);

        setOnClickListener(this);
    }

    public static MissionBriefSymbolView create(Context context, Mission mission) {
        MissionBriefSymbolView symbolView = new MissionBriefSymbolView(context);
        symbolView.bind(mission);
        return symbolView;
    }

    public void bind(Mission mission) {
        // A null mission is ignored, so the previous mission and text stay in place.
        if (mission == null) return;

        this.mission = mission;

        // An empty name or description hides that line instead of showing a blank line.
        if (!TextUtils.isEmpty(mission.name)) {
            titleView.setText(mission.name + " >");
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(mission.desc)) {
            descView.setText(mission.desc);
            descView.setVisibility(VISIBLE);
        } else {
            descView.setVisibility(GONE);
        }

        // Keeps an already open dialog in step with the new mission.
        if (missionPresenter != null) {
            missionPresenter.setMission(this.mission);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until a mission has been bound.
        if (mission == null) return;
        missionPresenter = MissionIntroDialog.show(getContext(), mission);
        missionPresenter.setRepository(presentListener);

        Bundle bundle = new Bundle();
        bundle.putString("name_s", "cutout_activity_guide");
        // The mission id goes into the event as text.
        bundle.putString("text_s", String.valueOf(mission.id));
        StatsLogger.logEvent(67262581, bundle);
    }

    public void setPresent(MissionRepository present) {
        this.presentListener = present;
        if (missionPresenter != null) {
            missionPresenter.setRepository(present);
        }
    }
}
