package com.fennomex.camera.lite.collage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.fennomex.camera.lite.model.saver.BitmapSaver;
import com.fennomex.camera.lite.puzzle.CollageComposer;
import com.fennomex.camera.lite.puzzle.PuzzleActivity;
import com.fennomex.camera.lite.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The classic collage page of PuzzleActivity: its pager holds the template list and the background
 * swatches. A template opens PuzzleActivity as the slot photo selector; with the slots filled, done
 * saves the collage in the chosen background and opens the result page.
 * These fields are filled by ClassicCollageFragment_ViewBinding and set back to null by its
 * unbind().
 */
public class ClassicCollageFragment extends BaseFragment implements CollageView,
        ClassicCollageTemplateList.Listener, ClassicBackgroundChangeList.Listener {
    private static final int REQUEST_SLOTS = 9100;
    private final Map<Collage, Integer> types = new HashMap<>();
    private Collage template;
    private ArrayList<CollageImage> images;
    private int background = Color.WHITE;

    @BindView(R.id.menu_vp)
    ViewPager gridViewPager;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classic_collage, container, false);
        ButterKnife.bind(this, view);
        ClassicCollageTemplateList templates = new ClassicCollageTemplateList(context, null);
        templates.setListener(this);
        templates.setTemplates(templates());
        ClassicBackgroundChangeList backgrounds = new ClassicBackgroundChangeList(context, null);
        backgrounds.setListener(this);
        final View[] pages = {templates, backgrounds};
        gridViewPager.setAdapter(new PagerAdapter() {
            public int getCount() { return pages.length; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(ViewGroup pager, int position) { pager.addView(pages[position]); return pages[position]; }
            public void destroyItem(ViewGroup pager, int position, Object object) { pager.removeView((View) object); }
        });
        return view;
    }

    /** Layouts 0-3 of CollageComposer for two to four photos (two in a grid are two columns). */
    private List<Collage> templates() {
        List<Collage> list = new ArrayList<>();
        for (int count = 2; count <= 4; count++) {
            for (int type = count == 2 ? 1 : 0; type < CollageComposer.TEMPLATE_COUNT; type++) {
                Collage collage = new Collage(new Size(1000, 1000));
                for (RectF cell : CollageComposer.INSTANCE.cells(type, count, 1000f)) {
                    Rect rect = new Rect();
                    cell.round(rect);
                    collage.rects.add(rect);
                }
                types.put(collage, type);
                list.add(collage);
            }
        }
        return list;
    }

    @Override
    public void onTemplateSelected(Collage collage) {
        template = collage;
        ArrayList<CollageImage> slots = new ArrayList<>();
        for (Rect ignored : collage.rects) slots.add(new CollageImage(null));
        slots.get(0).setSelected();
        startActivityForResult(new Intent(context, PuzzleActivity.class).putExtra("imageList", slots)
                .putExtra("from_source", "collage_page"), REQUEST_SLOTS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SLOTS && resultCode == Activity.RESULT_OK && data != null) {
            images = data.getBundleExtra("result").getParcelableArrayList("imageList");
            gridViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onColorSelected(int colorId) {
        background = getResources().getColor(colorId);
    }

    @Override
    public void onDoneClick() {
        onDone();
    }

    /** Saves the collage of the slots' photos in the template and background chosen. */
    @Override
    public void onDone() {
        if (template == null || images == null) return;
        final List<CollageImage> slots = images;
        final int type = types.get(template), colour = background;
        final int size = Math.max(720, getResources().getDisplayMetrics().widthPixels);
        final Activity host = hostActivity;
        Task.callInBackground(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (CollageImage image : slots) bitmaps.add(ImageLoader.decodeBitmap(image.getFilePath(), size, size, false));
            return new BitmapSaver(host, null, null, CollageComposer.INSTANCE.compose(bitmaps, type, size, colour), false).save();
        }).continueWith(task -> {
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
}
