/*
 * Draws the gallery's selection top bar: a selected-count label, a select-all checkbox and a close
 * button. The constructor inflates and binds the layout at once. Callers push counts through
 * updateSelection, and user actions go out through Listener as select-all changes or a
 * clear-selection request.
 */
package com.fennomex.camera.lite.gallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.ClickUtils;

public class PhotoTopControl extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.selectionCount)
    TextView mSelectedCount;

    @BindView(R.id.mainCheckBox)
    CheckBox mMainCheckBox;

    @BindView(R.id.closeSelection)
    ImageView mCloseSelection;

    private Listener listener = null;

    public PhotoTopControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this LinearLayout itself, so the bound views are children of this control.
        inflate(context, R.layout.snippet_gallery_top_bar, this);
        ButterKnife.bind(this);
        // Registered here, so user taps on the checkbox reach onSelectAllChanged; updateSelection
        // detaches this listener around its own changes.
        mMainCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onSelectAllChanged(isChecked);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only shows the close button when maxCount is positive and never hides it here; hiding
     * happens in onClickCloseSelection.
     */
    public void updateSelection(int newCount, int maxCount) {
        if (maxCount > 0)
            mCloseSelection.setVisibility(VISIBLE);
        // Counts above 9999 show as "9999+", for example 12000 displays "9999+" in the
        // parentheses.
        mSelectedCount.setText(getResources().getString(R.string.selected) + " (" + (newCount > 9999 ? "9999+" : newCount) + ")");
        mMainCheckBox.setOnCheckedChangeListener(null);
        // Checked only when every item is selected and there is at least one: 5 of 5 is checked, 0
        // of 0 and 4 of 5 are not.
        if ( newCount == maxCount && maxCount != 0) {
            mMainCheckBox.setChecked(true);
        } else {
            mMainCheckBox.setChecked(false);
        }
        mMainCheckBox.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.closeSelection)
    void onClickCloseSelection() {
    	// Ignores the tap when ClickUtils.isClickAllowed() is false, so the listener is not called
    	// again for that tap.
    	if (!ClickUtils.isClickAllowed()) return;
        if (listener != null) {
            listener.onClearSelection();
        }
        // Resets the label to 0 itself rather than waiting for an updateSelection call, then hides
        // the close button and the whole bar.
        mSelectedCount.setText(getResources().getString(R.string.selected) + " (" + 0 + ")");
        mCloseSelection.setVisibility(GONE);
        setVisibility(GONE);
    }

    public interface Listener {
        void onSelectAllChanged(boolean checked);
        void onClearSelection();
    }
}
