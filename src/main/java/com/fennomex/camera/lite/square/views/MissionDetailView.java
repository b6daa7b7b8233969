/*
 * Inflates the mission detail layout and fills it from a Mission: title, a description that
 * toggles between two and ten lines, a tutorial link entry, a status or countdown bar, a winner
 * list, demand materials and rewards. The winner, material and reward panels are kept in one
 * listener list, so setPresent passes the presenter to each of them. setFromSource forwards the
 * source tag to the material and reward panels. Tutorial and description clicks only act after
 * bindMission has stored a non-null mission.
 */
package com.fennomex.camera.lite.square.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.analytics.SquareEventLogger;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.square.presenter.MissionPresenter;
import com.fennomex.camera.lite.square.presenter.view.DemandMaterialListener;
import com.fennomex.camera.lite.square.share.CountdownFormatter;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.ToastUtils;

import org.uma.utils.CollectionUtils;
import org.uma.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MissionDetailView extends ConstraintLayout implements DemandMaterialListener, View.OnClickListener {

    private MissionPresenter presenter;
    /**
     * Holds the three child panels, added once in initViews; setPresent calls them in insertion
     * order.
     */
    @NonNull
    private List<DemandMaterialListener> listeners;
    private TextView titleView;
    private TextView descView;
    private WinnerListView winnerListView;
    private DemandMaterialView demandMaterialView;
    private MissionRewardView rewardView;
    private View courseIconView;
    private View courseDescView;
    private TextView timeBarView;
    /**
     * Last non-null mission given to bindMission; while null, tutorial clicks and setDescExpanded
     * do nothing.
     */
    private Mission mission;
    /**
     * True only while the description is allowed up to ten lines.
     */
    private boolean descExpanded;
    private Context context;

    /**
     * Source tag sent with the analytics event for tutorial clicks.
     */
    private String fromSource;

    public MissionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates with this view as parent, so the findViewById calls below can only succeed
        // after this line.
        LayoutInflater.from(context).inflate(R.layout.square_mission_detail_view, this);
        listeners = new ArrayList<>();
        this.context = context;
        // Adds 12dp top and 16dp bottom padding in pixels for the current density.
        setPadding(0, DensityUtils.dpToPx(context, 12),
                0, DensityUtils.dpToPx(context, 16));

        titleView = findViewById(R.id.mission_title);
        descView = findViewById(R.id.mission_desc);
        winnerListView = findViewById(R.id.winner_list_container_view);
        demandMaterialView = findViewById(R.id.demand_material_container_view);
        rewardView = findViewById(R.id.mission_reward_container_view);
        courseIconView = findViewById(R.id.mission_course_icon);
        courseDescView = findViewById(R.id.mission_course_desc);

        courseIconView.setOnClickListener(this);
        courseDescView.setOnClickListener(this);
        descView.setOnClickListener(this);

        timeBarView = findViewById(R.id.mission_time_bar);

        listeners.add(winnerListView);
        listeners.add(demandMaterialView);
        listeners.add(rewardView);

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The tutorial icon and its caption share one handler, so both open the same link.
        if (viewId == R.id.mission_course_icon
                || viewId == R.id.mission_course_desc) {
            // 开始跳转到外部浏览器进行解析
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            if (mission != null && !TextUtils.isEmpty(mission.tutorialLink)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mission.tutorialLink));
                // Checking for a handling activity first avoids starting an intent no app can
                // take; without one a toast is shown instead.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    ToastUtils.show(context.getApplicationContext(), R.string.no_browser);
                }
                // The event is logged whether or not an activity was found.
                SquareEventLogger.logMissionDetailShow(mission, "course", fromSource);
            }
        } else if (viewId == R.id.mission_desc) {
            // 开始显示的是两行；点击切换展开和收缩
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            setDescExpanded(!descExpanded);
        }
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
        this.demandMaterialView.setFromSource(fromSource);
        this.rewardView.setFromSource(fromSource);
    }

    @Override
    public void setPresent(MissionPresenter presenter) {
        this.presenter = presenter;
        // 交给各个field进行处理
        for (DemandMaterialListener listener : listeners) {
            listener.setPresent(presenter);
        }
    }

    /**
     * 设置mission，后者可能会是null，代表指无该信息
     */
    public void bindMission(Mission mission) {
        // A null mission leaves both the stored mission and every shown field as they were.
        if (mission == null) {
            return;
        }
        this.mission = mission;

        if (!TextUtils.isEmpty(mission.name)) {
            titleView.setText(mission.name);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(mission.desc)) {
            descView.setText(mission.desc);
            descView.setVisibility(VISIBLE);
            // If descExpanded is already false this call returns at once, so the line limit stays
            // as the layout or an earlier collapse left it.
            setDescExpanded(false);
        } else {
            descView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(mission.tutorialLink)) {
            courseIconView.setVisibility(VISIBLE);
            courseDescView.setVisibility(VISIBLE);
        } else {
            courseIconView.setVisibility(GONE);
            courseDescView.setVisibility(GONE);
        }
        // State 0 shows the end text whatever the times are; otherwise a negative begin or end
        // time hides the bar, and an empty countdown string also hides it.
        if (mission.state == 0) {
            timeBarView.setText(R.string.square_mission_end);
            timeBarView.setVisibility(VISIBLE);
        } else if (mission.beginTime < 0 || mission.endTime < 0) {
            timeBarView.setVisibility(GONE);
        } else {
            timeBarView.setVisibility(VISIBLE);
            String countdown = CountdownFormatter.format(mission.beginTime, mission.endTime);
            if (!TextUtils.isEmpty(countdown)) {
                timeBarView.setText(countdown);
                timeBarView.setVisibility(VISIBLE);
            } else {
                timeBarView.setVisibility(GONE);
            }
        }
        // Material and reward actions are enabled for state 1, or for any state when joinAfterEnd
        // is set; for example, state 0 with joinAfterEnd true is still enabled.
        boolean enableMission = mission.state == 1 || mission.joinAfterEnd;
        // Winners appear only for a state 0 mission with a non-empty winArts list.
        if (mission.state == 0 && !CollectionUtils.isEmpty(mission.winArts)) {
            winnerListView.setWinArts(mission.winArts);
            winnerListView.setVisibility(VISIBLE);
        } else {
            winnerListView.setVisibility(GONE);
        }
        if (!CollectionUtils.isEmpty(mission.materials)) {
            demandMaterialView.setMaterials(mission.materialDesc, mission.materials, enableMission);
            demandMaterialView.setVisibility(VISIBLE);
        } else {
            demandMaterialView.setVisibility(GONE);
        }

        if (!CollectionUtils.isEmpty(mission.awards)) {
            rewardView.setRewards(mission.awardDesc, mission.awards, enableMission);
            rewardView.setVisibility(VISIBLE);

        } else {
            rewardView.setVisibility(GONE);
        }

    }

    /**
     * 设置描述的展开和收缩
     */
    private void setDescExpanded(boolean expanded) {
        // Any missing mission, hidden view or empty text forces the collapsed flag and changes
        // nothing else.
        if (mission == null || descView.getVisibility() != VISIBLE
                || TextUtils.isEmpty(mission.desc)) {
            descExpanded = false;
            return;
        }
        // Asking for the current state is a no-op, so repeated calls do not reset the text.
        if (expanded == descExpanded) {
            return;
        }
        if (expanded) {
            descView.setMaxLines(10);
        } else {
            descView.setMaxLines(2);
        }
        // Setting the text again after changing the line limit re-lays the description; invalidate
        // then redraws the view.
        descView.setText(mission.desc);
        invalidate();
        descExpanded = expanded;
    }
}
