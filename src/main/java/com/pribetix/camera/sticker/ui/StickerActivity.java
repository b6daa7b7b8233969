/*
 * Hosts StickerFragment in sticker or background mode. Callers build the launch Intent with
 * Companion.createIntent, and onCreate hands every extra to the fragment as its arguments. The
 * is_sticker extra selects ad slot 32 or 38: onCreate preloads that slot and onBackPressed shows
 * it when AdPolicy allows. onCreate also resolves two named placements through AdManager2 and
 * passes each unit id to V.a.
 */
package com.pribetix.camera.sticker.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.pribetix.camera.sticker.R;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.ad.AdManager2;
import com.fennomex.camera.lite.ad.AdHelper;
import com.fennomex.camera.lite.ad.AdPolicy;
import com.fennomex.camera.lite.store.data.material.bean.MaterialInfo;

import kotlin.jvm.internal.Intrinsics;

import org.galvalor.stark.openapi.V;

public final class StickerActivity extends BaseActivity {
    public static final Companion companion = new Companion();
    /**
     * Read from the launch intent in onCreate and used by onBackPressed, so it must be set before
     * any back press.
     */
    private boolean isSticker;

    public static final class Companion {
        private Companion(){}

        /**
         * Only context and fromSource are checked for null; backgroundPath and materialItem are
         * optional.
         */
        public final Intent createIntent( Context context,  String fromSource,
                                          boolean isSticker,  String backgroundPath, MaterialInfo materialItem,
                                          boolean needResult) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(fromSource, "fromSource");
            Intent intent = new Intent(context, StickerActivity.class);
            intent.putExtra("from_source", fromSource);
            intent.putExtra("is_sticker", isSticker);
            // TextUtils.isEmpty is true for both null and "", so neither case adds
            // background_path.
            if (!TextUtils.isEmpty(backgroundPath)) {
                intent.putExtra("background_path", backgroundPath);
            }

            if (materialItem != null) {
                // The item's key depends on the mode, e.g. isSticker false with an item stores it
                // under "background_info".
                if (isSticker) {
                    intent.putExtra("sticker_info", materialItem);
                } else {
                    intent.putExtra("background_info", materialItem);
                }
            }

            intent.putExtra("need_result", needResult);
            return intent;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sticker;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the ad is then shown using this activity as
        // context.
        super.onBackPressed();
        // Interstitial slot 32 belongs to the sticker page, 38 to the background page
        if (isSticker) {
            if (AdPolicy.shouldShow(AdPolicy.InterstitialAdScene.FUNCTION_PAGE_GALLERY, 32)) {
                AdHelper.getInstance(this).show(32);
            }
        } else {
            if (AdPolicy.shouldShow(AdPolicy.InterstitialAdScene.FUNCTION_PAGE_GALLERY, 38)) {
                AdHelper.getInstance(this).show(38);
            }
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = new StickerFragment();
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // The fragment receives every extra, so the keys written by createIntent reach
        // StickerFragment unchanged.
        fragment.setArguments(intent.getExtras());
        // commitAllowingStateLoss lets the commit go through even after state was saved, at the
        // cost of losing the transaction if that state is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.sticker_fragment, fragment, "sticker").
                commitAllowingStateLoss();

        Boolean isStickerExtra;
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            // getBooleanExtra returns false when the extra is absent; only a null intent leads to
            // the throw below.
            isStickerExtra = launchIntent.getBooleanExtra("is_sticker", false);
        } else {
            isStickerExtra = null;
        }

        if (isStickerExtra == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        this.isSticker = isStickerExtra;
        // Preloading the slot that onBackPressed will later show.
        if (isSticker) {
            AdHelper.getInstance(this).preload(32, false);
        } else {
            AdHelper.getInstance(this).preload(38, false);
        }
        String[] preloadAd = {"CCC-HighPrice-Native-0043", "CCC-HighPrice-Banner-0047"};
        // Each placement name is turned into a unit id and passed to V.a as a one-element array.
        for (String pid : preloadAd) {
            V.a(new String[] {AdManager2.getInstance(getApplicationContext()).getUnitId(pid)});
        }
    }
}
