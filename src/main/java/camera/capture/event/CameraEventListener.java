package camera.capture.event;

/** The camera's host: whether the camera was opened from the gallery (back returns there). */
public interface CameraEventListener {
    boolean isGalleryToCamera();
}
