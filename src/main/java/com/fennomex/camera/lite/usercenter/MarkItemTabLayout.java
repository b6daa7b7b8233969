/*
 * A custom tab view with a title and a count badge, placed inside TabLayout tabs. Each of its
 * methods reaches the two text views through findCachedView, which remembers findViewById results
 * by id. selectTab and deselectTab only change the title colour, and setCount hides the badge for
 * counts below 1. Otherwise setCount shows the badge with text from CountFormatter. The
 * constructor inflates the tab layout into this view and makes it fill its parent.
 */
package com.fennomex.camera.lite.usercenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.ugc.util.CountFormatter;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarkItemTabLayout extends ConstraintLayout {
	public static final Companion companion = new Companion(null);

	/**
	 * Created lazily on first lookup and keyed by the boxed view id.
	 */
	private HashMap viewCache;

	public final void selectTab() {
		((TextView) this.findCachedView(R.id.my_artifact_title)).setTextColor(-25344);
	}

	public final void deselectTab() {
		((TextView) this.findCachedView(R.id.my_artifact_title)).setTextColor(-14540254);
	}

	public final void setCount(int count) {
		// A count of 0 or less uses GONE, so the badge also gives up its space; a count of 3 shows
		// the badge with the formatted value.
		if (count < 1) {
			TextView hiddenView = (TextView) this.findCachedView(R.id.my_artifact_num);
			Intrinsics.checkExpressionValueIsNotNull(hiddenView, "my_artifact_num");
			hiddenView.setVisibility(GONE);
		} else {
			TextView numView = (TextView) this.findCachedView(R.id.my_artifact_num);
			Intrinsics.checkExpressionValueIsNotNull(numView, "my_artifact_num");
			numView.setText(CountFormatter.companion.format(count));
			numView = (TextView) this.findCachedView(R.id.my_artifact_num);
			Intrinsics.checkExpressionValueIsNotNull(numView, "my_artifact_num");
			numView.setVisibility(View.VISIBLE);
		}

	}

	public final void setTitle(CharSequence title) {
		TextView titleView = (TextView) this.findCachedView(R.id.my_artifact_title);
		Intrinsics.checkExpressionValueIsNotNull(titleView, "my_artifact_title");
		titleView.setText(title);
	}

	/**
	 * Returns the view for id, calling findViewById only when the cache has nothing for it; a null
	 * result is stored but will be looked up again next time, since get returns null for it.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}


		View view = (View) this.viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;


	}

	public MarkItemTabLayout(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
		// When bit 2 of mask is set, attrs is replaced by null; the one-argument constructor
		// relies on this.
		this(context, (mask & 2) != 0 ? null : attrs);
	}

	public MarkItemTabLayout(Context context) {
		this(context, null, 2, null);
	}

	public static final class Companion {


		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}


	}

	public MarkItemTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkParameterIsNotNull(context, "context");
		LayoutInflater.from(context).inflate(R.layout.layout_mark_item_tab, this);
		// Overrides any params from the caller so the tab fills the space TabLayout gives it.
		this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
