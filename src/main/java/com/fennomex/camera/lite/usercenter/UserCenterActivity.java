/*
 * Hosts the user centre screen and shows either a login fragment or the account info fragment,
 * depending on whether an account is logged in. refreshFragment checks the login state on create,
 * on resume and whenever the hosted fragment reports a login change. It replaces the fragment only
 * when that state differs from the last one shown. The from extra travels from the launching
 * intent into each fragment's arguments. It becomes "my_profile" after a switch from logged-in to
 * logged-out. Back presses, Home key presses, EventBus events, activity results and permission
 * results are passed on to the fragments, and the Home key watcher runs only between onResume and
 * onStop.
 */
package com.fennomex.camera.lite.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.account.AccountLogger;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.square.analytics.AnalyticsTracker;
import com.fennomex.camera.lite.square.views.SquareTitleBar;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.EventBus;

import java.util.Iterator;
import java.util.List;

import org.base.app.context.AppContextHolder;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ellalor.account.core.manager.AccountManager;
import org.uma.receiver.HomeKeyWatcher;

public class UserCenterActivity extends BaseActivity implements LoginBaseFragment.OnLoginStateChangeListener, HomeKeyWatcher.OnHomeKeyEventListener, EventBus.IEventReceiver {
	/**
	 * null means no fragment has been added yet, so the first refresh always builds one.
	 */
	private Boolean loggedIn;
	private String from;
	private LoginBaseFragment fragment;
	private HomeKeyWatcher homeKeyWatcher;
	
	public UserCenterActivity() {
		super();
		loggedIn = null;
	}
	
	private void refreshFragment() {
		// Skips fragment transactions once the activity is going away.
		if(!isFinishing() && !isDestroyed()) {
			final boolean loggedInNow = AccountManager.isLoggedIn(this.getApplicationContext());
			if(this.loggedIn != null) {
				// No change in login state, so the current fragment is kept.
				if(loggedInNow == this.loggedIn.booleanValue()) {
					return;
				}
				
				// Only a logged-in to logged-out switch rewrites from, so the login fragment it
				// creates receives "my_profile".
				if(this.loggedIn) {
					this.from = "my_profile";
				}
			}
			
			androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			Object created = null;
			// Both choices are LoginBaseFragment subclasses, which the casts below rely on.
			if(loggedInNow) {
				created = new UserCenterInfoFragment();
			} else {
				created = new LoginFragment();
			}
			Bundle arguments = new Bundle();
			arguments.putString("from", this.from);
			((LoginBaseFragment) created).setArguments(arguments);
			((LoginBaseFragment) created).setOnLoginStateChangeListener(this);
			this.fragment = (LoginBaseFragment) created;
			// Recorded before committing, so a later refresh compares against the fragment just
			// added.
			this.loggedIn = loggedInNow;
			transaction.replace(R.id.content_container, (Fragment) this.fragment);
			// Allows the commit even after the activity's state is saved, for example when a
			// fragment reports a change late, at the cost that it may not survive state
			// restoration.
			transaction.commitAllowingStateLoss();
		}
	}
	
	public static void start(Context context, String from) {
		Intent intent = new Intent(context, UserCenterActivity.class);
		
		// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
		if(!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		
		intent.putExtra("from", from);
		context.startActivity(intent);
	}
	
	@Override
	public void onLoginStateChanged() {
		this.refreshFragment();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_user_center;
	}
	
	@Override
	public void onHomeKeyPressed() {
		if(this.fragment != null) {
			this.fragment.onHomePressed();
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results go to every attached fragment, not just the current one, so children started
		// from any of them receive them.
		List fragments = this.getSupportFragmentManager().getFragments();
		Iterator iterator = fragments.iterator();
		
		while(iterator.hasNext()) {
			Fragment child = (Fragment) iterator.next();
			child.onActivityResult(requestCode, resultCode, data);
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// The current fragment gets the first chance; returning true from its onBackPressed stops
		// the default finish.
		if(this.fragment == null || !this.fragment.onBackPressed()) {
			super.onBackPressed();
		}
		
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		if(intent != null) {
			this.from = intent.getStringExtra("from");
		}
		
		SquareTitleBar titleBar = (SquareTitleBar) this.findViewById(R.id.title_bar);
		titleBar.setBackClickListener(view -> {
			// The close action goes ahead only when ClickUtils.isFastClick() returns true.
			if(!ClickUtils.isFastClick()) {
				return;
			}
			
			if(!UserCenterActivity.this.isFinishing() && !UserCenterActivity.this.isDestroyed()) {
				UserCenterActivity.this.finish();
			}
			
			// The close event is logged whenever the action goes ahead, even if the activity was
			// already finishing.
			AccountLogger.logPageEvent("page", "close", UserCenterActivity.this.from);
		});
		// Adds the first fragment; the refresh in onResume that follows finds the state unchanged
		// and does nothing.
		this.refreshFragment();
		// The watcher is built on the application context and only reports while started in
		// onResume.
		this.homeKeyWatcher = new HomeKeyWatcher(AppContextHolder.getContext());
		this.homeKeyWatcher.setListener(this);
		AnalyticsTracker.logMyProfileShow();
		// Registered here and removed in onDestroy, so events reach the fragment for the
		// activity's whole lifetime.
		EventBus.register(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(this.homeKeyWatcher != null) {
			this.homeKeyWatcher.setListener((HomeKeyWatcher.OnHomeKeyEventListener) null);
			this.homeKeyWatcher = null;
		}
		
		EventBus.unregister(this);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventBus.EventCenter center) {
		// Events are delivered on the main thread and passed to the currently hosted fragment.
		this.fragment.onEventCenter(center);
	}
	
	@Override
	public void onEventsChanged() {
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
		Iterator iterator = fragments.iterator();
		
		while(iterator.hasNext()) {
			Fragment child = (Fragment) iterator.next();
			child.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Catches a login or logout made on another screen while this activity was in the
		// background.
		this.refreshFragment();
		if(this.homeKeyWatcher != null) {
			this.homeKeyWatcher.startWatch();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if(this.homeKeyWatcher != null) {
			// Stopping here pairs with startWatch in onResume, so Home presses are not reported
			// while the screen is hidden.
			this.homeKeyWatcher.stopWatch();
		}
	}
}
