/*
 * A palette of 18 color swatches and a done button. The constructor inflates the layout into this
 * view, binds the swatch fields and click handlers through ButterKnife, then tints each swatch's
 * shape with its matching color resource. Tapping swatch N sends the listener the resource id of
 * collage_background_color_N, not a resolved color int. Done sends onDone. While no listener is
 * set, taps do nothing.
 */
package com.fennomex.camera.lite.collage;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class ClassicBackgroundChangeList extends RelativeLayout {

	/**
	 * Callbacks for the host. onColorSelected receives a color resource id that the receiver must
	 * resolve, as ClassicCollageFragment does with getResources().getColor.
	 */
	public interface Listener {
		void onDone();
		void onColorSelected(int colorId);
	}

	/**
	 * Null until setListener is called. Each handler checks it, so taps before then are dropped
	 * rather than failing.
	 */
	private Listener listener = null;

    /**
     * Package-private so ClassicBackgroundChangeList_ViewBinding can assign these fields. They
     * stay null until binding runs, and are null again after its unbind().
     */
    @BindView(R.id.collage_background_1)
    ImageView collage_background_1 ;
    @BindView(R.id.collage_background_2)
    ImageView collage_background_2 ;
    @BindView(R.id.collage_background_3)
    ImageView collage_background_3 ;
    @BindView(R.id.collage_background_4)
    ImageView collage_background_4 ;
    @BindView(R.id.collage_background_5)
    ImageView collage_background_5 ;
    @BindView(R.id.collage_background_6)
    ImageView collage_background_6 ;
    @BindView(R.id.collage_background_7)
    ImageView collage_background_7 ;
    @BindView(R.id.collage_background_8)
    ImageView collage_background_8 ;
    @BindView(R.id.collage_background_9)
    ImageView collage_background_9 ;
    @BindView(R.id.collage_background_10)
    ImageView collage_background_10 ;
    @BindView(R.id.collage_background_11)
    ImageView collage_background_11 ;
    @BindView(R.id.collage_background_12)
    ImageView collage_background_12 ;
    @BindView(R.id.collage_background_13)
    ImageView collage_background_13 ;
    @BindView(R.id.collage_background_14)
    ImageView collage_background_14 ;
    @BindView(R.id.collage_background_15)
    ImageView collage_background_15 ;
    @BindView(R.id.collage_background_16)
    ImageView collage_background_16 ;
    @BindView(R.id.collage_background_17)
    ImageView collage_background_17 ;
    @BindView(R.id.collage_background_18)
    ImageView collage_background_18 ;

	/**
	 * Builds the whole palette at construction. ClassicCollageFragment creates it in code with
	 * null attributes.
	 */
	public ClassicBackgroundChangeList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@OnClick(R.id.done_button)
	void onClickDone() {
		// A done tap is only forwarded. In ClassicCollageFragment, onDone then saves the collage.
		if (listener != null) {
			listener.onDone();
		}
	}

    /**
     * Each swatch's drawable must be a GradientDrawable, or the cast throws ClassCastException.
     * mutate() gives each view its own drawable state, so tinting swatch 1 does not recolor other
     * drawables loaded from the same resource.
     */
    private void applyBackgroundColors() {
        ((GradientDrawable)collage_background_1.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_1));
        ((GradientDrawable)collage_background_2.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_2));
        ((GradientDrawable)collage_background_3.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_3));
        ((GradientDrawable)collage_background_4.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_4));
        ((GradientDrawable)collage_background_5.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_5));
        ((GradientDrawable)collage_background_6.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_6));
        ((GradientDrawable)collage_background_7.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_7));
        ((GradientDrawable)collage_background_8.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_8));
        ((GradientDrawable)collage_background_9.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_9));
        ((GradientDrawable)collage_background_10.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_10));
        ((GradientDrawable)collage_background_11.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_11));
        ((GradientDrawable)collage_background_12.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_12));
        ((GradientDrawable)collage_background_13.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_13));
        ((GradientDrawable)collage_background_14.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_14));
        ((GradientDrawable)collage_background_15.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_15));
        ((GradientDrawable)collage_background_16.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_16));
        ((GradientDrawable)collage_background_17.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_17));
        ((GradientDrawable)collage_background_18.getDrawable().mutate()).setColor(getResources().getColor(R.color.collage_background_color_18));
    }

	/**
	 * Each swatch handler passes the color resource with its own number: swatch 1 sends
	 * R.color.collage_background_color_1.
	 */
	@OnClick(R.id.collage_background_1)
	void onClickSelectBackgroundColor1() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_1);
		}
	}

	@OnClick(R.id.collage_background_2)
	void onClickSelectBackgroundColor2() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_2);
		}
	}

	@OnClick(R.id.collage_background_3)
	void onClickSelectBackgroundColor3() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_3);
		}
	}

	@OnClick(R.id.collage_background_4)
	void onClickSelectBackgroundColor4() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_4);
		}
	}

	/**
	 * Three numbers must agree: the number in the view id, the color resource tinted in
	 * applyBackgroundColors and the resource sent here. Otherwise a swatch shows one color and
	 * reports another.
	 */
	@OnClick(R.id.collage_background_5)
	void onClickSelectBackgroundColor5() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_5);
		}
	}

	@OnClick(R.id.collage_background_6)
	void onClickSelectBackgroundColor6() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_6);
		}
	}

	@OnClick(R.id.collage_background_7)
	void onClickSelectBackgroundColor7() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_7);
		}
	}

	@OnClick(R.id.collage_background_8)
	void onClickSelectBackgroundColor8() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_8);
		}
	}

	@OnClick(R.id.collage_background_9)
	void onClickSelectBackgroundColor9() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_9);
		}
	}

	@OnClick(R.id.collage_background_10)
	void onClickSelectBackgroundColor10() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_10);
		}
	}

	@OnClick(R.id.collage_background_11)
	void onClickSelectBackgroundColor11() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_11);
		}
	}

	@OnClick(R.id.collage_background_12)
	void onClickSelectBackgroundColor12() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_12);
		}
	}

	@OnClick(R.id.collage_background_13)
	void onClickSelectBackgroundColor13() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_13);
		}
	}

	@OnClick(R.id.collage_background_14)
	void onClickSelectBackgroundColor14() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_14);
		}
	}
	/**
	 * The layout must contain all 18 swatch ids, because the binding treats every one of them as
	 * required.
	 */
	@OnClick(R.id.collage_background_15)
	void onClickSelectBackgroundColor15() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_15);
		}
	}
	@OnClick(R.id.collage_background_16)
	void onClickSelectBackgroundColor16() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_16);
		}
	}
	@OnClick(R.id.collage_background_17)
	void onClickSelectBackgroundColor17() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_17);
		}
	}
	/**
	 * The last swatch. A 19th would need a new view id, color resource, field, tint line and
	 * handler, plus matching lines in the binding.
	 */
	@OnClick(R.id.collage_background_18)
	void onClickSelectBackgroundColor18() {
		if (listener != null) {
			listener.onColorSelected(R.color.collage_background_color_18);
		}
	}

	/**
	 * Replaces any earlier listener. Passing null turns the callbacks off again.
	 */
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Order matters. The layout must be inflated before binding looks up its views, and binding
	 * must run before applyBackgroundColors reads the swatch fields.
	 */
	private void initView(Context context) {
		// Passing this as the root attaches the layout's views directly to this RelativeLayout.
		inflate(context, R.layout.snippet_classic_background_change_list, this);
		ButterKnife.bind(this);

		applyBackgroundColors();
	}

}
