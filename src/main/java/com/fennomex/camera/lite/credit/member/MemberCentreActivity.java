/*
 * Shows the membership page, logging a "membership_page" show event tagged with the caller's
 * source, and sends the back and contact buttons through one click handler. Companion.start puts
 * the source into the "from_source" extra, which onCreate reads back. findCachedView remembers
 * each view by id, so repeated lookups reuse the first result.
 */
package com.fennomex.camera.lite.credit.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.launcher.ActivityLauncher;
import com.fennomex.camera.lite.credit.CreditHelper;
import com.fennomex.camera.lite.credit.R;
import com.fennomex.camera.lite.statistics.Analytics;
import com.fennomex.camera.lite.utils.ClickUtils;

import java.util.HashMap;

public final class MemberCentreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the launching intent and may be null; onCreate replaces null with "" before
     * logging.
     */
    private String fromSource;

    public static final Companion companion = new Companion();

    private HashMap viewCache;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_member_center;
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.isClickAllowed refuses, the click is dropped before any id is checked.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // A null view gives a null id, which matches neither branch, so the click does nothing.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.top_back) {
            finish();
        } else if (id != null && id == R.id.contact_us) {
            Analytics analytics = CreditHelper.INSTANCE.getAnalytics();
            if (analytics != null) {
                analytics.logClick("question_email_btn", "membership_page");
            }
            // The click is logged only when analytics is available, but the launch through
            // ActivityLauncher with code 2 happens either way.
            ActivityLauncher.INSTANCE.launch((Context) this, 2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.fromSource = intent != null ? intent.getStringExtra("from_source") : null;
        Analytics analytics = CreditHelper.INSTANCE.getAnalytics();
        if (analytics != null) {
            String str = this.fromSource;
            if (str == null) {
                str = "";
            }
            analytics.logShow("membership_page", str);
        }
        ((ImageView) findCachedView(R.id.top_back)).setOnClickListener((View.OnClickListener) this);
        ((TextView) findCachedView(R.id.contact_us)).setOnClickListener((View.OnClickListener) this);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, String from) {
            Intent intent = new Intent(context, MemberCentreActivity.class);
            intent.putExtra("from_source", from);
            context.startActivity(intent);
        }
    }

    /**
     * Creates the map on first use, then returns the stored view or looks it up with findViewById
     * and stores it. A lookup that returns null is stored as null, so the next call for that id
     * searches again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
