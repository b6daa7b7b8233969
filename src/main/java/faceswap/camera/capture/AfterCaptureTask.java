package faceswap.camera.capture;

import android.os.Handler;
import android.os.Looper;

import com.pribetix.camera.view.FaceSwapCameraFragment;

/** Hands a face-swap capture (saved as a file) to the camera page, which looks for the face. */
public class AfterCaptureTask {
    private final FaceSwapCameraFragment fragment;

    public AfterCaptureTask(FaceSwapCameraFragment fragment) {
        this.fragment = fragment;
    }

    public void onCaptured(final String path) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded()) {
                    fragment.processAlbumImage(path, "shoot_btn", 1);
                }
            }
        });
    }
}
