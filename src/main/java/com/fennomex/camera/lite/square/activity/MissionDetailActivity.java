/*
 * Shows one mission: reads its id from the launching intent, builds a MissionPresenter for it and
 * loads the mission through the presenter, with this activity as the DataQuery callback. While a
 * load runs, only the load/error view is visible. onSuccess reveals the detail header, tab strip,
 * pager and possibly the join button, and onFailure picks one of three error displays. The joined
 * flag mirrors the account login state. When onResume or onActivityResult sees it change, event
 * 9101 goes to the pager pages and the mission is reloaded. EventBus events received on the main
 * thread are also forwarded to the pager adapter.
 */
package com.fennomex.camera.lite.square.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.analytics.AnalyticsTracker;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.square.presenter.MissionPresenter;
import com.fennomex.camera.lite.square.views.JudgeNestedScrollView;
import com.fennomex.camera.lite.square.views.MissionDetailView;
import com.fennomex.camera.lite.square.views.SquareTitleBar;
import com.fennomex.camera.lite.square.views.adapter.MissionPagerAdapter;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.EventBusHelper;
import com.fennomex.camera.lite.views.PageLoadErrorView;

import org.common.app.core.Create;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ellalor.account.core.api.AccountManager;

public class MissionDetailActivity extends BaseActivity
        implements DataQuery.DataQueryCallback<Mission>, EventBusHelper.IEventReceiver {
    /**
     * -1 means no mission id is known: onCreate stops early, and readIntent finishes the activity
     * when no valid id has ever been read.
     */
    private long missionId = -1;
    String from;

    private SquareTitleBar titleBar;
    private PageLoadErrorView pageLoadErrorView;
    private MissionDetailView missionDetailView;

    View tabLayoutContainer;
    private TabLayout tabLayout;
    ViewPager viewPager;
    private MissionPagerAdapter pagerAdapter;

    JudgeNestedScrollView scrollView;
    private View joinButton;

    private boolean joined;
    boolean refreshPending;
    private boolean viewInitialized;
    MissionPresenter presenter;

    /**
     * Takes the id from a long extra or, failing that, from a numeric string under the same key.
     * For example, the string "42" gives 42, while "abc" or a missing extra leaves -1. A later
     * intent without a usable id is ignored if an id is already held.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            if (missionId == -1) {
                finish();
            }
            return;
        }
        from = intent.getStringExtra("from");
        long newMissionId = intent.getLongExtra("extra_m_id", -1);
        if (-1 == newMissionId) {
            String missionIdStr = intent.getStringExtra("extra_m_id");
            try {
                newMissionId = Long.parseLong(missionIdStr);
            } catch (Exception e) {
                // not a number, the id stays -1
            }
        }
        if (newMissionId == -1) {
            if (missionId == -1) {
                finish();
            }
            return;
        }
        // A different id replaces the presenter only after onCreate has set up the views. The old
        // presenter is cancelled first, so its pending load cannot report back for the wrong
        // mission. Before that point, the id is only stored and onCreate builds the presenter.
        if (viewInitialized && missionId != newMissionId) {
            missionId = newMissionId;
            presenter.cancel();
            presenter = new MissionPresenter(missionId);
            missionDetailView.setPresent(presenter);
            loadMission();
        }
        missionId = newMissionId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.square_mission_detail_activity;
    }

    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setBackClickListener(view -> {
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            finish();
        });

        pageLoadErrorView = findViewById(R.id.page_load_state_view);

        pageLoadErrorView.setRetryClickListener(view -> {
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            // Retry does nothing while no valid id is held.
            if (missionId == -1) {
                return;
            }
            loadMission();
        });

        missionDetailView = findViewById(R.id.mission_detail_view);
        missionDetailView.setPresent(presenter);
        missionDetailView.setFromSource(from);

        tabLayoutContainer = findViewById(R.id.tab_layout_container);
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = findViewById(R.id.view_pager);

        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new PagerGlobalLayoutListener(this));

        pagerAdapter = new MissionPagerAdapter(this, presenter, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayoutListener(this));

        scrollView = findViewById(R.id.scroll_view);
        scrollView.setScrollListener(new ScrollListener(this));
        joinButton = findViewById(R.id.join_btn);
        joinButton.setVisibility(View.GONE);
        joinButton.setOnClickListener(new JoinClickListener(this));
    }

    /**
     * Puts the screen into its loading state: the spinner is shown, and the mission content and
     * join button stay hidden until onSuccess or onFailure runs.
     */
    private void loadMission() {
        pageLoadErrorView.setLoading(true);
        pageLoadErrorView.setVisibility(View.VISIBLE);
        presenter.load(this);
        joinButton.setVisibility(View.GONE);
        missionDetailView.setVisibility(View.GONE);
        tabLayoutContainer.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 1001, a result code of 1001 means joined and anything else means not joined.
        // A change dispatches 9101 and reloads. Results that arrive before initViews, while
        // pagerAdapter is null, are dropped and joined is left unchanged.
        if (1001 == requestCode) {
            if (pagerAdapter != null) {
                boolean newJoined = resultCode == 1001;
                if (joined != newJoined) {
                    // tell the pages that the join state changed
                    pagerAdapter.dispatchEvent(9101, newJoined);
                    loadMission();
                }
                joined = newJoined;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntent();

        // On this path readIntent has already called finish(), so no presenter, views or EventBus
        // registration are created. onDestroy still unregisters and checks the presenter for null.
        if (missionId == -1) {
            return;
        }

        // joined starts as the login state, so the onResume that follows onCreate sees no change
        // and does not load a second time.
        joined = AccountManager.isLoggedIn(Create.getAppContext());
        presenter = new MissionPresenter(missionId);

        initViews();
        // Events handled by onEventMainThread use viewPager, scrollView and pagerAdapter, so
        // registration comes after initViews has set them.
        EventBusHelper.register(this);
        viewInitialized = true;
        loadMission();

        AnalyticsTracker.logActivityDetailShow(missionId, from);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBusHelper.unregister(this);
        if (presenter != null) {
            presenter.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onEventMainThread(EventBusHelper.EventCenter eventCenter) {
        int eventCode = eventCenter.getType();
        // Event 6 switches the pager to the page at index 2 and scrolls to the bottom, then is
        // forwarded like every other event.
        if (eventCode == 6) {
            viewPager.setCurrentItem(2);
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
        pagerAdapter.dispatchEvent(eventCode, eventCenter.getData());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that readIntent sees the new extras. An intent from
        // startClearTop carries no id, so the held id stays and only event 5 is dispatched.
        setIntent(intent);
        readIntent();
        // Back from publishing a work (startClearTop): the works are loaded again to list it.
        if (pagerAdapter != null) {
            pagerAdapter.dispatchEvent(5, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (missionId == -1) {
            return;
        }

        boolean newJoined = AccountManager.isLoggedIn(Create.getAppContext());
        if (newJoined == joined) {
            return;
        }
        if (pagerAdapter != null) {
            pagerAdapter.dispatchEvent(9101, newJoined);
        }
        loadMission();
        joined = newJoined;
    }

    /**
     * Returns false when the scroll offset is 0, unless crash is true. Otherwise it compares
     * screen y positions: a tab layout at y=600 under a scroll view top at y=200 gives true.
     */
    public boolean isTabStuck(boolean crash) {
        int[] tabPos = new int[2];
        tabLayout.getLocationOnScreen(tabPos);
        int[] scrollViewPos = new int[2];
        scrollView.getLocationOnScreen(scrollViewPos);
        if (scrollView.getScrollY() == 0 && !crash) {
            return false;
        }
        return tabPos[1] > scrollViewPos[1];
    }

    public static void start(Context activity, long missionId, String from) {
        Intent intent = new Intent(activity, MissionDetailActivity.class);
        // A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is added.
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra_m_id", missionId);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP delivers this id-less intent to an existing instance through
     * onNewIntent. A freshly created instance would find no id and finish in onCreate.
     */
    public static void startClearTop(Activity activity) {
        Intent intent = new Intent(activity, MissionDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onSuccess(@NonNull Mission data) {
        // Results that arrive after the activity is finishing or destroyed are dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        presenter.setMission(data);
        titleBar.setMenuIconRes(getResources().getDrawable(R.drawable.share_icon));
        titleBar.setMenuClickListener(new ShareMenuClickListener(this, data));
        missionDetailView.setVisibility(View.VISIBLE);

        // The join button shows when the mission allows joining after its end or its state is 1.
        // The mission itself is stored as the button's tag.
        boolean showJoin = data.joinAfterEnd || data.state == 1;
        joinButton.setVisibility(showJoin ? View.VISIBLE : View.GONE);
        joinButton.setTag(data);
        pageLoadErrorView.showErrorState(false, 0);
        pageLoadErrorView.setVisibility(View.GONE);

        missionDetailView.bindMission(data);
        tabLayoutContainer.setVisibility(View.VISIBLE);
        // The pager adapter receives the mission id only after a successful load.
        pagerAdapter.setMissionId(missionId);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int code, @Nullable String error) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Codes -992 and -993 show error state 1, 44010 shows the offline message, and any other
        // code shows error state 3. The content views stay hidden as loadMission left them.
        if (-992 == code || -993 == code) {
            pageLoadErrorView.showErrorState(true, 1);
            pageLoadErrorView.setVisibility(View.VISIBLE);
        } else if (44010 == code) {
            // the mission is offline
            pageLoadErrorView.showMessageById(R.drawable.square_mission_offline_state_icon,
                    R.string.square_mission_offline, false);
            pageLoadErrorView.setVisibility(View.VISIBLE);
        } else {
            pageLoadErrorView.showErrorState(true, 3);
            pageLoadErrorView.setVisibility(View.VISIBLE);
        }
    }
}
