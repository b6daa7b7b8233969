/*
 * Shows the result of an image analysis: onCreate checks access, builds the list and a timed
 * progress ring, then asks ImageScanner to scan, and expects the task to come back through setTask
 * before starting it. Each result arrives through onItemAnalyzed and is appended to the adapter;
 * once two results are in, a size summary row is added and the loading view gives way to the
 * content. Tapping a result loads its images off the UI thread and opens a detail list for a
 * result code. On return, the tapped item's deleted size is recomputed from which files still
 * exist. Everything is released in onPause once the page is finishing.
 */
package com.velvatra.promotion;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.velvatra.promotion.model.ImageAnalysisBean;
import com.velvatra.promotion.widget.CircularProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.AccessChecker;
import unnamed.AnalysisCallback;
import unnamed.AnalysisItem;
import unnamed.AnalysisSummary;
import unnamed.AnalysisTask;
import unnamed.AnalyticsTracker;
import unnamed.ClickUtils;
import unnamed.DialogUtils;
import unnamed.ImageAnalysisCache;
import unnamed.ImageAnalysisItemDecoration;
import unnamed.ImageAnalysisPreferences;
import unnamed.ImageInfo;
import unnamed.ImageScanner;
import unnamed.LowResolutionItem;
import unnamed.PromotionUtils;
import unnamed.SimilarImageItem;
import unnamed.TipsDialog;
import unnamed.UiDelayCallback;

/**
 * Acts as its own list click handler, view click handler and analysis callback, so the task, the
 * adapter and the views all report back to this one object.
 */
public class ImageAnalysisActivity extends Activity implements AnalyticsTracker.OnItemClickListener, View.OnClickListener, AnalysisCallback
{
    /**
     * Adapter position of the last tapped row, read again when the detail list returns, so it must
     * still point at the same item then.
     */
    private int clickedPosition;
    View contentLayout;
    View loadingLayout;
    /**
     * Start of the current timed phase; reset in onResume and again when loading ends, so loading
     * and display durations are measured separately.
     */
    long pageStartTime;
    private AnalyticsTracker adapter;
    private TipsDialog dialog;

    private View bottomDescView;
    private CircularProgressBar progressBar;
    private ObjectAnimator progressAnimator;
    private ObjectAnimator fadeAnimator;
    private AnalysisTask task;
    private RecyclerView listView;
    private TextView moreButton;
    /**
     * Intent action sent with every tracked event; stays null when no intent action was read.
     */
    String action = null;

    /**
     * Runs only from onPause while finishing. Listeners are stripped from both animators so a
     * pending end callback cannot touch views, the shared image cache is cleared, and the adapter
     * is nulled so late onItemAnalyzed calls return early.
     */
    private void releaseResources()
    {
        if(task != null)
        {
            task.release();
            task = null;
        }
        if(fadeAnimator != null)
        {
            fadeAnimator.removeAllListeners();
            fadeAnimator = null;
        }
        if(progressAnimator != null)
        {
            progressAnimator.removeAllListeners();
            progressAnimator = null;
        }
        ImageAnalysisCache.getInstance().clear();
        adapter = null;
        // Tell every registered listener that the analysis page is closing, then drop it
        Set set = GlobalLayoutListener.getListeners();
        if(set != null && set.size() > 0)
        {
            // The remove in the loop update drops each listener right after its onClose call, so
            // the set is empty afterwards.
            for(Iterator iterator = set.iterator(); iterator.hasNext(); iterator.remove())
                ((ImageAnalysisStateListener)iterator.next()).onClose();

        }
    }

    /**
     * Redraws the rows so new deletedSize values show; does nothing once the adapter has been
     * released.
     */
    private void releaseAdapter()
    {
        if(adapter != null)
            adapter.refresh();
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // -1 is Activity.RESULT_OK; cancelled or other results leave the items unchanged.
        if(j == -1)
        {
            // 262: similar images detail, 259: low resolution images detail
            if(i == 262)
            {
                refreshSimilarAfterDelete(intent);
            } else
            if(i == 259)
                refreshLowResAfterDelete(intent);
        }
    }

    @Override
    public void onBackPressed()
    {
        // While the task runs, back asks for confirmation instead of leaving at once.
        if(isLoading())
            showExitDialog();
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View view)
    {
        if(view.getId() == R.id.btn_manager_more_picture)
        {
            UiDelayCallback.trackEvent("i_a_more_image", action);
            PromotionUtils.openImageManager(this, 0);
        } else
        if(R.id.ivBack == view.getId())
            onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_analysis_layout);
        findViewById(R.id.ivBack).setOnClickListener(this);
        if(PromotionUtils.isFullScreen())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The access check comes before the open time is saved and views are built, so a refused
        // page finishes without touching preferences.
        if(!AccessChecker.canOpen(this))
        {
            finish();
            return;
        }
        ImageAnalysisPreferences.saveLastOpenTime(this, System.currentTimeMillis());
        initViews();
        (new ImageScanner(this)).scan();
        if(task == null)
            return;
        task.start();
        // Read only after the task starts, so a page without a task tracks events with a null
        // action.
        updateAction(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A reused page takes the new intent's action for later events.
        updateAction(intent);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Display time is logged only after loading; loading time is logged separately in
        // onItemAnalyzed.
        if(!isLoading())
        {
            UiDelayCallback.trackDuration("i_a_page_display", System.currentTimeMillis() - pageStartTime, action);
        }
        if(isFinishing())
            releaseResources();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        pageStartTime = System.currentTimeMillis();
    }

    private void initViews()
    {
        contentLayout = findViewById(R.id.view_content_layout);
        loadingLayout = findViewById(R.id.view_loading_layout);
        progressBar = (CircularProgressBar)findViewById(R.id.circular_progress_bar);
        listView = (RecyclerView)findViewById(R.id.rv_list_view);
        bottomDescView = findViewById(R.id.tv_bottom_desc);
        moreButton = (TextView)findViewById(R.id.btn_manager_more_picture);
        moreButton.setOnClickListener(this);
        View view = findViewById(R.id.tv_ad_title);
        if(!PromotionUtils.isAdFree(this))
            view.setVisibility(View.VISIBLE);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnalyticsTracker(this.getApplicationContext());
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        listView.addItemDecoration(new ImageAnalysisItemDecoration(this));
        // Keeps a few rows bound off screen so scrolling back does not rebind them.
        listView.setItemViewCacheSize(3);
        if(PromotionUtils.isAdFree(this))
            bottomDescView.setVisibility(View.GONE);
        // Fake progress up to 96% while the analysis runs; finished once both results arrive
        progressAnimator = ObjectAnimator.ofFloat(progressBar, "progress", new float[] {
            0.0F, 96F
        });
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.setDuration(10000L);
        progressAnimator.start();
    }

    private void showExitDialog()
    {
        // The dialog is built once and reused on later back presses.
        if(dialog == null)
        {
            dialog = new TipsDialog(this);
            dialog.setTitle(R.string.tips);
            dialog.setMessage(R.string.image_analysis_exit_tip);
            dialog.setNegativeButton(R.string.cancel, new CancelClickListener(this));
            dialog.setPositiveButton(R.string.ok, new ConfirmClickListener(this));
        }
        DialogUtils.show(dialog);
    }

    /**
     * Picks the event name for the current phase: loading while the task runs, display otherwise.
     */
    final String getPageEventName()
    {
        return !isLoading() ? "i_a_page_display" : "i_a_page_loading";
    }

    public boolean isLoading()
    {
        // With no task yet, the page counts as not loading.
        return task == null ? false : task.isRunning();
    }

    /**
     * Rechecks the files previewed for a low resolution row after the detail list reports a
     * delete.
     */
    private void refreshLowResAfterDelete(Intent intent)
    {
        boolean notDeleted;
        if(intent != null)
            notDeleted = !intent.getBooleanExtra("delete_file_key", false);
        else
            notDeleted = true;
        if(notDeleted)
            return;
        // Relies on clickedPosition still addressing the tapped row; any other item type is
        // ignored.
        AnalysisItem item = adapter.getItem(clickedPosition);
        if(!(item instanceof LowResolutionItem))
            return;
        LowResolutionItem lowResItem = (LowResolutionItem)item;
        List list = lowResItem.images;
        if(list == null)
            return;
        boolean changed = false;
        // Only the first four images are previewed; sum up those removed in the detail list
        int i;
        if(list.size() > 4)
            i = 4;
        else
            i = lowResItem.images.size();
        // Reset before summing so repeated returns do not count the same files twice.
        lowResItem.deletedSize = 0L;
        for(int j = 0; j < i; j++)
        {
            ImageInfo image = (ImageInfo)lowResItem.images.get(j);
            if(!(new File(image.path)).exists())
            {
                lowResItem.deletedSize = lowResItem.deletedSize + image.size;
                changed = true;
            }
        }

        if(changed)
            releaseAdapter();
    }

    private void updateAction(Intent intent)
    {
        if(intent == null)
        {
            return;
        } else
        {
            action = intent.getAction();
            return;
        }
    }

    @Override
    public void setTask(AnalysisTask analysisTask)
    {
        task = analysisTask;
    }

    @Override
    public boolean isClosed()
    {
        return isFinishing();
    }

    /**
     * Calls run one at a time, so each added item sees its own count and the summary is built
     * once, when the second result arrives.
     */
    @Override
    public synchronized void onItemAnalyzed(@NonNull AnalysisItem item)
    {
        // A null adapter means resources were released; late results are dropped.
        if(adapter == null)
        {
            return;
        } else
        {
            adapter.addItem(item);
            int i = adapter.getItemCount();
            // Number of analysis rows read below, before the summary row is appended.
            int j = 2;
            // Both the low resolution and the similar image results are in
            if(i == 2)
            {
                if(task != null)
                    task.finish();
                AnalysisSummary summary = new AnalysisSummary();
                for(int k = 0; k < j; k++)
                {
                    AnalysisItem current = adapter.getItem(k);
                    if(current != null)
                        if(current.type == 1)
                        {
                            LowResolutionItem lowResItem = (LowResolutionItem)current;
                            summary.lowResolutionSize = lowResItem.lowResolutionSize;
                            summary.totalImageSize = lowResItem.totalImageSize;
                        } else
                        if(current.type == 2)
                            summary.similarSize = ((SimilarImageItem)current).similarSize;
                }

                // Example: 30 MB low resolution plus 50 MB similar against a 70 MB total raises
                // the total to 80 MB with 0 other; against 200 MB, other is 120 MB.
                long cleanableSize = summary.lowResolutionSize + summary.similarSize;
                if(cleanableSize > summary.totalImageSize)
                    summary.totalImageSize = cleanableSize;
                summary.otherSize = summary.totalImageSize - cleanableSize;
                moreButton.setText(getResources().getString(R.string.get_more_image_manager_function, new Object[] {
                    PromotionUtils.formatSize(summary.totalImageSize)
                }));
                // The summary becomes the third row, after both analysis rows.
                adapter.addItem(summary);
                if(progressAnimator.isRunning())
                {
                    // Finish the fake progress quickly from where it currently is
                    long playTime = progressAnimator.getCurrentPlayTime();
                    // Old listeners are removed first so end() does not notify them.
                    progressAnimator.removeAllListeners();
                    progressAnimator.end();
                    progressAnimator.setCurrentPlayTime(playTime);
                    progressAnimator.setFloatValues(new float[] {
                        (Float)progressAnimator.getAnimatedValue(), 100F
                    });
                    progressAnimator.setDuration(500L);
                    progressAnimator.addListener(new ColorItemDecoration(this));
                    progressAnimator.start();
                } else
                {
                    // With the animation already over, the content shows at once, the loading time
                    // is logged and the display timer restarts.
                    loadingLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    UiDelayCallback.trackDuration("i_a_page_loading", System.currentTimeMillis() - pageStartTime, action);
                    pageStartTime = System.currentTimeMillis();
                }
            }
        }
    }

    private void refreshSimilarAfterDelete(Intent intent)
    {
        boolean notDeleted;
        if(intent != null)
            notDeleted = !intent.getBooleanExtra("delete_file_key", false);
        else
            notDeleted = true;
        if(notDeleted)
            return;
        AnalysisItem item = adapter.getItem(clickedPosition);
        if(!(item instanceof SimilarImageItem))
            return;
        SimilarImageItem similarItem = (SimilarImageItem)item;
        List list = similarItem.images;
        if(list == null)
            return;
        int i;
        boolean changed = false;
        // Only the first four images are previewed; sum up those removed in the detail list
        if(list.size() > 4)
            i = 4;
        else
            i = similarItem.images.size();
        similarItem.deletedSize = 0L;
        for(int j = 0; j < i; j++)
        {
            ImageInfo image = (ImageInfo)similarItem.images.get(j);
            if(!(new File(image.path)).exists())
            {
                similarItem.deletedSize = similarItem.deletedSize + image.size;
                changed = true;
            }
        }

        if(changed)
            releaseAdapter();
    }

    @Override
    public void onItemClick(View view, int i)
    {
        if(!ClickUtils.isNotFastClick())
            return;
        if(adapter == null)
            return;
        AnalysisItem item = adapter.getItem(i);
        if(item == null)
            return;
        if(item instanceof LowResolutionItem)
        {
            LowResolutionItem lowResItem = (LowResolutionItem)item;
            List images = lowResItem.images;
            String title = getResources().getString(R.string.low_resolution_image_title);
            Task.callInBackground(new LowResolutionImageLoader(this, images)).continueWith(new FontListAdapter(this, title, lowResItem), Task.UI_THREAD_EXECUTOR);
        } else
        if(item instanceof SimilarImageItem)
        {
            SimilarImageItem similarItem = (SimilarImageItem)item;
            List images = similarItem.images;
            String title = getResources().getString(R.string.similar_image_title);
            Task.callInBackground(new TextEditorWatcher(this, images)).onSuccess(new SimilarImageContinuation(this, title, similarItem), Task.UI_THREAD_EXECUTOR);
        }
        // Stored for every tapped row, including rows of neither type.
        clickedPosition = i;
    }

    /**
     * Images go through the shared cache rather than the intent; the cache is cleared in
     * releaseResources.
     */
    final void openDetailList(ArrayList<ImageAnalysisBean> images, String title, int style, int requestCode, long totalSize)
    {
        try
        {
            ImageAnalysisCache.getInstance().setImages(images);
            Intent intent = new Intent(this, ImageAnalysisDetailListActivity.class);
            intent.putExtra("title_key", title);
            intent.putExtra("style_key", style);
            intent.putExtra("total_size_key", totalSize);
            // An existing detail list above this page is reused instead of stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, requestCode);
        }
        catch(Exception exception) { }
    }
}
