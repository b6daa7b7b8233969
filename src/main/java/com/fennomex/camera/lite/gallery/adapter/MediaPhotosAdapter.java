/*
 * Backs a gallery list that groups photos by date into header items and rows of up to three
 * photos, with native ad items that callers can insert by index. register subscribes to
 * AlbumManager and requests a photo load. Each PHOTO data change reloads the photos off the UI
 * thread, may merge extra photos, and may prepend a camera or promotion placeholder; it then
 * rebuilds the items on the UI thread and reconciles the selection. Selection is kept both in
 * selectedPhotos and in each Picture's selected flag, and the click, check, group, select-all and
 * clear paths update both before notifying the listener and refreshing. release cancels pending
 * loads and drops the items and listener, so the list then shows nothing.
 */
package com.fennomex.camera.lite.gallery.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import bolts.Task;
import bolts.CancellationTokenSource;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.utils.CollectionUtils;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.config.AdConfigManager;
import com.fennomex.camera.lite.ad.config.AdUtils;
import com.fennomex.camera.lite.ad.widget.LargeBADView;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.ExtraPhotoLoader;
import com.fennomex.camera.lite.gallery.picture.PhotoGroup;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.picture.StickerManager;
import com.fennomex.camera.lite.gallery.view.PhotoRowView;
import com.fennomex.camera.lite.gallery.view.SelectablePhotoView;
import com.fennomex.camera.lite.navigation.camera.CameraLauncher;
import com.fennomex.camera.lite.statistics.StatisticsLogger;
import com.fennomex.camera.lite.utils.ClickUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.galvalor.stark.openapi.NativeAd;
import org.uma.utils.DimensionUtils;

/**
 * Acts as its own row listener, so clicks and checks from PhotoRowView and SelectablePhotoView
 * come back into this adapter's selection logic.
 */
public class MediaPhotosAdapter extends BaseAdapter implements PhotoRowView.Listener, SelectablePhotoView.Listener, AlbumManager.DataListener {

    private Context context = null;
    private Listener listener = null;
    private LayoutInflater inflater = null;
    /**
     * Flat photo list from the last completed load, including any placeholder at index 0; it stays
     * null until the first load succeeds.
     */
    private List<Picture> photos = null;
    /**
     * Flat adapter rows: a header PhotoGroup (key set), a row PhotoGroup (groupKey and up to three
     * pictures set), or a NativeAd inserted by index.
     */
    private List<Object> items = null;
    /**
     * Date string to photos; the LinkedHashMap keeps groups in the order their first photo appears
     * in the list.
     */
    private Map<CharSequence, List<Picture>> photoGroups = null;
    /**
     * Selected pictures, matched by Picture equality; replaceSelectedPhoto swaps in reloaded
     * instances by path.
     */
    private final HashSet<Picture> selectedPhotos = new HashSet<>();
    private boolean selectMode = false;
    private boolean showCameraIcon = false;
    /**
     * Forwarded unchanged to the camera screen when the camera placeholder is tapped.
     */
    private int editMode = 0;
    private boolean showPromotion = false;
    private String fromSource;
    private boolean loadExtraPhotos = false;
    /**
     * Token source for both steps of each load; it is cancelled in release and never recreated
     * here, so loads started after release carry a cancelled token.
     */
    private CancellationTokenSource cancellationSource = new CancellationTokenSource();

    public interface Listener {
        void onSelectionChanged();
        void onPhotoClick(String path);
        void onEmptyStateChanged(boolean isEmpty);
        void onPhotosLoaded();
        /**
         * Default no-op; called after a load that leaves no items, in addition to
         * onEmptyStateChanged(true).
         */
        default void onListEmpty() {
        }
    }

    public MediaPhotosAdapter(final Context context, Listener listener, boolean showCameraIcon,
                              int editMode, boolean showPromotion, String fromSource, boolean loadExtraPhotos) {
        this.context = context;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.photoGroups = Collections.synchronizedMap(new LinkedHashMap<CharSequence, List<Picture>>());
        this.showCameraIcon = showCameraIcon;
        this.editMode = editMode;
        this.showPromotion = showPromotion;
        this.fromSource = fromSource;
        this.loadExtraPhotos = loadExtraPhotos;
    }

    /**
     * Items are only filled in onDataChanged, so getCount returns 0 until a PHOTO change callback
     * has been handled.
     */
    public void register() {
        // Listen to the data changed ..
        AlbumManager.getInstance().registerListener("MEDIA PHOTOS ADAPTER", this);
        loadPhotos();
    }

    /**
     * Cancelling the token stops a pending UI continuation from writing into the nulled fields or
     * calling the cleared listener.
     */
    public void release() {
        AlbumManager.getInstance().unregisterListener("MEDIA PHOTOS ADAPTER");

        if (cancellationSource != null) {
            cancellationSource.cancel();
        }

        if (items != null) {
            items.clear();
        }
        items = null;

        if (photoGroups != null) {
            photoGroups.clear();
        }
        photoGroups = null;

        listener = null;
    }

    @Override
    public void onDataChanged(AlbumManager.DataType dataType) {
        // 仅仅更新相册的变化
        if (dataType != AlbumManager.DataType.PHOTO) {
            return;
        }
        // The same token guards the background query and the UI continuation, so a cancel between
        // them skips the rebuild.
        final bolts.CancellationToken token = cancellationSource.getToken();
        Task.callInBackground(() -> {
            long queryStart = System.currentTimeMillis();
            List<Picture> systemPhotoList = AlbumManager.getInstance().getPhotos();
            if (loadExtraPhotos) {
                long dcimLoadStart = System.currentTimeMillis();
                ArrayList<Picture> dcimPhotoList = ExtraPhotoLoader.loadPhotos(context);
                // The merged list is resorted and handed to StickerManager only when extra photos
                // were found; otherwise the system list is returned as is.
                if (!dcimPhotoList.isEmpty()) {
                    systemPhotoList.addAll(dcimPhotoList);
                    // Sorts newest first. Photos without a date go after all dated photos and
                    // keep their relative order.
                    Collections.sort(systemPhotoList, (first, second) -> {
                        // Example: dates 20 and 10 give compare(10, 20) = -1, so the photo dated
                        // 20 comes first.
                        if (first.getDate() != null && second.getDate() != null) {
                            return Long.compare(second.getDate().getTime(), first.getDate().getTime());
                        }
                        if (first.getDate() == null) {
                            return second.getDate() == null ? 0 : 1;
                        }
                        return -1;
                    });
                    StickerManager.getInstance().addPhotos(dcimPhotoList);
                }
            }
            return systemPhotoList;
        }, token).onSuccess(task -> {
            // A null result skips the rebuild entirely, leaving the previous items and selection
            // unchanged.
            if (task == null || task.getResult() == null) {
                return null;
            }

            photos = task.getResult();
            // The placeholder takes the first photo's date so it falls into the first date group;
            // the marker check stops a second one being added when the list already begins with
            // it. An empty list gets no placeholder, so the empty state is still reported.
            if (photos.size() > 0 && showCameraIcon) {
                if (!TextUtils.equals(photos.get(0).getThumbnail(), "camera_icon_take_picture")) {
                    Picture cameraPlaceholder = new Picture(context);
                    cameraPlaceholder.setDate(photos.get(0).getDate());
                    cameraPlaceholder.setThumbnail("camera_icon_take_picture");
                    photos.add(0, cameraPlaceholder);
                }
            }
            // 需要展示推广并且不显示相机图标时，在首位插入推广图
            if (photos.size() > 0 && !showCameraIcon && showPromotion) {
                if (!TextUtils.equals(photos.get(0).getThumbnail(), "launcher_promotion_mime_type")) {
                    Picture promotionPlaceholder = new Picture(context);
                    promotionPlaceholder.setDate(photos.get(0).getDate());
                    promotionPlaceholder.setThumbnail("launcher_promotion_mime_type");
                    photos.add(0, promotionPlaceholder);
                }
            }
            // Groups are rebuilt before pruning so the selected flags are already restored by path
            // when pruneSelection compares against the new list.
            buildGroups(photos);
            notifyDataSetChanged();

            // 从系统中删除了，更新所有的已选择的图片
            pruneSelection();
            if (listener != null) {
                // Any non-empty photo list yields at least one header item, so items is empty
                // exactly when the loaded list was empty.
                listener.onEmptyStateChanged(!CollectionUtils.isNotEmpty(items));
                if (!CollectionUtils.isNotEmpty(items)) {
                    listener.onListEmpty();
                }
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR, token);

    }

    /**
     * Asks AlbumManager for photos starting from 0L; results reach this adapter only through
     * onDataChanged.
     */
    public void loadPhotos() {
        AlbumManager.getInstance().load(AlbumManager.DataType.PHOTO, 0L);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null, which getViewTypeOf treats as a photo row.
        return position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids shift whenever ads or groups are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values getViewTypeOf returns: 0 header, 1 row, 2 ad.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewTypeOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container){
        View v = null;
        int viewType = getItemViewType(position);
        // Margins and corner radius are set only when the ad layout is first inflated, since a
        // recycled view of type 2 already carries them: 8dp above and below the ad, 12dp on the
        // card's sides, 4dp radius.
        if (viewType == 2) {
            LargeBADView adView;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.snippet_album_native_view, container, false);
                adView = (LargeBADView) convertView.findViewById(R.id.ad_view);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
                final int margin = DimensionUtils.dpToPx(convertView.getContext(), 8.0F);
                params.setMargins(0, margin, 0, margin);

                View layout_root = convertView.findViewById(R.id.layout_root);
                if (layout_root != null) {
                    ((CardView) layout_root).setRadius(DimensionUtils.dpToPx(convertView.getContext(), 4.0F));
                    FrameLayout.LayoutParams layout_root_params = (FrameLayout.LayoutParams) layout_root.getLayoutParams();
                    final int layout_root_params_margin = DimensionUtils.dpToPx(convertView.getContext(), 12.0F);
                    layout_root_params.setMargins(layout_root_params_margin, 0, layout_root_params_margin, 0);
                }
            } else {
                adView = (LargeBADView) convertView.findViewById(R.id.ad_view);
            }
            Object obj = getItem(position);
            v = convertView;
            if (adView != null && obj instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) obj;
                // An invalid ad is removed from items and the list refreshed; this call still
                // returns the current view, and the next layout pass no longer includes the ad.
                if (nativeAd.isInvalid()) {
                    // Drop an ad that can no longer be shown
                    if (items.contains(nativeAd)) {
                        items.remove(nativeAd);
                        notifyDataSetChanged();
                    }
                } else {
                    adView.setNativeAd(nativeAd);

                }
            }

        } else {
            v = createPhotoRow(viewType, position, convertView, container);
        }
        return v;
    }

    private View createPhotoRow(int viewType, int position, View v, ViewGroup container) {

        // A recycled view is reused only if it is a PhotoRowView; the tag records the view type it
        // was inflated for.
        if (!(v instanceof PhotoRowView)) {
            v = inflater.inflate(R.layout.snippet_photo_row_view, container, false);
            v.setTag(viewType);
        }

        PhotoRowView cont = (PhotoRowView) v;
        // Clears any click listener left on a recycled view.
        cont.setOnClickListener(null);
        Object item = getItem(position);
        if (item instanceof PhotoGroup) {
            PhotoGroup group = (PhotoGroup) item;
            if (viewType == 0) {
                // The header's checked state is recomputed on every bind from the current
                // selection rather than stored.
                group.setSelected(isGroupSelected(group.getKey()));
                cont.bindGroup(group, selectMode, this);
            } else {
                cont.bindRow(group, selectMode, this, this);
            }

            // setSelectState is called only when the row's state differs from selectMode, avoiding
            // redundant updates on recycled rows.
            if (selectMode) {
                if (!cont.selectState) {
                    cont.setSelectState(true);
                }
            } else {
                if (cont.selectState) {
                    cont.setSelectState(false);
                }

            }
        }

        return v;
    }

    // 0: group header, 1: photo row, 2: ad
    private int getViewTypeOf(Object object) {
        if (object == null) {
            return 1;
        }
        if (object instanceof NativeAd) {
            return 2;
        }
        // Anything that is neither null nor a NativeAd is taken to be a PhotoGroup; headers have a
        // key and rows only a groupKey.
        PhotoGroup group = (PhotoGroup) object;
        if (group.getKey() != null) {
            return 0;
        } else {
            return 1;
        }
    }

    // Restore the selection state of a reloaded photo
    private boolean replaceSelectedPhoto(Picture photo) {
        // Replace the photo ...
        for (Picture p : selectedPhotos) {
            if (p.getPath().equals(photo.getPath())) {
                selectedPhotos.remove(p);
                selectedPhotos.add(photo);
                return true;
            }
        }
        return false;
    }

    private void buildGroups(List<Picture> photos) {
        // A fresh list replaces the old one, so ads previously inserted into items are dropped on
        // every rebuild.
        items = new ArrayList<Object>();
        photoGroups.clear();

        // First build a date based buckets
        for (int i = 0; i < photos.size(); i++) {
            Picture photo = photos.get(i);
            // Sets the flag true only when a selected photo with the same path existed, keeping
            // flag and set consistent after reload.
            photo.setSelected(replaceSelectedPhoto(photo));

            // Photos with the same date string join one group in list order, wherever they sit in
            // the list.
            if (photoGroups.containsKey(photo.getDateStr())) {
                List<Picture> group = photoGroups.get(photo.getDateStr());
                if (group != null) {
                    group.add(photos.get(i));
                }
            } else {
                final List<Picture> group = new ArrayList<Picture>();
                group.add(photo);
                photoGroups.put(photo.getDateStr(), group);
            }
        }

        // Now, build the row list ...
        for (Map.Entry<CharSequence, List<Picture>> entry : photoGroups.entrySet()) {
            CharSequence date = entry.getKey();
            List<Picture> p = entry.getValue();

            // The group header information ...
            final PhotoGroup group = new PhotoGroup();
            group.setTitle(date);
            // The header's key and each row's groupKey hold the same date, which onGroupChecked
            // uses to find a header's rows.
            group.setKey(date.toString());

            items.add(group);

            // Rows of three photos each
            for (int z = 0; z < p.size(); z += 3) {
                final PhotoGroup row = new PhotoGroup();
                row.setGroupKey(date);
                row.setPictures(p.subList(z, Math.min(p.size(), z + 3)));
                items.add(row);
            }
        }
    }

    @Override
    public void onPhotoClick(Picture p) {

        // Without a listener, clicks do nothing in either mode.
        if (listener == null) {
            return;
        }

        if (!selectMode) {
            // Rapid repeated taps are ignored outside selection mode.
            if (!ClickUtils.isValidClick()) {
                return;
            }
            if (TextUtils.equals(p.getThumbnail(), "camera_icon_take_picture")) {
                Bundle b = new Bundle();
                b.putBoolean("gallery_to_camera", true);
                b.putInt("EDIT_MODE", editMode);
                b.putString("from_source", fromSource);
                CameraLauncher.launch(context, b);
            } else if (TextUtils.equals(p.getThumbnail(), "launcher_promotion_mime_type")) {
                StatisticsLogger.logEvent("promote_gallery_timeline", "gallery_page");
                if (AdUtils.isAppInstalled(
                        MainApplication.getInstance(),
                        AdConfigManager.getInstance().getConfig().getPackageName())) {
                    AdUtils.launchApp(
                            MainApplication.getInstance(),
                            AdConfigManager.getInstance().getConfig().getLaunchTarget());
                } else {
                    AdUtils.openStore(context,
                            AdConfigManager.getInstance().getConfig().getDownloadUrl(),
                            AdConfigManager.getInstance().getConfig().getDownloadChannel());
                }
            } else {
                listener.onPhotoClick(p.getPath());
            }
        } else {
            // Placeholders cannot be selected; tapping them in selection mode does nothing.
            if (!TextUtils.equals(p.getThumbnail(), "launcher_promotion_mime_type")
                    && (!TextUtils.equals(p.getThumbnail(), "camera_icon_take_picture"))) {
                //handle the select
                boolean selected = p.isSelected();
                if (selected) {
                    selectedPhotos.remove(p);
                } else {
                    selectedPhotos.add(p);
                }

                // The flag is flipped after the set is updated so both reflect the new state
                // before the refresh.
                p.setSelected(!selected);

                listener.onSelectionChanged();
                notifyDataSetChanged();

            }
        }
    }

    @Override
    public void onPhotoLongClick(Picture directory) {
        // Enter selection model
        selectMode = true;
        // Unlike the other paths, this calls the listener without checking it for null.
        listener.onSelectionChanged();
        notifyDataSetChanged();
    }

    @Override
    public void onPhotoCheckChanged(Picture p, boolean checked) {
        if (checked) {
            selectedPhotos.add(p);
        } else {
            selectedPhotos.remove(p);
        }

        p.setSelected(checked);
        listener.onSelectionChanged();
        notifyDataSetChanged();

    }

    @Override
    public void onGroupChecked(PhotoGroup g, boolean checked) {
        // Header items have no groupKey and are skipped; only rows whose groupKey matches the
        // checked header's key are changed. A matching row with null pictures ends the method
        // without notifying.
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof PhotoGroup) {
                PhotoGroup pg = (PhotoGroup) o;

                CharSequence key = pg.getGroupKey();
                if (key == null) {
                    continue;
                }
                if (TextUtils.equals(key.toString(), g.getKey())) {
                    List<Picture> photos = pg.getPictures();
                    if (photos == null) {
                        return;
                    }
                    for (Picture p : photos) {
                        if (checked) {
                            // Placeholders are kept out of the set when checking, but their flag
                            // is still set to match the group.
                            if (!TextUtils.equals(p.getThumbnail(), "launcher_promotion_mime_type")
                                    && (!TextUtils.equals(p.getThumbnail(), "camera_icon_take_picture"))) {
                                selectedPhotos.add(p);
                            }
                        } else {
                            selectedPhotos.remove(p);
                        }

                        p.setSelected(checked);
                    }
                }
            }
        }
        if (listener != null) {
            listener.onSelectionChanged();
            notifyDataSetChanged();
        }
        return;
    }

    /**
     * Rebuilding drops inserted ads as well as the deleted photos' rows.
     */
    public void removePhotos(List<Picture> photosToDel) {
        selectedPhotos.removeAll(photosToDel);
        photos.removeAll(photosToDel);
        // 重新构建组
        buildGroups(photos);
        notifyDataSetChanged();
    }

    // Remove the selected photos if missing
    private void pruneSelection() {
        // Without a listener, stale selections are left in place and onPhotosLoaded is not sent.
        if (listener == null) {
            return;
        }

        Set<Picture> photosNowSelected = selectedPhotos;
        if (photosNowSelected != null) {
            // Iterates a copy so removing from selectedPhotos does not disturb the loop.
            ArrayList<Picture> list = new ArrayList<>(photosNowSelected);
            for (Picture p : list) {
                if (!photos.contains(p)) {
                    selectedPhotos.remove(p);
                }
            }
            listener.onPhotosLoaded();
        }
    }

    /**
     * Returns the live set, so callers' changes affect this adapter's selection directly.
     */
    public HashSet<Picture> getSelectedPhotos() {
        return selectedPhotos;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void exitSelectMode() {
        Set<Picture> photosNowSelected = selectedPhotos;
        if (photosNowSelected != null) {
            Iterator<Picture> it = photosNowSelected.iterator();
            while (it.hasNext()) {
                Picture p = it.next();
                p.setSelected(false);
            }
        }

        // Flags are cleared first, since the pictures are no longer reachable through the set
        // after clear.
        selectedPhotos.clear();
        selectMode = false;
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Rows have pictures and are selected photo by photo; headers have none and are marked
        // selected directly.
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof PhotoGroup) {
                PhotoGroup pg = (PhotoGroup) o;
                List<Picture> photos = pg.getPictures();
                if (photos != null) {
                    for (Picture p : photos) {
                        if (!TextUtils.equals(p.getThumbnail(), "launcher_promotion_mime_type")
                                && (!TextUtils.equals(p.getThumbnail(), "camera_icon_take_picture"))) {
                            selectedPhotos.add(p);
                            p.setSelected(true);
                        }
                    }
                } else {
                    pg.setSelected(true);
                }
            }
        }

        if (listener != null) {
            listener.onSelectionChanged();
            notifyDataSetChanged();
        }
    }

    public void clearSelection() {
        if (items == null) {
            return;
        }

        // Only headers (no pictures) get their flag reset here; photos are reset through the set
        // below.
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof PhotoGroup) {
                PhotoGroup pg = (PhotoGroup) o;
                if (pg.getPictures() == null) {
                    pg.setSelected(false);
                }
            }
        }

        Set<Picture> photosNowSelected = selectedPhotos;
        if (photosNowSelected != null) {
            Iterator<Picture> it = photosNowSelected.iterator();
            while (it.hasNext()) {
                Picture p = it.next();
                p.setSelected(false);
            }
        }

        // The set is cleared, and the listener told, only while a listener is attached.
        if (listener != null) {
            selectedPhotos.clear();
            listener.onSelectionChanged();
            notifyDataSetChanged();
        }
    }

    public int getPhotoCount() {
        // Counts the placeholder too when one was prepended.
        return photos == null ? 0 : photos.size();
    }

    private boolean isGroupSelected(String key) {
        if ((photoGroups == null) || (key == null)) {
            return false;
        }

        if (photoGroups.get(key) == null) {
            return false;
        }

        // Works on a copy so the stored group keeps its placeholder.
        List<Picture> pictures = new ArrayList<>(photoGroups.get(key));

        // Stops after removing the first placeholder found, since at most one is prepended.
        // Example: group [camera, a, b] with a and b selected returns true; a group left empty
        // returns true as well.
        for (Picture p : pictures) {
            if (TextUtils.equals(p.getThumbnail(), "launcher_promotion_mime_type")) {
                pictures.remove(p);
                break;
            }
            if (TextUtils.equals(p.getThumbnail(), "camera_icon_take_picture")) {
                pictures.remove(p);
                break;
            }
        }

        return selectedPhotos.containsAll(pictures);
    }

    /**
     * An index equal to the size appends; with needRefresh false the caller must refresh later for
     * the ad to show.
     */
    public void insertAd(final int index, final NativeAd adObject, boolean needRefresh) {
        if ((items != null) && (index <= items.size())) {
            items.add(index, adObject);
            if (needRefresh) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces an existing item in place, so the index must already be in range; nothing happens
     * otherwise.
     */
    public void replaceAd(final int index, final NativeAd adObject) {
        if ((items != null) && (index < items.size())) {
            items.remove(index);
            items.add(index, adObject);
            notifyDataSetChanged();
        }
    }


}
