/*
 * Displays one photo cell with a thumbnail and a hidden check box, and reports taps, long presses
 * and check changes to a Listener. The selected flag records whether the thumbnail is currently
 * scaled up, so the 1.0 to 1.2 scale animation plays only when that state changes. setData must
 * run before any click or long press, since those read the photo, and it restores the check box
 * without notifying the listener. setSelectState separately animates inner padding around the
 * item.
 */
package com.fennomex.camera.lite.gallery.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.host.GalleryHost;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.utils.DisplayUtils;
import com.fennomex.camera.lite.views.SquareImageView;

public class SelectablePhotoView extends FrameLayout implements CompoundButton.OnCheckedChangeListener, View.OnLongClickListener, View.OnClickListener {

    @BindView(R.id.checkBox)
    CheckBox checkBox;
    /**
     * Padding animators, built on first use by setSelectState.
     */
    ValueAnimator selectInAnimator;
    @BindView(R.id.imageThumb ) SquareImageView imageView;
    ValueAnimator selectOutAnimator;
    @BindView(R.id.item_layout)
    FrameLayout itemLayout;
    @BindView(R.id.tv_red_hint)
    ImageView mRedHintView;
    @BindView(R.id.promotion_ad)
    TextView promotionAdView;
    @BindView(R.id.promotion_desc)
    TextView promotionDesc;
    @BindView(R.id.selection_overlay)
    View selectionOverlay;
    /**
     * Scale animators, built on first use by setImgSelectState.
     */
    ValueAnimator scaleUpAnimator;
    ValueAnimator scaleDownAnimator;
    private Picture photo = null;
    private Listener listener = null;
    /**
     * Padding in pixels for the selected look; -1 means not yet computed.
     */
    int selectPadding = -1;
    /**
     * Whether the thumbnail is shown scaled up; starts false to match the unscaled view.
     */
    private Boolean selected = false;

    public SelectablePhotoView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    /**
     * Unwraps nested ContextWrapper layers until an Activity turns up; returns null if the chain
     * ends without one.
     */
    private Activity getActivity() {
        Context paramContext = getContext();
        /* ContextWrapper继承Context，是一个装饰器基类。*/
        while (paramContext instanceof ContextWrapper) {
            /* 在ContextWrapper的内部保持着一个Context引用，
             * 当ContextWrapper里面的方法被调用时，会调用Context中对应的方法。*/
            if (paramContext instanceof Activity) {
                return (Activity) paramContext;
            }
            paramContext = ((ContextWrapper)paramContext).getBaseContext();
        }
        return null;
    }

    public void hideCheckBox() {
        this.checkBox.setVisibility(View.GONE);
    }

    public void showCheckBox() {
        this.checkBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        // With no listener set, check changes neither animate nor report.
        if (this.listener != null) {
            if (paramBoolean) {
                if (!this.selected) {
                    setImgSelectState(true);
                }
            } else if (this.selected) {
                setImgSelectState(false);
            }
            // Reports every check change, including those caused by setChecked in onLongClick.
            this.listener.onPhotoCheckChanged(this.photo, paramBoolean);
        }
    }

    @Override
    public void onClick(View view) {
        // Notifies first, then flips the scale state whether or not a listener is set; the check
        // box itself is left unchanged.
        if (this.listener != null) {
            this.listener.onPhotoClick(this.photo);
        }
        if (!this.selected) {
            setImgSelectState(true);
        } else {
            setImgSelectState(false);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the fields through SelectablePhotoView_ViewBinding. The check box starts hidden,
        // and this view handles its own clicks and long presses.
        ButterKnife.bind(this);
        this.checkBox.setVisibility(View.GONE);
        setOnLongClickListener(this);
        setOnClickListener(this);
    }

    /**
     * Always consumes the press, so onClick does not also run on release.
     */
    @Override
    public boolean onLongClick(View paramView) {
        boolean bool = true;
        Activity activity = getActivity();
        // Hosts that are not a GalleryHost always allow long press. A GalleryHost can turn it off,
        // and then the press does nothing else.
        if (activity instanceof GalleryHost) {
            bool = ((GalleryHost)activity).isEnableLongPress();
        }
        if (!bool) {
            return true;
        }
        if (this.listener != null) {
            this.listener.onPhotoLongClick(this.photo);
        }

        // 对于非图片按照原样输出，对于图片来说选定即可
        if (!TextUtils.equals(this.photo.getThumbnail(), "launcher_promotion_mime_type") &&
                !TextUtils.equals(this.photo.getThumbnail(), "camera_icon_take_picture")) {
            this.checkBox.setChecked(true);
            if (!this.selected) {
                setImgSelectState(true);
            }
        } else {
            this.checkBox.setChecked(false);
        }

        return true;
    }

    public void setData(Picture paramImageObject) {
        this.photo = paramImageObject;
        // The listener is detached while the recycled view takes the photo's stored state, so
        // binding reports no check change; it is attached again afterwards.
        this.checkBox.setOnCheckedChangeListener(null);
        this.checkBox.setChecked(this.photo.isSelected());
        if (this.photo.isSelected()) {
            if (!this.selected) {
                setImgSelectState(true);
            }
        }else if (this.selected) {
            setImgSelectState(false);
        }

        this.checkBox.setOnCheckedChangeListener(this);

        // Loads with the application context so the request is not tied to the hosting activity's
        // lifecycle.
        Glide.with(getContext().getApplicationContext())
                .load(this.photo.getPath())
                .centerCrop()
                .placeholder(R.drawable.image_background)
                .into(this.imageView);
    }

    public void setImgSelectState(boolean paramBoolean) {
        // Records the new state before animating; both animators are created once and reused, each
        // running 200 ms.
        this.selected = paramBoolean;
        if (this.scaleUpAnimator == null) {
            this.scaleUpAnimator = ValueAnimator.ofFloat(new float[] { 1.0F, 1.2F });
            this.scaleUpAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.scaleUpAnimator.addUpdateListener(animator -> {
                float f = (Float) animator.getAnimatedValue();
                ((SquareImageView) imageView).setScaleX(f);
                ((SquareImageView) imageView).setScaleY(f);

            });
            this.scaleUpAnimator.setDuration(200L);
        }
        if (this.scaleDownAnimator == null) {
            this.scaleDownAnimator = ValueAnimator.ofFloat(new float[] { 1.2F, 1.0F });
            this.scaleDownAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.scaleDownAnimator.addUpdateListener(animator -> {
                float f = (Float) animator.getAnimatedValue();
                ((SquareImageView) imageView).setScaleX(f);
                ((SquareImageView) imageView).setScaleY(f);

            });
            this.scaleDownAnimator.setDuration(200L);
        }
        if (paramBoolean) {
            if (this.scaleUpAnimator != null) {
                this.scaleUpAnimator.start();
            }
        } else if (this.scaleDownAnimator != null) {
            this.scaleDownAnimator.start();
        }
    }



    public void setListener(Listener paramListener) {
        this.listener = paramListener;
    }

    /**
     * Replaces the photo without touching the check box, selection state or thumbnail.
     */
    public void setPicture(Picture picture) {
        this.photo = picture;
    }

    public void setPictureViewBg(@DrawableRes int bg) {
        this.imageView.setBackgroundResource(bg);
    }

    public void setRedHintView(boolean show) {
        this.mRedHintView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSelectState(boolean paramBoolean) {
        // The pixel size for 4 dp is computed once, and both animators capture it when created, so
        // later changes to selectPadding do not affect them.
        if (this.selectPadding < 0) {
            this.selectPadding = DisplayUtils.dpToPx(getContext(), 4.0F);
        }

        if (this.selectInAnimator == null) {
            this.selectInAnimator = ValueAnimator.ofInt(new int[] { 0, this.selectPadding });
            this.selectInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.selectInAnimator.addUpdateListener(animator -> {
                int i = (Integer) animator.getAnimatedValue();
                // Applies the same inset on all four sides, shrinking the content inward.
                itemLayout.setPadding(i, i, i, i);
            });
            this.selectInAnimator.setDuration(200L);
        }

        if (this.selectOutAnimator == null) {
            this.selectOutAnimator = ValueAnimator.ofInt(new int[] { this.selectPadding, 0 });
            this.selectOutAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.selectOutAnimator.addUpdateListener(animator -> {
                int i = (Integer) animator.getAnimatedValue();
                itemLayout.setPadding(i, i, i, i);
            });
            this.selectOutAnimator.setDuration(200L);
        }

        if (paramBoolean) {
            if (this.selectInAnimator != null) {
                this.selectInAnimator.start();
            }
        } else if (this.selectOutAnimator != null) {
            this.selectOutAnimator.start();
        }
    }

    /**
     * Callbacks for user actions on a cell; each receives the Picture last given to setData or
     * setPicture.
     */
    public interface Listener {
        void onPhotoLongClick(Picture photoObject);

        void onPhotoCheckChanged(Picture photoObject, boolean checked);

        void onPhotoClick(Picture photoObject);
    }
}
