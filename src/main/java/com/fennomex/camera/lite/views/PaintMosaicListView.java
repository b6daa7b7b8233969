/*
 * Hosts the paint-mosaic brush panel: a scrollable strip of texture tabs, eraser and hand tool
 * buttons, a brush size bar, undo, redo, save and close. loadBitmap builds the tabs from a
 * thumbnail of the input plus a fixed list of shader drawables. resetPaint pushes a default pen,
 * size and that thumbnail onto the GraffitiView given through setGraffitiView. Button clicks
 * arrive through the ButterKnife binding and call into the GraffitiView or the
 * EditViewLevel2Listener, while picks from the StickerPagerAdapter are forwarded to the Listener.
 * loadBitmap must run before the eraser or hand buttons are used, since both read the selected
 * tab.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.fennomex.camera.lite.graffiti.util.GraffitiBitmapUtils;
import com.fennomex.camera.lite.model.layer.BrushEvent;
import com.fennomex.camera.lite.model.layer.StickerPagerAdapter;
import com.fennomex.camera.lite.utils.DrawableUtils;
import com.fennomex.camera.lite.widget.PaintSizeChoiceBar;

import java.util.Arrays;
import java.util.List;

public class PaintMosaicListView extends FrameLayout implements StickerPagerAdapter.Listener {
    /**
     * Created in init with this view's context; its Listener callback is onStickerSelected below.
     */
    private StickerPagerAdapter presenter;

    @Override
    public void onStickerSelected(BrushEvent event) {
        // Save is enabled only when a Listener is present to receive the event; with no listener
        // the pick is dropped and the button is left as it was.
        if (listener != null) {
            listener.onModelSelected(event);
            setSaveButtonState(true);
        }

    }

    Context context;

    private EditViewLevel2Listener editViewListener;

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

    /**
     * The save view is bound as a plain View but cast to TextView here, so the layout must keep it
     * a TextView or this throws ClassCastException.
     */
    public void setSaveButtonState(boolean isActive)
    {
        saveButton.setEnabled(isActive);
        ((TextView)saveButton).setTextColor(getResources().getColor(R.color.edit_text_normal));
    }

    @BindView(R.id.paint_size_content)
    PaintSizeChoiceBar radioGroup;

    @BindView(R.id.color_tab_layout)
    TabLayout colorTabLayout;

    /**
     * Any value other than VISIBLE, including INVISIBLE, collapses the panel to GONE; either way
     * save ends up disabled until a pick or loadBitmap enables it.
     */
    public void setViewVisibility(int visibility){
        if (visibility == VISIBLE)
        {
            setVisibility(VISIBLE);
            setSaveButtonState(false);

        } else {
            setVisibility(GONE);
        }
        setSaveButtonState(false);
    }

    public interface Listener {
        void onModelSelected(BrushEvent event);
    }
    /**
     * Stays null until setListener, which makes onStickerSelected a no-op.
     */
    private Listener listener = null;

    public PaintMosaicListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Thumbnail made by loadBitmap, used as the icon of the tab whose shader id is 0 and as the
     * pen colour in resetPaint; null until loadBitmap runs.
     */
    Bitmap bitmap;

    /**
     * The color argument becomes the tab's Integer tag; loadBitmap passes the list index, so tab i
     * carries tag i. A shader id of 0 selects the thumbnail bitmap for the icon instead of a
     * drawable resource. The icon ImageView is stored as the custom view's tag.
     */
    private void addColorTab(int color,int shaderid) {
        TabLayout.Tab tab = colorTabLayout.newTab();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.brush_color_tab_icon, null, false);
        ImageView tab_icon = (ImageView) inflate.findViewById(R.id.rl_tab_icon);
        if(shaderid == 0 )
        {
            tab_icon.setImageBitmap(bitmap);
        } else {
            tab_icon.setImageResource(shaderid);
        }
        inflate.setTag(tab_icon);
        tab_icon.setSelected(false);
        tab.setCustomView(inflate);
        tab.setTag(Integer.valueOf(color));
        colorTabLayout.addTab(tab);
    }

    /**
     * Initialised as a field, so it already exists when the constructor's init call registers it
     * with the tab layout.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new PaintMosaicTabListener(this);

    private void init(Context context) {
        this.context = context;
        // The layout must be inflated into this view before ButterKnife.bind, which looks up every
        // bound child and throws if one is missing.
        FrameLayout.inflate(context, R.layout.snippet_paint_brush_list_view, this);
        ButterKnife.bind(this);
        presenter = new StickerPagerAdapter(PaintMosaicListView.this.getContext());
        presenter.setListener(this);
        colorTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        colorTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        colorTabLayout.addOnTabSelectedListener(tabSelectedListener);
        // A zero indicator height hides the underline beneath the selected tab.
        colorTabLayout.setSelectedTabIndicatorHeight(0);
        //Default selection
        eraserBtn.setSelected(false);
        eraserBtn.setImageResource(R.drawable.paint_eraser);
        handBtn.setSelected(true);
        handBtn.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.paint_hand, getResources().getColor(R.color.edit_selected)));
        // Size changes from the bar are handled by PaintSizeChangeListener, which is given this
        // view.
        radioGroup.setListener(new PaintSizeChangeListener(PaintMosaicListView.this));
    }

    @OnClick(R.id.paint_eraser)
    void eraserPaint() {
        // graffitiView is dereferenced without a check, so setGraffitiView must be called first.
        graffitiView.setPen(GraffitiView.Pen.ERASER);
        eraserBtn.setSelected(true);
        eraserBtn.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.paint_eraser, getResources().getColor(R.color.edit_selected)));
        // Clears the selected look on the current tab's custom view without changing the TabLayout
        // selection. With no tabs, getSelectedTabPosition returns -1 and getTabAt returns null, so
        // loadBitmap must have built the tabs first.
        colorTabLayout.getTabAt(colorTabLayout.getSelectedTabPosition()).getCustomView().setSelected(false);
        handBtn.setSelected(false);
        handBtn.setImageResource(R.drawable.paint_hand);
    }

    @OnClick(R.id.paint_hand)
    void handPaint() {
        handBtn.setSelected(true);
        handBtn.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.paint_hand, getResources().getColor(R.color.edit_selected)));
        // Selecting the tab that is already selected reaches TabLayout listeners as a reselection,
        // not a new selection; this method does not set the pen itself, so what follows is up to
        // the registered tab listener.
        colorTabLayout.getTabAt(colorTabLayout.getSelectedTabPosition()).select();
    }

    @OnClick(R.id.edit_individual_paint_back)
    void backPaint() {
        // Undo and redo are both skipped silently until a GraffitiView has been attached.
        if (graffitiView != null) {
            graffitiView.undo();
        }
    }

    @OnClick(R.id.edit_individual_paint_forward)
    void forwardPaint() {
        if (graffitiView != null) {
            graffitiView.redo();
        }
    }

    /**
     * Changes only the icon, not whether the view accepts clicks; the same holds for
     * setForwardState.
     */
    public void setUndoState(boolean enabled)
    {
        if (enabled)
        {
            undoView.setImageResource(R.drawable.icon_makeup_undo);
        } else {
            undoView.setImageResource(R.drawable.icon_makeup_undo_unable);
        }
    }

    public void setForwardState(boolean enabled)
    {
        if (enabled)
        {
            forwardView.setImageResource(R.drawable.icon_makeup_redo);
        } else {
            forwardView.setImageResource(R.drawable.icon_makeup_redo_unable);
        }
    }

    @OnClick(R.id.edit_individual_paint_save)
    void savePaint() {
        if (editViewListener != null) {
            editViewListener.onSave();
        }
    }

    @OnClick(R.id.edit_individual_paint_close)
    void closePaint() {
        if (editViewListener != null) {
            editViewListener.onClose();
        }
    }

    GraffitiView graffitiView;

    public void setGraffitiView(GraffitiView graffitiView) {
        this.graffitiView = graffitiView;
    }

    public void setEditViewLevel2Listener(EditViewLevel2Listener listener) {
        editViewListener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void resetPaint() {

        // Requires setGraffitiView first. The pen colour is the thumbnail bitmap, which matches
        // the icon of tab 0; it is null if loadBitmap has not run.
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setPaintSize(45);
        graffitiView.setColor(bitmap);
        eraserBtn.setSelected(false);
        eraserBtn.setImageResource(R.drawable.paint_eraser);
        handBtn.setSelected(true);
        handBtn.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.paint_hand, getResources().getColor(R.color.edit_selected)));
        radioGroup.reset();
        // Both history icons show their disabled image after a reset.
        undoView.setImageResource(R.drawable.icon_makeup_undo_unable);
        forwardView.setImageResource(R.drawable.icon_makeup_redo_unable);
    }

    /**
     * Built on the first loadBitmap and reused by later calls; entry 0 is the value addColorTab
     * treats as the thumbnail.
     */
    List<Integer> shaderIds;

    public void loadBitmap(Bitmap input) {
        Bitmap cutBitmap = GraffitiBitmapUtils.createThumbnail(input,null, 40);
        bitmap = cutBitmap;
        if (shaderIds == null) {
            shaderIds = Arrays.asList(new Integer[]{0, R.drawable.graffiti_shader7, R.drawable.graffiti_shader8, R.drawable.graffiti_shader1, R.drawable.graffiti_shader9, R.drawable.graffiti_shader6, R.drawable.graffiti_shader2, R.drawable.graffiti_shader3, R.drawable.graffiti_shader4,
                    R.drawable.graffiti_shader5});
        }
        // Removing every tab first makes repeated loadBitmap calls rebuild the strip instead of
        // appending; ten entries give tabs 0 to 9 with tags 0 to 9.
        colorTabLayout.removeAllTabs();
        for (int i = 0; i < shaderIds.size(); i++) {
            addColorTab(i,(int)shaderIds.get(i));
        }
        // removeAllTabs clears the selection, and TabLayout auto-selects the first tab added to an
        // empty layout, so this select reaches listeners as a reselection of tab 0.
        TabLayout.Tab tab = colorTabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
        // Save is enabled directly here, leaving the text colour untouched, unlike
        // setSaveButtonState.
        saveButton.setEnabled(true);
    }
}
