/*
 * Hosts a horizontal RecyclerView of collage templates and a done button, inflated from a layout
 * and bound with ButterKnife in the constructor. The list is wired up only when setListener is
 * called. That call creates the adapter and installs the layout manager, the spacing decoration
 * and the adapter. One listener receives both the done click and the template selections made
 * through the adapter. Callers must call setListener before setTemplates, because setTemplates
 * hands the list straight to the adapter.
 */
package com.fennomex.camera.lite.collage;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.collage.model.Collage;
import com.fennomex.camera.lite.utils.AppUtils;

public class ClassicCollageTemplateList extends RelativeLayout {
    /* Adapter that binds template data to cell views */
    private CollageTemplateAdapter adapter = null;
    private Listener listener = null;

    @BindView(R.id.grid_selector_list)
    RecyclerView gridSelectorList;

    public ClassicCollageTemplateList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @OnClick(R.id.done_button)
    void onClickDoneButton() {
        if (listener != null) {
            listener.onDoneClick();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;

        // The listener goes to the adapter, and template selections come from there; this view
        // itself forwards only the done click.
        adapter = new CollageTemplateAdapter(this.getContext(), listener);

        LinearLayoutManager layout = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        gridSelectorList.setLayoutManager(layout);

        // The spacing is what AppUtils.dpToPx returns for 8.0F, truncated to int. Each item gets
        // it on both its left and right, so neighbouring items end up two spacings apart.
        float space = AppUtils.dpToPx(this.getContext(), 8.0F);
        gridSelectorList.addItemDecoration(new SpacesItemDecoration((int) space));

        gridSelectorList.setAdapter(adapter);
    }

    public void setTemplates(java.util.List<Collage> templates) {
        // Precondition: setListener must have run first, because adapter stays null until then and
        // this call would throw NullPointerException.
        adapter.setCollages(templates);
    }

    private void initView(Context context) {
        inflate(context, R.layout.snippet_classic_collage_template_list, this);
        ButterKnife.bind(this);
    }

    public interface Listener {
        void onDoneClick();
        void onTemplateSelected(Collage template);
    }

    /**
     * Gives every item the same left and right offset and leaves the top and bottom offsets at
     * zero.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
        }
    }
}
