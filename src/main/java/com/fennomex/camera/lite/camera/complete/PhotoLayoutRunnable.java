package com.fennomex.camera.lite.camera.complete;

/** Shows the loaded photo once the photo view has its final size. */
class PhotoLayoutRunnable implements Runnable {
    final BitmapLoadedHandler handler;

    PhotoLayoutRunnable(BitmapLoadedHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        CameraCompleteFragment fragment = handler.fragment;
        if (fragment.showPhoto != null && fragment.bitmap != null) {
            fragment.showPhoto.setPhoto(fragment.bitmap);
        }
    }
}
