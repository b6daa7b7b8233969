/*
 * Square home screen that stacks a mission list holder above a FeedController feed and serves as
 * the callback for both. onCreate builds the header, loads missions into it through
 * MissionRepository and attaches the feed view. The lifecycle calls are forwarded to the
 * controller, and the repository is released on destroy. A feed pull-to-refresh also reloads the
 * missions.
 */
package com.fennomex.camera.lite.square.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.fennomex.camera.lite.feed.FeedController;
import com.fennomex.camera.lite.feed.views.AppBarStateHelper;
import com.fennomex.camera.lite.feed.views.FeedContainerView;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.analytics.SquareEventLogger;
import com.fennomex.camera.lite.square.contract.MissionContract;
import com.fennomex.camera.lite.square.presenter.MissionRepository;
import com.fennomex.camera.lite.square.views.mission.MissionListHolder;

/** The community square: running missions on top, the community feed below. */
public class SquareMainActivity extends AppCompatActivity implements FeedController.IFeedOperation, MissionContract.Proxy {
    private FeedController feedController;
    private MissionRepository missionRepository;
    private MissionListHolder missionHolder;
    private AppBarLayout appBarLayout;
    private AppBarStateHelper appBarStateHelper;
    private String fromSource;

    /**
     * A context that is not an Activity, such as an application context, needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, SquareMainActivity.class).putExtra("from_source", from);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_main);
        // Null when the extra is missing. It is passed to the mission holder and to the page-show
        // event.
        fromSource = getIntent().getStringExtra("from_source");
        findViewById(R.id.square_back).setOnClickListener(v -> finish());
        appBarLayout = findViewById(R.id.square_app_bar);
        appBarStateHelper = new AppBarStateHelper(appBarLayout);

        // This activity is passed as the context and as the MissionContract.Proxy, whose
        // openMission starts MissionDetailActivity.
        missionHolder = (MissionListHolder) MissionListHolder.create(this, this);
        missionHolder.setSourcePage("square_page", fromSource);
        ((ViewGroup) findViewById(R.id.square_mission_container)).addView(missionHolder.itemView);
        missionRepository = new MissionRepository();
        // The loaded missions go to the holder's setMissions. onFeedRefresh repeats the same call.
        missionRepository.loadMissions(missionHolder::setMissions);
        SquareEventLogger.logHomePageShow(fromSource);

        // Feed events come back through the IFeedOperation methods below.
        feedController = new FeedController(this, this);
        FeedContainerView feedView = feedController.getContainerView();
        // The container label "square" is set before the view is attached at full width and
        // height.
        feedView.setContainer("square");
        ((ViewGroup) findViewById(R.id.square_feed_container)).addView(feedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        feedController.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        feedController.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        feedController.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always creates both objects, so neither is null here.
        missionRepository.release();
        feedController.onDestroy();
    }

    @Override
    public void openMission(Context context, long missionId, String from) {
        MissionDetailActivity.start(context, missionId, from);
    }

    @Override
    public void resetAppBarScroll() {
        // The app bar's scroll offset lives in its CoordinatorLayout behavior.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        // Only an AppBarLayout.Behavior with a non-zero offset is reset. For example, an offset of
        // -200 becomes 0, which shows the whole app bar again.
        if (behavior instanceof AppBarLayout.Behavior && ((AppBarLayout.Behavior) behavior).getTopAndBottomOffset() != 0) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
        }
    }

    /** Pull to refresh: the missions on top are reloaded with the feed. */
    @Override
    public void onFeedRefresh() {
        SquareEventLogger.logHomeRefresh("pull");
        // The same load as in onCreate, so the header and the feed refresh from one pull.
        missionRepository.loadMissions(missionHolder::setMissions);
    }

    @Override
    public void onFeedLoaded() {
        // Stops the pull-to-refresh indicator once the feed reports it has loaded.
        feedController.getContainerView().setRefreshing(false);
    }

    @Override
    public void onAppBarStateChanged(boolean expanded) {
        appBarStateHelper.setExpanded(expanded);
    }
}
