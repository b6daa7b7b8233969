/*
 * Binds one moment card in a RecyclerView, loading its preview image and showing a like count with
 * a liked or unliked icon. The card's three views are looked up once in the constructor and reused
 * on every bindData call. Glide loads the preview URL into the banner, center-cropped, with the
 * same placeholder drawable shown while loading and on error. The count row is shown only for
 * positive counts. Companion.create inflates the card layout and wraps it in a new holder.
 */
package com.fennomex.camera.lite.ugc.moment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennomex.camera.lite.ugc.R;
import com.fennomex.camera.lite.ugc.util.CountFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 视图文件简约模式
 **/
public final class MomentViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Shared factory instance; callers build holders through companion.create rather than
	 * inflating the layout themselves.
	 */
	public static final Companion companion = new Companion(null);
	private final ImageView bannerView;
	private final ImageView likeIcon;
	private final TextView likeTimesView;
	private final Context context;

	public MomentViewHolder(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		// Context from the item view is kept for Glide requests and for resolving the like-icon
		// drawables in bindData.
		this.context = itemView.getContext();
		this.bannerView = (ImageView) itemView.findViewById(R.id.moment_banner);
		this.likeIcon = (ImageView) itemView.findViewById(R.id.like_icon);
		this.likeTimesView = (TextView) itemView.findViewById(R.id.like_times_view);
	}

	/**
	 * previewUrl must be non-null because the Kotlin intrinsic check throws otherwise; likeCount
	 * decides whether the count row appears and liked picks the icon.
	 */
	public final void bindData(String previewUrl, long likeCount, boolean liked) {
		Intrinsics.checkParameterIsNotNull(previewUrl, "previewUrl");
		RequestManager requestManager = Glide.with(this.context);
		requestManager.load(previewUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.a_logo_app_placeholder_icon_cut_detail).error(R.drawable.a_logo_app_placeholder_icon_cut_detail).centerCrop().into(this.bannerView);
		// Only counts of 1 or more show the row; 0 and negative counts fall through to the hiding
		// branch.
		if (likeCount > 0L) {
			Intrinsics.checkExpressionValueIsNotNull(likeTimesView, "likeTimesView");
			// The text comes from CountFormatter rather than the raw number.
			likeTimesView.setText(CountFormatter.companion.format(likeCount));
			Intrinsics.checkExpressionValueIsNotNull(likeTimesView, "likeTimesView");
			likeTimesView.setVisibility(View.VISIBLE);
			Intrinsics.checkExpressionValueIsNotNull(context, "context");
			// From here on, likeCount no longer holds the count: it holds the drawable resource id
			// for the icon, which is cast back to int below.
			if (liked) {
				likeCount = R.drawable.square_moment_like;
			} else {
				likeCount = R.drawable.square_moment_light_dislike;
			}

			likeIcon.setImageDrawable(context.getResources().getDrawable((int) likeCount));
			Intrinsics.checkExpressionValueIsNotNull(likeIcon, "likeIcon");
			likeIcon.setVisibility(View.VISIBLE);
		} else {
			Intrinsics.checkExpressionValueIsNotNull(likeTimesView, "likeTimesView");
			// INVISIBLE rather than GONE keeps the hidden views' layout space.
			likeTimesView.setVisibility(View.INVISIBLE);
			Intrinsics.checkExpressionValueIsNotNull(likeIcon, "likeIcon");
			likeIcon.setVisibility(View.INVISIBLE);
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final MomentViewHolder create(Context context) {
			Intrinsics.checkParameterIsNotNull(context, "context");
			// Inflating with a null root means the layout root's own layout_* attributes are not
			// applied; the RecyclerView supplies layout params when it attaches the view.
			View itemView = LayoutInflater.from(context).inflate(R.layout.ugc_concise_item_view, null);
			Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
			return new MomentViewHolder(itemView);
		}
	}
}
