/*
 * A screen where the user reports a material item, whose id arrives in the "extra_id" launch
 * extra. onCreate closes the screen when that id is negative; otherwise it wires the ReportView
 * submit callback and the back button, and logs a page event carrying the source and the id.
 * onSubmit sends one report through MaterialCounter with this activity as the callback. onSuccess
 * or onFailure then clears the submitting flag and, while the activity is alive, shows a toast;
 * only success closes the screen. onDestroy cancels the request by its stored id.
 */
package com.fennomex.camera.lite.materialugc.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.materialugc.R;
import com.fennomex.camera.lite.materialugc.bean.MaterialItem;
import com.fennomex.camera.lite.materialugc.config.MugcConfigProvider;
import com.fennomex.camera.lite.materialugc.request.MaterialCounter;
import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.ugc.views.report.ReportView;
import com.fennomex.camera.lite.utils.ToastUtils;

import d.p.a.a.d_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MaterialReportActivity extends BaseActivity implements ReportView.OnSubmitListener,
        DataQuery.DataQueryCallback {

    /**
     * Created lazily; maps a view id to the view found for it (see getCachedView).
     */
    private HashMap viewCache;

    public static final MaterialReportActivity.Companion companion = new MaterialReportActivity.Companion((DefaultConstructorMarker) null);

    /**
     * True while a report is in flight, so repeated submits are ignored until a callback clears
     * it.
     */
    private boolean submitting;
    private d_2 loadingDialog;
    /**
     * Id returned by MaterialCounter.report. It stays -1 until a report is sent, and onDestroy
     * cancels whatever value it holds.
     */
    private long requestId = -1L;
    /**
     * Null only when the activity has no intent. Otherwise it holds the "extra_id" value, or -1
     * when the extra is missing.
     */
    private Long reportId;
    private String fromSource;

    private void exitScreen() {
        this.finish();
        overridePendingTransition(-1, -1);
    }

    /**
     * Static bridge that lets the nested listener class call the private exitScreen.
     */
    public static final void exitScreen(MaterialReportActivity activity) {
        activity.exitScreen();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_report_layout;
    }

    @Override
    public void onSubmit(int type, String content) {
        Intrinsics.checkParameterIsNotNull(content, "message");
        // Only the first submit proceeds; the flag is cleared in onReportSucceeded or onFailure.
        if (!this.submitting) {
            this.submitting = true;
            this.loadingDialog = new d_2((Context) this);
            d_2 progress = loadingDialog;
            if (progress != null) {
                progress.a(R.string.square_moment_upload_going);
            }

            org.uma.c.a_2.b((Dialog) this.loadingDialog);
            // reportId must be non-null here; a null value raises a NullPointerException through
            // Intrinsics.throwNpe.
            Long reportIndex = reportId;
            if (reportIndex == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                long id = reportIndex.longValue();
                // Only the id goes into the MaterialItem; the reason and text are separate
                // arguments. Example: type 2 is sent as the string "3".
                MaterialItem item = new MaterialItem(id);
                // report reasons are sent 1-based
                requestId = MaterialCounter.companion.getInstance().report(item,
                        String.valueOf(type + 1), content, (DataQuery.DataQueryCallback) this);
            }
        }
    }

    /**
     * The succeeded value itself is not checked. The UI is touched only while the activity is
     * neither finishing nor destroyed, so a late callback does not act on a closed screen.
     */
    public void onReportSucceeded(boolean succeeded) {
        submitting = false;
        if (!this.isFinishing() && !this.isDestroyed()) {
            org.uma.c.a_2.a((Dialog) this.loadingDialog);
            ToastUtils.show(this.getApplicationContext(), R.string.square_report_ret_tip_succeed);
            this.exitScreen();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launchIntent = this.getIntent();
        // A missing extra yields -1, which the next check treats as invalid and answers by closing
        // the screen.
        this.reportId = launchIntent != null ? launchIntent.getLongExtra("extra_id", -1L) : null;
        Long id = this.reportId;
        if (id != null && id.longValue() < 0L) {
            this.exitScreen();

        } else {
            ((ReportView) this.getCachedView(R.id.report_view)).setSubmitListener((ReportView.OnSubmitListener) this);
            ((ImageView) this.getCachedView(R.id.title_bar_back)).setOnClickListener((View.OnClickListener) (new MaterialReportActivity.onClickListener()));
            Intent intent = this.getIntent();
            this.fromSource = intent != null ? intent.getStringExtra("from") : null;
            Bundle extras = new Bundle();
            extras.putString("name_s", "report_asset_page");
            extras.putString("from_source_s", this.fromSource);
            // The report id is sent as text, e.g. 42 becomes "42".
            extras.putString("text_s", String.valueOf(reportId));
            MugcConfigProvider.IConfig config = MugcConfigProvider.companion.getConfig();
            // Logging is skipped when no config is installed.
            if (config != null) {
                config.log(67240565, extras);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs even if no report was sent, in which case the id passed is -1.
        DataQuery.cancel(new long[]{requestId});
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to Boolean, so the request must deliver a Boolean value.
        this.onReportSucceeded((Boolean) result);
    }

    @Override
    public void onFailure(int code, String message) {
        // Failure only re-enables submitting and shows a toast. The screen stays open, so the user
        // can submit again.
        submitting = false;
        if (!isFinishing() && !isDestroyed()) {
            org.uma.c.a_2.a((Dialog) loadingDialog);
            ToastUtils.show(getApplicationContext() , R.string.square_report_ret_tip_failed);
        }
    }

    public static final void start(Activity activity, long reportId, String fromSource) {
        companion.start(activity, reportId, fromSource);
    }


    /**
     * Finds a view once and serves later lookups from viewCache. A null result is stored too, but
     * null counts as a miss, so that id is looked up again next time.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            viewCache.put(id, found);
            return found;
        } else {
            return view;
        }
    }

    public static final class Companion {

        public final void start(Activity activity, long reportId, String fromSource) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // fromSource must not be null; it becomes the "from" extra that onCreate reads back.
            Intrinsics.checkParameterIsNotNull(fromSource, "fromSource");
            Intent intent = new Intent((Context) activity, MaterialReportActivity.class);
            intent.putExtra("extra_id", reportId);
            intent.putExtra("from", fromSource);
            activity.startActivity(intent);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Back button handler; it closes the screen the same way a successful report does.
     */
    final class onClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            exitScreen();
        }
    }
}
