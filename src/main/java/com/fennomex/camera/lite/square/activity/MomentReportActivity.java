/*
 * Lets the user report a posted artifact. Companion.start passes the artifact and mission ids as
 * extras, and onCreate finishes at once, without animation, if the artifact id is missing or
 * negative. When the ReportView submits, a non-cancelable loading dialog appears and
 * SquareCounter.reportMoment is sent with this activity as the callback. The returned request id
 * is kept so onDestroy can pass it to DataQuery.cancelRequests. The submitting flag blocks repeat
 * submissions until onSuccess or onFailure clears it. Success shows a toast and closes the
 * activity, while failure shows a toast and leaves the form open for another try.
 */
package com.fennomex.camera.lite.square.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.ui.DialogHelper;
import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.api.SquareCounter;
import com.fennomex.camera.lite.square.bean.Artifact;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.ugc.views.report.ReportView;
import com.fennomex.camera.lite.utils.ToastUtils;

import design.ui.widget.dialog.LoadingDialog;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * A subActivity to handle complain moment.
 */
public final class MomentReportActivity extends BaseActivity implements ReportView.OnSubmitListener, DataQuery.DataQueryCallback {

    private static final String TAG = "MomentReportActivity";

    private static final boolean DEBUG = false;


    /**
     * Holds the starter method. Callers reach it through the static companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Start MomentReportActivity with artifact and mission.
         *
         * @param activity An activity context.
         * @param artifactId {@link com.fennomex.camera.lite.square.bean.Artifact#id}
         * @param missionId  {@link Mission#id}
         */
        public final void start(Activity activity, long artifactId, long missionId) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            if (MomentReportActivity.isDebug()) {
                Log.i(TAG, "startActivity() called with: activity = [" + activity + "], artifactId = [" + artifactId + "], missionId = [" + missionId + "]");
            }
            Intent intent = new Intent(activity, MomentReportActivity.class);
            intent.putExtra(MomentReportActivity.getArtifactIdKey(), artifactId);
            intent.putExtra(MomentReportActivity.getMissionIdKey(), missionId);
            // The same -1 animation values are passed to overridePendingTransition when this
            // activity closes.
            activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, -1, -1).toBundle());
        }

    }

    public static final Companion companion = new Companion();

    public static final boolean isDebug() {
        return DEBUG;
    }

    /**
     * These keys are shared by Companion.start and onCreate. The mission key has the same value
     * that MissionDetailActivity reads.
     */
    private static String artifactIdKey = "extra_a_id";

    public static final String getArtifactIdKey() {
        return artifactIdKey;
    }

    private static String missionIdKey = "extra_m_id";

    public static final String getMissionIdKey() {
        return missionIdKey;
    }


    /**
     * DataQuery report
     */
    private long pendingRequestId = -1L;

    /**
     * reported Artifact id.
     */
    private long artifactId = -1L;

    /**
     * reported mission id.
     */
    private long missionId = -1L;

    /**
     * A pending dialog shown while the report request is running.
     */
    private LoadingDialog progressDialog;

    /**
     * A status variable that identify Activity is submitting the report or not.
     */
    private boolean submitting;

    /**
     * Maps a view id (Integer) to its View and is filled lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Finish this activity without animation.
     */
    private final void finishWithoutAnimation() {
        finish();
        // overridePendingTransition is called right after finish so it applies to this close.
        overridePendingTransition(-1, -1);
    }

    public static final void closeActivity(MomentReportActivity activity) {
        activity.finishWithoutAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.square_activity_report_layout;
    }

    /**
     * Callback when submit button click.
     * Pop up a progress dialog and send the report request.
     */
    @Override
    public void onSubmit(int reason, String description) {
        // A null description throws here, reported under the name "message".
        Intrinsics.checkParameterIsNotNull(description, "message");
        if (submitting) {
            return;
        }
        submitting = true;

        DialogHelper.showDialog(this.progressDialog);
        Artifact artifact = new Artifact();
        artifact.id = this.artifactId;
        artifact.mission = new Mission();
        artifact.mission.id = this.missionId;

        // The reason is shifted by one and sent as text, so reason 0 goes out as "1". Only the id
        // fields of the artifact and its mission are filled in.
        this.pendingRequestId = SquareCounter.getInstance().reportMoment(artifact, String.valueOf(reason + 1), description, this);
    }

    /**
     * Success callback: shows a toast and closes the activity.
     *
     * @param data result of the report request.
     */
    public void showSuccess(boolean data) {
        if (DEBUG) {
            Log.i(TAG, "Request-onSuccess() called with: data = [" + data + "]");
        }
        // The flag is cleared before the lifecycle check, so it never stays set after a result
        // arrives.
        submitting = false;
        if (isDestroyed() || isFinishing()) {
            return;
        }
        ToastUtils.show(getApplicationContext(), getApplicationContext().getString(R.string.square_report_ret_tip_succeed));
        DialogHelper.dismissDialog(this.progressDialog);
        finishWithoutAnimation();
    }

    /**
     * Init intent filed.
     * Close Activity when the artifact id is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A null intent and a missing extra both give -1. Only the artifact id is checked, so a
        // missing mission id is sent as -1.
        this.artifactId = intent != null ? intent.getLongExtra(artifactIdKey, -1L) : -1L;
        this.missionId = intent != null ? intent.getLongExtra(missionIdKey, -1L) : -1L;

        if (this.artifactId < 0) {
            if (DEBUG) {
                Log.i(TAG, "onCreate: mArtifactId < 0, close Activity");
            }
            finishWithoutAnimation();
            return;
        }
        ((ReportView) findCachedView(R.id.report_view)).setSubmitListener(this);

        this.progressDialog = new LoadingDialog(this);
        if (progressDialog != null) {
            // The dialog cannot be dismissed by the user while the request runs.
            progressDialog.setCancelable(false);
        }

        if (progressDialog != null) {
            progressDialog.setMessage(R.string.square_moment_upload_going);
        }

        ((ImageView) findCachedView(R.id.title_bar_back)).setOnClickListener(new BackClickListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The id is -1 if no report was ever submitted.
        DataQuery.cancelRequests(new long[]{pendingRequestId});
        if (this.progressDialog != null) {
            DialogHelper.dismissDialog(this.progressDialog);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The result is cast to Boolean and unboxed for showSuccess.
        showSuccess((Boolean) data);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        if (DEBUG) {
            Log.i(TAG, "Request-onFail() called with: errCode = [" + errCode + "], errMsg = [" + errMsg + "]");
        }
        submitting = false;
        if (isDestroyed() || isFinishing()) {
            return;
        }
        DialogHelper.dismissDialog(this.progressDialog);
        ToastUtils.show(getApplicationContext(), getApplicationContext().getString(R.string.square_report_ret_tip_failed));
        // No retry happens on failure: the user may submit again because submitting was cleared.
        if (!DEBUG) {
            return;
        }
        Log.i("MomentReportActivity", "Request-onFail: retry, show dialog");
    }

    /**
     * Looks up a view once and caches it by id. A lookup that finds nothing caches null, so it
     * runs again on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }
}
