/*
 * Hosts the face-swap camera preview: a FrameLayout whose inflated children (GL surface view,
 * camera renderer overlay, zoom and focus views, album image) are driven by one
 * CameraWrapper.CameraProxy. Opening runs off the UI thread. When the GL surface texture appears,
 * CameraStartUpThread opens the camera, reads its parameters, sets orientation and sizes and
 * starts the preview, while UI work is posted as MainHandler messages that end in enablePreview
 * marking the camera as previewing. cameraState, isPreviewing and isInactive are shared by both
 * threads and gate taps, zoom, flash and capture. Most camera calls take two routes: through
 * Camera.Parameters when the proxy returns them, or through proxy methods when cameraParameters is
 * null. Capture is handed to the GL renderer together with an AfterCaptureTask.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.FaceSwapCameraFragment;
import com.fennomex.camera.lite.data.AnalyticsTracker;
import com.fennomex.camera.lite.listener.CameraEventListener;
import com.fennomex.camera.lite.listener.CameraPreviewListener;
import com.fennomex.camera.lite.gl.CameraGLRenderer;
import com.fennomex.camera.lite.ui.ColorItemDecoration;
import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.model.Size;
import com.fennomex.camera.lite.model.camera.CameraWrapper;
import com.fennomex.camera.lite.model.camera.CameraEventCallback;
import com.fennomex.camera.lite.model.camera.CameraOpenException;
import com.fennomex.camera.lite.model.camera.CameraSettingsAccessor;
import com.fennomex.camera.lite.model.camera.CameraUnavailableException;
import com.fennomex.camera.lite.model.FontListAdapter;
import com.fennomex.camera.lite.model.TouchGestureHandler;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.utils.AppFlags;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.AppUtils;
import com.fennomex.camera.lite.utils.CameraUtils;
import com.fennomex.camera.lite.utils.PermissionHelper;
import com.fennomex.camera.lite.views.focus.FocusResultHandler;
import com.fennomex.camera.lite.state.CameraPermissionState;

import faceswap.camera.capture.AfterCaptureTask;

import java.util.ArrayList;
import java.util.List;

public class CameraFaceSwapView extends FrameLayout implements CameraPreviewListener, FontListAdapter.Listener,
				CameraEventListener, TouchGestureHandler.Listener, ColorItemDecoration.Listener {
	/**
	 * Owner fragment, set by setFragment. Camera facing, activity access and capture all go
	 * through it, so it needs setting before start-up, taps or capture.
	 */
	private FaceSwapCameraFragment fragment = null;

	
	@BindView(R.id.album_display_view)
	OverlayImageView albumDisplayView;
	
	@BindView(R.id.cameraRenderer)
	CameraRenderer mCameraRenderer;
	
	@BindView(R.id.focus_ring)
	FocusResultHandler focusRing;

	@BindView(R.id.zoomRenderer)
	ZoomRenderer mZoomRenderer;

	
	@BindView(R.id.gl_surface_view)
	GLView mGLView;

	/**
	 * Rounded device orientation from setOrientation, used for picture rotation in takePicture; -1
	 * means no reading yet and is taken as 0 there.
	 */
	private int displayRotation = -1;
	private int flashMode = 0;
	
	private CropType cropType;
	/**
	 * Both crop fields start from the same default. selectedCropType is what the renderer and
	 * capture use, while cropType drives camera sizing and aspect ratio; setCropType only makes
	 * them differ for 1:1, which sizes the camera as 4:3.
	 */
	private CropType selectedCropType = cropType = AnalyticsTracker.defaultCropType;

	
	CameraWrapper.CameraProxy cameraProxy;
	/**
	 * Null whenever the proxy supplies no Camera.Parameters; many methods then take a proxy-only
	 * branch instead.
	 */
	private Camera.Parameters cameraParameters = null;
	private Size previewSize;
	private Size pictureSize;

	private FontListAdapter focusHandler = null;
	private TouchGestureHandler touchHandler = null;
	
	
	private SurfaceTexture surfaceTexture = null;
	CameraGLRenderer glRenderer = null;
	
	
	private Matrix touchMatrix = null;
	private boolean isPreviewing = false;
	/**
	 * Holds one of the CAMERA_STATE_* constants and starts idle.
	 */
	private int cameraState = -1;
	private PermissionHelper permissionHelper = null;

	/**
	 * Typed Object and created only when AppFlags.isApi16, so the API 16 callback class is only
	 * instantiated there; setupAutoFocus casts it back under the same check.
	 */
	private final Object autoFocusMoveCallback = AppFlags.isApi16 ? new AutoFocusMoveCallback() : null;
	private final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();

	/**
	 * Built with Handler's no-argument constructor, so messages run on the looper of the thread
	 * that constructs the view, letting the start-up thread hand UI work back.
	 */
	final Handler mainHandler = new MainHandler();
	private CameraStartUpThread startUpThread = null;
	private final CameraEventCallback cameraEventCallback = new CameraEventCallback();
	private final Camera.PreviewCallback previewCallback = new FramePreviewCallback(this);

	/**
	 * Fixed-point scale for proxy zoom values: 100 stands for 1.0x, so slider value 250 becomes
	 * proxy zoom 2.5.
	 */
	static private int zoomScale = 100;

	private boolean focusEnabled = false;
	private boolean zoomPending = false;

	boolean swapMode = false;

	private int displayOrientation = 0;

	/**
	 * Starts true, so taps, focus, zoom, start-up from a new surface texture and enablePreview are
	 * all ignored until resumeInteraction clears it.
	 */
	private boolean isInactive = true;

	
	private int detectedFaceCount = 0;
	private String lastFaceTag = null;

	public CameraFaceSwapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must come first: ButterKnife binds mGLView and the other children here, and
		// initGlRenderer uses mGLView.
		inflateLayout();

		initGlRenderer();
	}

	
	/**
	 * Pushes the chosen preview and picture sizes to the camera. With Camera.Parameters the sizes
	 * are written into them, skipping a null size, and applied in one setParameters call; without
	 * them the proxy's own setters get the sizes as they are.
	 */
	private void applyParameters() {
		if (cameraParameters == null) {
			cameraProxy.setPreviewSize(previewSize);
			cameraProxy.setPictureSize(pictureSize);
		} else {
			if (previewSize != null) {
				cameraParameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
			}

			if (pictureSize != null) {
				cameraParameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
			}

			cameraProxy.setParameters(cameraParameters, 2);
		}
	}

	/**
	 * Flash is only applied once the preview runs with parameters; earlier calls just leave
	 * flashMode stored, and enablePreview applies it later.
	 */
	private void applyFlashMode() {
		if (cameraProxy == null) {
			return;
		}
		
		if (cameraParameters == null) {
			return;
		}

		if (cameraState != CAMERA_STATE_PREVIEWING) {
			return;
		}

		cameraProxy.applyFlashMode(cameraParameters, flashMode);
	}

	/**
	 * Falls back to the first supported crop type when the current one is not in the list; a null
	 * or empty list leaves cropType unchanged.
	 */
	private void resolveCropType() {
		List<CropType> list = CameraSettingsAccessor.getInstance().getSupportedCropTypes();
		if (list != null && list.size() > 0 && !list.contains(cropType)) {
			cropType = list.get(0);
		}
	}

	private void applyCropType() {
		// Uses selectedCropType, so a 1:1 choice reaches the renderer even though the camera is
		// sized for 4:3.
		mCameraRenderer.setCropType(selectedCropType);
	}

	public void startPreview() {
		// Not open yet: the start-up thread starts the preview once the camera has opened.
		if (cameraProxy == null) {
			return;
		}
		// Event callback, texture, sizes and frame callback are set before startPreview; the focus
		// handler, autofocus and zoom are set up after it.
		cameraProxy.setEventCallback(cameraEventCallback);
		cameraProxy.setPreviewTexture(surfaceTexture);
		applyParameters();
		cameraProxy.setPreviewCallback(previewCallback);
		cameraProxy.startPreview();

		if (focusHandler != null) {
			focusHandler.initialize(cameraParameters, cameraProxy);
			focusHandler.onPreviewStarted();
		}

		setupAutoFocus();
		if (zoomPending) {
			setupZoom();
		}
		// This can run on the start-up thread, so applying the crop type and enablePreview are
		// posted to the UI thread instead of called here.
		mainHandler.sendEmptyMessage(MSG_APPLY_CROP_TYPE);
	}

	/**
	 * Recomputes picture, preview and display sizes from cropType's aspect ratio and the screen
	 * size, stopping the preview and any autofocus first.
	 */
	private void configureSizes() {
		stopPreview();

		if (focusHandler != null) {
			focusHandler.onPreviewStopped();
		}

		cameraProxy.cancelAutoFocus();

		// Figure out PictureSize
		pictureSize = CameraUtils.choosePictureSize(cameraProxy.getSupportedPictureSizes(), cameraProxy.getSupportedPreviewSizes(), CropType.getAspectRatio(cropType));

		// The cast applies to getX() before dividing, so a 4:3 crop gives 1.333f rather than an
		// integer quotient of 1.
		float aspectRatio = (float) CropType.getAspectRatio(cropType).getX()/CropType.getAspectRatio(cropType).getY();
		Size screenSize = new Size(AppUtils.getScreenSize().x, AppUtils.getScreenSize().y);

		previewSize = CameraUtils.choosePreviewSize(screenSize, aspectRatio);

		// This local shadows the previewSize field: the field keeps the preview size, while this
		// display size goes only to setDisplaySize.
		Size previewSize = CameraUtils.chooseDisplaySize(screenSize, aspectRatio);

		Size supportedPreviewSize = CameraUtils.choosePreviewSize(screenSize, aspectRatio);

		cameraProxy.setDisplaySize(previewSize);
		cameraProxy.setTargetPreviewSize(supportedPreviewSize);
	}

	/**
	 * Restarts a stopped preview with cleared focus and returns cameraState to previewing; it runs
	 * from MSG_RESUME_PREVIEW.
	 */
	private void resumePreview() {
		if (focusHandler != null) {
			focusHandler.clearFocus();
			focusHandler.onPreviewStarted();
		}

		cameraProxy.startPreview();

		cameraState = CAMERA_STATE_PREVIEWING;
	}

	public void stopPreview() {
		// The camera is only told to stop when not already idle, so repeated calls send it once;
		// state and focus handler are reset every time.
		if (cameraProxy != null && cameraState != CAMERA_STATE_IDLE) {
			cameraProxy.stopPreview();
		}

		cameraState = CAMERA_STATE_IDLE;
		if (focusHandler != null) {
			focusHandler.onPreviewStopped();
		}
	}

	
	/**
	 * Closes and reopens the camera on the calling thread, choosing front or back from the
	 * fragment. Parameters are cleared first, so a failed open leaves none behind, and open
	 * failures are reported as MSG_CAMERA_NOT_FOUND.
	 */
	final void restartCamera() {
		if (isInactive) {
			return;
		}

		isPreviewing = false;

		stopPreview();
		releaseCamera();

		cameraParameters = null;

		boolean isFrontCamera = fragment.isFrontFacing();
		final int cameraId = CameraUtils.getCameraId(new Camera.CameraInfo(), isFrontCamera);

		try {
			cameraProxy = AppUtils.openCamera(fragment.getActivity(), cameraId);

		
			resolveCropType();

			
			cameraParameters = cameraProxy.getParameters();

			startCameraPreview();

		} catch (CameraOpenException e) {
			mainHandler.sendEmptyMessage(MSG_CAMERA_NOT_FOUND);

		} catch (CameraUnavailableException e) {
			mainHandler.sendEmptyMessage(MSG_CAMERA_NOT_FOUND);
		}
	}

	
	public void switchCamera() {
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		// With a single camera there is nothing to switch to, so the current camera is kept.
		if (!CameraUtils.hasMultipleCameras(cameraInfo)) {
			return;
		}

		restartCamera();
	}

	/**
	 * cancel sets the flag and interrupts; join then waits for run to end so the thread no longer
	 * touches cameraProxy while release goes on. If join is interrupted, startUpThread stays set.
	 */
	private void stopStartUpThread() {
		try {
			if (startUpThread != null) {
				startUpThread.cancel();
				startUpThread.join();
				startUpThread = null;
				cameraState = CAMERA_STATE_PREVIEWING;
			}
		} catch (InterruptedException ignore) {
		}
	}

	private void inflateLayout() {
		inflate(getContext(), R.layout.snippet_capture_view, this);
		ButterKnife.bind(this);
	}

	/**
	 * The rotation used here is the screen's, read from the default display; it is separate from
	 * the displayRotation field, which tracks device orientation for pictures.
	 */
	private void startCameraPreview() {
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		int displayRotation = display.getRotation();

		int physicalDisplayOrientation = CameraUtils.getPhysicalDisplayOrientation(displayRotation, getResources().getConfiguration());

		displayOrientation = CameraUtils.getPreviewOrientation(physicalDisplayOrientation);
		cameraProxy.setOrientation(displayOrientation);

		configureSizes();

		// Posted before startPreview, so aspect ratios and dialog cleanup run on the UI thread
		// while the preview starts here.
		mainHandler.sendEmptyMessage(MSG_CAMERA_PERMISSION_GRANTED);

		startPreview();
	}

	private void createFocusHandler() {
		// The focus handler runs on the activity's main looper and draws through focusRing.
		focusHandler = new FontListAdapter(fragment.getActivity().getMainLooper(), focusRing, this);
	}

	/**
	 * Two zoom scales. With Camera.Parameters the slider holds a zoom index whose label comes from
	 * getZoomRatios; without them it holds zoom times zoomScale, so a max of 4.0 gives a slider
	 * max of 400 and a start of 100, and the int cast drops any fraction, so 4.7 also gives 400.
	 */
	private void setupZoom() {
		if (cameraProxy == null) {
			return;
		}

		if (cameraParameters != null) {
			if (!cameraParameters.isZoomSupported()) {
				return;
			}

			List<Integer> zoomRatios = cameraParameters.getZoomRatios();
			int maxZoom = cameraParameters.getMaxZoom();
			int currentZoom = cameraParameters.getZoom();

			if (mZoomRenderer != null) {
				mZoomRenderer.setZoomMax(maxZoom);
				mZoomRenderer.setZoom(currentZoom);
				mZoomRenderer.setZoomValue(zoomRatios.get(currentZoom));
				mZoomRenderer.setOnZoomChangeListener(new ZoomChangeListener());
			}
		} else {
			int maxZoom = (int) cameraProxy.getMaxZoom();

			if (mZoomRenderer != null) {
				mZoomRenderer.setZoomMax(maxZoom * zoomScale);
				mZoomRenderer.setZoom(1 * zoomScale);
				mZoomRenderer.setZoomValue(1 * zoomScale);
				mZoomRenderer.setOnZoomChangeListener(new ZoomChangeListener());
			}
		}
	}

	/**
	 * Last step of start-up, run from MSG_APPLY_CROP_TYPE: only here do isPreviewing and the
	 * previewing state become true, which taps, zoom and takePicture require. Skipped while
	 * inactive.
	 */
	private void enablePreview() {
		if (isInactive) {
			return;
		}

		isPreviewing = true;
		cameraState = CAMERA_STATE_PREVIEWING;
		if (glRenderer != null) {
			glRenderer.onCameraStarted();
		}

		applyFlashMode();
	}

	/**
	 * Landscape uses the crop ratio as is and portrait its inverse, so a 4:3 crop becomes 3:4 in
	 * portrait; the album view always gets the inverse.
	 */
	private void updateAspectRatio() {
		int orientation = getResources().getConfiguration().orientation;
		AspectRatio aspectRatio = CropType.getAspectRatio(cropType);
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mGLView.setAspectRatio(aspectRatio);
			mZoomRenderer.setAspectRatio(aspectRatio);
			if (focusHandler != null) {
				focusHandler.setAspectRatio(aspectRatio);
			}
			mCameraRenderer.setAspectRatio(aspectRatio);
		} else {
			mGLView.setAspectRatio(aspectRatio.inverse());
			mZoomRenderer.setAspectRatio(aspectRatio.inverse());
			if (focusHandler != null) {
				focusHandler.setAspectRatio(aspectRatio.inverse());
			}
			mCameraRenderer.setAspectRatio(aspectRatio.inverse());
		}

		albumDisplayView.setAspectRatio(aspectRatio.inverse());
	}

	/**
	 * Needs API 16 and parameters: continuous-picture mode gets a move callback, auto mode gets
	 * one focus pass, and other modes get nothing.
	 */
	private void setupAutoFocus() {
		if (cameraParameters == null) {
			return;
		}

		if (AppFlags.isApi16) {
			// Autofocus move callback for the continuous-picture focus mode
			if (cameraParameters.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				cameraProxy.setAutoFocusMoveCallback((Camera.AutoFocusMoveCallback) autoFocusMoveCallback);
			}
			// Regular autofocus callback for the auto focus mode
			else if (cameraParameters.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_AUTO)) {
				cameraProxy.autoFocus(autoFocusCallback);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		// Once setFragment has built a touchHandler, every touch goes to it and
		// super.dispatchTouchEvent is no longer called.
		return touchHandler != null ? touchHandler.handleTouch(e) : super.dispatchTouchEvent(e);
	}

	public void setAlbumDisplayView(Drawable draw) {
		// Posted to the UI thread, so callers on any thread may set the image.
		Task.call(() -> {
			this.setAlbumDisplayViewVisible(true);
			this.albumDisplayView.setImageDrawable(draw);
			return null;
		}, Task.UI_THREAD_EXECUTOR);
	}

	public void setAlbumDisplayViewVisible(boolean visible) {
		Task.call(() -> {
			this.albumDisplayView.setVisibility(visible ? VISIBLE : GONE);
			return null;
		}, Task.UI_THREAD_EXECUTOR);
	}

	public void setCameraRenderView(Drawable draw) {
		mCameraRenderer.setCameraDrawable(draw);
	}

	/**
	 * Only stores the choice; camera sizing and the renderer pick it up at the next configureSizes
	 * and MSG_APPLY_CROP_TYPE.
	 */
	public void setCropType(CropType cropType) {
		selectedCropType = cropType;
		this.cropType = cropType == CropType.CROP_TYPE_1_1 ? CropType.CROP_TYPE_4_3 : cropType;
	}

	public void setFlashMode(int flashMode) {
		this.flashMode = flashMode;
		applyFlashMode();
	}

	public void setOrientation(int orientation) {
		// Passes the previous value so AppUtils.roundOrientation can work from it; the result
		// feeds picture rotation in takePicture.
		displayRotation = AppUtils.roundOrientation(orientation, displayRotation);
	}

	/**
	 * Detaches listeners and releases the shared settings accessor before dropping the proxy, so
	 * later null checks on cameraProxy skip camera work. Does nothing when no camera is open.
	 */
	private void releaseCamera() {
		if (cameraProxy != null) {
			cameraProxy.setZoomChangeListener(null);
			cameraProxy.setErrorCallback(null);
			CameraSettingsAccessor.getInstance().release();
			cameraProxy = null;
			cameraState = CAMERA_STATE_IDLE;
			if (focusHandler != null) {
				focusHandler.removeMessages();
			}
		}
	}

	private void initGlRenderer() {
		if (glRenderer == null) {
			glRenderer = new CameraGLRenderer(mGLView, this, this, getContext());
		}
		mGLView.setListener(this);
		mGLView.setGLRenderer(glRenderer);
	}

	
	/**
	 * Clears tap-to-focus and metering areas and goes back to continuous-picture focus where
	 * supported. setParameters runs even when nothing changed, and any exception is swallowed.
	 */
	@Override
	public void resetFocusArea() {
		try {
			if (isInactive) {
				return;
			}

			if (cameraParameters == null) {
				return;
			}

			boolean restore = false;
			if (cameraParameters.getMaxNumFocusAreas() > 0) {
				cameraParameters.setFocusAreas(null);
				restore = true;
			}

			if (cameraParameters.getMaxNumMeteringAreas() > 0) {
				cameraParameters.setMeteringAreas(null);
				restore = true;
			}

			if (restore) {
				if (cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
					cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				}
			}

			cameraProxy.setParameters(cameraParameters, 0);
		} catch (Exception e) {
		}
	}

	
	@Override
	public void onPictureTaken() {
		AppPreferences.getInstance().recordCapture();
	}

	
	@Override
	public void pausePreview() {
		if (cameraProxy != null) {
			cameraProxy.stopPreview();
		}

		if (focusHandler != null) {
			focusHandler.onPreviewStopped();
		}
	}

	
	/**
	 * A proxy reporting isCamera2 gets autofocus straight away, without the inactive and
	 * parameters checks; otherwise focus mode is forced to auto first. Failures, including a null
	 * proxy, end in the empty catch.
	 */
	@Override
	public void autoFocus() {
		try {
			if (cameraProxy.isCamera2()) {
				cameraProxy.autoFocus(autoFocusCallback);
			} else {
				if (isInactive) {
					return;
				}

				if (cameraParameters == null) {
					return;
				}

				if (!cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
					return;
				}

				cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				cameraProxy.setParameters(cameraParameters, 0);
				cameraProxy.autoFocus(autoFocusCallback);
			}
		} catch (Exception e) {
		}
	}

	
	public void clearAlbumDisplay() {
		albumDisplayView.setImageDrawable(null);

        
	}

	/**
	 * Only a previewing camera moves to busy and starts the bar animation; a busy camera ignores
	 * the request and other states are left as they are.
	 */
	public void onCaptureRequested() {
		if (cameraState == CAMERA_STATE_BUSY) {
			return;
		}

		if (cameraState == CAMERA_STATE_PREVIEWING) {
			cameraState = CAMERA_STATE_BUSY;
			mainHandler.sendEmptyMessage(MSG_START_BAR_ANIMATION);
		}
	}

	public void onResume() {
		if (glRenderer != null) {
			glRenderer.resume();
		}
	}
	
	public void release() {
		// The start-up thread is stopped before the camera is touched, so it cannot reopen a
		// camera during release; pending messages are then removed so no queued UI work runs on
		// the released camera.
		stopStartUpThread();
		
		if (cameraProxy != null && cameraState != CAMERA_STATE_IDLE) {
			cameraProxy.cancelAutoFocus();
			cameraProxy.setPreviewCallback(null);
		}
		
		stopPreview();
		
		releaseCamera();
		
		cameraParameters = null;
		
		mainHandler.removeMessages(MSG_CAMERA_PERMISSION_GRANTED);
		mainHandler.removeMessages(MSG_CAMERA_NOT_FOUND);
        mainHandler.removeMessages(MSG_APPLY_CROP_TYPE);
        mainHandler.removeMessages(MSG_START_BAR_ANIMATION);
        mainHandler.removeMessages(MSG_RESUME_PREVIEW);
		
		if (focusHandler != null) {
			focusHandler.removeMessages();
		}
		
		isPreviewing = false;
		
		if (permissionHelper != null) {
			permissionHelper.stop();
			permissionHelper = null;
		}


	}

	/**
	 * Marks the view inactive without closing the camera; release does that.
	 */
	public void pause() {
		isInactive = true;
		mCameraRenderer.clearAnimation();
	}

	/**
	 * Starts the camera again only when idle, with a surface texture ready and no start-up thread;
	 * without a texture, onSurfaceTextureCreated starts it when one arrives.
	 */
	public void resume() {
		isPreviewing = false;

		if (cameraState == CAMERA_STATE_IDLE) {
			if (startUpThread == null && surfaceTexture != null) {
                startUpThread = new CameraStartUpThread("CameraStartUpThread");
                startUpThread.start();
			}
		}
	}

	public void resumeInteraction() {
		isInactive = false;
	}

	/**
	 * Every check must pass: previewing state, isPreviewing from enablePreview, an open camera and
	 * a chosen picture size.
	 */
	public void takePicture() {
		if (cameraState != CAMERA_STATE_PREVIEWING) {
			return;
		}

		if (!isPreviewing) {
			return;
		}

		if (cameraProxy == null) { 
			return;
		}

		if (pictureSize == null) {
			return;
		}

		fragment.disableTakePictureClick();

		boolean front = fragment.isFrontFacing();
		// Leaving the previewing state blocks taps, zoom and further captures until resumePreview
		// sets it back.
		cameraState = CAMERA_STATE_TAKING_PICTURE;

		// No reading yet (-1) is taken as 0 and stored, so later captures also start from 0.
		final int orientation = displayRotation == -1 ? 0 : displayRotation;
		displayRotation = orientation;

		int realOrientation = CameraUtils.getPictureRotation(displayRotation);

		// With parameters the rotation goes into them; otherwise it is set on the proxy as its
		// orientation.
		if (cameraParameters != null) {
			try {
				cameraParameters.setRotation(realOrientation);
			} catch (Exception e) {
			}

			cameraProxy.setParameters(cameraParameters, 0);
		} else {
			cameraProxy.setOrientation(realOrientation);
		}

		// Face counters restart for each capture; onFaceDetected increments them.
		detectedFaceCount = 0;
		lastFaceTag = null;

		int rotation = AppUtils.getRenderRotation(displayRotation);
		AfterCaptureTask afterCaptureTask =
						new AfterCaptureTask(fragment);
		// Capture is done by the GL renderer: keep the frame, hide the overlay and read back with
		// selectedCropType; requestRender makes the GL view draw the frame that gets captured.
		glRenderer.setCapturing(true);
		glRenderer.setKeepFrame(true);

		glRenderer.setDrawOverlay(false);


		glRenderer.capture(rotation, selectedCropType, null, front, afterCaptureTask);
		mGLView.requestRender();

		onPictureTaken(); 
	}

	@Override
	public void onSurfaceChanged(int x, int y) {
		updateTouchMatrix(x, y);
	}

	/**
	 * Builds the camera-to-view matrix for the current facing, orientation and size, then inverts
	 * it into touchMatrix so view tap coordinates map to camera focus coordinates.
	 */
	private void updateTouchMatrix(int w, int h) {
		touchMatrix = new Matrix();
		boolean front = fragment.isFrontFacing();
		Matrix matrix = new Matrix();
		CameraUtils.prepareMatrix(matrix, front, displayOrientation, w, h);
		matrix.invert(touchMatrix);
	}

	@Override
	public void cancelAutoFocus() {
		if (cameraProxy == null) { 
			return;
		}

		cameraProxy.cancelAutoFocus();
	}

	public void setPendingZoom(boolean zoomPending) {
		this.zoomPending = zoomPending;
	}

	@Override
	public void onSurfaceTextureCreated(SurfaceTexture texture) {
		this.surfaceTexture = texture;
		if (texture == null) {
			return;
		}

		if (isPreviewing) {
			return;
		}

		if (startUpThread != null) {
			return;
		}

		if (isInactive) {
			return;
		}

        startUpThread = new CameraStartUpThread("CameraStartUpThread");
        startUpThread.start();
	}

	@Override
	public void onFocusAt(int x, int y) {
		if (isInactive) {
			return;
		}

		if (cameraProxy == null) {
			return;
		}

		if (cameraProxy.isCamera2()) {
			boolean isFrontCamera = fragment.isFrontFacing();
			final int correctedX = isFrontCamera ? mGLView.getWidth() - x : x;
			// The tap is passed as the right and bottom of a Rect anchored at 0,0: right is y and
			// bottom is width minus correctedX. On a 1080-pixel-wide view a back camera tap at
			// x=300 gives bottom 780, while a front camera mirrors x first and gives bottom 300.
			final Rect rect = new Rect(0, 0, y, mGLView.getWidth() - correctedX);
			cameraProxy.setFocusArea(rect);
		} else {
			// Maps a square around the tap into camera coordinates and uses it for both focus and
			// metering.
			Rect focusRect = toFocusRect(x, y, mGLView.getWidth(), mGLView.getHeight());
			focusAt(focusRect, focusRect);
		}
	}

	@Override
	public void onSwipe(int action) {
		switch (action) {
		// Swipe actions 2 and 3 both switch camera through the fragment; others are ignored.
		case 2:
		case 3:
			if (fragment!=null) {
				fragment.onClickSwitchCamera();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTouchDown() {
	}

	@Override
	public void onTapIgnored() {
	}

	public void setFragment(@NonNull FaceSwapCameraFragment fragment) {
		this.fragment = fragment;
		if (fragment.getActivity() != null) {
			// The touch handler is only created when the fragment is attached to an activity;
			// until then touches go to the child views.
			touchHandler = new TouchGestureHandler(fragment.getActivity(), null, mZoomRenderer, mCameraRenderer, null, this);
		}
	}

	public void setSwapMode(boolean swapMode) {
		this.swapMode = swapMode;
	}

	/**
	 * Builds a 144-pixel square centred on the tap, bounded through AppUtils.clamp by 0 and the
	 * view size minus 144, then maps it through touchMatrix, which onSurfaceChanged sets. A tap at
	 * x=500 starts with left 500-72=428 and right 572.
	 */
	private Rect toFocusRect(int x, int y, int width, int height) {
		final int focusWidth = 72 * 2;
		final int focusHeight = focusWidth;
		int left = AppUtils.clamp(x - focusWidth / 2, 0, width - focusWidth);
		int top = AppUtils.clamp(y - focusHeight / 2, 0, height - focusHeight);

		RectF focusRect = new RectF(left, top, left + focusWidth, top + focusHeight);
		touchMatrix.mapRect(focusRect);

		Rect result = new Rect();
		AppUtils.rectFToRect(focusRect, result);
		return result;
	}

	/**
	 * Focus and metering areas get weight 1000, the largest Camera.Area allows; each is only set
	 * where the camera reports support, and exceptions are swallowed.
	 */
	private void focusAt(Rect focusRect, Rect meteringRect) {
		try {
			if (isInactive) {
				return;
			}

			if (cameraParameters == null) {
				return;
			}

			if (cameraProxy.isCamera2()) {
				cameraProxy.setFocusArea(focusRect);
			} else {
				String focusMode = cameraParameters.getFocusMode();
				if (cameraParameters.getMaxNumFocusAreas() != 0 && focusMode != null) {
					// Tap focus switches to auto mode where supported; otherwise the current mode
					// is kept with the new areas.
					if (CameraUtils.isSupported(Camera.Parameters.FOCUS_MODE_AUTO, cameraParameters.getSupportedFocusModes())) {
						cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
					}
					List<Camera.Area> focusAreas = new ArrayList<>();
					focusAreas.add(new Camera.Area(focusRect, 1000));
					cameraParameters.setFocusAreas(focusAreas);
				}

				if (cameraParameters.getMaxNumMeteringAreas() > 0) {
					List<Camera.Area> meteringAreas = new ArrayList<>();
					meteringAreas.add(new Camera.Area(meteringRect, 1000));
					cameraParameters.setMeteringAreas(meteringAreas);
				}

				cameraProxy.setParameters(cameraParameters, 1);
			}
		} catch (Exception e) {
		}
	}

	
	@Override
	public void onTimer() {
	}

	public void setFocusEnabled(boolean enabled) {
		focusEnabled = enabled;
	}

	@Override
	public void onTap(int x, int y) {
		// Taps reach the focus handler only when focus is enabled, the camera is open, the view
		// active and the preview fully started.
		if (!focusEnabled) {
			return;
		}

		if (cameraProxy == null) {
			return;
		}

		if (isInactive) {
			return;
		}

		if (cameraState != CAMERA_STATE_PREVIEWING) {
			return;
		}

		if (!isPreviewing) {
			return;
		}

		focusHandler.onSingleTapUp(x, y);
	}

	@Override
	public void onBitmapCaptured(Bitmap bmp) {
	}

	@Override
	public void onFaceDetected(String tag) {
		// Counts faces reported since the last capture and keeps the latest tag.
		++detectedFaceCount;
		lastFaceTag = tag;
	}

	@Override
	public void onDropRate(int dropRate) {
	}

	private class ZoomChangeListener implements ZoomRenderer.OnZoomChangedListener {
		@Override
		public void onZoomStart() {
		}

		@Override
		public void onZoomEnd() {
		}

		@Override
		public void onZoomValueChanged(int value) {

			// Zoom changes are ignored unless the view is active and the preview fully running.
			if (isInactive) {
				return;
			}

			if (cameraProxy == null) {
				return;
			}

			if (cameraState != CAMERA_STATE_PREVIEWING) {
				return;
			}

			if (!isPreviewing) {
				return;
			}

			// With parameters the value is a zoom index, and its ratio is shown only when the
			// index is within the ratio list.
			if (cameraParameters != null) {
				cameraParameters.setZoom(value);
				cameraProxy.setParameters(cameraParameters, 0);

				List<Integer> zoomRatios = cameraParameters.getZoomRatios();
				if (zoomRatios != null && zoomRatios.size() > value) {
					mZoomRenderer.setZoomValue(zoomRatios.get(value));
				}
			} else {
				// Values below 100 (1.0x) are raised to 100, then divided by zoomScale, so 250
				// sets zoom 2.5.
				if (value < zoomScale) {
					value = zoomScale;
				}
				mZoomRenderer.setZoomValue(value);
				cameraProxy.setZoom(value * 1.f / zoomScale);
			}
		}
	}

	/**
	 * Opens the camera off the UI thread. After a successful run it stays assigned to
	 * startUpThread, which blocks another start until release or a failure message clears it.
	 */
	private class CameraStartUpThread extends Thread {
		private volatile boolean cancelled;

		CameraStartUpThread(String name) {
			super(name);
		}

		public void cancel() {
			cancelled = true;
			interrupt();
		}

		@Override
		public void run() {
			try {
				// Checked before opening, so a cancel that comes first avoids opening a camera.
				if (cancelled) {
					return;
				}

				boolean front = fragment.isFrontFacing();

				final int cameraId = CameraUtils.getCameraId(new Camera.CameraInfo(), front);

				cameraProxy = AppUtils.openCamera(fragment.getActivity(), cameraId);

				resolveCropType();

				cameraParameters = cameraProxy.getParameters();

				// The focus handler is only made here, and only if focus was enabled before
				// start-up.
				if (focusHandler == null && focusEnabled) {
					createFocusHandler();
				}

				startCameraPreview();

				if (cancelled) {
					return;
				}
			} catch (Exception e) {
				// Any failure while opening or starting is reported as camera not found, which
				// also clears startUpThread.
				mainHandler.sendEmptyMessage(MSG_CAMERA_NOT_FOUND);
			}
		}
	}

	@TargetApi(16)
	private final class AutoFocusMoveCallback implements Camera.AutoFocusMoveCallback {
		@Override
		public void onAutoFocusMoving(final boolean start, Camera camera) {
			// The focus handler is updated on the UI thread, whatever thread the camera calls back
			// on.
			Task.call(() -> {
				focusHandler.onAutoFocusMoving(start);
				return null;
			}, Task.UI_THREAD_EXECUTOR);
		}
	}

	private final class AutoFocusCallback implements Camera.AutoFocusCallback {
		@Override
		public void onAutoFocus(final boolean success, Camera camera) {
			Task.call(() -> {
				focusHandler.onAutoFocus(success, true);
				return null;
			}, Task.UI_THREAD_EXECUTOR);
		}
	}

	/**
	 * Message codes for mainHandler; release removes each of them.
	 */
	static private final int MSG_CAMERA_PERMISSION_GRANTED = 0;
	static private final int MSG_CAMERA_NOT_FOUND = 1;
	static private final int MSG_APPLY_CROP_TYPE = 2;
	static private final int MSG_START_BAR_ANIMATION = 3;
	static private final int MSG_RESUME_PREVIEW = 8;

	/**
	 * Values kept in cameraState: from previewing, onCaptureRequested moves to busy and
	 * takePicture to taking picture, while stopPreview and releaseCamera return to idle.
	 */
	static private final int CAMERA_STATE_IDLE = -1;
	static private final int CAMERA_STATE_BUSY = 4;
	static private final int CAMERA_STATE_PREVIEWING = 3;
	static private final int CAMERA_STATE_TAKING_PICTURE = 2;

	class MainHandler extends Handler {
		private MainHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_CAMERA_PERMISSION_GRANTED: {
					// Runs once the camera is open: sets view aspect ratios, starts the permission
					// helper, removes a shown CameraPermissionDialog and records the camera as
					// opened. getContext() is cast to FragmentActivity, so the view must live in
					// one.
					updateAspectRatio();

					permissionHelper = new PermissionHelper();
					permissionHelper.start(0);

					FragmentTransaction ft = ((FragmentActivity)getContext())
									.getSupportFragmentManager().beginTransaction();
					// Remove the camera permission dialog if it is shown
					Fragment alertDialog = ((FragmentActivity)getContext()).getSupportFragmentManager().findFragmentByTag("CameraPermissionDialog");
					if (alertDialog != null) {
						ft.remove(alertDialog);
						ft.commit();
					}
					CameraPermissionState.INSTANCE.setCameraOpened(true);
				}
				break;

				case MSG_CAMERA_NOT_FOUND:
					// Clearing startUpThread lets a later resume or new surface texture try again;
					// the opened flag is only set false when no permission dialog is showing.
					startUpThread = null;
					if (((FragmentActivity)getContext()).getSupportFragmentManager().findFragmentByTag("CameraPermissionDialog") == null) {
						CameraPermissionState.INSTANCE.setCameraOpened(false);
					}
					break;

				case MSG_APPLY_CROP_TYPE:
					applyCropType();
					enablePreview();
					break;

				case MSG_RESUME_PREVIEW:
					resumePreview();
					break;

				case MSG_START_BAR_ANIMATION:
					// Started by onCaptureRequested when the camera moves to busy.
					mCameraRenderer.startBarAnimation(new TextEditorWatcher(CameraFaceSwapView.this));
					break;
			}
		}
	}

	private final Camera.ShutterCallback shutterCallback = new CaptureShutterCallback(this);

	private boolean faceDetection;
	private boolean mirror;

	public void enableAutoFocus(boolean enabled) {
		setFocusEnabled(enabled);
	}

	public void enableFaceDetection(boolean enabled) {
		faceDetection = enabled;
	}

	/** Whether the front camera's picture is mirrored like the preview. */
	public void enableMirror(boolean enabled) {
		mirror = enabled;
	}

	public void pauseCamera() {
		pause();
	}

	public void resumeCamera() {
		// resumeInteraction goes first so the start-up that resume may launch is not skipped by
		// the isInactive check in enablePreview.
		resumeInteraction();
		resume();
	}
}
