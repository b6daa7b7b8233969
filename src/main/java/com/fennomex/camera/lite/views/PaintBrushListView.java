/*
 * A paint-brush toolbar for drawing on a GraffitiView, with a scrollable row of color swatches, a
 * size bar, hand and eraser toggles, undo and redo, close and save. init inflates the layout and
 * binds the child views with ButterKnife. Taps then call the annotated methods, which drive the
 * GraffitiView passed to setGraffitiView and report close and save to the EditViewLevel2Listener.
 * The eraser, size and reset actions call the GraffitiView directly, so setGraffitiView must come
 * first; undo, redo, close and save skip when their target is null. initColorTabs fills the color
 * tabs once, and a tab listener built from this view receives tab selections.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.google.android.material.tabs.TabLayout;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.edit.base.EditViewLevel2Listener;
import com.fennomex.camera.lite.graffiti.GraffitiView;
import com.fennomex.camera.lite.model.layer.BrushEvent;
import com.fennomex.camera.lite.model.layer.StickerPagerAdapter;
import com.fennomex.camera.lite.utils.DrawableUtils;
import com.fennomex.camera.lite.widget.PaintSizeChoiceBar;

import java.util.Arrays;
import java.util.List;

public class PaintBrushListView extends FrameLayout implements StickerPagerAdapter.Listener {
    @BindView(R.id.color_tab_layout)
    TabLayout colorTabLayout;
    @BindView(R.id.paint_size_content)
    PaintSizeChoiceBar radioGroup;
    @BindView(R.id.paint_eraser)
    ImageView eraserBtn;
    @BindView(R.id.paint_hand)
    ImageView handBtn;
    @BindView(R.id.edit_individual_paint_back)
    ImageView undoView;
    @BindView(R.id.edit_individual_paint_forward)
    ImageView forwardView;
    @BindView(R.id.edit_individual_paint_save)
    View saveButton;
    private EditViewLevel2Listener editListener;
    /**
     * The swatch colors in tab order. The field is null until initColorTabs first runs, which is
     * why that method builds the tabs only once.
     */
    List<Integer> colors;
    GraffitiView graffitiView;
    /**
     * Created in init with this view as its listener, so selection events from it arrive in
     * onStickerSelected.
     */
    private StickerPagerAdapter brushModel;
    private Listener listener = null;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init registers it on colorTabLayout.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new PaintBrushTabListener(this);

    public PaintBrushListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @OnClick(R.id.edit_individual_paint_back)
    void backPaint() {
        if (graffitiView != null) {
            graffitiView.undo();
        }
    }

    @OnClick(R.id.edit_individual_paint_close)
    void closePaint() {
        if (editListener != null) {
            editListener.onClose();
        }
    }

    /**
     * Switches the GraffitiView to the eraser pen and tints the eraser icon with the selected
     * color. It then clears the selected look of the current color tab's view and of the hand
     * button. The color tab is still TabLayout's selected tab, so handPaint can select it again
     * later. A tab must already be selected, as it is after initColorTabs.
     */
    @OnClick(R.id.paint_eraser)
    void eraserPaint() {
        graffitiView.setPen(GraffitiView.Pen.ERASER);
        eraserBtn.setSelected(true);
        eraserBtn.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.paint_eraser, getResources().getColor(R.color.edit_selected)));
        TabLayout.Tab tab = colorTabLayout.getTabAt(colorTabLayout.getSelectedTabPosition());
        tab.getCustomView().setSelected(false);
        handBtn.setSelected(false);
        handBtn.setImageResource(R.drawable.paint_hand);
    }

    @OnClick(R.id.edit_individual_paint_forward)
    void forwardPaint() {
        if (graffitiView != null) {
            graffitiView.redo();
        }
    }

    /**
     * Tints the hand button as selected and selects the current color tab again. Because that tab
     * is already selected, TabLayout tells the tab listener through its reselect callback, not its
     * select one. The eraser button's selected flag is not cleared here.
     */
    @OnClick(R.id.paint_hand)
    void handPaint() {
        handBtn.setSelected(true);
        handBtn.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.paint_hand, getResources().getColor(R.color.edit_selected)));
        TabLayout.Tab tab = colorTabLayout.getTabAt(colorTabLayout.getSelectedTabPosition());
        tab.select();
    }

    @OnClick(R.id.edit_individual_paint_save)
    void savePaint() {
        if (editListener != null) {
            editListener.onSave();
        }
    }

    public void setEditViewLevel2Listener(EditViewLevel2Listener listener) {
        this.editListener = listener;
    }

    public void setGraffitiView(GraffitiView graffitiView) {
        this.graffitiView = graffitiView;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSaveButtonText(int rid) {
    }

    public void setSaveButtonState(boolean enable) {
        saveButton.setEnabled(true);
        ((TextView) saveButton).setTextColor(getResources().getColor(R.color.edit_text_normal));
    }

    /**
     * Any value other than VISIBLE, including INVISIBLE, hides this view as GONE.
     */
    public void setViewVisibility(int visibility) {
        if (visibility == VISIBLE) {
            setVisibility(VISIBLE);
            setSaveButtonState(false);
        } else {
            setVisibility(GONE);
        }
        setSaveButtonState(false);
    }

    /**
     * Updates the save button only when a Listener has been set through setListener.
     */
    @Override
    public void onStickerSelected(BrushEvent event) {
        if (listener != null) {
            setSaveButtonState(true);
        }
    }

    /**
     * Only swaps the undo icon between its enabled and disabled drawables. The click handler stays
     * attached, and backPaint still calls undo in both states.
     */
    public void updateUndoState(boolean enable) {
        if (enable) {
            undoView.setImageResource(R.drawable.icon_makeup_undo);
        } else {
            undoView.setImageResource(R.drawable.icon_makeup_undo_unable);
        }
    }

    public void updateForwardState(boolean enable) {
        if (enable) {
            forwardView.setImageResource(R.drawable.icon_makeup_redo);
        } else {
            forwardView.setImageResource(R.drawable.icon_makeup_redo_unable);
        }
    }

    public interface Listener {

    }

    /**
     * The layout is inflated into this view before ButterKnife.bind, because binding looks up the
     * ids among this view's children. The starting state has the hand button selected and the
     * eraser not selected. The size bar's callback sends each chosen size straight to
     * graffitiView, so a size change before setGraffitiView would fail.
     */
    private void init(Context context) {
        FrameLayout.inflate(context, R.layout.snippet_paint_brush_list_view, this);
        ButterKnife.bind(this);
        brushModel = new StickerPagerAdapter(getContext());
        brushModel.setListener(this);

        colorTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        colorTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        colorTabLayout.addOnTabSelectedListener(tabSelectedListener);
        // A height of 0 hides TabLayout's sliding underline under the selected tab.
        colorTabLayout.setSelectedTabIndicatorHeight(0);
        eraserBtn.setSelected(false);
        eraserBtn.setImageResource(R.drawable.paint_eraser);
        handBtn.setSelected(true);
        handBtn.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.paint_hand, getResources().getColor(R.color.edit_selected)));
        radioGroup.setListener((i) -> {
            graffitiView.setPaintSize(i);
        });
    }

    /**
     * Puts the pen back to hand, the size to 10, the color to black and the size bar to its reset
     * state, and shows undo and redo as disabled. It does not change which color tab is selected,
     * so that tab may no longer match black.
     */
    public void resetBrush() {
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setPaintSize(10f);
        graffitiView.setColor(Color.BLACK);
        eraserBtn.setSelected(false);
        eraserBtn.setImageResource(R.drawable.paint_eraser);
        radioGroup.reset();
        handBtn.setSelected(true);
        handBtn.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.paint_hand, getResources().getColor(R.color.edit_selected)));
        undoView.setImageResource(R.drawable.icon_makeup_undo_unable);
        forwardView.setImageResource(R.drawable.icon_makeup_redo_unable);
    }

    /**
     * Builds one tab per color in list order, each tagged with its index, and then selects the
     * first tab, which is black. Later calls skip the rebuild because colors is already set, but
     * they still update the save button.
     */
    public void initColorTabs() {
        if (colors == null) {
            colors = Arrays.asList(new Integer[]{Color.BLACK, Color.WHITE,
                    -13197569, -9714105, -14257, -27845, -832422, -2287497, -5111604, -589804, -621683,
                    -15933, -76634, -17035, -3439045, -7710687, -11786199});
            colorTabLayout.removeAllTabs();
            for (int i = 0; i < colors.size(); i++) {
                addColorTab(i, (int) colors.get(i));
            }
            TabLayout.Tab tab = colorTabLayout.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        }
        // The posted block runs later on the UI thread, after the setEnabled(true) call below has
        // already run.
        saveButton.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    PaintBrushListView.this.setSaveButtonState(false);
                } else {
                    PaintBrushListView.this.saveButton.setEnabled(true);
                }
            }
        });
        saveButton.setEnabled(true);
    }

    /**
     * Each swatch is a 100 by 100 ARGB_8888 bitmap filled with the color. The tab's tag holds the
     * index i, and the tab view's tag holds its ImageView.
     */
    private void addColorTab(int i, int color) {
        TabLayout.Tab tab = colorTabLayout.newTab();
        View tabViewIcon = LayoutInflater.from(getContext()).inflate(R.layout.brush_color_tab_icon, null, false);
        ImageView icon = (ImageView) tabViewIcon.findViewById(R.id.rl_tab_icon);
        Bitmap bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        icon.setImageBitmap(bmp);
        tabViewIcon.setTag(icon);
        icon.setSelected(false);
        tab.setCustomView(tabViewIcon);
        tab.setTag(i);
        colorTabLayout.addTab(tab);
    }

}
