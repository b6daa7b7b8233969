/*
 * Backs a view pager with at most two pages, a user-work page and a material page, chosen by two
 * feature flags read once in the constructor. The constructor fixes each page's index (-1 when the
 * page is absent) and the page count. getItem and getPageTitle compare a position against those
 * indices. Every fragment the pager creates or restores is kept in a list and given a
 * PageLoadObserver, so dispatchEventToFragments can pass an event code and data to each one. The
 * single presenter is cast to ArtifactNavigator or MaterialNavigator depending on the page.
 */
package com.fennomex.camera.lite.usercenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

import com.fennomex.camera.lite.materialugc.config.MaterialUgcConfig;
import com.fennomex.camera.lite.materialugc.navigator.MaterialNavigator;
import com.fennomex.camera.lite.materialugc.views.MaterialListFragment;
import com.fennomex.camera.lite.square.SquareAppInfo;
import com.fennomex.camera.lite.square.fragment.work.UserWorkFragment;
import com.fennomex.camera.lite.square.navigator.ArtifactNavigator;
import com.fennomex.camera.lite.ugc.fragment.UgcBaseFragment;
import com.fennomex.camera.lite.utils.EventBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class WorkPagerAdapter extends FragmentStatePagerAdapter {
  private final ArrayList<Fragment> fragments;
  private final boolean workEnabled;
  private final boolean materialEnabled;
  /**
   * -1 means the page is not shown; no pager position is ever -1, so it never matches.
   */
  public final int workPageIndex;
  public final int materialPageIndex;
  private int pageCount;
  /**
   * Must implement both ArtifactNavigator and MaterialNavigator for the casts in getItem to
   * succeed.
   */
  private PagePresenter presenter;
  private Context context;

  private OnChildPageChangeListener pageChangeListener;

  public WorkPagerAdapter(FragmentManager fm, Context context, PagePresenter presenter) {
    super(fm);
    this.context = context;
    this.presenter = presenter;
    // Example: with both flags on, work is 0, material is 1 and the count is 2. With only the
    // material flag on, material is 0, work is -1 and the count is 1. With neither on, the count
    // is 0.
    workEnabled = SquareAppInfo.isSquareEnabled();
    materialEnabled = MaterialUgcConfig.Companion.isMaterialEnabled();

    if (workEnabled && !materialEnabled){
      workPageIndex = 0;
    }else if (workEnabled && materialEnabled){
      workPageIndex = 0;
    }else {
      workPageIndex = -1;
    }

    if (workEnabled && !materialEnabled) {
      materialPageIndex = -1;
    }else if (workEnabled && materialEnabled) {
      materialPageIndex = 1;
    } else if (materialEnabled) {
      materialPageIndex = 0;
    } else {
      materialPageIndex = -1;
    }

    if (workEnabled && materialEnabled) {
      pageCount = 2;
    } else if (workEnabled || materialEnabled) {
      pageCount = 1;
    } else {
      pageCount = 0;
    }

    // Holds every fragment getItem has created or the pager has restored. destroyItem removes nothing from it, so dispatched
    // events reach all of these fragments.
    fragments = new ArrayList<>();
  }

  public final void setOnChildPageChangeListener(@Nullable OnChildPageChangeListener listener) {
    pageChangeListener = listener;
  }

  /**
   * Only delegates, so a destroyed fragment stays in the fragments list.
   */
  public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object obj) {
    super.destroyItem(container, position, obj);
  }

  public int getCount() {
    return pageCount;
  }

  @NotNull
  public Fragment getItem(int position) {
    Fragment itemFragment = null;
    if (position == workPageIndex) {
      itemFragment = (UgcBaseFragment) UserWorkFragment.newInstance(
              0,
              (ArtifactNavigator) presenter, true
      );
    } else if(position == materialPageIndex){
      itemFragment = (UgcBaseFragment) MaterialListFragment.Companion.newInstance((MaterialNavigator) presenter, true);
    }

    if (itemFragment != null){
      ((UgcBaseFragment)itemFragment).setOnLoadFinishObserver(new PageLoadObserver(this, position));
      fragments.add(itemFragment);
    }

    return itemFragment;
  }

  public CharSequence getPageTitle(int position) {
    // Positions that match no page have a null title.
    if (position == workPageIndex)
      return context.getResources().getString(R.string.user_center_tab_work);
    else if (position == materialPageIndex){
      return  context.getResources().getString(R.string.user_center_tab_material);
    }
    else
      return null;
  }

  @NotNull
  public Object instantiateItem(@NotNull ViewGroup container, int position) {
    // For positions it already holds, including fragments restored from saved state,
    // FragmentStatePagerAdapter returns the existing fragment without calling getItem, so the
    // observer is attached here. The contains check stops a fragment that getItem just added from
    // being added twice.
    Object obj = super.instantiateItem(container, position);
    if (obj instanceof UgcBaseFragment && !fragments.contains(obj)) {
      ((UgcBaseFragment) obj).setOnLoadFinishObserver(new PageLoadObserver(this, position));
      fragments.add((Fragment) obj);
    }
    return obj;
  }

  public final void notifyChildPageSelected(int position){
    // The listener is copied to a local so the null check and the call see the same reference.
    OnChildPageChangeListener listener = this.pageChangeListener;
    if (listener != null) {
      listener.onPageSelected(position);
    }
  }

  public final void dispatchEventToFragments(@NotNull EventBus.EventCenter<Object> eventCenter){
    // Fragments that are not UgcBaseFragment are skipped.
    for (Fragment fragment : fragments) {
        if (fragment instanceof UgcBaseFragment){
            ((UgcBaseFragment)fragment).onEvent(eventCenter.getEventCode(), eventCenter.getData());
        }

    }
  }


  public interface OnChildPageChangeListener{
    void onPageSelected(int position);
  }
}
