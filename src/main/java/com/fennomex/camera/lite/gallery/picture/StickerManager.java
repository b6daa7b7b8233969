/*
 * Marks paths as stickers in two ways: by a parent folder named "Sticker" in any case, or by a set
 * filled from pictures whose bucket has that name. The set is synchronized, so threads can add and
 * test at once.
 */
package com.fennomex.camera.lite.gallery.picture;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells the gallery which pictures are saved cut-out stickers: those in a "Sticker" folder, and
 * those registered through addPhotos.
 */
public class StickerManager {
    private static volatile StickerManager instance;
    private final Set<String> stickers = Collections.synchronizedSet(new HashSet<>());

    public static StickerManager getInstance() {
        if (instance == null) {
            synchronized (StickerManager.class) {
                if (instance == null) {
                    instance = new StickerManager();
                }
            }
        }
        return instance;
    }

    public void addPhotos(List<Picture> photos) {
        for (Picture p : photos) {
            if ("Sticker".equalsIgnoreCase(p.getBucketName())) {
                stickers.add(p.getPath());
            }
        }
    }

    /**
     * For example, "/x/sticker/a.png" is true by its folder. A null path is false.
     */
    public boolean isSticker(String path) {
        if (path == null) {
            return false;
        }
        File parent = new File(path).getParentFile();
        return stickers.contains(path) || (parent != null && "Sticker".equalsIgnoreCase(parent.getName()));
    }

    /**
     * Clears only the registered paths; the folder-name rule still applies afterwards.
     */
    public void release() {
        stickers.clear();
    }
}
