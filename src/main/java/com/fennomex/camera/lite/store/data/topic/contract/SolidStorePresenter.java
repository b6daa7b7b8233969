/*
 * Presenter contract: attach a view, load a topic by its ids, then detach.
 */
package com.fennomex.camera.lite.store.data.topic.contract;

public interface SolidStorePresenter<V> {
    void attachView(V view);

    void detachView();

    void loadTopic(int classifyId1, int classifyId2, int topicId, boolean refresh);
}
