/*
 * Connects a ClassicBackgroundChangeList to its inflated views in the form ButterKnife generates,
 * and ButterKnife.bind in the list's initView finds this class by its name. The constructor looks
 * up each of the 18 swatches and the done button under source. It stores the swatches in both the
 * target's fields and its own colorView fields, and sets a click listener built from this binding
 * and the target on each view. unbind() undoes all of it once: it drops the target, nulls the
 * target's fields, removes every listener and clears its own references. A second call throws.
 */
package com.fennomex.camera.lite.collage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class ClassicBackgroundChangeList_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); this is how a repeated unbind() is detected.
     */
    private ClassicBackgroundChangeList target;

    /**
     * The binding's own references to the swatches, so unbind() can still remove their listeners
     * after the target's fields are set to null.
     */
    private View colorView1;
    private View colorView2;
    private View colorView3;
    private View colorView4;
    private View colorView5;
    private View colorView6;
    private View colorView7;
    private View colorView8;
    private View colorView9;
    private View colorView10;
    private View colorView11;
    private View colorView12;
    private View colorView13;
    private View colorView14;
    private View colorView15;
    private View colorView16;
    private View colorView17;
    private View colorView18;
    /**
     * Kept only for its listener; the target has no field for the done button.
     */
    private View doneButton;

    @UiThread
    public ClassicBackgroundChangeList_ViewBinding(ClassicBackgroundChangeList target, View source) {
        this.target = target;

        // One local reused for every lookup. Each value is copied into a field before the next
        // lookup overwrites it.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source. The
        // description naming the field and method goes into that message.
        view = Utils.findRequiredView(source, R.id.collage_background_1, "field 'collage_background_1' and method 'onClickSelectBackgroundColor1'");
        // castView checks that the view is an ImageView and throws IllegalStateException
        // otherwise, quoting the field description.
        target.collage_background_1 = Utils.castView(view, R.id.collage_background_1, "field 'collage_background_1'",ImageView.class);
        colorView1 = view;
        // Swatch N gets BackgroundColorClickListenerN, created with this binding and the target.
        view.setOnClickListener(new BackgroundColorClickListener1(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_2, "field 'collage_background_2' and method 'onClickSelectBackgroundColor2'");
        target.collage_background_2 = Utils.castView(view, R.id.collage_background_2, "field 'collage_background_2'",ImageView.class);
        colorView2 = view;
        view.setOnClickListener(new BackgroundColorClickListener2(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_3, "field 'collage_background_3' and method 'onClickSelectBackgroundColor3'");
        target.collage_background_3 = Utils.castView(view, R.id.collage_background_3, "field 'collage_background_3'",ImageView.class);
        colorView3 = view;
        view.setOnClickListener(new BackgroundColorClickListener3(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_4, "field 'collage_background_4' and method 'onClickSelectBackgroundColor4'");
        target.collage_background_4 = Utils.castView(view, R.id.collage_background_4, "field 'collage_background_4'",ImageView.class);
        colorView4 = view;
        view.setOnClickListener(new BackgroundColorClickListener4(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_5, "field 'collage_background_5' and method 'onClickSelectBackgroundColor5'");
        target.collage_background_5 = Utils.castView(view, R.id.collage_background_5, "field 'collage_background_5'",ImageView.class);
        colorView5 = view;
        view.setOnClickListener(new BackgroundColorClickListener5(this,target));

        // Every swatch repeats the same four steps with its own number. All four must change
        // together when a swatch is added or removed.
        view = Utils.findRequiredView(source, R.id.collage_background_6, "field 'collage_background_6' and method 'onClickSelectBackgroundColor6'");
        target.collage_background_6 = Utils.castView(view, R.id.collage_background_6, "field 'collage_background_6'",ImageView.class);
        colorView6 = view;
        view.setOnClickListener(new BackgroundColorClickListener6(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_7, "field 'collage_background_7' and method 'onClickSelectBackgroundColor7'");
        target.collage_background_7 = Utils.castView(view, R.id.collage_background_7, "field 'collage_background_7'",ImageView.class);
        colorView7 = view;
        view.setOnClickListener(new BackgroundColorClickListener7(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_8, "field 'collage_background_8' and method 'onClickSelectBackgroundColor8'");
        target.collage_background_8 = Utils.castView(view, R.id.collage_background_8, "field 'collage_background_8'",ImageView.class);
        colorView8 = view;
        view.setOnClickListener(new BackgroundColorClickListener8(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_9, "field 'collage_background_9' and method 'onClickSelectBackgroundColor9'");
        target.collage_background_9 = Utils.castView(view, R.id.collage_background_9, "field 'collage_background_9'",ImageView.class);
        colorView9 = view;
        view.setOnClickListener(new BackgroundColorClickListener9(this,target));

        // From swatch 10 on the pattern is unchanged. The description string still names the
        // numbered field and handler for error messages.
        view = Utils.findRequiredView(source, R.id.collage_background_10, "field 'collage_background_10' and method 'onClickSelectBackgroundColor10'");
        target.collage_background_10 = Utils.castView(view, R.id.collage_background_10, "field 'collage_background_10'",ImageView.class);
        colorView10 = view;
        view.setOnClickListener(new BackgroundColorClickListener10(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_11, "field 'collage_background_11' and method 'onClickSelectBackgroundColor11'");
        target.collage_background_11 = Utils.castView(view, R.id.collage_background_11, "field 'collage_background_11'",ImageView.class);
        colorView11 = view;
        view.setOnClickListener(new BackgroundColorClickListener11(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_12, "field 'collage_background_12' and method 'onClickSelectBackgroundColor12'");
        target.collage_background_12 = Utils.castView(view, R.id.collage_background_12, "field 'collage_background_12'",ImageView.class);
        colorView12 = view;
        view.setOnClickListener(new BackgroundColorClickListener12(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_13, "field 'collage_background_13' and method 'onClickSelectBackgroundColor13'");
        target.collage_background_13 = Utils.castView(view, R.id.collage_background_13, "field 'collage_background_13'",ImageView.class);
        colorView13 = view;
        view.setOnClickListener(new BackgroundColorClickListener13(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_14, "field 'collage_background_14' and method 'onClickSelectBackgroundColor14'");
        target.collage_background_14 = Utils.castView(view, R.id.collage_background_14, "field 'collage_background_14'",ImageView.class);
        colorView14 = view;
        view.setOnClickListener(new BackgroundColorClickListener14(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_15, "field 'collage_background_15' and method 'onClickSelectBackgroundColor15'");
        target.collage_background_15 = Utils.castView(view, R.id.collage_background_15, "field 'collage_background_15'",ImageView.class);
        colorView15 = view;
        view.setOnClickListener(new BackgroundColorClickListener15(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_16, "field 'collage_background_16' and method 'onClickSelectBackgroundColor16'");
        target.collage_background_16 = Utils.castView(view, R.id.collage_background_16, "field 'collage_background_16'",ImageView.class);
        colorView16 = view;
        view.setOnClickListener(new BackgroundColorClickListener16(this,target));

        view = Utils.findRequiredView(source, R.id.collage_background_17, "field 'collage_background_17' and method 'onClickSelectBackgroundColor17'");
        target.collage_background_17 = Utils.castView(view, R.id.collage_background_17, "field 'collage_background_17'",ImageView.class);
        colorView17 = view;
        view.setOnClickListener(new BackgroundColorClickListener17(this,target));

        // Swatch 18 is the last. The constructor binds exactly as many swatches as the target
        // declares fields for.
        view = Utils.findRequiredView(source, R.id.collage_background_18, "field 'collage_background_18' and method 'onClickSelectBackgroundColor18'");
        target.collage_background_18 = Utils.castView(view, R.id.collage_background_18, "field 'collage_background_18'",ImageView.class);
        colorView18 = view;
        view.setOnClickListener(new BackgroundColorClickListener18(this,target));

        // The done button is found but never cast or stored in the target, since only its click
        // matters. Its lookup comes last, so a missing done_button still leaves all 18 swatches
        // bound.
        doneButton = Utils.findRequiredView(source, R.id.done_button, "method 'onClickDone'");
        // DoneClickListener receives the same binding and target as the swatch listeners.
        doneButton.setOnClickListener(new DoneClickListener(this,target));
    }

    /**
     * CallSuper makes any subclass that overrides unbind() call this one, which does all the
     * clearing.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local first, because this.target is cleared before the fields are reset.
        ClassicBackgroundChangeList target = this.target;
        // Unbinding twice is an error, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest, so even if a later step throws, the binding already counts as
        // unbound.
        this.target = null;

        // Drops the target's view references; any use of a swatch field after this sees null.
        target.collage_background_1  = null;
        target.collage_background_2  = null;
        target.collage_background_3  = null;
        target.collage_background_4  = null;
        target.collage_background_5  = null;
        target.collage_background_6  = null;
        target.collage_background_7  = null;
        target.collage_background_8  = null;
        target.collage_background_9  = null;
        // Same order as the constructor, one line per swatch, 18 in all.
        target.collage_background_10  = null;
        target.collage_background_11  = null;
        target.collage_background_12  = null;
        target.collage_background_13  = null;
        target.collage_background_14  = null;
        target.collage_background_15  = null;
        target.collage_background_16  = null;
        target.collage_background_17  = null;
        target.collage_background_18  = null;

        // The listener is cleared on the view itself, not just the reference. Taps after unbind
        // then reach neither the listener objects nor, through them, the target.
        colorView1.setOnClickListener(null);
        colorView1 = null;
        colorView2.setOnClickListener(null);
        colorView2 = null;
        colorView3.setOnClickListener(null);
        colorView3 = null;
        colorView4.setOnClickListener(null);
        colorView4 = null;
        colorView5.setOnClickListener(null);
        colorView5 = null;
        colorView6.setOnClickListener(null);
        colorView6 = null;
        colorView7.setOnClickListener(null);
        colorView7 = null;
        colorView8.setOnClickListener(null);
        colorView8 = null;
        colorView9.setOnClickListener(null);
        colorView9 = null;
        // Each view's listener is cleared before its reference is dropped, because afterwards
        // nothing here can reach the view.
        colorView10.setOnClickListener(null);
        colorView10 = null;
        colorView11.setOnClickListener(null);
        colorView11 = null;
        colorView12.setOnClickListener(null);
        colorView12 = null;
        colorView13.setOnClickListener(null);
        colorView13 = null;
        colorView14.setOnClickListener(null);
        colorView14 = null;
        colorView15.setOnClickListener(null);
        colorView15 = null;
        colorView16.setOnClickListener(null);
        colorView16 = null;
        colorView17.setOnClickListener(null);
        colorView17 = null;
        colorView18.setOnClickListener(null);
        colorView18 = null;
        // The done button is cleared the same way, last.
        doneButton.setOnClickListener(null);
        doneButton = null;

    }
}
