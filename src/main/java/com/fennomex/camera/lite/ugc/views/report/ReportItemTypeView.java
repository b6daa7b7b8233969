/*
 * A selectable row in a report form that shows one cause text, picked by index from a string-array
 * resource. selectItem and deselectItem swap the checkbox drawable, the row background and the
 * title text colour between two fixed sets. The chosen index is kept in type, which stays -1 until
 * setType receives an index inside the causes array. Clicks on the row go to a
 * ReportItemClickListener built with this view, and the stored OnCategoryClickListener is exposed
 * through getListener. Companion.create builds a row with no XML attributes and attaches the
 * caller's listener.
 */
package com.fennomex.camera.lite.ugc.views.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennomex.camera.lite.ugc.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReportItemTypeView extends FrameLayout {
	/**
	 * Factory holder; create is the only entry point that also installs a category listener.
	 */
	public static final Companion companion = new Companion(null);
	private TextView titleView;
	private ImageView checkboxView;
	private String[] causes;
	private int type;
	private OnCategoryClickListener listener;

	/**
	 * Synthetic default-argument constructor: when bit 2 of mask is set, attrs is replaced by
	 * null, so create, which passes 2, always builds the view without attributes.
	 */
	public ReportItemTypeView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs);
	}

	public final void selectItem() {
		if (checkboxView != null) {
			checkboxView.setImageDrawable(this.getResources().getDrawable(R.drawable.choose_item_select_black_bg));
		}

		this.setBackground(this.getResources().getDrawable(R.drawable.choose_item_select_bg));
		if (titleView != null) {
			// Selected title colour, given as a packed ARGB int.
			titleView.setTextColor(-15527149);
		}

	}

	public final void deselectItem() {
		if (checkboxView != null) {
			checkboxView.setImageDrawable(this.getResources().getDrawable(R.drawable.checkbox_no_select_icon));
		}

		this.setBackground(this.getResources().getDrawable(R.drawable.choose_item_no_select_bg));
		if (titleView != null) {
			// Unselected title colour, given as a packed ARGB int.
			titleView.setTextColor(-5987164);
		}

	}

	public final OnCategoryClickListener getListener() {
		return this.listener;
	}

	public final int getType() {
		return this.type;
	}

	public final void setListener(OnCategoryClickListener listener) {
		this.listener = listener;
	}

	public final void setType(int type) {
		// Out-of-range indices are ignored, leaving the previous type and title unchanged; with a
		// five-entry causes array, setType(5) or setType(-1) does nothing.
		if (0 <= type && this.causes.length > type) {
			this.type = type;
			if (titleView != null) {
				titleView.setText(this.causes[this.type]);
			}
		}

	}

	public ReportItemTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkParameterIsNotNull(context, "context");
		// -1 marks that no cause has been chosen; getType returns it until a valid setType call.
		this.type = -1;
		LayoutInflater.from(context).inflate(R.layout.report_layout_choose_item, this);
		this.titleView = (TextView) this.findViewById(R.id.item_title_view);
		this.checkboxView = (ImageView) this.findViewById(R.id.item_checkbox_view);
		// Click handling is delegated to a ReportItemClickListener that receives this view.
		this.setOnClickListener(new ReportItemClickListener(this));
		// Loaded after inflation; setType indexes into this array and uses its length as the upper
		// bound.
		String[] stringArray = this.getResources().getStringArray(R.array.square_report_cause_field);
		Intrinsics.checkExpressionValueIsNotNull(stringArray, "resources.getStringArray\u2026quare_report_cause_field)");
		this.causes = stringArray;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final ReportItemTypeView create(Context context, OnCategoryClickListener clickListener) {
			Intrinsics.checkParameterIsNotNull(context, "context");
			Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
			ReportItemTypeView view = new ReportItemTypeView(context, null, 2, null);
			view.setListener(clickListener);
			return view;
		}
	}

	/**
	 * Receives the cause index of the clicked row.
	 */
	public interface OnCategoryClickListener {
		void onCategoryClick(int type);
	}
}
