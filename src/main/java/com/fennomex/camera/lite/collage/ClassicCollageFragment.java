package com.fennomex.camera.lite.collage;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.rd.PageIndicatorView;
import com.fennomex.camera.lite.gallery.view.BaseFragment;

/**
 * These fields are filled by ClassicCollageFragment_ViewBinding and set back to null by its
 * unbind().
 */
public class ClassicCollageFragment extends BaseFragment implements CollageView {

    @BindView(R.id.menu_vp)
    ViewPager gridViewPager;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

}
