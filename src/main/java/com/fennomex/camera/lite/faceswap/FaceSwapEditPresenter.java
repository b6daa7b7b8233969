/*
 * Connects the face-swap page to the sticker store: categories and pages of topics are loaded
 * through the repository and reported to the view, and choosing a template downloads it, decodes
 * it on a worker thread, draws the user's face into it and posts the result to the main thread.
 * The view reference is the shared state: each callback checks it for null, and destroy clears it
 * along with pending main-thread posts, so results that arrive after the page is gone are dropped.
 * initData must run before swapFace, because the swap needs the stored face points.
 */
package com.fennomex.camera.lite.faceswap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;

import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic;
import com.fennomex.camera.lite.store.data.material.download.StickerDownloader;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;
import com.fennomex.camera.lite.store.data.source.repository.StickerRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the face templates (store category type 6) and swaps: the user's face, cut as an oval
 * around the detected eyes, is drawn into the template's face place (the upper middle of the
 * template), and the page shows the result.
 */
public class FaceSwapEditPresenter implements FaceSwapEditContract.Presenter {
    /**
     * Category type and page size sent with each repository request made here.
     */
    private static final int CLASSIFY_TYPE = 6;
    private static final int PAGE_SIZE = 30;
    private FaceSwapEditContract.View view;
    /**
     * Hands swap results from the worker thread back to the main thread, where the view is
     * touched.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Face key points from initData; swap reads only entries 0 to 2.
     */
    private ArrayList<Point> facePoints;

    public FaceSwapEditPresenter(FaceSwapEditContract.View view) {
        this.view = view;
        // Registers itself with the view during construction, so the view can call it from then
        // on.
        view.setPresenter(this);
    }

    @Override
    public void initData(ArrayList<Point> facePoints, boolean fromStore, String fromSource) {
        this.facePoints = facePoints;
    }

    /** A face chosen in the store is one of the template categories loaded next; it is swapped in at once. */
    @Override
    public void loadStoreSticker(MaterialItem sticker) {
        if (sticker != null) {
            swapFace(sticker);
        }
    }

    @Override
    public void loadCategories() {
        if (view == null) {
            return;
        }
        StickerRepository.instance.loadCategories(view.getContext(), CLASSIFY_TYPE, new StoreLoadCallback<List<StickerCategory>>() {
            @Override
            public void onDataLoaded(List<StickerCategory> data, boolean isFinish) {
                if (view == null) {
                    return;
                }
                if (data == null || data.isEmpty()) {
                    // A null or empty list shows the empty state for the whole page; a load error
                    // shows the network state instead.
                    view.showEmptyState(null);
                } else {
                    view.showStickerCategories(data, isFinish);
                }
            }

            @Override
            public void onLoadError(StoreErrorCode code) {
                if (view != null) {
                    view.showNetworkState(null);
                }
            }
        });
    }

    @Override
    public void loadStickerTopics(final int categoryId, int position) {
        if (view == null) {
            return;
        }
        // A negative position is clamped to 0 before it is used as the page offset.
        StickerRepository.instance.loadTopics(view.getContext(), CLASSIFY_TYPE, categoryId, PAGE_SIZE, Math.max(0, position),
                new StoreLoadCallback<List<StickerTopic>>() {
                    @Override
                    public void onDataLoaded(List<StickerTopic> data, boolean isFinish) {
                        if (view == null) {
                            return;
                        }
                        if (data == null || data.isEmpty()) {
                            view.showEmptyState(categoryId);
                        } else {
                            view.showStickerTopics(categoryId, data, !isFinish);
                        }
                    }

                    @Override
                    public void onLoadError(StoreErrorCode code) {
                        if (view != null) {
                            view.showErrorState(categoryId);
                        }
                    }
                });
    }

    @Override
    public void swapFace(final MaterialItem sticker) {
        if (view == null) {
            return;
        }
        // The download gets the application context rather than the activity's.
        final Context context = view.getContext().getApplicationContext();
        view.showLoading();
        StickerDownloader.download(context, sticker, "faceswap_edit_page", new StickerDownloader.Callback() {
            @Override
            public void onProgress(MaterialItem item, int progress) {
            }

            @Override
            public void onSuccess(MaterialItem item, final String path) {
                new Thread("FaceSwap") {
                    @Override
                    public void run() {
                        // Runs off the main thread; a failed decode or a missing photo makes swap
                        // return null, which ends in the retry dialog.
                        final Bitmap result = swap(BitmapFactory.decodeFile(path), FaceSwapResultHolder.INSTANCE.get(), facePoints);
                        main.post(() -> {
                            // destroy can run while the swap is in progress, so the view is
                            // checked again once the post runs.
                            if (view == null) {
                                return;
                            }
                            if (result == null) {
                                view.showRetryDialog();
                            } else {
                                view.processBitmap(result);
                            }
                        });
                    }
                }.start();
            }

            @Override
            public void onError(MaterialItem item) {
                if (view != null) {
                    view.showRetryDialog();
                }
            }
        }, true);
    }

    /**
     * Needs at least three points; the result is a mutable copy of the template with the face
     * drawn on it, or null.
     */
    static Bitmap swap(Bitmap template, Bitmap photo, ArrayList<Point> points) {
        if (template == null || photo == null || points == null || points.size() < 3) {
            return null;
        }
        Point mid = points.get(0);
        // Eye distance on x, at least 1 so the face rectangle cannot collapse; the face is 2.2 by
        // 2.9 eye distances, from one above to 1.9 below the midpoint. Example: midpoint (200,300)
        // and eyes 80 give (112,220)-(288,452), 176 by 232.
        float eyes = Math.max(1, points.get(2).x - points.get(1).x);
        RectF face = new RectF(mid.x - eyes * 1.1f, mid.y - eyes * 1.0f, mid.x + eyes * 1.1f, mid.y + eyes * 1.9f);
        Bitmap result = template.copy(Bitmap.Config.ARGB_8888, true);
        // The face place is 36% of the template's width, centred, starting at 18% of its height,
        // keeping the face's aspect ratio: a 1000x1200 template gives w 360, h about 474.5, target
        // (320,216)-(680,690.5).
        float w = result.getWidth() * 0.36f;
        float h = w * face.height() / face.width();
        RectF target = new RectF((result.getWidth() - w) / 2, result.getHeight() * 0.18f, (result.getWidth() + w) / 2,
                result.getHeight() * 0.18f + h);
        Matrix matrix = new Matrix();
        // FILL maps the face rectangle exactly onto the target, stretching if needed; as the
        // shader's local matrix it moves the photo so its face lands in the target.
        matrix.setRectToRect(face, target, Matrix.ScaleToFit.FILL);
        // CLAMP repeats the photo's edge pixels where the mapped photo does not cover the oval.
        BitmapShader shader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // Only the oval inside the target is painted, so the template shows around the face.
        new Canvas(result).drawOval(target, paint);
        return result;
    }

    @Override
    public void destroy() {
        view = null;
        // Also drops swap results already posted but not yet run.
        main.removeCallbacksAndMessages(null);
    }
}
