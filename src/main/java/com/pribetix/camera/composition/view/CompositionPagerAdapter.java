/*
 * Creates a fresh CompositionSelectorPage for a category when the pager asks for it, fills it with
 * that category's items and the shared listener, and removes it when it pages out. The page view
 * itself is the key object. Titles come from string resources, which a title strip such as
 * SlidingTabLayout reads.
 */
package com.pribetix.camera.composition.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.composition.model.CompositionCategory;

import java.util.List;

/** One page of guides per category, titled with the category name. */
class CompositionPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<CompositionCategory> categories;
    private final CompositionAdapter.Listener listener;

    CompositionPagerAdapter(Context context, List<CompositionCategory> categories, CompositionAdapter.Listener listener) {
        this.context = context;
        // The list is held by reference, so changing it requires notifyDataSetChanged.
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getTitle is a string resource id that is resolved against the stored context.
        return context.getString(categories.get(position).getTitle());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CompositionSelectorPage page = new CompositionSelectorPage(context);
        page.setDataList(categories.get(position).getItems());
        page.setListener(listener);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
