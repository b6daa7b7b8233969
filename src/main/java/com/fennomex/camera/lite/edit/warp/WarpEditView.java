/*
 * A view that previews warp filters on a GL surface and renders the final image offscreen.
 * Initialization inflates the layout, binds fields through ButterKnife, links the circle control
 * to the GL view and selects the first entry, which installs its filter on the renderer through
 * onEntrySelected. getEditedBitmap reads the source from the adapter, copies the live filter's
 * center, radius and strength into a fresh filter and draws it into a PixelBuffer the size of the
 * source. reset hides the GL view and showGlView brings it back.
 */
package com.fennomex.camera.lite.edit.warp;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.main.EditAnalytics;
import com.fennomex.camera.lite.gpu.ImageRenderer;
import com.fennomex.camera.lite.gpu.PixelBuffer;
import com.fennomex.camera.lite.makeup.internal.view.CompareButtonView;
import com.fennomex.camera.lite.model.filter.base.FilterEffect;
import com.fennomex.camera.lite.model.filter.effect.BumpFilter;
import com.fennomex.camera.lite.model.filter.effect.HorizontalStretchFilter;
import com.fennomex.camera.lite.model.filter.effect.TwirlFilter;
import com.fennomex.camera.lite.model.filter.effect.VerticalStretchFilter;
import com.fennomex.camera.lite.model.filter.effect.WarpFilter;
import com.fennomex.camera.lite.edit.base.EditViewLevel2Listener;
import com.fennomex.camera.lite.utils.ClickUtils;

public class WarpEditView extends FrameLayout implements WarpAdapter.Callback {
    @BindView(R.id.showSeekProgress)
    ProgressShowView showSeekProgress;
    @BindView(R.id.circleView)
    WarpControlView circleView;
    @BindView(R.id.btnCompare)
    CompareButtonView btnCompare;
    @BindView(R.id.glView)
    WarpGlSurfaceView glView;
    @BindView(R.id.rvShowPhoto)
    RecyclerView rvShowPhoto;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.save_btn)
    ImageView saveBtn;

    WarpAdapter adapter;
    FilterEffect model = null;

    private EditViewLevel2Listener listener;

    public WarpEditView(@NonNull Context context) {
        super(context);
        initView();
    }

    public WarpEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WarpEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        View rootView = FrameLayout.inflate(getContext(), R.layout.layout_warp_view, this);

        ButterKnife.bind(this, rootView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShowPhoto.setLayoutManager(linearLayoutManager);
        adapter = new WarpAdapter(getContext(), WarpAdapter.buildEntries(getContext()), this);
        circleView.setGlSurfaceView(glView);
        // Selecting the first entry goes through the callback, so the renderer gets the type 2
        // filter and the control is reset; it has to follow ButterKnife.bind and setGlSurfaceView
        // because onEntrySelected uses glView and circleView.
        adapter.selectItem(0);
        bindListeners();
    }

    private void bindListeners() {
        btnCompare.setListener(new TextEditorWatcher(this));
        // Starting progress of 80 is set before the progress callback is installed.
        circleView.setCurrentProgress(80f);
        circleView.setmCallProgress(new GlobalLayoutListener(this));
    }


    @Override
    public void onEntrySelected(WarpAdapter.WarpEntiy entiy) {
        // Every selection installs a fresh filter instance, resets the control and requests a
        // redraw.
        glView.getRenderer().setFilter(WarpAdapter.createModel(entiy.type));
        circleView.resetControl();
        glView.requestRender();
    }

    public Bitmap getEditedBitmap() {
        // Null when there is no adapter, no source bitmap or a recycled one.
        if (adapter == null || adapter.getBitmap() == null || adapter.getBitmap().isRecycled()) {
            return null;
        }
        WarpFilter filter = glView.getRenderer().getFilter();

        // A separate copy is rendered so the offscreen pass leaves the live preview filter
        // untouched; filter types not handled in createModelFor give null.
        FilterEffect model = createModelFor(filter);

        if (model == null) {
            return null;
        }
        ImageRenderer render = new ImageRenderer(model);
        // CENTER_CROP into a buffer of the source's own width and height gives output with the
        // same dimensions as the source.
        render.setScaleType(ImageRenderer.ScaleType.CENTER_CROP);
        PixelBuffer process = new PixelBuffer(adapter.getBitmap().getWidth(), adapter.getBitmap().getHeight());
        process.setRenderer(render);
        render.setImageBitmap(adapter.getBitmap(), false);
        // The draw happens here; after it the copied filter, the uploaded image and the buffer are
        // released.
        Bitmap bitmap = process.getBitmap();
        model.release();
        render.deleteImage();
        process.destroy();

        System.gc();
        return bitmap;
    }

    @OnClick(R.id.close_btn)
    public void closeClick() {
        // Returns early when ClickUtils.isValidClick rejects the tap.
        if (!ClickUtils.isValidClick()) {
            return;
        }

        if (listener != null) {
            listener.onCancel();
        }
    }

    @OnClick(R.id.save_btn)
    public void saveClick() {
        if (!ClickUtils.isValidClick()) {
            return;
        }

        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setBitmap(Bitmap bitmap) {
        // Null or recycled bitmaps are ignored; otherwise the work is posted to glView's message
        // queue and runs later on the UI thread.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        glView.post(new UiDelayCallback(this, bitmap));
    }

    /**
     * Cuts a centered square whose side is the shorter dimension: 400x300 starts at x (400-300)/2
     * = 50 and gives 300x300, and 300x500 starts at y 100 and gives 300x300. The two branches
     * cover every size, so a non-null input never yields null.
     */
    public static Bitmap cropToSquare(Bitmap bitmap) {

        Bitmap targetBitmap = null;
        if (bitmap.getWidth() >= bitmap.getHeight()) {

            targetBitmap = Bitmap.createBitmap(
                    bitmap,
                    (bitmap.getWidth() - bitmap.getHeight()) / 2,
                    0,
                    bitmap.getHeight(),
                    bitmap.getHeight()
            );

        } else if (bitmap.getWidth() < bitmap.getHeight()) {

            targetBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    (bitmap.getHeight() - bitmap.getWidth()) / 2,
                    bitmap.getWidth(),
                    bitmap.getWidth()
            );
        }

        return targetBitmap;
    }

    public void setListener(EditViewLevel2Listener listener) {
        this.listener = listener;
    }

    /**
     * Makes the GL view visible.
     */
    public void showGlView() {
        if (glView != null) {
            glView.setVisibility(View.VISIBLE);
        }
    }

    public void reset() {
        // Acts only when a filter is installed: returns the list to the first entry, resets the
        // renderer, releases the current filter and hides the GL view until showGlView runs again.
        if (glView != null && glView.getRenderer() != null && glView.getRenderer().getFilter() != null) {
            adapter.selectItem(0);
            glView.getRenderer().resetRender();
            glView.getRenderer().getFilter().release();
            glView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Handles four filter types, copying center, radius with aspect ratio, and strength into a new
     * instance and logging a detail label for each; any other type returns null.
     */
    private FilterEffect createModelFor(WarpFilter render) {
        FilterEffect model = null;
        if (render instanceof BumpFilter) {
            model = new BumpFilter();
            ((BumpFilter) model).setCenter(render.getCenter());
            ((BumpFilter) model).setRadius(render.getRadius(), render.getAspectRatio());
            ((BumpFilter) model).setStrength(render.getStrength());
            EditAnalytics.getInstance().logEditDetail("bump");
        } else if (render instanceof TwirlFilter) {
            model = new TwirlFilter();
            ((TwirlFilter) model).setCenter(render.getCenter());
            ((TwirlFilter) model).setRadius(render.getRadius(), render.getAspectRatio());
            ((TwirlFilter) model).setStrength(render.getStrength());
            EditAnalytics.getInstance().logEditDetail("rotate");
        } else if (render instanceof HorizontalStretchFilter) {
            model = new HorizontalStretchFilter();
            ((HorizontalStretchFilter) model).setCenter(render.getCenter());
            ((HorizontalStretchFilter) model).setRadius(render.getRadius(), render.getAspectRatio());
            ((HorizontalStretchFilter) model).setStrength(render.getStrength());
            EditAnalytics.getInstance().logEditDetail("stretch");
        } else if (render instanceof VerticalStretchFilter) {
            model = new VerticalStretchFilter();
            ((VerticalStretchFilter) model).setCenter(render.getCenter());
            ((VerticalStretchFilter) model).setRadius(render.getRadius(), render.getAspectRatio());
            ((VerticalStretchFilter) model).setStrength(render.getStrength());
            EditAnalytics.getInstance().logEditDetail("longitudinal");
        }
        return model;
    }


}
