/*
 * Runs the collage flow through three activity requests and shared, index-aligned state: template
 * holds the chosen layout's cell rects, images the picked slots, and photos one decoded Bitmap per
 * slot in the same order. Picking a template starts the slot selector. Its result decodes or
 * reuses photos and calls showCollage, which rebuilds the edit view and reapplies the kept border
 * and radius. Cell-menu actions change one photo and redraw through showCollage. Text and sticker
 * results go to a lazily made overlay. onDone renders the edit view to a bitmap and saves it off
 * the UI thread.
 */
package com.fennomex.camera.lite.collage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bolts.Task;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.rd.PageIndicatorView;
import com.fennomex.camera.lite.activites.CommonShareActivity;
import com.fennomex.camera.lite.collage.model.Collage;
import com.fennomex.camera.lite.collage.model.CollageImage;
import com.fennomex.camera.lite.gallery.view.BaseFragment;
import com.fennomex.camera.lite.media.util.ImageLoader;
import com.fennomex.camera.lite.model.Size;
import com.fennomex.camera.lite.model.effect.base.FilterEffect;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.model.layer.BrushEvent;
import com.fennomex.camera.lite.model.saver.BitmapSaver;
import com.fennomex.camera.lite.puzzle.CollageComposer;
import com.fennomex.camera.lite.puzzle.PuzzleActivity;
import com.fennomex.camera.lite.sticker.BitmapSticker;
import com.fennomex.camera.lite.sticker.StickerLayout;
import com.fennomex.camera.lite.utils.ToastUtils;
import com.pribetix.camera.sticker.ui.StickerActivity;
import com.pribetix.camera.text.TextEditCache;
import com.pribetix.camera.text.TextEditorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The classic collage page of PuzzleActivity: its pager holds the template list and the background
 * swatches. A template opens PuzzleActivity as the slot photo selector; with the slots filled, the
 * collage shows in the edit view (border, corners, a cell's menu), and done saves what it shows,
 * in the chosen background, and opens the result page.
 * These fields are filled by ClassicCollageFragment_ViewBinding and set back to null by its
 * unbind().
 */
public class ClassicCollageFragment extends BaseFragment implements CollageView,
        ClassicCollageTemplateList.Listener, ClassicBackgroundChangeList.Listener, CollageMenuListener {
    /**
     * Request codes that tell onActivityResult which page answered: slot selector, text editor or
     * sticker list.
     */
    private static final int REQUEST_SLOTS = 9100, REQUEST_TEXT = 9101, REQUEST_STICKER = 9102;
    private Collage template;
    /**
     * Null until the first slot result arrives, and reset to null for each new template. onDone
     * and onLinearBorderChanged check it.
     */
    private ArrayList<CollageImage> images;
    /**
     * Opaque white until a swatch is chosen. It is set as the edit view's background, so
     * editView.draw in onDone includes it.
     */
    private int background = Color.WHITE;
    /**
     * After a slot result, always the same length and order as images. Mirror, flip and filter
     * replace single entries.
     */
    private List<Bitmap> photos = new ArrayList<>();
    private CollageEditView editView;
    private CollageEditMenu editMenu;
    private boolean borderMode, textMode, stickerMode;
    /** The texts and stickers laid over the cells, the edit view's top child, so the saved collage has them. */
    private StickerLayout layers;
    /**
     * Index into the non-art filters. It starts at -1, so the first onFilter picks index 0.
     */
    private int filter = -1;
    /**
     * Kept outside the view so showCollage can reapply them each time the collage is rebuilt.
     */
    private int border = CollageEditMenu.defaultLinearBorder, radius = CollageEditMenu.defaultRoundedBorder;

    @BindView(R.id.menu_vp)
    ViewPager gridViewPager;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classic_collage, container, false);
        ButterKnife.bind(this, view);
        editView = view.findViewById(R.id.collage_edit_view);
        editView.setMenuListener(this);
        editMenu = view.findViewById(R.id.collage_edit_menu);
        editMenu.setListener(this);
        ClassicCollageTemplateList templates = new ClassicCollageTemplateList(context, null);
        templates.setListener(this);
        templates.setTemplates(templates());
        ClassicBackgroundChangeList backgrounds = new ClassicBackgroundChangeList(context, null);
        backgrounds.setListener(this);
        // The two pages are fixed views: position 0 holds the templates and position 1 the
        // swatches, which every setCurrentItem(0) and setCurrentItem(1) relies on.
        final View[] pages = {templates, backgrounds};
        gridViewPager.setAdapter(new PagerAdapter() {
            public int getCount() { return pages.length; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(ViewGroup pager, int position) { pager.addView(pages[position]); return pages[position]; }
            // A page must be removed when destroyed, because instantiateItem adds the same
            // instance again later and a view can have only one parent.
            public void destroyItem(ViewGroup pager, int position, Object object) { pager.removeView((View) object); }
        });
        return view;
    }

    /** Layouts 0-3 of CollageComposer for two to four photos (two in a grid are two columns). */
    private List<Collage> templates() {
        List<Collage> list = new ArrayList<>();
        for (int count = 2; count <= 4; count++) {
            // Type starts at 1 for two photos and at 0 otherwise. With a TEMPLATE_COUNT of 4 that
            // gives 3 + 4 + 4 = 11 templates.
            for (int type = count == 2 ? 1 : 0; type < CollageComposer.TEMPLATE_COUNT; type++) {
                Collage collage = new Collage(new Size(1000, 1000));
                for (RectF cell : CollageComposer.INSTANCE.cells(type, count, 1000f)) {
                    Rect rect = new Rect();
                    cell.round(rect);
                    collage.rects.add(rect);
                }
                list.add(collage);
            }
        }
        return list;
    }

    @Override
    public void onTemplateSelected(Collage collage) {
        template = collage;
        // Clearing images stops the next result from reusing bitmaps decoded for the previous
        // template.
        images = null;
        close();
        ArrayList<CollageImage> slots = new ArrayList<>();
        // One empty slot per cell, with the first marked selected, so the selector starts by
        // filling slot 0.
        for (Rect ignored : collage.rects) slots.add(new CollageImage(null));
        slots.get(0).setSelected();
        pick(slots);
    }

    private void pick(ArrayList<CollageImage> slots) {
        startActivityForResult(new Intent(context, PuzzleActivity.class).putExtra("imageList", slots)
                .putExtra("from_source", "collage_page"), REQUEST_SLOTS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SLOTS && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<CollageImage> picked = data.getBundleExtra("result").getParcelableArrayList("imageList");
            // Both decode bounds are the screen width, but at least 720: 1080 on a 1080-pixel-wide
            // screen, 720 on a 480-pixel one.
            int size = Math.max(720, getResources().getDisplayMetrics().widthPixels);
            List<Bitmap> previous = photos;
            photos = new ArrayList<>();
            for (int i = 0; i < picked.size(); i++) {
                String path = picked.get(i).getFilePath();
                // A slot whose path is unchanged at the same index keeps its existing bitmap, so a
                // replace keeps the other cells' mirror, flip and filter edits. This reads
                // images.get(i), so picked must not be longer than images here.
                photos.add(images != null && path.equals(images.get(i).getFilePath()) ? previous.get(i)
                        : ImageLoader.decodeBitmap(path, size, size, false));
            }
            images = picked;
            showCollage();
            // Moves the pager to the swatch page once the collage is showing.
            gridViewPager.setCurrentItem(1);
        } else if (requestCode == REQUEST_TEXT && resultCode == Activity.RESULT_OK) {
            addLayer(TextEditCache.INSTANCE.getBitmap());
        } else if (requestCode == REQUEST_STICKER && resultCode == Activity.RESULT_OK && data != null) {
            // The sticker file is decoded at its own size. A decode that returns null is ignored
            // by addLayer.
            addLayer(BitmapFactory.decodeFile(data.getStringExtra("path")));
        }
    }

    private void addLayer(Bitmap bitmap) {
        if (bitmap == null) return;
        // The overlay is made once and kept across showCollage calls, which add it back to the
        // edit view.
        if (layers == null) {
            layers = new StickerLayout(context, null);
            editView.addView(layers);
        }
        layers.addSticker(new BitmapSticker(context, new BrushEvent(), bitmap));
    }

    @Override
    public void onColorSelected(int colorId) {
        // Resolves the swatch's resource id to a color int here, since the list reports ids.
        background = getResources().getColor(colorId);
        editView.setBackgroundColor(background);
    }

    @Override
    public void onDoneClick() {
        onDone();
    }

    private void showCollage() {
        editView.setVisibility(View.VISIBLE);
        editMenu.setVisibility(View.VISIBLE);
        editView.setCollage(template, images, photos);
        // The overlay is added after setCollage so it sits above the cells.
        if (layers != null) editView.addView(layers);
        editView.setLinearBorder(border);
        editView.setRoundedBorder(radius);
    }

    /** Saves what the edit view shows: the slots' photos in the template and background chosen. */
    @Override
    public void onDone() {
        // Nothing is saved until a template and its slot photos exist.
        if (template == null || images == null) return;
        final List<CollageImage> slots = images;
        final int size = Math.max(720, getResources().getDisplayMetrics().widthPixels);
        // Selection views are hidden so their outlines stay out of the saved image. Nothing here
        // shows them again.
        for (int i = 0; i < editView.getChildCount(); i++) {
            if (editView.getChildAt(i) instanceof CollageSelectionView) editView.getChildAt(i).setVisibility(View.GONE);
        }
        // Clears the picked sticker so its selected state is not drawn.
        if (layers != null) layers.setCurrentSticker(null);
        // The height keeps the view's aspect at the output width. For example, a 540 by 720 view
        // with size 1080 gives a 1080 by 1440 bitmap, and the scale below is 2. The view must be
        // laid out, or the width divides by zero.
        final Bitmap shown = Bitmap.createBitmap(size, size * editView.getHeight() / editView.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shown);
        canvas.scale((float) size / editView.getWidth(), (float) size / editView.getWidth());
        editView.draw(canvas);
        // The activity is captured now so the continuation uses the same one, and it checks
        // isFinishing before touching it.
        final Activity host = hostActivity;
        // The save runs on a background thread and the continuation on the UI thread. A fault or a
        // null result shows the retry toast; otherwise the share page opens with the slot count
        // and the saved result.
        Task.callInBackground(() -> new BitmapSaver(host, null, null, shown, false).save()).continueWith(task -> {
            if (host.isFinishing()) return null;
            if (task.isFaulted() || task.getResult() == null) {
                ToastUtils.show(host, R.string.save_error_try_again);
            } else {
                host.startActivity(CommonShareActivity.createPuzzleIntent(host, slots.size(), task.getResult(), null,
                        "classic", "collage_page"));
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onSave() {
        onDone();
    }

    @Override
    public void close() {
        // INVISIBLE rather than GONE keeps the edit view laid out, so onDone can still divide by
        // its width.
        editView.setVisibility(View.INVISIBLE);
        editMenu.setVisibility(View.GONE);
        gridViewPager.setCurrentItem(0);
    }

    @Override
    public void onBorderClick() {
        borderMode = true;
    }

    @Override
    public void onBackgroundClick() {
        gridViewPager.setCurrentItem(1);
    }

    @Override
    public void onBorderDone() {
        borderMode = false;
    }

    @Override
    public void onLinearBorderChanged(int progress) {
        border = progress;
        // The border reaches the view only once photos exist, while the radius below is applied
        // either way. Both stay in fields for showCollage.
        if (images != null) editView.setLinearBorder(progress);
    }

    @Override
    public void onRoundedBorderChanged(int progress) {
        radius = progress;
        editView.setRoundedBorder(progress);
    }

    @Override
    public void onGridClick() {
        gridViewPager.setCurrentItem(0);
    }

    /** The text editor page; the text it makes is laid over the cells. */
    @Override
    public void onTextClick() {
        textMode = true;
        stickerMode = false;
        startActivityForResult(new Intent(context, TextEditorActivity.class).putExtra("from_source", "collage_page"), REQUEST_TEXT);
    }

    /** The saved stickers' list; the one picked is laid over the cells. */
    @Override
    public void onStickerClick() {
        stickerMode = true;
        textMode = false;
        startActivityForResult(StickerActivity.companion.createIntent(context, "collage_page", true, null, null, true), REQUEST_STICKER);
    }

    /** The slot selector again, on this cell: the photo picked takes its place. */
    @Override
    public void onReplace(int position) {
        ArrayList<CollageImage> slots = new ArrayList<>();
        // Fresh slots carrying the current paths, with the tapped cell selected. The selector
        // replaces that one, and onActivityResult reuses the bitmaps of the rest.
        for (CollageImage image : images) slots.add(new CollageImage(image.getFilePath()));
        slots.get(position).setSelected();
        pick(slots);
    }

    @Override
    public void onMirror(int position) {
        turn(position, -1, 1);
    }

    @Override
    public void onFlip(int position) {
        turn(position, 1, -1);
    }

    /**
     * A -1 scale turns the photo: (-1, 1) mirrors it left to right and (1, -1) flips it top to
     * bottom. The new bitmap replaces the slot's entry and showCollage redraws.
     */
    private void turn(int position, float sx, float sy) {
        Bitmap photo = photos.get(position);
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);
        photos.set(position, Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true));
        showCollage();
    }

    /** The cell's photo in the catalog's next filter (after the art filters); there is no filter list here. */
    @Override
    public void onFilter(View anchor) {
        // The anchor carries its cell index as an Integer tag under R.id.image_view.
        int position = (int) anchor.getTag(R.id.image_view);
        List<Filter> filters = FilterCatalog.getAllFilters();
        int art = FilterCatalog.getArtFilters().size();
        // Cycles over the non-art filters. With 20 filters of which 5 are art, filter runs 0 to 14
        // and back to 0, picking entries 5 to 19. The catalog needs more filters than art filters,
        // or the modulo is by zero.
        filter = (filter + 1) % (filters.size() - art);
        FilterEffect effect = FilterCatalog.createFilterEffect(context, filters.get(art + filter));
        // Each call filters the already filtered bitmap, so effects stack. A null effect leaves
        // the photo as it is.
        if (effect != null) photos.set(position, effect.apply(photos.get(position)));
        showCollage();
    }

    @Override
    public boolean isBorderMode() {
        return borderMode;
    }

    /** While a text or sticker laid on is picked, a tap moves it and opens no cell's menu. */
    @Override
    public boolean isTextMode() {
        return textMode && layers != null && layers.getCurrentSelectSticker() != null;
    }

    @Override
    public boolean isStickerMode() {
        return stickerMode && layers != null && layers.getCurrentSelectSticker() != null;
    }

    @Override
    public boolean isBackgroundMode() {
        // Always false; this page has no background mode.
        return false;
    }
}
