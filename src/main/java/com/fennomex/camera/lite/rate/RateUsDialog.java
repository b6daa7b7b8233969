/*
 * Shows a bottom-anchored, dimmed rate-us dialog. Callers build it with newInstance, optionally
 * call setSource, then call showDialog. onCreateView wires the cancel, like and dislike buttons
 * and the key listener to separate listener objects that each hold this fragment.
 * DislikeClickListener reads source from this fragment for event logging.
 */
package com.fennomex.camera.lite.rate;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/**
 * Rate us 弹窗
 */

public class RateUsDialog extends DialogFragment {
    /**
     * Set only by newInstance; showDialog does nothing while it is null.
     */
    private FragmentManager fragmentManager;

    /**
     * Package-visible so the click listeners can read it; stays null unless setSource is called.
     */
    String               source;

    private void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void showDialog() {
        if (fragmentManager != null) {
            this.show(fragmentManager, "RateUsFragmentDialog");
        }
    }

    public void setSource(String source){
        this.source = source;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        // The fragment instance is retained across configuration changes, which keeps
        // fragmentManager and source, since neither is saved to a Bundle.
        setRetainInstance(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not close the dialog, so it closes only through the buttons or the
        // key listener set below.
        getDialog().setCanceledOnTouchOutside(false);
        View rootView = inflater.inflate(R.layout.fragment_dialog_rate_us, container, false);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        // The title resource is a format string that takes the app name as its argument.
        String title = getResources().getString(R.string.rate_us_title, getResources().getString(R.string.app_name));
        tvTitle.setText(title);
        rootView.findViewById(R.id.img_cancel).setOnClickListener(new CancelClickListener(this));
        rootView.findViewById(R.id.tv_like).setOnClickListener(new LikeClickListener(this));
        rootView.findViewById(R.id.tv_dislike).setOnClickListener(new DislikeClickListener(this));
        getDialog().setOnKeyListener(new DialogKeyListener(this));
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is resized in onStart, when the dialog window exists: full width, content
        // height, pinned to the bottom, with the background dimmed by half.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.5f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException, such as showing after the host saved its state, is swallowed,
        // so the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    public static RateUsDialog newInstance(FragmentManager fragmentManager) {
        RateUsDialog dialog = new RateUsDialog();
        dialog.setCancelable(true);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }
}
