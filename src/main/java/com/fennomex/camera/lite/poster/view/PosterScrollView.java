/*
 * Shows a horizontal strip of poster thumbnails, keeps the current choice in selectedPoster and
 * reports each choice to a PosterSelectListener. The host must call setData first, which installs
 * the layout manager and a PosterScrollAdapter. Taps reach the adapter through
 * PosterItemClickListener and the index tag set in bind. Choosing the empty poster counts only if
 * handleBackPressed agrees, and that also fades the view out. selectNextPoster and
 * selectPreviousPoster step through posterList by id, notify the listener and then post a
 * PosterSelectRunnable, while the close and save buttons forward to an EditViewLevel2Listener.
 */
package com.fennomex.camera.lite.poster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.callback.AnimationEndCallback;
import com.fennomex.camera.lite.edit.base.EditViewLevel2Listener;
import com.fennomex.camera.lite.poster.model.EmptyPosterModel;
import com.fennomex.camera.lite.poster.model.PosterModel;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.widget.CustomLayoutManager;

import java.util.List;

public class PosterScrollView extends FrameLayout {
    PosterScrollAdapter adapter;
    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_control_individual)
    RelativeLayout bottomActionContainer;

    public PosterModel selectedPoster = EmptyPosterModel.getInstance();

    private CustomLayoutManager layoutManager = null;

    private ListenerCameraState cameraStateListener = null;
    private EditViewLevel2Listener editListener;

    private PosterSelectListener selectListener;

    private List<PosterModel> posterList;

    public PosterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Sets the selection and notifies the listener at once, then schedules a PosterSelectRunnable
     * for this view and poster to run 100 ms later on the view's message queue.
     */
    private void updateSelectedPoster(PosterModel poster) {
        selectedPoster = poster;
        if (selectListener != null) {
            selectListener.onPosterSelected(poster);
        }
        postDelayed(new PosterSelectRunnable(this, poster), 100);
    }

    public void selectNextPoster() {
        updateSelectedPoster(findNextPoster(selectedPoster));

    }

    public void selectPreviousPoster() {
        updateSelectedPoster(findPreviousPoster(selectedPoster));
    }

    public PosterModel getSelectedPosterType() {
        return selectedPoster;
    }

    @OnClick(R.id.edit_individual_close)
    void onClose() {
        // The handler goes on only when ClickUtils.isFastClick() returns true; otherwise the tap
        // is dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (editListener != null) {
            editListener.onClose();
        }
    }

    @OnClick(R.id.edit_individual_save)
    void onSave() {
        // Same gate as onClose.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (editListener != null) {
            editListener.onSave();
        }
    }

    /**
     * Must run before the list is shown or tapped: it installs a horizontal LinearLayoutManager
     * and a fresh adapter, and the listener is stored both here and in the adapter.
     */
    public void setData(PosterSelectListener listener) {
        selectListener = listener;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new PosterScrollAdapter(listener);
        recyclerView.setAdapter(adapter);
    }

    public void setEditViewLevel2Listener(EditViewLevel2Listener listener) {
        this.editListener = listener;
    }

    public void setCameraStateListener(ListenerCameraState listener) {
        this.cameraStateListener = listener;
    }

    // Index 0 is skipped; the search wraps around among the remaining posters.
    private PosterModel findNextPoster(PosterModel poster) {
        // Posters match by id; a null list, a poster at index 0 or an unmatched id yields the
        // empty model. Example: with four posters, the one at index 3 wraps to index 1, and the
        // one at index 1 moves to index 2.
        int n = posterList == null ? 0 : posterList.size();
        for (int i = 1; i < n; i++) {
            PosterModel candidate = posterList.get(i);
            if (poster.id == candidate.id) {
                if (i == n - 1) {
                    return posterList.get(1);
                } else {
                    return posterList.get(i + 1);
                }
            }
        }
        return EmptyPosterModel.getInstance();
    }

    private PosterModel findPreviousPoster(PosterModel poster) {
        int n = posterList == null ? 0 : posterList.size();
        for (int i = 1; i < n; i++) {
            PosterModel candidate = posterList.get(i);
            if (poster.id == candidate.id) {
                // Stepping back from index 1 wraps to the last poster; with four posters that is
                // index 3.
                if (i == 1) {
                    return posterList.get(n - 1);
                } else {
                    return posterList.get(i - 1);
                }
            }
        }
        return EmptyPosterModel.getInstance();

    }

    // Horizontal distance from the current scroll position to the item at the given index.
    private int scrollOffsetForIndex(int index) {
        // Every cell is taken to be one thumbnail wide, with index 1 at offset zero. Example:
        // index 3, a 100 px cell and a current offset of 50 px give 2 * 100 - 50 = 150 px.
        int cellSize = getResources().getDimensionPixelSize(R.dimen.poster_thumbnail_size);
        return (int) ((float) (index - 1) * cellSize)
                - recyclerView.computeHorizontalScrollOffset();
    }

    public interface ListenerCameraState {
        /**
         * Returning true lets handleBackPressed consume the back action and fade this view out.
         */
        boolean canHandleBack();
    }

    private void initView() {
        FrameLayout.inflate(getContext(), R.layout.poster_list_view, this);
        ButterKnife.bind(this);
        setBackgroundColor(getContext().getResources()
                .getColor(com.chipoads.makeup.packglo.R.drawable.googleg_standard_color_18));
    }

    class PosterScrollAdapter extends RecyclerView.Adapter<PosterScrollAdapter.ViewHolder> {
        private PosterSelectListener selectListener;
        private List<PosterModel> posters;

        public PosterScrollAdapter(PosterSelectListener listener) {
            selectListener = listener;
        }

        @Override
        public int getItemCount() {
            return posters == null ? 0 : posters.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster_showicon, parent, false);
            return new ViewHolder(view);
        }

        protected void selectPosterAt(int index) {
            // For the empty poster the choice takes effect only when handleBackPressed returns
            // true, and the method returns before touching the per-item selected flags or
            // refreshing the list.
            final PosterModel poster = posters.get(index);
            if (poster.isEmptyPoster()) {
                if (handleBackPressed()) {
                    selectedPoster = posters.get(index);
                    if (selectListener != null) {
                        selectListener.onPosterSelected(posters.get(index));
                    }
                }
                return;
            } else {
                selectedPoster = posters.get(index);
                if (selectListener != null) {
                    selectListener.onPosterSelected(posters.get(index));
                }
            }

            // Exactly one item is flagged selected; the full refresh then rebinds every row so
            // each layout picks up its flag in bind.
            for (int i = 0; i < posters.size(); i++) {
                posters.get(i).setSelected(i == index);
            }

            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView posterImage;
            View posterLayout;

            /**
             * One listener per holder is reused across rebinds; it reads the index from the tag at
             * click time, so it follows whichever position the holder was last bound to.
             */
            private View.OnClickListener clickListener = new PosterItemClickListener(this);

            public ViewHolder(View itemView) {
                super(itemView);
                posterImage = itemView.findViewById(R.id.poster_View);
                posterLayout = itemView.findViewById(R.id.poster_Layout);
            }

            PosterScrollAdapter getPosterAdapter() {
                return PosterScrollAdapter.this;
            }

            void bind(int index) {
                PosterModel poster = posters.get(index);
                // PosterItemClickListener reads this tag to learn which poster was tapped.
                posterImage.setTag(R.id.pip_list_item_iv, index);
                posterLayout.setSelected(poster.isSelected());
                posterImage.setOnClickListener(clickListener);
                int fromSource = poster.fromSource;
                // With source 0 the empty poster shows the close thumbnail and the others load
                // from the app's assets; with source 1 preview goes straight to Glide; any other
                // value loads nothing.
                if (fromSource == 0) {
                    if (poster.isEmptyPoster()) {
                        Glide.with(itemView.getContext()).load(R.drawable.thumbnail_poster_close).skipMemoryCache(false).into(posterImage);
                    } else {
                        loadPreview(posterImage, poster.preview);
                    }
                } else if (fromSource == 1) {
                    Glide.with(itemView.getContext()).load(poster.preview).skipMemoryCache(false).into(posterImage);
                }

            }

            private void loadPreview(ImageView flaView, String previewSrc) {
                StringBuilder sb = new StringBuilder();
                sb.append("file:///");
                sb.append("android_asset/");
                sb.append(previewSrc);
                Glide.with(itemView.getContext()).load(sb.toString()).skipMemoryCache(false).into(flaView);
            }
        }
    }

    private int indexOfPoster(PosterModel select) {
        // Returns the first index whose id matches; a null list or no match also gives 0, the same
        // result as a match at the first position.
        if (posterList != null) {
            for (int i = 0; i < posterList.size(); i++) {
                PosterModel tmp = posterList.get(i);
                if (tmp instanceof PosterModel && tmp.id == select.id) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void fadeOut(final AnimationEndCallback cb) {
        // Does nothing unless the view is visible, so cb is not used for a hidden view; the
        // FadeOutEndListener receives both this view and cb.
        if (getVisibility() != View.VISIBLE) return;
        Animation anim = AnimationUtils
                .loadAnimation(getContext(), R.anim.fade_out);
        anim.setAnimationListener(new FadeOutEndListener(this, cb));
        startAnimation(anim);
    }

    public boolean handleBackPressed() {
        // Returns true only if the click gate passes and the camera-state listener exists and
        // agrees; in that case the view fades out with no callback.
        if (!ClickUtils.isFastClick()) {
            return false;
        }
        if (cameraStateListener != null && cameraStateListener.canHandleBack()) {
            fadeOut(null);
            return true;
        }
        return false;
    }

    public interface PosterSelectListener {
        void onPosterSelected(final PosterModel poster);
    }
}
