/*
 * One square cell of the photo grid: it shows a thumbnail, an optional selection checkbox, a
 * selection overlay and a number label, and reports taps, long presses and checkbox changes to its
 * Listener. setData loads a Picture and syncs checkbox, overlay and count from its selected state
 * without triggering the checkbox callback. setPicture only stores the Picture, for special tiles
 * that the row draws itself. Two pairs of 200 ms animators are created lazily on first use: a 1 to
 * 1.2 scale pair driven by the selected state, and a 0 to 4 dp padding pair driven by
 * setSelectState.
 */
package com.fennomex.camera.lite.gallery.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.host.GalleryHost;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.utils.DisplayUtils;
import com.fennomex.camera.lite.views.SquareImageView;

public class CommonSelectablePhotoView extends FrameLayout implements CompoundButton.OnCheckedChangeListener,
        View.OnLongClickListener, View.OnClickListener {
    @BindView(R.id.imageThumb)
    SquareImageView imageView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.selection_overlay)
    View selectionOverlay;
    @BindView(R.id.promotion_desc)
    TextView promotionDesc;
    @BindView(R.id.promotion_ad)
    TextView promotionAdView;
    @BindView(R.id.item_layout)
    FrameLayout itemLayout;

    /**
     * Pixel value of 4 dp, computed once on the first setSelectState call; -1 means not yet
     * computed.
     */
    int selectPadding = -1;
    private Picture photo = null;
    private Listener listener = null;

    /**
     * Tracks whether the enlarged look is applied, so refreshCount starts an animation only when
     * the state actually changes.
     */
    private Boolean imgSelected = false;

    public CommonSelectablePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取当前上下文的Activity
     * this.getContext() instanceof Activity 有时会为False
     */
    private Activity getActivity() {
        Context context = this.getContext();
        // Unwraps ContextWrapper layers until an Activity is found; returns null when the chain
        // reaches a non-wrapper context without finding one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void hideCheckBox() {
        checkBox.setVisibility(View.GONE);
    }

    public void showCheckBox() {
        checkBox.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the picture's position as the label when it is selected and clears the label
     * otherwise. It animates only on a change: with imgSelected false and a selected picture, the
     * enlarge animation runs once, and a repeated call does nothing. photo must already be set.
     */
    public void refreshCount() {
        if (photo.isSelected()) {
            count.setVisibility(View.VISIBLE);
            count.setText(String.valueOf(photo.getPosition()));
            if (!imgSelected) {
                setImgSelectState(true);
            }
        } else {
            count.setVisibility(View.GONE);
            count.setText("");
            if (imgSelected) {
                setImgSelectState(false);
            }
        }
    }

    /**
     * Each animator is built once on first use and then reused, so repeated calls restart the same
     * animator.
     */
    ValueAnimator enlargeAnimator;
    ValueAnimator shrinkAnimator;
    ValueAnimator selectAnimator;
    ValueAnimator deselectAnimator;

    public View getCheckView() {
        return checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (listener != null) {
            // The cell stores itself in the picture's tag before notifying, so the listener can
            // reach the cell from the Picture.
            this.photo.setTag(this);
            listener.onItemCheckChanged(this.photo, isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            this.photo.setTag(this);
            listener.onItemClick(this.photo);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // The checkbox starts hidden; the row shows it only in selection mode.
        checkBox.setVisibility(View.GONE);
        this.setOnLongClickListener(this);
        this.setOnClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Long press is allowed by default, and a hosting Activity that implements GalleryHost can
        // turn it off. When allowed, the listener is told and false is returned, so the press is
        // not consumed. When disallowed, returning true consumes the press with no other effect.
        boolean bRet = true;
        Activity activity = getActivity();
        if (activity instanceof GalleryHost) {
            bRet = ((GalleryHost) activity).isEnableLongPress();
        }
        if (bRet) {
            if (listener != null) {
                listener.onItemLongPress(this.photo);
            }
            return false;
        }
        return true;
    }

    public void setData(Picture picture) {
        this.photo = picture;
        // The listener is detached while setChecked mirrors the picture's state, so binding does
        // not fire onCheckedChanged as if the user had tapped; it is reattached afterwards.
        this.checkBox.setOnCheckedChangeListener(null);
        this.checkBox.setChecked(this.photo.isSelected());
        this.selectionOverlay.setVisibility(this.photo.isSelected() ? View.VISIBLE : View.GONE);
        refreshCount();
        this.checkBox.setOnCheckedChangeListener(this);

        // Glide is given the application context, so the request is not tied to this view's
        // Activity lifecycle.
        Glide.with(getContext().getApplicationContext()).load(this.photo.getPath()).centerCrop().placeholder(R.drawable.image_background).into(this.imageView);
    }

    /**
     * Records the new state and plays 1 to 1.2 when selecting, or 1.2 back to 1 when deselecting.
     * Each value is handed to EnlargeUpdateListener or ShrinkUpdateListener, which receive this
     * view.
     */
    public void setImgSelectState(boolean selectState) {
        this.imgSelected = selectState;
        if (this.enlargeAnimator == null) {
            this.enlargeAnimator = ValueAnimator.ofFloat(1f, 1.2f);
            this.imageView.getLayoutParams();
            this.enlargeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.enlargeAnimator.addUpdateListener(new EnlargeUpdateListener(this));
            this.enlargeAnimator.setDuration(200);
        }
        if (this.shrinkAnimator == null) {
            this.shrinkAnimator = ValueAnimator.ofFloat(1.2f, 1f);
            this.shrinkAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.shrinkAnimator.addUpdateListener(new ShrinkUpdateListener(this));
            this.shrinkAnimator.setDuration(200);
        }
        if (selectState) {
            if (enlargeAnimator != null) {
                this.enlargeAnimator.start();
            }
        } else {
            if (shrinkAnimator != null) {
                this.shrinkAnimator.start();
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPicture(Picture picture) {
        this.photo = picture;
    }

    /**
     * Animates an int from 0 to selectPadding when selecting and back down to 0 when deselecting.
     * The animators capture selectPadding when first built, so that range stays fixed for the life
     * of this view.
     */
    public void setSelectState(boolean selectState) {
        if (selectPadding < 0) {
            selectPadding = DisplayUtils.dpToPx(getContext(), 4.0F);
        }

        if (this.selectAnimator == null) {
            this.selectAnimator = ValueAnimator.ofInt(0, selectPadding);
            this.selectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.selectAnimator.addUpdateListener(new SelectUpdateListener(this));
            this.selectAnimator.setDuration(200);
        }

        if (this.deselectAnimator == null) {
            this.deselectAnimator = ValueAnimator.ofInt(selectPadding, 0);
            this.deselectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.deselectAnimator.addUpdateListener(new DeselectUpdateListener(this));
            this.deselectAnimator.setDuration(200);
        }


        if (selectState) {
            if (this.selectAnimator != null) {
                this.selectAnimator.start();
            }
        } else {
            if (this.deselectAnimator != null) {
                this.deselectAnimator.start();
            }

        }
    }

    /**
     * For clicks and checkbox changes, the Picture's tag holds the reporting cell when the
     * callback runs.
     */
    public interface Listener {
        public void onItemLongPress(Picture photo);

        public void onItemCheckChanged(Picture photo, boolean isChecked);

        public void onItemClick(Picture photo);
    }
}
