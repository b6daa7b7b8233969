/*
 * Supplies the gallery pager's pages and titles and remembers the fragment instance shown at each
 * position. With albumsOnly there is a single page, the albums; otherwise positions 0, 1 and 2 are
 * photos, portraits and albums.
 */
package com.fennomex.camera.lite.media.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennomex.camera.lite.gallery.view.AlbumFragment;
import com.fennomex.camera.lite.gallery.view.BaseFragment;
import com.fennomex.camera.lite.gallery.view.PhotosFragment;
import com.fennomex.camera.lite.gallery.view.PortraitFragment;

/**
 * Gallery pages: photos, portraits and albums, or the albums alone.
 */
public class GalleryPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final boolean albumsOnly;
    private final BaseFragment[] fragments;

    public GalleryPagerAdapter(Context context, FragmentManager fm, boolean albumsOnly) {
        super(fm);
        this.context = context;
        this.albumsOnly = albumsOnly;
        fragments = new BaseFragment[albumsOnly ? 1 : 3];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 2 exists only when albumsOnly is false.
        if (albumsOnly || position == 2) {
            return new AlbumFragment();
        }
        return position == 0 ? new PhotosFragment() : new PortraitFragment();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull android.view.ViewGroup container, int position) {
        // FragmentPagerAdapter returns the fragment the FragmentManager already holds when there
        // is one, so the array tracks the live instance, not only those made by getItem.
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    public BaseFragment getFragment(int position) {
        // Null for a position out of range or a page not yet instantiated.
        return position >= 0 && position < fragments.length ? fragments[position] : null;
    }

    @Override
    public int getCount() {
        // The page count follows the array length set in the constructor, which is 1 or 3.
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (albumsOnly || position == 2) {
            return AlbumFragment.getAlbumTitle(context);
        }
        return position == 0 ? PhotosFragment.getPhotosTitle(context) : PortraitFragment.getTitle(context);
    }
}
