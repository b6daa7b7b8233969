/*
 * Full-screen dialog that pages through a list of materials, with each image in a ViewPager and
 * the selected item's description and usage count below it. The static show method builds the
 * dialog, gives the list to both the dialog and its GalleryAdapter, sets the confirm button's
 * visibility, selects the starting index and then stores the callback. Swiping reaches
 * showMaterial through the page-change listener, which keeps currentIndex in step with the visible
 * page. The confirm button reports the id at currentIndex. A click on either button that passes
 * ClickUtils.isValidClick dismisses the dialog.
 */
package com.fennomex.camera.lite.square.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fennomex.camera.common.dialog.DialogHelper;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.bean.Material;
import com.fennomex.camera.lite.square.views.ViewPagerTransform;
import com.fennomex.camera.lite.utils.ClickUtils;
import org.uma.utils.DensityUtils;

import java.text.DecimalFormat;
import java.util.List;

public class MaterialDetailDialog extends Dialog implements View.OnClickListener {

    private TextView usedCountView;

    private ViewPagerTransform viewPager;

    private TextView titleView;

    private GalleryAdapter adapter;

    private View confirmButton;

    private Context context;

    private List<Material> materials;

    /**
     * Set only by showMaterial, after it finds a non-null material at the index. It stays 0 until
     * then.
     */
    private int currentIndex; // current selected index.

    private OnClickCallback callback;

    /**
     * Shown as the title when a material's own desc is empty. It is null until setFallbackDesc is
     * called.
     */
    private String fallbackDesc;

    /**
     * setContentView must run before initViews, because the findViewById calls there look up views
     * in this layout.
     */
    private MaterialDetailDialog(Context context) {
        super(context, R.style.SquareMaterialDialog);
        setContentView(R.layout.square_material_detail_dialog_layout);
        this.context = context;
        setupWindow();
        initViews();
    }

    private void initViews() {
        findViewById(R.id.close_btn).setOnClickListener(this);
        confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        titleView = findViewById(R.id.material_title);
        usedCountView = findViewById(R.id.used_count);
        viewPager = findViewById(R.id.view_pager);
        // Leaves a 10 dp gap between neighbouring pages. The offscreen limit of 3 keeps up to
        // three pages on each side of the current one built.
        viewPager.setPageMargin(DensityUtils.dpToPx(context, 10.0F));
        adapter = new GalleryAdapter(context);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // do nothing.
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title, the usage count and currentIndex matched to whichever page the
                // user lands on.
                showMaterial(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing.
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons are debounced: a rejected click returns before dismiss, so the dialog stays
        // open. Any other clicked view also reaches dismiss.
        if (v.getId() == R.id.close_btn) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
        } else if (v.getId() == R.id.confirm_btn) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
            if (callback != null) {
                // -1 stands for "no id". It remains -1 when the list is null, currentIndex is past
                // the end, or the entry is null.
                long materialId = -1;
                if (materials != null && materials.size() > currentIndex) {
                    Material material = materials.get(currentIndex);
                    materialId = material == null ? -1 : material.id;
                }
                // The callback gets only ids above zero. The dialog still dismisses when no id is
                // passed.
                if (materialId > 0) {
                    callback.onConfirm(materialId);
                }
            }
        }
        DialogHelper.dismiss(this);
    }

    /**
     * setMaterials must come before selectItem so that the adapter has pages and selectItem can
     * check the size. For example, with 5 items and index 2 the pager moves to page 2 and the text
     * shows item 2. With index 7 nothing is selected and the text views keep their layout
     * defaults. A negative index shows item 0.
     */
    public static MaterialDetailDialog show(Context context, List<Material> list, int index, boolean showConfirm,
                                            OnClickCallback callback) {
        MaterialDetailDialog dialog = new MaterialDetailDialog(context);
        dialog.setMaterials(list);
        dialog.setConfirmVisible(showConfirm);
        dialog.selectItem(index);
        dialog.setCallback(callback);
        DialogHelper.show(dialog);

        return dialog;
    }

    /**
     * Re-selects the current index so the visible title picks up the new fallback at once.
     */
    public void setFallbackDesc(String fallbackDesc) {
        this.fallbackDesc = fallbackDesc;
        selectItem(currentIndex);
    }

    /**
     * Fills the screen. A touch outside does not close the dialog, but the back key still cancels
     * it.
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.square_moment_report_dialog_style);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    /**
     * A null list or a negative index falls back to showMaterial(0), which itself returns when the
     * list is null. An index at or past the size does nothing. The direct showMaterial call binds
     * the text even when the pager raises no selection event, as when it is already on that page.
     */
    private void selectItem(int index) {
        if (materials == null || index < 0) {
            showMaterial(0);
            return;
        }
        if (index < materials.size()) {
            viewPager.setCurrentItem(index);
            showMaterial(index);
        }
    }

    private void showMaterial(int index) {
        // Guards against a null list, an index past the end and null entries. In each of these
        // cases the views and currentIndex stay as they were.
        if (materials == null || materials.size() <= index) {
            return;
        }
        Material material = materials.get(index);
        if (material == null) {
            return;
        }
        currentIndex = index;
        String desc = material.desc;
        // TextUtils.isEmpty treats both null and "" as empty, so either one uses fallbackDesc.
        if (TextUtils.isEmpty(material.desc)) {
            desc = fallbackDesc;
        }
        titleView.setText(desc);

        if (material.usedTimes > 0) {
            // The ",###" pattern groups digits in threes using the locale's separator. For
            // example, 12345 becomes "12,345".
            String formatNum = new DecimalFormat(",###").format(material.usedTimes);
            String leftStr = context.getResources().getString(R.string.square_material_used_people_num, formatNum);
            // Finds the formatted number inside the localized sentence so that only those
            // characters get the highlight colour. For example, in "12,345 used" start is 0 and
            // end is 6.
            int start = leftStr.indexOf(formatNum);
            int end = start + formatNum.length();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFFffC600);
            SpannableString spannableString = new SpannableString(leftStr);
            spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            usedCountView.setText(spannableString);
            usedCountView.setVisibility(View.VISIBLE);
        } else {
            // A count of zero or less hides the line entirely.
            usedCountView.setVisibility(View.GONE);
        }

    }

    /**
     * The dialog and the adapter hold the same list reference. The adapter's notifyDataSetChanged
     * rebuilds the pager's pages.
     */
    private void setMaterials(List<Material> materials) {
        this.materials = materials;
        adapter.setMaterials(materials);
    }

    private void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    private void setConfirmVisible(boolean visible) {
        confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface OnClickCallback {
        void onConfirm(long id);
    }

    /**
     * Builds one page per list entry. It inflates each page fresh when the pager asks for it and
     * removes the page when the pager destroys it.
     */
    private static class GalleryAdapter extends PagerAdapter {
        private Context context;
        private List<Material> materials;

        GalleryAdapter(Context context) {
            this.context = context;
        }

        public void setMaterials(List<Material> materials) {
            this.materials = materials;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.materials == null ? 0 : this.materials.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key object.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent, then added below with explicit MATCH_PARENT params so the
            // page fills the pager.
            View v = LayoutInflater.from(context).inflate(R.layout.square_widget_gallery_view, null);
            ImageView imageView = v.findViewById(R.id.iv);
            Material material = materials.get(position);
            // A null entry still adds an empty page, so the page positions keep matching the list
            // indexes.
            if (material != null) {
                String imageUrl = null;
                // Prefers the high-density URL and falls back to the thumbnail. The placeholder
                // shows while loading and on error, and centerCrop fills the page.
                if (!TextUtils.isEmpty(material.highDensityUrl)) {
                    imageUrl = material.highDensityUrl;
                } else {
                    imageUrl = material.thumbnailUrl;
                }
                Glide.with(context).load(imageUrl).placeholder(R.drawable.a_logo_app_placeholder_icon_cut_detail)
                        .error(R.drawable.a_logo_app_placeholder_icon_cut_detail).dontAnimate().centerCrop().into(imageView);
            }
            container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}
