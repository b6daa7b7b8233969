/*
 * Chooses and feeds the home square's content through a HomeSquareContract view, calling
 * refreshCards, setData or showDefaultCards. A start call reads remote config first and only falls
 * through to an asynchronous store load when no topic is set. The store callback and onDestroy
 * share the view field: onDestroy nulls it, and every callback checks it. This drops results that
 * arrive after the screen is gone.
 */
package com.fennomex.camera.lite.home;

import android.content.Context;
import android.text.TextUtils;

import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;
import com.fennomex.camera.lite.store.data.source.repository.StickerRepository;

import org.dorravio.library.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks what the home square shows: the community card when remote config names a running
 * community topic, else the store strip with the store's materials, or the default cards when the
 * store has none to give.
 */
public class HomeSquarePresenterImpl implements HomeSquarePresenter {
    private final Context context;
    private HomeSquareContract view;
    /**
     * Set once store data has been shown, so a later load error doesn't replace the strip with the
     * default cards.
     */
    private boolean storeShown;

    public HomeSquarePresenterImpl(Context context, HomeSquareContract view) {
        // Keeps the application context, which outlives the screen, for the asynchronous store
        // load.
        this.context = context.getApplicationContext();
        this.view = view;
    }

    @Override
    public void start() {
        // A start after onDestroy does nothing.
        if (view == null) return;
        // The empty default means an unset key gives no topic and leads to the store branch.
        String topic = RemoteConfig.getString("home.square.topic", "");
        if (!TextUtils.isEmpty(topic)) {
            view.refreshCards(topic);
            return;
        }
        StickerRepository.instance.loadStoreMaterials(context, 0, 0, 0, new StoreLoadCallback<List<StoreMaterial>>() {
            @Override
            public void onDataLoaded(List<StoreMaterial> data, boolean isFinish) {
                // The load may finish after onDestroy; the result is then dropped.
                if (view == null) return;
                storeShown = true;
                // Converts each store bean into the model type the view takes, copying the same
                // nine fields in constructor order.
                List<com.fennomex.camera.lite.store.data.model.StoreMaterial> items = new ArrayList<>();
                for (StoreMaterial m : data) {
                    items.add(new com.fennomex.camera.lite.store.data.model.StoreMaterial(m.getId(), m.getCategoryId(),
                            m.getName(), m.getThumbnailUrl(), m.getPreviewUrl(), m.getDownloadUrl(), m.getTagName(),
                            m.getDescription(), m.getPrice()));
                }
                // The last argument is true unless the remote int is 0; the default 1 makes it
                // true when the key is unset.
                view.setData(items, "home_store_page", RemoteConfig.getInt("kKnEH0", 1) != 0);
            }

            @Override
            public void onLoadError(StoreErrorCode errorCode) {
                if (view != null && !storeShown) view.showDefaultCards();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaches the view so pending store callbacks find null and return.
        view = null;
    }
}
