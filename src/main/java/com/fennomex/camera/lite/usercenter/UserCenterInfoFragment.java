/*
 * The logged-in profile page, with an account header, a ViewPager of the user's work pages under a
 * TabLayout and an optional floating upload button. onViewCreated reads the current account;
 * without one it asks the hosting listener to switch screens and builds nothing. With an account
 * it wires the scroll view, the pager adapter and the tabs, then adds the upload button and binds
 * the header. Tab count badges come from MaterialCounter or SquareCounter and are refreshed when a
 * page is selected and when event codes 5 or 9 arrive. onResume rebinds the header when the avatar
 * or name differs from the values captured in onViewCreated, and it also asks for a screen switch
 * once the account is gone.
 */
package com.fennomex.camera.lite.usercenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.google.android.material.tabs.TabLayout;
import com.fennomex.camera.lite.materialugc.activities.MaterialUploadActivity;
import com.fennomex.camera.lite.materialugc.config.MaterialFeature;
import com.fennomex.camera.lite.materialugc.data.MaterialCounter;
import com.fennomex.camera.lite.materialugc.stats.MaterialUploadStats;
import com.fennomex.camera.lite.square.data.SquareCounter;
import com.fennomex.camera.lite.square.views.JudgeNestedScrollView;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.EventBus;

import org.ellalor.account.core.manager.AccountManager;
import org.ellalor.account.core.model.AccountInfo;
import org.uma.utils.DensityUtils;

public class UserCenterInfoFragment extends LoginBaseFragment implements WorkPagerAdapter.OnChildPageChangeListener {
	ViewPager viewPager;
	TabLayout tabLayout;
	JudgeNestedScrollView scrollView;
	WorkPagerAdapter pagerAdapter;
	@Nullable
	ImageView uploadButton;
	private UserInfoView userInfoView;
	private FrameLayout fragmentRoot;
	private String headerUrl;
	private String userName;
	protected PagePresenter tabs;
	/**
	 * Opens the material upload screen with source "my_profile", only when
	 * ClickUtils.isFastClick() returns true, and logs the entrance click first.
	 */
	View.OnClickListener uploadClickListener = view -> {
		if (!ClickUtils.isFastClick()) {
			return;
		} else {
			MaterialUploadStats.logEntranceClick("material_upload_entrance", "my_profile");
			MaterialUploadActivity.start(view.getContext(), "my_profile");
		}
	};
	
	public UserCenterInfoFragment() {
		viewPager = null;
		headerUrl = null;
		userName = null;

	}
	
	/**
	 * Adds a 52dp round upload button 24dp from the bottom and 12dp from the end edge of the root
	 * view, with 14dp padding, and only when the material feature is on. It is visible and
	 * clickable only if the material page is the adapter's first page, the page the pager opens
	 * on.
	 */
	private void addUploadButton() {
		if (MaterialFeature.isEnabled()) {
			final Context context = this.getContext();
			// No context means the fragment is not attached, so no button is added.
			if(context == null) {
				return;
			}
			int size = DensityUtils.dp2px(context, 52.0F);
			this.uploadButton = new ImageView(context);
			this.uploadButton.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_plus));
			this.uploadButton.setBackground(this.getResources().getDrawable(R.drawable.circle_classic_mode));
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
			params.bottomMargin = DensityUtils.dp2px(context, 24.0F);
			params.rightMargin = DensityUtils.dp2px(context, 12.0F);
			params.gravity = Gravity.BOTTOM | Gravity.END;
			// size is reused here as the padding value.
			size = DensityUtils.dp2px(context, 14.0F);
			this.uploadButton.setPadding(size, size, size, size);
			this.fragmentRoot.addView(this.uploadButton, params);
			MaterialUploadStats.logEntranceShow("material_upload_entrance", "my_profile");
			if (this.pagerAdapter.materialPageIndex == 0) {
				this.uploadButton.setVisibility(View.VISIBLE);
				this.uploadButton.setOnClickListener(this.uploadClickListener);
			} else {
				this.uploadButton.setVisibility(View.GONE);
				this.uploadButton.setOnClickListener(null);
			}

		}
	}
	
	private void setupTabs() {
		this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		this.tabLayout.setupWithViewPager(this.viewPager);
		this.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
		this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
		
		// Each page's tab gets a MarkItemTabLayout titled from the adapter; tab 0 starts styled as
		// selected because the pager opens on page 0.
		for (int position = 0; position < this.pagerAdapter.getCount(); ++position) {
			TabLayout.Tab tab = this.tabLayout.getTabAt(position);
			if (tab != null) {
				MarkItemTabLayout tail = new MarkItemTabLayout(this.viewPager.getContext());
				tail.setTitle(this.pagerAdapter.getPageTitle(position));
				tab.setCustomView(tail);
				if (position == 0) {
					tail.selectTab();
				} else {
					tail.deselectTab();
				}
			}

			
		}

	}
	
	/**
	 * Returns false when the scroll view is at the top and force is false. Otherwise it compares
	 * screen positions: with the scroll view's top at y=200, a tab row at y=350 counts as visible
	 * (true), and one scrolled up to y=150 does not (false).
	 */
	final boolean isTabLayoutVisible(boolean force) {
		int[] tabPosition = new int[2];
		this.tabLayout.getLocationOnScreen(tabPosition);
		int[] scrollPosition = new int[2];
		this.scrollView.getLocationOnScreen(scrollPosition);
		return this.scrollView.getScrollY() == 0 && !force ? false : tabPosition[1] > scrollPosition[1];
	}
	
	/**
	 * Pages that are neither the material page nor the work page get 0, which hides their badge
	 * through setCount.
	 */
	private void updateTabCount(int position) {
		
		int count;
		if (position == this.pagerAdapter.materialPageIndex) {
			count = MaterialCounter.getInstance().getCount();
		} else if (position == this.pagerAdapter.workPageIndex) {
			count = SquareCounter.getInstance().getCount();
		} else {
			count = 0;
		}

		TabLayout.Tab tab = this.tabLayout.getTabAt(position);
		if (tab != null) {
			View customView = tab.getCustomView();
			if (customView instanceof MarkItemTabLayout) {
				((MarkItemTabLayout) customView).setCount(count);
			}

		}
	}

	/**
	 * Called by the adapter through OnChildPageChangeListener; the selected page's badge is
	 * refreshed from its counter.
	 */
	@Override
	public void onPageSelected(int position) {
		this.updateTabCount(position);
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.user_center_info, container, false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Activity activity = this.getActivity();
		if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
			AccountInfo account = AccountManager.getCurrentAccount(activity.getApplicationContext());
			// The account was removed while this page was away, so the host is asked to switch to
			// login.
			if(account == null) {
				if(loginStateChangeListener != null) {
					loginStateChangeListener.onLoginStateChanged();
				}
			} else if(!TextUtils.equals(this.headerUrl, account.avatarUrl) || !TextUtils.equals(this.userName, account.nickName)) {
				this.userInfoView.bindAccount(account);
			}

		}
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		AccountInfo account = AccountManager.getCurrentAccount(view.getContext().getApplicationContext());
		if(account == null) {
			if(loginStateChangeListener != null) {
				loginStateChangeListener.onLoginStateChanged();
			}
			// Stops before any views are wired, so fields such as pagerAdapter stay null;
			// onEventCenter checks for that.
			return;
		}

		this.tabs = new PagePresenter(getActivity());
		this.headerUrl = account.avatarUrl;
		this.userName = account.nickName;
		this.userInfoView = (UserInfoView) view.findViewById(R.id.user_info_view);
		this.scrollView = (JudgeNestedScrollView) view.findViewById(R.id.scroll_view);
		this.scrollView.setScrollListener(new ScrollChangeListener(this));
		this.viewPager = (ViewPager) view.findViewById(R.id.view_pager);
		this.tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
		// Layout changes of the pager are reported to GlobalLayoutListener, which receives this
		// fragment.
		this.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
		FragmentActivity activity = this.getActivity();
		if (activity != null && this.tabs != null) {
			this.pagerAdapter = new WorkPagerAdapter(this.getChildFragmentManager(), activity, this.tabs);
			this.pagerAdapter.setOnChildPageChangeListener(this);
			// The adapter is set before setupTabs, because setupWithViewPager and the tab loop
			// read its pages.
			this.viewPager.setAdapter(this.pagerAdapter);
			this.pagerAdapter.notifyDataSetChanged();
			this.setupTabs();
		}

		// Must be found before addUploadButton, which adds the button to this root.
		this.fragmentRoot = (FrameLayout) view.findViewById(R.id.fragment_root_view);
		this.addUploadButton();
		this.userInfoView.bindAccount(account);
	}
	
	@Override
	public void onEventCenter(EventBus.EventCenter center) {
		super.onEventCenter(center);
		if (this.pagerAdapter == null) {
			return;
		}
		int eventCode = center.getEventCode();
		// Code 5 refreshes the work page badge and code 9 the material page badge; every code,
		// including these, is then forwarded to the pages.
		if(eventCode != 5) {
			if(eventCode == 9) {
				this.updateTabCount(this.pagerAdapter.materialPageIndex);
			}
		} else {
			this.updateTabCount(this.pagerAdapter.workPageIndex);
		}

		// Child pages get the event after the badge refresh.
		this.pagerAdapter.dispatchEventToFragments(center);
	}
}
