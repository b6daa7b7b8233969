// Stand-in for the cross-promotion SDK's screenshot pager: one page per screenshot.
package com.nortetro.interstitial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ScreenshotPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> screenshots;
    private ScreenshotFragment.ScreenshotClickListener clickListener;

    public ScreenshotPagerAdapter(FragmentManager fm, List<String> screenshots) {
        super(fm);
        this.screenshots = screenshots;
    }

    public void setOnScreenshotClickListener(ScreenshotFragment.ScreenshotClickListener listener) {
        clickListener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        ScreenshotFragment fragment = ScreenshotFragment.newInstance(screenshots.get(position));
        fragment.clickListener = clickListener;
        return fragment;
    }

    @Override
    public int getCount() {
        return screenshots.size();
    }
}
