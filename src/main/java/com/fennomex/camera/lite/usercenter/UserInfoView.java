/*
 * A profile header view showing the account's avatar and nickname, with click listeners on both.
 * bindAccount loads the avatar through Glide only when the URL is non-empty. It then sets the name
 * text and attaches a HeaderClickListener and a UserNameClickListener, each built with this view.
 * Child views are reached through findCachedView, which remembers findViewById results by id. The
 * only constructor requires a non-null AttributeSet.
 */
package com.fennomex.camera.lite.usercenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.ellalor.account.core.model.AccountInfo;
import org.ellalor.account.ui.component.widget.CircleImageView;

public final class UserInfoView extends ConstraintLayout {
	/**
	 * Constant false, so the log line in bindAccount never runs.
	 */
	private static final boolean DEBUG = false;
	public static final Companion companion = new Companion(null);
	private HashMap viewCache;

	public static final boolean isDebug() {
		return DEBUG;
	}

	public final void bindAccount(AccountInfo account) {
		Intrinsics.checkParameterIsNotNull(account, "account");
		if(DEBUG) {
			Log.i("UserCenterActivity", "bindData() called with: account = [" + account + "]");
		}

		// An empty or null URL skips the load and leaves whatever the image view already shows.
		if(!TextUtils.isEmpty(account.avatarUrl)) {
			// Using the application context keeps the request off the hosting activity's
			// lifecycle.
			RequestManager requestManager = Glide.with(this.getContext().getApplicationContext());
			requestManager.load(account.avatarUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.profile_photo_place_holder).dontAnimate().into((CircleImageView) this.findCachedView(R.id.header_img));
		}
		((CircleImageView) this.findCachedView(R.id.header_img)).setOnClickListener(new HeaderClickListener(this));
		TextView nameView = (TextView) this.findCachedView(R.id.user_name);
		Intrinsics.checkExpressionValueIsNotNull(nameView, "user_name");
		nameView.setText(account.nickName);
		((TextView) this.findCachedView(R.id.user_name)).setOnClickListener(new UserNameClickListener(this));
	}

	/**
	 * Returns the view for id, calling findViewById only when the cache has nothing for it; a null
	 * result is stored but looked up again next call.
	 */
	public View findCachedView(int id) {
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if(view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public UserInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkParameterIsNotNull(context, "context");
		// A null attrs throws here, so this view cannot be built in code with null attributes.
		Intrinsics.checkParameterIsNotNull(attrs, "attributeSet");
		LayoutInflater.from(context).inflate(R.layout.user_center_user_info, this);
	}
}
