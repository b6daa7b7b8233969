/*
 * Shows a modal loading dialog with a title and a progress wheel that can switch to an animated
 * success tick. Create it through newInstance, which stores the title in the arguments that
 * onCreateView reads back. The overridden show and dismissDialog both commit with state loss
 * allowed. dismissDialog sets the dismissed flag so that onDetach reports a cancel to the Listener
 * only when the dialog went away some other way. The Listener is taken from the host activity in
 * onAttach.
 */
package com.fennomex.camera.lite.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.widget.AnimationHelper;
import com.fennomex.camera.lite.widget.ProgressWheel;
import com.fennomex.camera.lite.widget.SuccessTickView;

public class LoadingDialogFragment extends DialogFragment {
    private ProgressWheel progressWheel;
    private TextView titleView;
    private String title;

    private FrameLayout successFrame;

    private SuccessTickView successTick;
    private View maskLeft, maskRight;

    private AnimationSet maskAnimations;
    private Listener listener = null;
    /**
     * Set only by dismissDialog, and read by onDetach to tell a deliberate dismissal from a user
     * cancel.
     */
    boolean dismissed = false;

    /**
     * The title goes into the arguments bundle rather than a field, so it is still there when the
     * fragment is recreated; onCreateView reads it back under the same "title" key.
     */
    public static LoadingDialogFragment newInstance(String title) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    public LoadingDialogFragment() {
        setCancelable(true);
    }

    /**
     * The flag is set before the removal so that the later onDetach skips listener.onCancel.
     * commitAllowingStateLoss lets the removal run even after the activity has saved its state.
     */
    public void dismissDialog() {
        dismissed = true;
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .remove(this)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .commitAllowingStateLoss();
        FragmentActivity act = getActivity();
        if (act != null && act instanceof BaseActivity) {
            ((BaseActivity) act).onDialogDismiss();
        }
    }

    /**
     * Needs onCreateView to have run, because every view field and maskAnimations are assigned
     * there. Children 0 and 1 of the loaded AnimationSet drive the left and right masks
     * respectively.
     */
    public void showSuccess() {
        Animation anim = AnimationHelper.loadAnimation(getContext(), R.anim.success_bow_roate);
        progressWheel.setVisibility(View.GONE);
        successFrame.setVisibility(View.VISIBLE);
        maskLeft.startAnimation((maskAnimations.getAnimations().get(0)));
        maskRight.startAnimation((maskAnimations.getAnimations().get(1)));
        successTick.setAnimationCallback(new SuccessAnimationCallback(this));
        maskRight.startAnimation(anim);
    }

    public void showSuccess(String text) {
        titleView.setText(text);
        showSuccess();
    }

    public void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
        successFrame.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A listener set earlier is kept. A non-cancelable dialog never takes one, and an
            // activity that is not a Listener fails the cast, is caught, and leaves the listener
            // null.
            if (listener == null && isCancelable()) {
                listener = (LoadingDialogFragment.Listener) activity;
            }
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View progressView = inflater.inflate(R.layout.snippet_progressbar_loading, container);
        // Removes the dialog's title bar, which must be requested before the window shows its
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        maskAnimations =
                (AnimationSet) AnimationHelper.loadAnimation(getContext(), R.anim.success_mask_layout);
        // dialog init
        successFrame = (FrameLayout) progressView.findViewById(R.id.success_frame);
        // success animation init
        successTick = (SuccessTickView) progressView.findViewById(R.id.success_tick);
        successTick.setPaintColor(R.color.loading_dialog_bar_color);
        successTick.setLineWidth(2);
        progressWheel = (ProgressWheel) progressView.findViewById(R.id.progressWheel);
        progressWheel.setBarColor(getContext().getResources().getColor(R.color.loading_dialog_bar_color));
        maskLeft = successFrame.findViewById(R.id.mask_left);
        maskRight = successFrame.findViewById(R.id.mask_right);
        titleView = (TextView) progressView.findViewById(R.id.tv_title);
        // Reads the bundle written by newInstance; a fragment built with the bare constructor has
        // no arguments here.
        title = getArguments().getString("title");
        titleView.setText(title);
        // Every new view starts in the progress state, with the success frame hidden.
        showProgress();
        return progressView;
    }

    @Override
    public void onDetach() {
        // Reaching here without dismissDialog means the dialog was cancelled, for example with
        // back, so the listener hears about it.
        if (!dismissed && isCancelable()) {
            if (listener != null) {
                listener.onCancel();
            }
        }
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Touches outside the dialog are ignored, while setCancelable(true) in the constructor
        // still lets back cancel it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Replaces DialogFragment.show with a commit that tolerates saved state; an
        // IllegalStateException is swallowed and the dialog simply does not appear.
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (java.lang.IllegalStateException e) {

        }
    }

    public interface Listener {
        void onCancel();
    }
}
