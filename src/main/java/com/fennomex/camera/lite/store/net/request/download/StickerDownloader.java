/*
 * Exposes the data-layer StickerDownloader under this package and adds nothing to it.
 */
package com.fennomex.camera.lite.store.net.request.download;

public class StickerDownloader extends com.fennomex.camera.lite.store.data.material.download.StickerDownloader {
}
