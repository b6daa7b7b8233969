package com.fennomex.camera.lite.model.effect.lookup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;
import com.fennomex.camera.lite.model.filter.helper.Filter;

import java.io.File;

/**
 * A filter downloaded from the store: a 512x512 colour lookup table (8x8 tiles of 64x64, blue
 * picks the tile) saved as files/filters/&lt;id&gt;.png. Without a table the picture is unchanged.
 */
public class SourceFilter extends FilterEffect {
    private final int[] lut;

    public SourceFilter(Context context, Filter filter) {
        Bitmap table = BitmapFactory.decodeFile(new File(context.getFilesDir(), "filters/" + filter.id + ".png").getPath());
        if (table != null && table.getWidth() == 512 && table.getHeight() == 512) {
            lut = new int[512 * 512];
            table.getPixels(lut, 0, 512, 0, 0, 512, 512);
        } else {
            lut = null;
        }
    }

    @Override
    protected int mapColor(int r, int g, int b) {
        if (lut == null) {
            return super.mapColor(r, g, b);
        }
        int tile = b >> 2;
        int x = (tile % 8) * 64 + (r >> 2), y = (tile / 8) * 64 + (g >> 2);
        return lut[y * 512 + x] & 0xFFFFFF;
    }
}
