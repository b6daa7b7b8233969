package org.ellalor.account.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.ellalor.account.core.model.Education;
import org.ellalor.account.ui.R;

/** Asks for school and degree; the caller reads the result when the dialog closes. */
public class EducationDialog extends Dialog {
    private final EditText schoolView;
    private final EditText degreeView;
    private boolean confirmed;

    public EducationDialog(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        schoolView = new EditText(activity);
        schoolView.setHint(R.string.education_school);
        degreeView = new EditText(activity);
        degreeView.setHint(R.string.education_degree);
        android.widget.Button ok = new android.widget.Button(activity);
        ok.setText(R.string.save);
        ok.setOnClickListener(v -> {
            confirmed = true;
            dismiss();
        });
        layout.addView(schoolView);
        layout.addView(degreeView);
        layout.addView(ok);
        setContentView(layout);
    }

    /** Fills the fields from the shown "school · degree" text. */
    public void setEducationText(String text) {
        confirmed = false;
        String[] parts = text == null ? new String[0] : text.split(" · ", 2);
        schoolView.setText(parts.length > 0 ? parts[0] : "");
        degreeView.setText(parts.length > 1 ? parts[1] : "");
    }

    /** The entered education, or null when the dialog was closed without saving. */
    public Education getEducation() {
        return confirmed ? new Education(schoolView.getText().toString().trim(), degreeView.getText().toString().trim()) : null;
    }
}
