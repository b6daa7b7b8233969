package com.fennomex.camera.lite.faceswap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.fennomex.camera.base.mvp.BasePresenter;
import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic;

import java.util.ArrayList;
import java.util.List;

/** The face-swap editor: the page shows faces to swap in, the presenter loads them and swaps. */
public interface FaceSwapEditContract {

    interface View {
        void setPresenter(BasePresenter presenter);

        Context getContext();

        boolean isFullScreen();

        void showLoading();

        void showLoadingDialog(String title);

        /** A null category means the whole page. */
        void showEmptyState(Integer categoryId);

        void showErrorState(Integer categoryId);

        void showNetworkState(Integer categoryId);

        void showStickerCategories(List<StickerCategory> categories, boolean finished);

        void showStickerTopics(int categoryId, List<StickerTopic> topics, boolean fromCache);

        void processBitmap(Bitmap bitmap);

        void showRetryDialog();

        void closePage();
    }

    interface Presenter extends BasePresenter {
        void initData(ArrayList<Point> facePoints, boolean fromStore, String fromSource);

        void loadCategories();

        /** Swaps in the material chosen in the store (null: none). */
        void loadStoreSticker(MaterialItem sticker);

        void loadStickerTopics(int categoryId, int position);

        void swapFace(MaterialItem sticker);
    }
}
