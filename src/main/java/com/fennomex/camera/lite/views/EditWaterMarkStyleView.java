/*
 * Text entry panel for watermark text whose length mode, set by setTextLength, decides both the
 * character limit and whether typed text survives being hidden. In modes other than 1, 2 and 3,
 * hiding the panel with GONE saves the text into savedText and showing it restores it. In modes 1
 * to 3, hiding clears the field instead. Showing the panel also focuses the field and asks for the
 * soft keyboard.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class EditWaterMarkStyleView extends FrameLayout {
    @BindView(R.id.watermarkEditText)
    EditText watermarkEditText;
    @BindView(R.id.llOk)
    RelativeLayout llOk;
    SaveListerner saveListener;
    private String savedText;
    private int textLength;
    private boolean initialized = false;

    public EditWaterMarkStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    private void bindListeners() {
        // Called after ButterKnife.bind, since the fields are null before binding.
        this.watermarkEditText.setOnEditorActionListener(new EditorActionListener(this));
        this.llOk.setOnClickListener(new SaveClickListener4(this));
    }

    public String getText() {
        // Returns savedText only in modes other than 1–3 and only when it is non-empty; otherwise
        // returns the live field text, which may be empty after a hide in modes 1–3.
        return this.textLength != 1 && this.textLength != 2 && this.textLength != 3 && !TextUtils.isEmpty(this.savedText) ? this.savedText : this.watermarkEditText.getText().toString();
    }

    public void setSaveListerner(SaveListerner saveListerner) {
        this.saveListener = saveListerner;
    }

    public void hideKeyboard(View view) {
        ((InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setText(CharSequence charSequence) {
        this.watermarkEditText.setText(charSequence);
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
        // Mode 1 allows 15 characters and every other value 8; setFilters replaces any filters set
        // earlier.
        int maxLength = 8;
        if (textLength == 1) {
            maxLength = 15;
        }

        this.watermarkEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE saves or clears; INVISIBLE goes down the showing branch, refocusing the field
        // and requesting the keyboard.
        if (visibility == View.GONE) {
            if (this.textLength != 1 && this.textLength != 2 && this.textLength != 3) {
                this.savedText = this.watermarkEditText.getText().toString();
            } else {
                this.watermarkEditText.setText("");
            }
        } else {
            this.watermarkEditText.setFocusable(true);
            this.watermarkEditText.setFocusableInTouchMode(true);
            this.watermarkEditText.requestFocus();
            ((InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.watermarkEditText, InputMethodManager.SHOW_IMPLICIT);
            // Restoring runs after the focus and keyboard request; an empty savedText leaves the
            // field as it is.
            if (this.textLength != 1 && this.textLength != 2 && this.textLength != 3 && !TextUtils.isEmpty(this.savedText)) {
                this.watermarkEditText.setText(this.savedText);
            }
        }

    }

    public EditWaterMarkStyleView(@NonNull Context context,
                                  @Nullable AttributeSet attrs,
                                  int styleAttribute) {
        super(context, attrs, styleAttribute);
        this.initView();
    }

    private void initView() {
        View contentView = inflate(this.getContext(), R.layout.item_watermark_edit_style, this);
        ButterKnife.bind(this, contentView);
        this.bindListeners();
    }

    public interface SaveListerner {
        void onSave();
    }
}
