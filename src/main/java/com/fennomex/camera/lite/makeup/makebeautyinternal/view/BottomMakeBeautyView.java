/*
 * Hosts a horizontally scrolling RecyclerView whose rows come from a BottomBeautyAdapter. Both
 * constructors inflate the same layout and bind rvBeauty with ButterKnife before setting up the
 * list. Callers choose a menu with setType, which rebuilds the entries for that type, and get item
 * taps through the listener passed to setOnBottomClcikListener.
 */
package com.fennomex.camera.lite.makeup.makebeautyinternal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.makeup.internal.view.BaseEasyAdapter;

import java.util.List;

public class BottomMakeBeautyView extends RelativeLayout {


    @BindView(R.id.rvBeauty)
    RecyclerView rvBeauty;



    private BottomBeautyAdapter adapter;
    String imagePath;
    private List<BottomBeautyAdapter.OperateEntity> entities;
    public BottomMakeBeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children to this view. Binding must
        // happen here, because rvBeauty stays null until ButterKnife fills it and the next lines
        // use it.
        ButterKnife.bind(this, RelativeLayout.inflate(getContext(), R.layout.layout_make_beauty_bottomview, this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBeauty.setLayoutManager(layoutManager);
        adapter = new BottomBeautyAdapter(getContext());
        rvBeauty.setAdapter(adapter);
        adapter.reset();
    }

    public BottomBeautyAdapter getAdapter() {
        return adapter;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setOnBottomClcikListener(BaseEasyAdapter.OnItemClickListener onBottomClcikListener) {
        adapter.setOnItemClickListener(onBottomClcikListener);
    }

    /**
     * Resets the adapter first, then swaps in the entries that createOperateList builds for mType.
     * The new list is also kept in entities.
     */
    public void setType(int mType) {
        adapter.reset();
        entities = BottomBeautyAdapter.createOperateList(getContext(),mType);
        adapter.setData(entities);
    }

    public BottomMakeBeautyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
