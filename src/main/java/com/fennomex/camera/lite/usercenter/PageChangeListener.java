package com.fennomex.camera.lite.usercenter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page change of the user centre: the upload button belongs to the materials page, the tab shows its count. */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final UserCenterInfoFragment fragment;

    PageChangeListener(UserCenterInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.uploadButton != null) {
            boolean material = position == fragment.pagerAdapter.materialPageIndex;
            fragment.uploadButton.setVisibility(material ? View.VISIBLE : View.GONE);
            fragment.uploadButton.setOnClickListener(material ? fragment.uploadClickListener : null);
        }
        fragment.pagerAdapter.notifyChildPageSelected(position);
    }
}
