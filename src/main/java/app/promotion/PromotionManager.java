/*
 * Requests the promotions of one type from the server and reports them through the callback. The
 * response's "data" array is read entry by entry into PromotionInfo objects, keeping only entries
 * that report themselves valid. An empty result, whether from a missing array or from every entry
 * being invalid, is reported as a CODE_DATA_NULL failure instead of an empty success. Transport
 * failures become store error codes through the sticker repository's converter.
 */
package app.promotion;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.source.repository.StickerRepository;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Loads promotion banners of a type from the promotion server ("promotions?type="). */
public final class PromotionManager {
    /**
     * An eager single instance behind a private constructor.
     */
    public static final PromotionManager INSTANCE = new PromotionManager();

    public interface PromotionCallback {
        void onPromotionsLoaded(List<PromotionInfo> list);

        void onPromotionsFailed(StoreErrorCode errorCode);
    }

    private PromotionManager() {
    }

    public void requestPromotions(Context context, PromotionCallback callback, int type, boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        ServerApi.get(context, "promotion", "promotions", params, new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray array = response.optJSONArray("data");
                List<PromotionInfo> list = new ArrayList<>();
                // The null check sits in the loop condition, so a missing array gives zero passes
                // and falls through to the empty-result failure.
                for (int i = 0; array != null && i < array.length(); i++) {
                    PromotionInfo info = new PromotionInfo(array.optJSONObject(i));
                    if (info.isValid()) list.add(info);
                }
                // Callers never see onPromotionsLoaded with an empty list.
                if (list.isEmpty()) {
                    callback.onPromotionsFailed(StoreErrorCode.CODE_DATA_NULL);
                } else {
                    callback.onPromotionsLoaded(list);
                }
            }

            @Override
            public void onFailure(int code) {
                callback.onPromotionsFailed(StickerRepository.toErrorCode(code));
            }
        });
    }
}
