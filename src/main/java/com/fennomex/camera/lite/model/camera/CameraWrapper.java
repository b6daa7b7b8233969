/*
 * Opens an android.hardware.Camera by id and keeps the last one opened here in a static field.
 * open releases that camera, checks the id, wraps the new camera and passes its parameters to
 * CameraSettingsAccessor before returning it. CameraProxy caches Camera.Parameters; each setter
 * reads that cache, changes it and pushes it back through applyParameters. If the camera rejects
 * the values, the cache is dropped, so the next read fetches fresh values. The proxy also keeps
 * the last requested flash mode and zoom ratio for capture reports.
 */
package com.fennomex.camera.lite.model.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;

import com.fennomex.camera.lite.gl.CameraFrames;
import com.fennomex.camera.lite.model.Size;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a device camera and wraps it with the operations the camera screens use.
 */
public class CameraWrapper {
    /**
     * Guarded by the class lock, since only the synchronized static methods touch it.
     */
    private static CameraProxy current;

    /** Opens the camera; a camera this class opened before is released first. */
    public static synchronized CameraProxy open(int cameraId) throws CameraOpenException, CameraUnavailableException {
        // Frees the previous handle before Camera.open is asked for a new one.
        releaseCurrent();
        // Valid ids run from 0 to getNumberOfCameras() - 1; any other id throws
        // CameraUnavailableException instead of CameraOpenException.
        if (cameraId < 0 || cameraId >= Camera.getNumberOfCameras()) {
            throw new CameraUnavailableException("no camera " + cameraId);
        }
        CameraProxy proxy = null;
        try {
            proxy = new CameraProxy(Camera.open(cameraId), cameraId);
            CameraSettingsAccessor.getInstance().onCameraOpened(proxy.getParameters());
            // Set only after the accessor has read the sizes, so a failure in any step leaves
            // current null, as releaseCurrent left it.
            current = proxy;
            return proxy;
        } catch (RuntimeException e) {
            if (proxy != null) {
                proxy.release();
            }
            throw new CameraOpenException("cannot open camera " + cameraId, e);
        }
    }

    static synchronized void releaseCurrent() {
        // Clearing current after release makes a second call do nothing.
        if (current != null) {
            current.release();
            current = null;
        }
    }

    public static class CameraProxy {
        private final Camera camera;
        private final int cameraId;
        /**
         * Null until the first read, and again after a rejected apply.
         */
        private Camera.Parameters parameters;
        private Size surfaceSize;
        private Size displaySize;
        private String flashMode = Camera.Parameters.FLASH_MODE_OFF;
        private float zoomRatio = 1f;

        CameraProxy(Camera camera, int cameraId) {
            this.camera = camera;
            this.cameraId = cameraId;
        }

        public boolean isCamera2() {
            return false;
        }

        public Camera.Parameters getParameters() {
            // Fetched once; later setters edit this same object and write it back.
            if (parameters == null) {
                parameters = camera.getParameters();
            }
            return parameters;
        }

        /** Applies parameters; reason 0 is a plain change, 1 a focus change, 2 a size change. */
        public void applyParameters(Camera.Parameters parameters, int reason) {
            // The cache is set first; if the camera throws, it is cleared so getParameters fetches
            // the camera's real state next time instead of the rejected values.
            this.parameters = parameters;
            try {
                camera.setParameters(parameters);
            } catch (RuntimeException e) {
                this.parameters = null;
            }
        }

        public void setParameters(Camera.Parameters parameters, int reason) {
            applyParameters(parameters, reason);
        }

        public void setCameraSettings(CameraSettings settings) {
            Camera.Parameters p = getParameters();
            p.setJpegQuality(settings.jpegQuality);
            applyParameters(p, 0);
        }

        public List<Size> getSupportedPreviewSizes() {
            return toSizes(getParameters().getSupportedPreviewSizes());
        }

        public List<Size> getSupportedPictureSizes() {
            return toSizes(getParameters().getSupportedPictureSizes());
        }

        /**
         * A null list from the camera becomes an empty list.
         */
        private static List<Size> toSizes(List<Camera.Size> sizes) {
            List<Size> list = new ArrayList<>();
            if (sizes != null) {
                for (Camera.Size s : sizes) {
                    list.add(new Size(s.width, s.height));
                }
            }
            return list;
        }

        public void setPreviewSize(Size size) {
            if (size != null) {
                Camera.Parameters p = getParameters();
                p.setPreviewSize(size.getWidth(), size.getHeight());
                applyParameters(p, 2);
            }
        }

        public void setTargetPreviewSize(Size size) {
            setPreviewSize(size);
        }

        public void setPictureSize(Size size) {
            if (size != null) {
                Camera.Parameters p = getParameters();
                p.setPictureSize(size.getWidth(), size.getHeight());
                applyParameters(p, 2);
            }
        }

        public void setSurfaceSize(Size size) {
            surfaceSize = size;
        }

        public Size getSurfaceSize() {
            return surfaceSize;
        }

        public void setDisplaySize(Size size) {
            displaySize = size;
        }

        public Size getDisplaySize() {
            return displaySize;
        }

        public void setRotation(int degrees) {
            // Sets the preview's display rotation in degrees.
            camera.setDisplayOrientation(degrees);
        }

        public void setOrientation(int degrees) {
            setRotation(degrees);
        }

        public void setPreviewTexture(SurfaceTexture texture) {
            try {
                camera.setPreviewTexture(texture);
            } catch (IOException e) {
                // Wraps the checked IOException, so callers need not declare it.
                throw new IllegalStateException(e);
            }
        }

        public void setPreviewCallback(Camera.PreviewCallback callback) {
            camera.setPreviewCallback(callback);
        }

        public void setErrorCallback(Camera.ErrorCallback callback) {
            camera.setErrorCallback(callback);
        }

        public void setEventCallback(CameraEventCallback callback) {
            // Registers the event callback as the camera's error callback, so its failed flag is
            // set on a camera error.
            camera.setErrorCallback(callback);
        }

        public void setZoomChangeListener(Camera.OnZoomChangeListener listener) {
            camera.setZoomChangeListener(listener);
        }

        public void setAutoFocusMoveCallback(Camera.AutoFocusMoveCallback callback) {
            camera.setAutoFocusMoveCallback(callback);
        }

        public void startPreview() {
            camera.startPreview();
        }

        public void stopPreview() {
            camera.stopPreview();
        }

        public void autoFocus(Camera.AutoFocusCallback callback) {
            try {
                camera.autoFocus(callback);
            } catch (RuntimeException e) {
                // If autoFocus throws, the callback gets a failure at once, so a caller waiting on
                // it still hears back.
                callback.onAutoFocus(false, camera);
            }
        }

        public void cancelAutoFocus() {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException ignored) {
            }
        }

        /** Focuses and meters on the given area (camera coordinates, -1000..1000). */
        public void focusOnArea(Rect rect) {
            Camera.Parameters p = getParameters();
            List<Camera.Area> areas = new ArrayList<>();
            // One area at the highest weight, 1000; it is set for focus and for metering only
            // where the camera allows areas, then both are applied in one call.
            areas.add(new Camera.Area(rect, 1000));
            if (p.getMaxNumFocusAreas() > 0) {
                p.setFocusAreas(areas);
            }
            if (p.getMaxNumMeteringAreas() > 0) {
                p.setMeteringAreas(areas);
            }
            applyParameters(p, 1);
        }

        public void setFocusArea(Rect rect) {
            focusOnArea(rect);
        }

        /** Flash modes: 0 auto, 1 off, 2 on, 3 torch. */
        public void applyFlashMode(Camera.Parameters p, int mode) {
            // 0 means auto, 2 on and 3 torch; 1 and any other number mean off.
            String value = mode == 0 ? Camera.Parameters.FLASH_MODE_AUTO : mode == 2 ? Camera.Parameters.FLASH_MODE_ON
                    : mode == 3 ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // Kept even when the camera lacks the mode, so getFlashMode reports the request rather
            // than what was applied.
            flashMode = value;
            List<String> modes = p.getSupportedFlashModes();
            if (modes != null && modes.contains(value)) {
                p.setFlashMode(value);
                applyParameters(p, 0);
            }
        }

        /** A scene mode (auto, HDR) where the camera lists it. */
        public void applySceneMode(String mode) {
            Camera.Parameters p = getParameters();
            List<String> modes = p.getSupportedSceneModes();
            // A scene mode the camera does not list is skipped with no change.
            if (modes != null && modes.contains(mode)) {
                p.setSceneMode(mode);
                applyParameters(p, 0);
            }
        }

        public void setFlashMode(int mode) {
            applyFlashMode(getParameters(), mode);
        }

        public String getFlashMode() {
            return flashMode;
        }

        public float getMaxZoomRatio() {
            Camera.Parameters p = getParameters();
            List<Integer> ratios = p.isZoomSupported() ? p.getZoomRatios() : null;
            // Zoom ratios are percentages in rising order, so a last entry of 400 gives 4.0;
            // without zoom support the result is 1.
            return ratios == null || ratios.isEmpty() ? 1f : ratios.get(ratios.size() - 1) / 100f;
        }

        public float getMaxZoom() {
            return getMaxZoomRatio();
        }

        /** Zooms to the supported step nearest the ratio (1 = no zoom). */
        public void setZoomRatio(float ratio) {
            // Stored before the support check, so the capture report shows the request even with
            // no zoom.
            zoomRatio = ratio;
            Camera.Parameters p = getParameters();
            if (!p.isZoomSupported() || p.getZoomRatios() == null) {
                return;
            }
            List<Integer> ratios = p.getZoomRatios();
            int best = 0;
            for (int i = 0; i < ratios.size(); i++) {
                // Picks the step nearest ratio * 100, and the first one on a tie: ratio 1.5 with
                // steps 100, 150, 200 gives index 1.
                if (Math.abs(ratios.get(i) - ratio * 100) < Math.abs(ratios.get(best) - ratio * 100)) {
                    best = i;
                }
            }
            p.setZoom(best);
            applyParameters(p, 0);
        }

        public void setZoom(float ratio) {
            setZoomRatio(ratio);
        }

        /** A camera that answers with no JPEG (the host's stand-in device) gives the frame's JPEG, at the picture size. */
        public void takePicture(Camera.ShutterCallback shutter, final Camera.PictureCallback jpeg) {
            // The picture size is read before capture, so a replacement JPEG matches it.
            final Camera.Size size = getParameters().getPictureSize();
            // Only the JPEG callback is given, with raw set to null; null or empty data is
            // replaced with CameraFrames.jpeg for this camera at that size.
            camera.takePicture(shutter, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    jpeg.onPictureTaken(data == null || data.length == 0 ? CameraFrames.jpeg(cameraId, size.width, size.height) : data, camera);
                }
            });
        }

        /** Facts about the camera reported with a capture event. */
        public Bundle getPhotoTakeEventData() {
            // Reports the camera id, the requested flash mode and the requested zoom ratio under
            // fixed keys.
            Bundle bundle = new Bundle();
            bundle.putInt("camera_id_l", cameraId);
            bundle.putString("flash_s", flashMode);
            bundle.putFloat("zoom_f", zoomRatio);
            return bundle;
        }

        public void release() {
            // The proxy cannot be used after this; open releases the current proxy the same way
            // through releaseCurrent.
            camera.release();
        }
    }
}
