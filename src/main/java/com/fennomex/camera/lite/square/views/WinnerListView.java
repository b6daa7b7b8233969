/*
 * Shows a mission's winning works side by side in equal widths, each with its author, thumbnail
 * and rank. It also takes the page's presenter through DemandMaterialListener.
 */
package com.fennomex.camera.lite.square.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fennomex.camera.lite.square.bean.Artifact;
import com.fennomex.camera.lite.square.presenter.MissionPresenter;
import com.fennomex.camera.lite.square.presenter.view.DemandMaterialListener;

import java.util.List;

/** The winning works of an ended mission, in rank order. */
public class WinnerListView extends LinearLayout implements DemandMaterialListener {
    private MissionPresenter presenter;

    public WinnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setPresent(MissionPresenter presenter) {
        this.presenter = presenter;
    }

    public void setWinArts(List<Artifact> winArts) {
        // Rebuilds the row on every call. A null or empty list leaves it empty.
        removeAllViews();
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; winArts != null && i < winArts.size(); i++) {
            Artifact art = winArts.get(i);
            WinnerView view = new WinnerView(getContext());
            // Ranks are 1-based in list order, so the first work gets rank 1.
            view.bind(art.author, art.thumbnailUrl, i + 1);
            // A width of 0 with weight 1 splits the row equally among all winners.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // The end margin of 8dp is applied after every item, including the last.
            lp.setMarginEnd(margin);
            addView(view, lp);
        }
    }
}
