/*
 * Adapter callbacks for a TabResourceFragment, each mapped to one ExceptionLayout state. A load
 * start shows LOADING, loads that bring data show DATA, an empty refresh shows ERROR and an empty
 * retry shows NO_NET. onEmpty also stops paging, and a failed download only shows a toast.
 */
package com.fennomex.camera.lite.store.fragment;

import android.widget.Toast;

import com.fennomex.camera.lite.store.R;
import com.fennomex.camera.lite.store.adapter.TabResourceRecyclerAdapter;
import com.fennomex.camera.lite.widget.ExceptionLayout;

/** Turns the grid's load events into the page's loading / data / empty / error state. */
final class FragmentStateListenerImpl implements TabResourceRecyclerAdapter.FragmentStateListener {
    private final TabResourceFragment fragment;

    FragmentStateListenerImpl(TabResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted() {
        fragment.setState(ExceptionLayout.State.LOADING);
    }

    @Override
    public void onEmpty() {
        TabResourceFragment.accessSetHasMore(fragment, false);
        // Items already listed keep the page on DATA, so running out at a later page does not
        // blank it; only a list with no items shows EMPTY.
        fragment.setState(fragment.getAdapter() != null && fragment.getAdapter().getItemCount() > 0
                ? ExceptionLayout.State.DATA : ExceptionLayout.State.EMPTY);
    }

    @Override
    public void onNetworkLoaded() {
        fragment.setState(ExceptionLayout.State.DATA);
    }

    @Override
    public void onFirstPageLoaded() {
        fragment.setState(ExceptionLayout.State.DATA);
    }

    @Override
    public void onRefreshEmpty() {
        fragment.setState(ExceptionLayout.State.ERROR);
    }

    @Override
    public void onNextPageLoaded() {
        fragment.setState(ExceptionLayout.State.DATA);
    }

    @Override
    public void onRetryLoaded() {
        fragment.setState(ExceptionLayout.State.DATA);
    }

    @Override
    public void onRetryEmpty() {
        fragment.setState(ExceptionLayout.State.NO_NET);
    }

    @Override
    public void onDownloadFailed() {
        // A detached fragment has no context, so the toast is skipped.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.store_download_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
