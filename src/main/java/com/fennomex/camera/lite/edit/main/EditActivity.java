/*
 * Hosts the photo editor. onCreate reads the launch extras, builds the tool list and its menu, and
 * decodes the photo in the background. A tool chosen from the menu, or matched to the launch mode,
 * gets a copy of currentBitmap and covers the screen until it calls applyResult or
 * onEditCancelled; both end in closeTool. Tools without a panel get a JPEG of the photo and open
 * another screen. save writes currentBitmap in the background, and the main-thread handler carries
 * out the remaining steps.
 */
package com.fennomex.camera.lite.edit.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.activites.CommonShareActivity;
import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.edit.adjust.AdjustPanel;
import com.fennomex.camera.lite.edit.artfilter.ArtFilterPanel;
import com.fennomex.camera.lite.edit.base.EditListener;
import com.fennomex.camera.lite.edit.base.EditMenuItem;
import com.fennomex.camera.lite.edit.blend.BlendPanel;
import com.fennomex.camera.lite.edit.blur.BlurEditPanel;
import com.fennomex.camera.lite.edit.brush.BrushEditPanel;
import com.fennomex.camera.lite.edit.crop.CropPanel;
import com.fennomex.camera.lite.edit.filter.FilterPanel;
import com.fennomex.camera.lite.edit.mirror.MirrorTool;
import com.fennomex.camera.lite.edit.mosaic.MosaicTool;
import com.fennomex.camera.lite.edit.placeholder.StatusTool;
import com.fennomex.camera.lite.edit.poster.PosterPanel;
import com.fennomex.camera.lite.edit.placeholder.StickerTool;
import com.fennomex.camera.lite.edit.rotate.RotateEditPage;
import com.fennomex.camera.lite.edit.smartcrop.SmartCropPanel;
import com.fennomex.camera.lite.edit.text.TextTool;
import com.fennomex.camera.lite.edit.warp.WarpEditPage;
import com.fennomex.camera.lite.navigation.launch.CameraLauncher;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.views.LoadingDialogFragment;
import com.fennomex.camera.lite.widget.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Photo editor host. Opens the photo at "image_path", shows the tool menu (or opens the tool whose
 * id is "edit_mode" at once), applies each tool's result to the current photo and saves it as a
 * new JPEG, then shares it or returns its path to the caller.
 */
public class EditActivity extends AppCompatActivity implements EditListener {
    /**
     * Intent extra keys shared by createIntent and onCreate.
     */
    static final String EXTRA_MODE = "edit_mode";
    static final String EXTRA_PATH = "image_path";
    static final String EXTRA_FROM = "from_source";
    static final String EXTRA_FOR_RESULT = "for_result";
    /**
     * Longest side, in pixels, that loadBitmap allows before it halves the decode size again.
     */
    private static final int MAX_SIDE = 2048;

    /**
     * The photo with all accepted edits. Each accepted result replaces it, and tools work on a
     * copy.
     */
    Bitmap currentBitmap;
    PhotoView previewView;
    LoadingDialogFragment savingDialog;
    Handler mHandler;
    /**
     * Both paths are set to the same saved file by save.
     */
    String savedFilePath;
    String savedPath;
    /**
     * Tool id from the launch intent; restoreMenuState opens the first tool reporting this id.
     */
    int editMode;
    private String imagePath;
    private String fromSource;
    private boolean forResult;
    private ViewGroup panelContainer;
    private View menuBar;
    private View topBar;
    private final List<EditMenuItem> tools = new ArrayList<>();
    /**
     * The tool whose panel is open, or null while the menu is showing; performMenuAction opens
     * nothing else while it is set.
     */
    private EditMenuItem currentTool;
    /**
     * A single bundle that the open tool writes its state into after each accepted result.
     */
    private final Bundle toolState = new Bundle();

    public static void start(Context context, int editMode, String path, String fromSource) {
        context.startActivity(createIntent(context, editMode, path, fromSource));
    }

    /**
     * Same intent as start, plus the flag that makes save return the path instead of sharing.
     */
    public static void startForResult(Activity activity, int editMode, String path, boolean forResult,
                                      int requestCode, String fromSource) {
        activity.startActivityForResult(createIntent(activity, editMode, path, fromSource)
                .putExtra(EXTRA_FOR_RESULT, forResult), requestCode);
    }

    private static Intent createIntent(Context context, int editMode, String path, String fromSource) {
        return new Intent(context, EditActivity.class).putExtra(EXTRA_MODE, editMode)
                .putExtra(EXTRA_PATH, path).putExtra(EXTRA_FROM, fromSource);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        Intent intent = getIntent();
        // A missing extra gives -1, the id EditMenuItem reports for a tool that overrides no id
        // getter, so such a tool would match.
        editMode = intent.getIntExtra(EXTRA_MODE, -1);
        imagePath = intent.getStringExtra(EXTRA_PATH);
        fromSource = intent.getStringExtra(EXTRA_FROM);
        // Analytics and the share page always receive a source, "edit_page" when the caller gave
        // none.
        if (fromSource == null) fromSource = "edit_page";
        forResult = intent.getBooleanExtra(EXTRA_FOR_RESULT, false);
        // EditActivityHandler handles the messages that save sends, on the main thread.
        mHandler = new Handler(Looper.getMainLooper(), new EditActivityHandler(this));
        previewView = findViewById(R.id.edit_preview);
        panelContainer = findViewById(R.id.edit_panel_container);
        menuBar = findViewById(R.id.edit_menu_bar);
        topBar = findViewById(R.id.edit_top_bar);
        findViewById(R.id.edit_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.edit_save).setOnClickListener(v -> save());

        // This order is the menu order, and restoreMenuState matches edit_mode in the same order.
        tools.add(new CropPanel());
        tools.add(new RotateEditPage());
        tools.add(new FilterPanel());
        tools.add(new AdjustPanel());
        tools.add(new ArtFilterPanel());
        tools.add(new MirrorTool());
        tools.add(new TextTool());
        tools.add(new BrushEditPanel());
        tools.add(new MosaicTool());
        tools.add(new BlurEditPanel());
        tools.add(new WarpEditPage());
        tools.add(new BlendPanel());
        tools.add(new PosterPanel());
        tools.add(new SmartCropPanel());
        tools.add(new StickerTool());
        tools.add(new StatusTool());
        // Every tool reports its result or cancel back to this activity.
        for (EditMenuItem tool : tools) {
            tool.setEditListener(this);
        }
        RecyclerView menu = findViewById(R.id.edit_menu);
        menu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        menu.setAdapter(new EditMenuAdapter(this, this, tools));

        EditAnalytics.getInstance().drainSession();
        final String path = imagePath;
        // Decoding runs off the main thread, and BitmapLoadCallback then runs on the UI thread.
        Task.callInBackground(() -> loadBitmap(path)).continueWith(new BitmapLoadCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Decodes the photo with its long side at most MAX_SIDE and turned upright by its EXIF tag.
     */
    static Bitmap loadBitmap(String path) throws Exception {
        // A null or missing path gives null and no exception.
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the image size.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // Doubles the sample size until the long side fits. A 4000×3000 photo gives 4000/1 > 2048,
        // so 2, then 4000/2 = 2000, so it decodes at about 2000×1500. If the size cannot be read,
        // outWidth is -1 and the size stays 1.
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        opts.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        // Only the three plain rotations are handled; every other orientation value leaves the
        // pixels as stored.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            // A 90 or 270 degree turn swaps width and height in the new bitmap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    /**
     * Called once the photo is loaded: a launch with a tool id opens that tool directly.
     */
    void restoreMenuState() {
        for (EditMenuItem tool : tools) {
            if (tool.getType() == editMode) {
                performMenuAction(tool);
                return;
            }
        }
    }

    @Override
    public void performMenuAction(EditMenuItem item) {
        // Allows one tool at a time, and none until the photo has loaded.
        if (currentTool != null || currentBitmap == null) {
            return;
        }
        item.attach(this, panelContainer);
        // A tool whose root view is still null after attach counts as one without a panel and is
        // handed off.
        if (item.getRootView() == null) {
            handOff(item.getType());
            return;
        }
        currentTool = item;
        item.setChecked(true);
        menuBar.setVisibility(View.GONE);
        topBar.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the preview keeps its place in the layout.
        previewView.setVisibility(View.INVISIBLE);
        panelContainer.setVisibility(View.VISIBLE);
        // The tool gets a mutable ARGB_8888 copy, so currentBitmap stays as it was unless
        // applyResult accepts the tool's result.
        item.applyResult(item.getType(), currentBitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    /**
     * Tools without a panel (smart crop 21, sticker 22, status 23) open their own editor on the
     * photo as edited so far.
     */
    private void handOff(final int toolId) {
        // Captures the photo now, since the write runs in the background.
        final Bitmap bitmap = currentBitmap;
        final File dir = new File(getCacheDir(), "edit");
        // Writes a JPEG into the cache's "edit" folder, and the next screen opens on that file.
        Task.callInBackground(() -> writeJpeg(bitmap, dir)).continueWith(task -> {
            // A failed write, or an activity that is finishing, drops the hand-off silently.
            if (task.getResult() == null || isFinishing()) {
                return null;
            }
            String path = task.getResult().getAbsolutePath();
            // Id 21 opens the cut-out editor with its flag false; every other id goes to
            // CameraLauncher together with the file.
            if (toolId == 21) {
                CutEditActivity.startWithTag(this, path, false, fromSource);
            } else {
                CameraLauncher.launch(this, toolId, path, fromSource);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void applyResult(int toolId, Bitmap bitmap) {
        // A null bitmap, or no open tool, keeps the current photo but still closes the tool, so a
        // null result acts as a cancel.
        if (bitmap != null && currentTool != null) {
            currentBitmap = bitmap;
            previewView.setBitmap(bitmap);
            currentTool.saveState(toolState);
        }
        closeTool();
    }

    @Override
    public void onEditCancelled(int toolId) {
        closeTool();
    }

    private void closeTool() {
        if (currentTool == null) {
            return;
        }
        // Undoes performMenuAction's screen changes and clears currentTool so the menu can open a
        // tool again.
        currentTool.setChecked(false);
        currentTool.hide();
        currentTool = null;
        panelContainer.setVisibility(View.GONE);
        previewView.setVisibility(View.VISIBLE);
        menuBar.setVisibility(View.VISIBLE);
        topBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Delivers the pick only while the blend tool is still open; a pick that returns after it
        // closed is dropped.
        if (requestCode == BlendPanel.REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null
                && data.getData() != null && currentTool instanceof BlendPanel) {
            ((BlendPanel) currentTool).onPhotoPicked(data.getData());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open tool as a cancel; it leaves the activity only when no tool is
        // open.
        if (currentTool != null) {
            onEditCancelled(currentTool.getType());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Writes the current photo as a new JPEG beside the app's other pictures (or, where shared
     * storage is closed to the app, in its own pictures folder); the handler then shows success,
     * shares and finishes.
     */
    void save() {
        // savingDialog also serves as the busy flag, so a second save during a write is ignored;
        // this method clears it only on failure.
        if (currentBitmap == null || savingDialog != null) {
            return;
        }
        Bundle session = EditAnalytics.getInstance().drainSession();
        session.putString("name_s", "edit_save");
        session.putString("from_source_s", fromSource);
        EventTracker.log(EventTracker.EVENT_OPERATION, session);
        savingDialog = LoadingDialogFragment.newInstance(getString(R.string.saving));
        savingDialog.show(getSupportFragmentManager(), "saving");
        // The reference is captured now, so a result applied while the write runs does not change
        // what is saved.
        final Bitmap bitmap = currentBitmap;
        final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name));
        // Can be null when external storage is unavailable, in which case there is no fallback.
        final File appDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Task.callInBackground(() -> {
            File file = writeJpeg(bitmap, dir);
            // Tries the app's own folder only when the public write failed and that folder exists;
            // otherwise the first result stands, even when it is null.
            return file != null || appDir == null ? file : writeJpeg(bitmap, appDir);
        }).continueWith(task -> {
            if (task.getResult() != null) {
                savedFilePath = task.getResult().getAbsolutePath();
                savedPath = savedFilePath;
                // The media scan makes the new file visible to gallery apps.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{savedFilePath}, null, null);
                // Message 1 is sent only after a successful write.
                mHandler.sendEmptyMessage(1);
            } else {
                savingDialog.dismiss();
                savingDialog = null;
                Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
        // Message 4 is posted at once, before the background write finishes.
        mHandler.sendEmptyMessage(4);
    }

    static File writeJpeg(Bitmap bitmap, File dir) {
        // A folder that is missing and cannot be created gives null, which callers treat as a
        // failed write.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Names the file by local time down to the millisecond, in the form
        // IMG_yyyyMMdd_HHmmss_SSS.jpg; Locale.US keeps the digits ASCII on any device locale.
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 95. compress returning false, or any exception while writing, gives null.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out) ? file : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens the share page for the saved photo, unless the caller waits for its path.
     */
    void shareAfterGdpr(String path, String noMarkerPath) {
        // Launches made for a result skip sharing, and a null path or a finishing activity opens
        // nothing.
        if (!forResult && path != null && !isFinishing()) {
            startActivity(CommonShareActivity.createShareIntent(this, path, noMarkerPath, fromSource));
        }
    }

    void finishWithResultPath(String path) {
        // The caller reads the saved path under the extra "result".
        setResult(RESULT_OK, new Intent().putExtra("result", path));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes pending handler messages so none run after destruction, then lets each tool
        // release what it holds.
        mHandler.removeCallbacksAndMessages(null);
        for (EditMenuItem tool : tools) {
            tool.onDestroy();
        }
        super.onDestroy();
    }
}
