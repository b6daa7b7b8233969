/*
 * A single-screen editor started for a result, whose mode comes from the intent's extras, checked
 * in this order. A "crop_shape" extra returns at once; a missing "edit_type" shows a country list;
 * otherwise the screen shows a text field with a save button. Each mode sets RESULT_OK and
 * finishes, while leaving with back gives the caller the default canceled result.
 */
package org.ellalor.account.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.ellalor.account.core.model.Address;
import org.ellalor.account.ui.R;
import org.ellalor.account.ui.data.LocalCountry;

import java.util.List;

/**
 * Edits one profile field and returns it: a text ("content", limited to "limit_num"), an address
 * ("address"), a region picked from the country list ("region"), or a picture to crop ("crop_shape":
 * the whole picture is kept, so its URI comes back unchanged).
 */
public class ProfileEditActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        // The crop check must run first, because a crop request without "edit_type" would
        // otherwise fall into the country list.
        if (in.hasExtra("crop_shape")) {
            setResult(RESULT_OK, new Intent().setData(in.getData()));
            finish();
            return;
        }
        if (!in.hasExtra("edit_type")) {
            // Names are listed in the order LocalCountry.all returns them, so a tapped position
            // indexes the same list. The whole LocalCountry object is sent back under "region".
            List<LocalCountry> countries = LocalCountry.all();
            ListView list = new ListView(this);
            String[] names = new String[countries.size()];
            for (int i = 0; i < names.length; i++) names[i] = countries.get(i).mName;
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener((p, v, pos, id) -> {
                setResult(RESULT_OK, new Intent().putExtra("region", countries.get(pos)));
                finish();
            });
            setContentView(list);
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(in.getStringExtra("title"));
        layout.addView(title);
        EditText edit = new EditText(this);
        // An "address" extra takes precedence over "content" for the starting text. Only the
        // address text is edited here; the country code is copied over when saving.
        Address address = in.getParcelableExtra("address");
        edit.setText(address != null ? address.address : in.getStringExtra("content"));
        // A missing or non-positive "limit_num" leaves the field unlimited. With a limit of 20,
        // typing stops after 20 characters.
        int limit = in.getIntExtra("limit_num", -1);
        if (limit > 0) edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        layout.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button save = new Button(this);
        save.setText(R.string.save);
        save.setOnClickListener(v -> {
            String text = edit.getText().toString().trim();
            Intent result = new Intent().putExtra("content", text);
            if (in.hasExtra("address")) {
                Address a = new Address();
                if (address != null) a.countryCode = address.countryCode;
                a.address = text;
                result.putExtra("address", a);
            }
            setResult(RESULT_OK, result);
            finish();
        });
        layout.addView(save);
        setContentView(layout);
    }
}
