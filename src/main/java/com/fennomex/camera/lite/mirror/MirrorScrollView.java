/*
 * Shows a horizontal strip of mirror-style previews of one bitmap, with close and save buttons.
 * setData creates a MirrorScrollAdapter that holds a fixed list of twenty MirrorItem variants, and
 * each ViewHolder draws the shared bitmap in its item's style and tags its view with the position.
 * A click goes through HolderClickListener to selectItem, which reports the chosen item to the
 * MirrorSelectListener, marks only that item selected and rebinds every row. ButterKnife wires the
 * close and save buttons, which call the EditViewLevel2Listener when one is set and the click is
 * allowed.
 */
package com.fennomex.camera.lite.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.EditViewLevel2Listener;
import com.fennomex.camera.lite.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class MirrorScrollView extends FrameLayout {

    @BindView(R.id.edit_control_individual)
    RelativeLayout bottomActionContainer;

    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    private EditViewLevel2Listener editListener;


    public MirrorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.mirror_list_view, this);
        // Binding must follow inflation because it looks up list_view, edit_control_individual and
        // the two buttons inside the views just added.
        ButterKnife.bind(this);
        this.setBackgroundColor(getContext().getResources()
                .getColor(R.drawable.googleg_standard_color_18));
    }

    @OnClick(R.id.edit_individual_close)
    void onClose(){
        // A false result from ClickUtils.isClickAllowed drops the tap, and a null editListener
        // also makes the button do nothing.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (editListener != null){
            editListener.close();
        }
    }

    @OnClick(R.id.edit_individual_save)
    void onSave(){
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (editListener != null){
            editListener.save();
        }

    }
    public void setEditViewLevel2Listener(EditViewLevel2Listener editViewLevel2Listener){
        this.editListener = editViewLevel2Listener;
    }
    /**
     * Each call replaces the layout manager and adapter, so selection from an earlier call is
     * lost. With a listener, position 0 (horizontal variant 1) is selected and reported at once; a
     * null listener leaves nothing selected.
     */
    public void setData(Bitmap bitmap, MirrorSelectListener mirrorSelectListener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        MirrorScrollAdapter adapter = new MirrorScrollAdapter(mirrorSelectListener, bitmap);
        recyclerView.setAdapter(adapter);
        if (mirrorSelectListener != null) {
            adapter.selectItem(0);
        }
    }


    static class MirrorScrollAdapter extends RecyclerView.Adapter<MirrorScrollAdapter.ViewHolder> {

        /**
         * Filled once by initItems and never resized afterwards; getItemCount still tolerates
         * null.
         */
        private List<MirrorItem> items;
        private MirrorSelectListener listener;
        private Bitmap bitmap;

        public MirrorScrollAdapter(MirrorSelectListener mirrorSelectListener, Bitmap b) {
            this.listener = mirrorSelectListener;
            bitmap = b;
            initItems();
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * The order fixes the positions: 0-1 horizontal, 2-5 vertical with variants 3, 4, 1, 2,
         * 6-7 rotate, 8-11 flip, 12-15 grid and 16-19 shape. Position 0 is the default that
         * setData selects.
         */
        private void initItems() {
            items = new ArrayList<>();

            HorizontalMirrorItem horizontalVariant1 = new HorizontalMirrorItem();
            horizontalVariant1.setVariant(1);
            items.add(horizontalVariant1);

            HorizontalMirrorItem horizontalVariant2 = new HorizontalMirrorItem();
            horizontalVariant2.setVariant(2);
            items.add(horizontalVariant2);

            VerticalMirrorItem verticalVariant3 = new VerticalMirrorItem();
            verticalVariant3.setVariant(3);
            items.add(verticalVariant3);

            VerticalMirrorItem verticalVariant4 = new VerticalMirrorItem();
            verticalVariant4.setVariant(4);
            items.add(verticalVariant4);

            VerticalMirrorItem verticalVariant1 = new VerticalMirrorItem();
            verticalVariant1.setVariant(1);
            items.add(verticalVariant1);

            VerticalMirrorItem verticalVariant2 = new VerticalMirrorItem();
            verticalVariant2.setVariant(2);
            items.add(verticalVariant2);

            RotateMirrorItem rotateVariant1 = new RotateMirrorItem();
            rotateVariant1.setVariant(1);
            items.add(rotateVariant1);

            RotateMirrorItem rotateVariant2 = new RotateMirrorItem();
            rotateVariant2.setVariant(2);
            items.add(rotateVariant2);

            FlipMirrorItem flipVariant1 = new FlipMirrorItem();
            flipVariant1.setVariant(1);
            items.add(flipVariant1);

            FlipMirrorItem flipVariant2 = new FlipMirrorItem();
            flipVariant2.setVariant(2);
            items.add(flipVariant2);

            FlipMirrorItem flipVariant3 = new FlipMirrorItem();
            flipVariant3.setVariant(3);
            items.add(flipVariant3);

            FlipMirrorItem flipVariant4 = new FlipMirrorItem();
            flipVariant4.setVariant(4);
            items.add(flipVariant4);

            MirrorGridItem gridVariant1 = new MirrorGridItem();
            gridVariant1.setVariant(1);
            items.add(gridVariant1);

            MirrorGridItem gridVariant2 = new MirrorGridItem();
            gridVariant2.setVariant(2);
            items.add(gridVariant2);

            MirrorGridItem gridVariant3 = new MirrorGridItem();
            gridVariant3.setVariant(3);
            items.add(gridVariant3);

            MirrorGridItem gridVariant4 = new MirrorGridItem();
            gridVariant4.setVariant(4);
            items.add(gridVariant4);

            MirrorShapeItem shapeVariant1 = new MirrorShapeItem();
            shapeVariant1.setVariant(1);
            items.add(shapeVariant1);

            MirrorShapeItem shapeVariant2 = new MirrorShapeItem();
            shapeVariant2.setVariant(2);
            items.add(shapeVariant2);

            MirrorShapeItem shapeVariant3 = new MirrorShapeItem();
            shapeVariant3.setVariant(3);
            items.add(shapeVariant3);

            MirrorShapeItem shapeVariant4 = new MirrorShapeItem();
            shapeVariant4.setVariant(4);
            items.add(shapeVariant4);
        }

        @NonNull @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_mirror_showicon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(position);

        }

        /**
         * position must be 0 to 19, or items.get throws. The listener hears of the choice before
         * the selected flags change. The loop clears every other flag, so at most one item stays
         * selected, and notifyDataSetChanged rebinds all rows so each icon group shows the new
         * state. Example: selectItem(8) reports the first flip item and leaves only index 8
         * selected.
         */
        protected void selectItem(int position) {
            if (listener != null) {
                this.listener.onMirrorSelected(items.get(position).getMirror());
            }
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(i == position);
            }
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * editView renders the bitmap in the item's style and takes the clicks; iconGroup only
             * shows the selected state.
             */
            MirrorEditView editView;
            View iconGroup;

            // Enclosing adapter, used by HolderClickListener.
            final MirrorScrollAdapter adapter = MirrorScrollAdapter.this;

            /**
             * One listener per holder is reused across rebinds, and it reads the position from the
             * clicked view's tag rather than from the holder.
             */
            private View.OnClickListener clickListener = new HolderClickListener(this);

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                editView = itemView
                        .findViewById(R.id.edit_view);
                iconGroup = itemView.findViewById(R.id.icon_group);
            }

            /**
             * The tag under pip_list_item_iv must hold the current position because
             * HolderClickListener unboxes it as the index to select. Rebinding a recycled holder
             * rewrites it.
             */
            void bind(int pos) {
                MirrorItem mirrorItem = items.get(pos);
                editView.setTag(R.id.pip_list_item_iv, pos);
                iconGroup.setSelected(mirrorItem.isSelected());
                editView.setOnClickListener(clickListener);
                editView.setBitmap(bitmap);
                editView.setMirrorStyle(mirrorItem);
            }
        }

    }

    /**
     * Receives the item chosen by selectItem, including the automatic first selection in setData.
     */
    public interface MirrorSelectListener {
        void onMirrorSelected(MirrorItem mirrorItem);
    }
}
