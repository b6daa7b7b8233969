package com.fennomex.camera.lite.home;

import com.fennomex.camera.lite.store.data.model.StoreMaterial;

import java.util.List;

/** What the home square presenter can ask its view to show. */
public interface HomeSquareContract {
    void refreshCards(String mainTopic);

    void setData(List<StoreMaterial> items, String source, boolean showGame);

    void showDefaultCards();
}
