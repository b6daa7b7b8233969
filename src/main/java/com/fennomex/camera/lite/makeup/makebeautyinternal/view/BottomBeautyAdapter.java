/*
 * Fills the beauty or makeup operation strip and keeps a single highlighted row. createOperateList
 * builds the entities from index-aligned string and icon tables. setData from the base class loads
 * them. A tap records the row as selected and rebinds every row so only that one shows selected,
 * then tells the outer listener. reset clears the highlight.
 */
package com.fennomex.camera.lite.makeup.makebeautyinternal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.makeup.internal.view.BaseEasyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The beauty (type 0) or makeup (type 1) operations, one icon and label each; the chosen one is
 * highlighted.
 */
public class BottomBeautyAdapter extends BaseEasyAdapter<BottomBeautyAdapter.OperateEntity, BaseEasyAdapter.EasyBaseViewHolder> {

    public static class OperateEntity {
        /**
         * Set to the entity's index in its list (0 to 3), not to the list's type argument.
         */
        public final int type;
        public final String name;
        public final int iconRes;

        public OperateEntity(int type, String name, int iconRes) {
            this.type = type;
            this.name = name;
            this.iconRes = iconRes;
        }
    }

    private final Context context;
    /**
     * -1 means no row is highlighted; reset returns to it.
     */
    private int selected = -1;

    public BottomBeautyAdapter(Context context) {
        this.context = context;
    }

    public static List<OperateEntity> createOperateList(Context context, int type) {
        // Only type 1 gives makeup; 0 or any other value, say 2, gives the beauty set.
        int[] names = type == 1
                ? new int[]{R.string.makeup_lipstick, R.string.makeup_blush, R.string.makeup_eyebrow, R.string.makeup_eyeshadow}
                : new int[]{R.string.beauty_smooth, R.string.beauty_whiten, R.string.beauty_slim, R.string.beauty_eye};
        int[] icons = type == 1
                ? new int[]{R.drawable.makeup_lipstick, R.drawable.makeup_blush, R.drawable.makeup_eyebrow, R.drawable.makeup_eyeshadow}
                : new int[]{R.drawable.beauty_smooth, R.drawable.beauty_whiten, R.drawable.beauty_slim, R.drawable.beauty_eye};
        List<OperateEntity> list = new ArrayList<>();
        // The names and icons arrays both have four entries, matched by index.
        for (int i = 0; i < names.length; i++) {
            list.add(new OperateEntity(i, context.getString(names[i]), icons[i]));
        }
        return list;
    }

    public void reset() {
        selected = -1;
        notifyDataSetChanged();
    }

    @Override
    public EasyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EasyBaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_make_beauty_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(final EasyBaseViewHolder holder, int position) {
        // Sets the base click handler, which the listener set below then replaces, so the base
        // handler never runs for these rows.
        super.onBindViewHolder(holder, position);
        OperateEntity entity = getItem(position);
        ((ImageView) holder.itemView.findViewById(R.id.ivIcon)).setImageResource(entity.iconRes);
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(entity.name);
        // Highlights only the row whose position equals the stored selection.
        holder.itemView.setSelected(position == selected);
        // Captured at bind time: rows keep the listener current when they were last bound.
        final BaseEasyAdapter.OnItemClickListener outer = onItemClickListener;
        holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Tapping the third row stores 2. If the row is being removed, -1 is stored and
                // forwarded, which clears the highlight.
                selected = holder.getAdapterPosition();
                // Rebinds every row so the previously highlighted one is cleared as the new one
                // lights up.
                notifyDataSetChanged();
                if (outer != null) {
                    outer.onItemClick(v, selected);
                }
            }
        });
    }
}
