/*
 * Bottom toolbar for the gallery that shares, moves, copies or deletes the pictures in a selection
 * set it holds by reference from its caller. setup must run before any button is used, because it
 * supplies that set and the FragmentManager used for every dialog. For move and copy, a button
 * opens a SelectAlbumDialog with operation code 1 or 2. onAlbumSelected then hands the paths to
 * AlbumOperator and shows a progress dialog. AlbumOperator reports back through onMoveComplete or
 * onCopyComplete, which post a result code to the handler and tell the listener. Delete goes
 * through a ConfirmDialog with action id 8, deletes files on a Bolts background task, and reports
 * the outcome on the UI thread.
 */
package com.fennomex.camera.lite.gallery.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.resource.ResourceHelper;
import com.fennomex.camera.lite.ad.widget.SavingDialog;
import com.fennomex.camera.lite.gdpr.GdprPermissionHelper;
import com.fennomex.camera.lite.globalprop.ShareMessageConfig;
import com.fennomex.camera.lite.imc.ShareHelper;
import com.fennomex.camera.lite.gallery.picture.AlbumOperator;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.widget.ConfirmDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class PhotoBottomControl extends LinearLayout implements ConfirmDialog.Listener, SelectAlbumDialog.Listener, AlbumOperator.GOPictureListener {
    /**
     * Optional receiver of share, transfer and item-change callbacks; every call site checks it
     * for null first.
     */
    Listener listener;
    String fromSource;
    /**
     * Null until setup runs, and never null after it; onShareButtonClick and onAlbumSelected
     * iterate it with no null check, so setup must come first.
     */
    private HashSet<Picture> selectedItems = null;
    /**
     * Used to show the progress and delete-confirm dialogs; the progress dialogs are skipped while
     * it is null.
     */
    private FragmentManager fragmentManager = null;
    private AlbumOperator mediaOperator = null;
    private SelectAlbumDialog transferDialog = null;
    /**
     * Receives the message codes 0 (delete finished), 3 and 5 (copy) and 4 and 6 (move).
     */
    Handler handler;
    Context context = null;
    /**
     * Points to the progress dialog from the most recent show*Dialog call; each call replaces it.
     */
    SavingDialog loadingDialog;
    /**
     * Reset to 0 when the delete dialog opens; after a delete it is 1 only if no picture failed.
     */
    int deleteStatus = 0;
    /**
     * Number of pictures that failed in the last delete.
     */
    int status = 0;
    /**
     * The first two callbacks default to no-ops, so an implementer only has to provide
     * onItemsChanged.
     */
    public interface Listener {
        default void onShareStart() {
        }

        default void onTransferFinished() {
        }

        /**
         * Receives the selected pictures that were not recorded as failed deletions, on the UI
         * thread.
         */
        void onItemsChanged(List<Picture> picClsList);
    }

    public PhotoBottomControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The handler is created before initView because the transfer callbacks post to it.
        this.handler  = new PhotoBottomHandler(this);
        initView(context);
    }

    @OnClick(R.id.gallery_share)
    void onShareButtonClick() {
        // The listener is told before the click throttle, so it hears about clicks that are then
        // rejected.
        if (listener != null) {
            listener.onShareStart();
        }
        if (!ClickUtils.canClick()) {
            return;
        }
        ArrayList<String> paths = new ArrayList<String>();
        Iterator iter = selectedItems.iterator();
        while (iter.hasNext()) {
            Picture picture = (Picture) iter.next();
            paths.add(picture.getPath());
        }
        // Sharing goes ahead only when checkPermission returns true; otherwise
        // SharePermissionCallback is given the collected paths. The boolean passed to share is
        // true only when exactly one path was collected.
        if (GdprPermissionHelper.checkPermission(context, new SharePermissionCallback(this, paths))) {
            if (paths.size() == 1) {
                ShareHelper.share((Activity) context, paths, true, ShareMessageConfig.getInstance().getShareMessage("photos_page"), 1);
            } else {
                ShareHelper.share((Activity) context, paths, false, ShareMessageConfig.getInstance().getShareMessage("photos_page"), 1);
            }
            // Logged only when sharing starts here, not when it is left to the permission
            // callback.
            EventTracker.logEvent("share_dialog", fromSource);
        }
    }

    @OnClick(R.id.gallery_delete)
    void onDeleteButtonClick() {
        if (!ClickUtils.canClick()) {
            return;
        }
        if (selectedItems == null || selectedItems.size() <= 0) {
            return;
        }
        showDeleteConfirmDialog();
    }

    /**
     * Removes MediaStore rows whose _data column equals the file's path, without touching the file
     * itself. It does nothing when either argument is null. It tries the canonical path first and
     * falls back to the absolute path only when no row matched and the two strings differ. For
     * example, a file reached through a symbolic link has a canonical path that differs from its
     * absolute path.
     */
    public static void deleteFileFromMediaStore(Context context, final File file) {
        if (file != null && context != null) {
            ContentResolver ContentResolver = context.getContentResolver();
            String canonicalPath;
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                // When canonicalisation fails both paths are the absolute one, so the second
                // delete below is skipped.
                canonicalPath = file.getAbsolutePath();
            }

            // The Files table of the external volume covers every media type, not just images.
            Uri uri = MediaStore.Files.getContentUri("external");
            int result = 0;
            result = ContentResolver.delete(uri, "_data=?", new String[]{canonicalPath});
            if (result == 0) {
                String absolutePath = file.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    ContentResolver.delete(uri, "_data=?", new String[]{absolutePath});
                }
            }
            return;
        }
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.gallery_cut)
    void onCutButtonClick() {
        if (selectedItems == null || selectedItems.size() == 0) {
            return;
        }
        ArrayList<String> paths = new ArrayList<String>();
        Iterator iter = selectedItems.iterator();
        while (iter.hasNext()) {
            Picture picture = (Picture) iter.next();
            paths.add(picture.getPath());
        }
        // A new dialog is built on each click; 1 is the move code that onAlbumSelected and
        // onDismissTransfer test for.
        transferDialog = new SelectAlbumDialog(getContext(), this, R.style.ActivityDialogStyle);
        transferDialog.setHeading(ResourceHelper.getString(R.string.gallery_moveto));
        transferDialog.setListener(this, 1);
        transferDialog.show();
    }

    @OnClick(R.id.gallery_copy)
    void onCopyButtonClick() {
        if (selectedItems == null || selectedItems.size() == 0) {
            return;
        }
        ArrayList<String> paths = new ArrayList<String>();
        Iterator iter = selectedItems.iterator();
        while (iter.hasNext()) {
            Picture picture = (Picture) iter.next();
            paths.add(picture.getPath());
        }
        // 2 is the copy code tested in onAlbumSelected and onDismissTransfer.
        transferDialog = new SelectAlbumDialog(getContext(), this, R.style.ActivityDialogStyle);
        transferDialog.setHeading(ResourceHelper.getString(R.string.gallery_copy));
        transferDialog.setListener(this, 2);
        transferDialog.show();
    }

    /**
     * All three progress dialogs share the tag "adloadingdialog". Nothing is shown when there is
     * no FragmentManager.
     */
    private void showMovingDialog() {
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            loadingDialog = SavingDialog.newInstance(getResources().getString(R.string.gallery_moving), false);
            loadingDialog.show(ft, "adloadingdialog");
            loadingDialog.startLoading();
        }
    }

    private void showCopyingDialog() {
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            loadingDialog = SavingDialog.newInstance(getResources().getString(R.string.gallery_copying), false);
            loadingDialog.show(ft, "adloadingdialog");
            loadingDialog.startLoading();
        }
    }

    @Override
    public boolean onAlbumSelected(boolean cancelled, String albumPath, int operation) {
        boolean b = true;
        if (!cancelled) {
            ArrayList<String> paths = new ArrayList<String>();
            Iterator<Picture> iter = selectedItems.iterator();
            while (iter.hasNext()) {
                Picture picture = (Picture) iter.next();
                paths.add(picture.getPath());
            }
            int size = paths.size();
            // 1 moves the pictures, 2 copies them
            if (operation == 1) {
                mediaOperator.movePictures(paths, albumPath);
                showMovingDialog();
            } else if (operation == 2) {
                mediaOperator.copyPictures(paths, albumPath);
                showCopyingDialog();
            }
        }
        return b;
    }

    @Override
    public void onMoveComplete(boolean result) {
        // The result is posted to the handler before the listener hears that the transfer
        // finished.
        sendMoveResult(result);
        if (listener != null) {
            listener.onTransferFinished();
        }
    }

    @Override
    public void onCopyComplete(boolean result) {
        sendCopyResult(result);
        if (listener != null) {
            listener.onTransferFinished();
        }
    }

    @Override
    public void onDismissTransfer(int type) {
        if (transferDialog != null && (type == 1 || type == 2)) {
            transferDialog.dismiss();
        }
    }

    private void showDeletingDialog() {
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            loadingDialog = SavingDialog.newInstance(getResources().getString(R.string.deleting), false);
            loadingDialog.show(ft, "adloadingdialog");
            loadingDialog.startLoading();
        }
    }

    /**
     * Copy success posts 3 and failure posts 5; move uses 4 and 6.
     */
    private void sendCopyResult(boolean result) {
        if (result) {
            handler.sendEmptyMessage(MSG_COPY_COMPLETED);
        } else {
            handler.sendEmptyMessage(MSG_COPY_FAIL);
        }
    }

    private void sendMoveResult(boolean result) {
        if (result) {
            handler.sendEmptyMessage(MSG_MOVE_COMPLETED);
        } else {
            handler.sendEmptyMessage(MSG_MOVE_FAIL);
        }
    }

    private void initView(Context context) {
        LinearLayout.inflate(context, R.layout.snippet_gallery_bottom_control, this);
        // Binding must follow the inflation, because the generated binding looks the buttons up
        // inside this view.
        ButterKnife.bind(this);
        this.context = context;
        mediaOperator = new AlbumOperator(this.context);
        mediaOperator.setListener(this);
    }

    public void reset() {
    }

    public void setup(int visible, HashSet<Picture> selectedItems, FragmentManager fragmentManager) {
        this.setVisibility(visible);
        // Stores the caller's set itself, so later changes the caller makes to it are seen here,
        // and the other way round.
        this.selectedItems = selectedItems;
        if (selectedItems == null) {
            this.selectedItems = new HashSet<Picture>();
        }
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onConfirmAction(int actionId) {
        // 8 is the action id passed to ConfirmDialog in showDeleteConfirmDialog.
        if (actionId == 8) {
            if (selectedItems == null) {
                return;
            }
            showDeletingDialog();
            final Context context = getContext();
            final ArrayList<Picture> deleteFail = new ArrayList<Picture>();
            // The background task iterates this copy rather than the shared selection.
            final HashSet<Picture> deleteSuccess = new HashSet<Picture>(selectedItems);
            Task.callInBackground(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    Iterator<Picture> it;
                    for (it = deleteSuccess.iterator(); it.hasNext(); ) {
                        Picture picCls = it.next();
                        // A file that cannot be removed from disk is recorded as failed and keeps
                        // its MediaStore row; only removed files are taken out of MediaStore.
                        if (!new File(picCls.getPath()).delete()) {
                            deleteFail.add(picCls);
                            continue;
                        }
                        deleteFileFromMediaStore(context, new File(picCls.getPath()));
                    }
                    deleteSuccess.removeAll(deleteFail);
                    return null;
                }
            }).continueWith(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    // If the background task threw, every selected picture whose file still exists
                    // is counted as failed. For example, with 3 selected and an exception after
                    // the first deletion, the other 2 files are added here.
                    if (task.isFaulted()) {
                        for (Picture p : selectedItems) {
                            if (!deleteFail.contains(p) && new File(p.getPath()).exists()) {
                                deleteFail.add(p);
                            }
                        }
                    }
                    // Collects the selection minus the failures. For example, with 5 selected and
                    // 2 failures the list has 3 items, deleteStatus is 0 and status is 2.
                    Iterator<Picture> it = selectedItems.iterator();
                    Picture item;
                    List<Picture> list = new ArrayList<>();
                    while (it.hasNext()) {
                        item = it.next();
                        if (!deleteFail.contains(item)) {
                            list.add(item);
                        }
                    }
                    if (listener != null) {
                        listener.onItemsChanged(list);
                    }
                    deleteStatus = deleteFail.isEmpty() ? 1 : 0;
                    status = deleteFail.size();
                    handler.sendEmptyMessage(0);
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    private void showDeleteConfirmDialog() {
        deleteStatus = 0;
        String title = getResources().getString(R.string.delete_images_title);
        String message = getResources().getString(R.string.delete_image_msg_gallery);
        String confirm = getResources().getString(R.string.confirm);
        String cancel = getResources().getString(R.string.camera_internal_cancel);
        // The FragmentManager from setup is used without a null check, so setup must have supplied
        // one before delete is tapped.
        ConfirmDialog dialog = ConfirmDialog.newInstance(this.getContext(), title, message, 8, cancel, confirm, true, true);
        dialog.setListener(this);
        dialog.show(fragmentManager, "deletedialog");
    }

    /**
     * These codes must stay distinct from 0, which marks the end of a delete.
     */
    private final int MSG_MOVE_COMPLETED = 4;
    private final int MSG_MOVE_FAIL = 6;
    private final int MSG_COPY_COMPLETED = 3;
    private final int MSG_COPY_FAIL = 5;
}
