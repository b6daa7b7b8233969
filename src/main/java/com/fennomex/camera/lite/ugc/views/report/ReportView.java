/*
 * Builds a report form in code: one selectable row per entry of a string array of reasons, a
 * description field and a submit button. Picking a reason arrives in onCategoryClick, which
 * records its index, clears the other rows and enables submit. Submit hands the index and the
 * trimmed description to the listener.
 */
package com.fennomex.camera.lite.ugc.views.report;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fennomex.camera.lite.ugc.R;

import java.util.ArrayList;
import java.util.List;

/** Report form: one reason to pick, an optional description, a submit button. */
public class ReportView extends LinearLayout implements ReportItemTypeView.OnCategoryClickListener {
    public interface OnSubmitListener {
        void onSubmit(int reason, String description);
    }

    private final List<ReportItemTypeView> items = new ArrayList<>();
    private final EditText descriptionView;
    private final Button submitButton;
    private OnSubmitListener submitListener;
    /**
     * Index of the chosen reason, or -1 until one is picked.
     */
    private int selected = -1;

    public ReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // There is one row per array entry, and each row's type is its index, so the reason sent
        // on submit is that index.
        int count = getResources().getStringArray(R.array.square_report_cause_field).length;
        for (int i = 0; i < count; i++) {
            ReportItemTypeView item = ReportItemTypeView.companion.create(context, this);
            item.setType(i);
            item.deselectItem();
            items.add(item);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        descriptionView = new EditText(context);
        descriptionView.setHint(R.string.report_description_hint);
        addView(descriptionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        submitButton = new Button(context);
        submitButton.setText(R.string.report_submit);
        // Submit stays off until a reason is chosen, and the click handler also requires selected
        // >= 0.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(v -> {
            if (submitListener != null && selected >= 0) {
                // A blank description is sent as an empty string.
                submitListener.onSubmit(selected, descriptionView.getText().toString().trim());
            }
        });
        addView(submitButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSubmitListener(OnSubmitListener listener) {
        submitListener = listener;
    }

    @Override
    public void onCategoryClick(int type) {
        selected = type;
        for (ReportItemTypeView item : items) {
            // The tapped row is not touched here; only the other rows are cleared.
            if (item.getType() != type) item.deselectItem();
        }
        submitButton.setEnabled(true);
    }
}
