/*
 * A button inflated from store_large_button, with a progress bar, a label and an icon whose look
 * is set by an integer status. Each state setter stores status, and for setCredit also credit,
 * then calls refreshState, which rewrites all three child views for that status. setProgress and
 * getProgress act directly on the bar and never change status. Status 1 resets the bar to 0 so
 * later progress fills it from empty; every other handled status shows it full.
 */
package com.fennomex.camera.lite.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennomex.camera.lite.store.R;

public class LargeProgressButton extends FrameLayout {


    private ProgressBar progressBar;
    private TextView labelView;
    private ImageView iconView;


    /**
     * refreshState handles 0 through 8, where 8 is the value showUnlock sets. Any other value
     * leaves the children as they were.
     */
    private int status = 0; // 0 - download  1 - downloading / 2 - apply / 3 - download failed / 4 credit

    /**
     * Used only in status 4, as the number in front of the credit_score text. The default of 10
     * shows only if status 4 is reached through setStatus without calling setCredit.
     */
    private int credit = 10;

    public LargeProgressButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LargeProgressButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The label uses the view with id apply in every state, including states whose text is not
     * "apply".
     */
    private void initViews(Context context) {
        inflate(context, R.layout.store_large_button, this);
        progressBar = findViewById(R.id.large_progress_bar);
        iconView = findViewById(R.id.loading_icon);
        labelView = findViewById(R.id.apply);
    }

    public void showDownload() {
        status = 0;
        refreshState();
    }

    public void showApply() {
        status = 2;
        refreshState();
    }

    public void showDownloadFailed() {
        status = 3;
        refreshState();
    }

    public void showUnlock() {
        status = 8;
        refreshState();
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int without a range check. Values outside 0 to 8 change getStatus but not the
     * look.
     */
    public void setStatus(int status) {
        this.status = status;
        refreshState();
    }

    /**
     * Also switches to status 4. Example: setCredit(25) shows "25 " followed by the credit_score
     * string and the gold icon.
     */
    public void setCredit(int credit) {
        status = 4;
        this.credit = credit;
        refreshState();
    }


    /**
     * Leaves status unchanged. The next refreshState overwrites this with 0 or 100 depending on
     * the status.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }


    /**
     * Every branch sets the bar and the label text. States 2 and 5 hide the icon, and every other
     * handled state shows it with its own image.
     */
    private void refreshState() {
        switch (status) {
            case 0:
                progressBar.setProgress(100);
                labelView.setText(getContext().getResources().getString(R.string.download));
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(R.drawable.ic_download_loading);
                break;
            case 1:
                progressBar.setProgress(0);
                labelView.setText(getContext().getResources().getString(R.string.store_downloading));
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(R.drawable.ic_download_loading);
                break;
            case 2:
                progressBar.setProgress(100);
                labelView.setText(getContext().getResources().getString(R.string.store_apply));
                iconView.setVisibility(GONE);
                break;
            case 3:
                progressBar.setProgress(100);
                labelView.setText(getContext().getResources().getString(R.string.store_download_fail));
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(R.drawable.ic_download_loading);
                break;
            case 4:
                progressBar.setProgress(100);
                labelView.setText(credit + " " + getContext().getResources().getString(R.string.credit_score));
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(R.drawable.store_ic_gold);
                break;
            case 5:
                progressBar.setProgress(100);
                labelView.setText(getContext().getResources().getString(R.string.store_download_success));
                iconView.setVisibility(GONE);
                break;
            case 6:
                progressBar.setProgress(100);
                labelView.setText(getContext().getResources().getString(R.string.store_download_retry));
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(R.drawable.ic_download_loading);
                break;
            case 7:
                progressBar.setProgress(100);
                labelView.setText(getContext().getResources().getString(R.string.store_downloading));
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(R.drawable.ic_download_loading);
                break;
            case 8:
                progressBar.setProgress(100);
                labelView.setText(getContext().getResources().getString(R.string.unlock));
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(R.drawable.icon_coins_video);
                break;
        }
    }
}
