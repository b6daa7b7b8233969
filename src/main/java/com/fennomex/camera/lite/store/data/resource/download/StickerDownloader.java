/*
 * The same downloader under another package; it adds nothing.
 */
package com.fennomex.camera.lite.store.data.resource.download;

public class StickerDownloader extends com.fennomex.camera.lite.store.data.material.download.StickerDownloader {
}
