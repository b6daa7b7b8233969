/*
 * Requests a topic from the sticker server through ServerApi.get with category, sub-category and
 * topic ids, then parses the response into a TopicDetail and pushes its fields to the attached
 * view. attachView must come before loadTopic for results to reach a page. After detachView, both
 * callbacks find a null view and drop the response.
 */
package com.fennomex.camera.lite.store.data.topic.presenter;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.store.data.bean.TopicDetail;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.source.repository.StickerRepository;
import com.fennomex.camera.lite.store.data.topic.contract.SolidStorePresenter;
import com.fennomex.camera.lite.store.data.topic.contract.SolidStoreView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Loads one store topic ("topic?category_id=&sub_category_id=&topic_id=") for its page. */
public class SolidStorePresenterImpl implements SolidStorePresenter<SolidStoreView> {
    private final Context context;
    private SolidStoreView view;

    public SolidStorePresenterImpl(Context context) {
        // Keeps the application context, so the presenter and its pending request do not hold the
        // Activity passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public void attachView(SolidStoreView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadTopic(int classifyId1, int classifyId2, int topicId, boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", classifyId1);
        params.put("sub_category_id", classifyId2);
        params.put("topic_id", topicId);
        ServerApi.get(context, StickerRepository.SERVER, "topic", params, new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                if (view == null) return;
                if (data == null) {
                    view.showLoadError(StoreErrorCode.CODE_DATA_NULL);
                    return;
                }
                TopicDetail detail = TopicDetail.fromJson(data);
                view.setTitleText(detail.getTitle());
                view.setBannerUrl(detail.getBannerUrl());
                view.setAuthorName(detail.getAuthor());
                // Title, banner and author are set even when the topic has no materials; an empty
                // list is reported as CODE_DATA_NULL, the same code as a missing data object.
                if (detail.getMaterials().isEmpty()) {
                    view.showLoadError(StoreErrorCode.CODE_DATA_NULL);
                } else {
                    // The materials are copied into a new ArrayList; isCache and isMore are false
                    // here because this presenter loads a single page from the network.
                    view.onDataLoaded(new ArrayList<>(detail.getMaterials()), false, false);
                }
            }

            @Override
            public void onFailure(int code) {
                // Server failure codes are turned into store error codes by
                // StickerRepository.toErrorCode.
                if (view != null) view.showLoadError(StickerRepository.toErrorCode(code));
            }
        });
    }
}
