package com.fennomex.camera.lite.gallery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import bolts.CancellationTokenSource;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.util.ListUtils;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.config.AdConfigManager;
import com.fennomex.camera.lite.ad.config.AdUtils;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.PhotoGroup;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.view.RecentPhotoRowView;
import com.fennomex.camera.lite.gallery.view.SelectablePhotoView;
import com.fennomex.camera.lite.statistics.EventTracker;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.views.fancyAnimationView.GuideView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows recent photos from AlbumManager as one header per unique key, each followed by rows of up
 * to three photos. Pictures whose thumbnail is "launcher_promotion_mime_type" are promotion
 * entries: tapping one shows a promotion, and they are never added to the selection by taps,
 * selectAll or onGroupCheckChanged.
 */
public class RecentPhotosAdapter extends BaseAdapter implements RecentPhotoRowView.Listener, SelectablePhotoView.Listener,
        AlbumManager.DataListener {
    private Context context = null;
    private Listener listener = null;
    // All recent photos
    private List<Picture> photos = null;
    // Section headers and photo rows shown in the list
    private List<PhotoGroup> sections = null;
    private Map<CharSequence, List<Picture>> sectionMap;

    // Photos that are currently selected
    private final HashSet<Picture> selectedPhotos = new HashSet<>();
    private LayoutInflater inflater = null;
    private boolean selectable = false;
    private boolean selectMode = false;

    private CancellationTokenSource cancelToken = new CancellationTokenSource();

    private GuideView pendingView = null;
    private View emptyView = null;

    public RecentPhotosAdapter(Context context, Listener listener, boolean selectable) {
        this.context = context;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Keeps sections in the order their first picture appears in the data.
        this.sectionMap = Collections.synchronizedMap(new LinkedHashMap<CharSequence, List<Picture>>());
        this.selectable = selectable;
    }

    /**
     * Replace a selected photo that has the same path by the given one.
     *
     * @param picture The photo to reselect.
     * @return Whether the item is selected or not because of this call.
     */
    private boolean reselectMatching(Picture picture) {
        // Changing the set inside the loop is allowed only because of the break that follows.
        boolean mustSelect = false;
        for (Picture current : selectedPhotos) {
            if (current.getPath().equals(picture.getPath())) {
                mustSelect = true;
                selectedPhotos.remove(current);
                selectedPhotos.add(picture);
                break;
            }
        }
        return mustSelect;
    }

    /**
     * Rebuild the sections from the photos and drop selections that are gone.
     */
    private void refreshData() {
        // photos must be non-null, because buildSections iterates it. Selections are pruned after
        // the rebuild so same-path replacements are kept.
        buildSections(photos);
        notifyDataSetChanged();
        removeMissingSelection();
        if (listener != null) {
            listener.onEmptyChanged(ListUtils.isEmpty(sections));
        }
    }

    /**
     * Remove selected photos that are no longer in the photo list.
     */
    private void removeMissingSelection() {
        if (selectedPhotos != null) {
            List<Picture> tmp = new ArrayList<>(selectedPhotos);
            for (Picture picture : tmp) {
                if (!photos.contains(picture)) {
                    selectedPhotos.remove(picture);
                }
            }
            listener.onSelectionTrimmed();
        }
    }

    @Override
    public void onDataChanged(AlbumManager.DataType type) {
        // Only recent-photo changes are handled. Other data types are ignored.
        if (type == AlbumManager.DataType.RECENTPHOTOS) {
            photos = AlbumManager.getInstance().getRecentPhotos();
            refreshData();
        }
    }

    /**
     * Get the view type for a group.
     *
     * @param section Section data for reference.
     * @return 0 for section headers, 1 for photo rows.
     */
    private int getViewTypeFor(PhotoGroup section) {
        // Only groups with a bucket render as headers. Null or bucket-less groups render as photo
        // rows.
        if (section == null || section.getKey() == null) return 1;
        else return 0;
    }

    @Override
    public void onPhotoClick(Picture picture) {
        if (!selectMode) {
            // Opening is skipped whenever ClickUtils.isFastClick() returns false.
            if (!ClickUtils.isFastClick()) return;
            // A promotion entry reports an event, then shows the promotion if it is ready, or
            // opens the fallback otherwise.
            if (!TextUtils.equals(picture.getThumbnail(), "launcher_promotion_mime_type")) {
                listener.onPhotoClick(picture);
            } else {
                EventTracker.report("promote_gallery_timeline", "gallery_page");
                if (AdUtils.isAppInstalled(MainApplication.getAppContext(), AdConfigManager.getInstance().getConfig().getPackageName())) {
                    AdUtils.launchApp(MainApplication.getAppContext(), AdConfigManager.getInstance().getConfig().getLaunchTarget());
                } else {
                    AdUtils.openStore(context, AdConfigManager.getInstance().getConfig().getDownloadUrl(), AdConfigManager.getInstance().getConfig().getDownloadChannel());
                }
            }
        } else {
            // Promotion entries ignore taps in select mode.
            if (!TextUtils.equals(picture.getThumbnail(), "launcher_promotion_mime_type")) {
                boolean select = !picture.isSelected();
                if (select)
                    selectedPhotos.add(picture);
                else
                    selectedPhotos.remove(picture);
                picture.setSelected(select);
                listener.onSelectionChanged();
                notifyDataSetChanged();
            }
        }
    }

    public HashSet<Picture> getSelectedPhotos() {
        return selectedPhotos;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public int getPhotoCount() {
        return photos == null ? 0 : photos.size();
    }

    public void release() {
        unregisterAndClear();
    }

    @Override
    public int getCount() {
        return sections == null ? 0 : sections.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewTypeFor(getItem(position));
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Creating
        final int type = getItemViewType(position);
        if (view == null) {
            view = this.inflater.inflate(R.layout.snippet_recent_photo_row_view, parent, false);
            view.setTag(type);
        }

        RecentPhotoRowView row = (RecentPhotoRowView) view;
        // Clears any click listener left on a recycled row.
        row.setOnClickListener(null);

        PhotoGroup picture = getItem(position);
        // If it's section header
        if (type == 0) {
            picture.setSelected(isSectionSelected(picture.getKey()));
            row.bindGroup(picture, selectMode, this);
        }
        // Or photo row
        else {
            row.bindPhotos(picture, selectMode, this, this);
        }

        // Set possible selection
        if (selectMode) {
            if (!row.selectState) // Already in selection mode
                row.setSelectState(true);
        } else {
            if (row.selectState) // Stop selection
                row.setSelectState(false);
        }
        return view;
    }

    /**
     * Register for album data changes and load the recent photos.
     */
    public void registerDataListener() {
        // Registering before the request means any onDataChanged it causes can reach this adapter.
        AlbumManager.getInstance().registerListener("RecentPhotosAdapter", this);
        loadRecentPhotos();
    }

    /**
     * Deselect all photos and leave selection mode.
     */
    public void clearSelection() {
        for (Picture picture : selectedPhotos) {
            picture.setSelected(false);
        }
        selectedPhotos.clear();
        selectMode = false;
        notifyDataSetChanged();
    }

    /**
     * Select all photos.
     */
    public void selectAll() {
        // sections must be non-null, so this cannot follow unregisterAndClear. Groups without
        // photos are marked selected directly.
        for (int i = 0; i < sections.size(); i++) {
            List<Picture> photos = sections.get(i).getPictures();
            if (photos != null) {
                for (Picture picture : photos) {
                    if (!TextUtils.equals(picture.getThumbnail(), "launcher_promotion_mime_type")) {
                        selectedPhotos.add(picture);
                        picture.setSelected(true);
                    }
                }
            } else {
                sections.get(i).setSelected(true);
            }
        }
        listener.onSelectionChanged();
        notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PhotoGroup getItem(int position) {
        return position < getCount() ? sections.get(position) : null;
    }

    /**
     * Select or unselect the photos of a section.
     *
     * @param group  Container of photos.
     * @param select If selects.
     */
    @Override
    public void onGroupCheckChanged(PhotoGroup group, boolean select) {
        for (int i = 0; i < sections.size(); i++) {
            Object object = sections.get(i).getKey();
            // Headers are matched by key against the given group's key, and their photos come from
            // the section map. A match with no photo list ends the call without a callback or redraw.
            if (object == null || !object.toString().equals(group.getKey())) {
                continue;
            }
            List<Picture> photos = sectionMap.get(object.toString());
            if (photos == null) return;
            for (Picture picture : photos) {
                if (select) {
                    if (!TextUtils.equals(picture.getThumbnail(), "launcher_promotion_mime_type")) {
                        selectedPhotos.add(picture);
                    }
                } else {
                    selectedPhotos.remove(picture);
                }
                // The flag is set even on promotion entries, although they are never added to the
                // set.
                picture.setSelected(select);
            }
        }
        listener.onSelectionChanged();
        notifyDataSetChanged();
    }

    /**
     * Ask for all the photos.
     */
    public void loadRecentPhotos() {
        AlbumManager.getInstance().load(AlbumManager.DataType.RECENTPHOTOS, 0L);
    }

    @Override
    public void onPhotoLongClick(Picture picture) {
        // Long press enters select mode only when the adapter was built as selectable, and it does
        // not select the pressed picture.
        if (selectable) {
            selectMode = true;
            listener.onSelectionChanged();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPhotoCheckChanged(Picture picture, boolean selected) {
        if (selected) {
            selectedPhotos.add(picture);
        } else {
            selectedPhotos.remove(picture);
        }
        picture.setSelected(selected);
        listener.onSelectionChanged();
        notifyDataSetChanged();
    }

    /**
     * Deselect all photos and section headers without leaving selection mode.
     */
    public void trimSelection() {
        // Clears the header flags and the picture selection but leaves select mode on.
        for (int i = 0; i < sections.size(); i++) {
            PhotoGroup section = sections.get(i);
            if (section.getPictures() == null) {
                section.setSelected(false);
            }
        }
        // Wipe out item selection
        for (Picture picture : selectedPhotos) {
            picture.setSelected(false);
        }
        selectedPhotos.clear();
        listener.onSelectionChanged();
        notifyDataSetChanged();
    }

    @Override
    public void onGroupClick(PhotoGroup group) {
        // Only groups with a bucket can be opened.
        if (group.getKey() != null && listener != null) {
            listener.onAlbumOpened(group);
            notifyDataSetChanged();
        }
    }

    /**
     * Unregister the data listener and release the data.
     */
    public void unregisterAndClear() {
        // The data listener is removed first so no onDataChanged can rebuild sections after
        // sectionMap is set to null.
        AlbumManager.getInstance().unregisterListener("RecentPhotosAdapter");
        if (cancelToken != null) {
            cancelToken.cancel();
        }
        if (sections != null) {
            sections.clear();
        }
        sections = null;
        if (sectionMap != null) {
            sectionMap.clear();
        }
        sectionMap = null;
        if (pendingView != null) {
            pendingView = null;
        }
    }

    /**
     * Rebuild the section map and the groups shown in the list.
     *
     * @param data Photos to display.
     */
    private void buildSections(List<Picture> data) {
        // A new list replaces the old one rather than clearing it.
        sections = new ArrayList<>();
        sectionMap.clear();

        // Go through pictures
        for (int k = 0; k < data.size(); k++) {
            Picture picture = data.get(k);
            boolean selected = reselectMatching(picture);
            picture.setSelected(selected);
            // Grouping goes by map lookup, so pictures with the same key land in one section even
            // when they are not adjacent.
            if (sectionMap.containsKey(picture.getUniqueKey())) {
                List<Picture> temp = sectionMap.get(picture.getUniqueKey());
                if (temp != null && temp.size() > 0) {
                    temp.add(data.get(k));
                }
            } else {
                List<Picture> temp = new ArrayList<>();
                temp.add(picture);
                sectionMap.put(picture.getUniqueKey(), temp);
            }
        }
        // Go through the sections we have
        for (Map.Entry<CharSequence, List<Picture>> sectionEntry : sectionMap.entrySet()) {
            CharSequence key = sectionEntry.getKey();
            List<Picture> value = sectionEntry.getValue();

            PhotoGroup photoGroup = new PhotoGroup();
            photoGroup.setKey(key.toString());
            if (value.size() > 0) {
                Picture picture = value.get(0);
                if (picture != null) {
                    photoGroup.setTitle(picture.getDateStr());
                    photoGroup.setName(picture.getBucketName());
                    photoGroup.setDuration(picture.getDuration());
                }
            }

            // The count includes promotion entries.
            photoGroup.setCount(value.size());
            sections.add(photoGroup);

            // Splits each section into rows of three: 5 pictures give rows of 3 and 2. The
            // sub-lists are views of the section's list.
            for (int p = 0; p < value.size(); p += 3) {
                PhotoGroup photoRow = new PhotoGroup();
                photoRow.setGroupKey(key);
                int end = Math.min(value.size(), p + 3);
                photoRow.setPictures(value.subList(p, end));
                sections.add(photoRow);
            }
        }
    }

    /**
     * Remove given photos from the adapter.
     *
     * @param selectedFilesList Photos to be removed.
     */
    public void removePhotos(List<Picture> selectedFilesList) {
        selectedPhotos.removeAll(selectedFilesList);
        photos.removeAll(selectedFilesList);
        refreshData();
        notifyDataSetChanged();
    }

    /**
     * Whether all photos of a section are selected.
     *
     * @param section Key of the section.
     * @return Whether this section is selected.
     */
    private boolean isSectionSelected(CharSequence section) {
        if (sectionMap == null || section == null || sectionMap.get(section.toString()) == null)
            return false;
        List<Picture> sectionPhotos = new ArrayList<>(sectionMap.get(section.toString()));
        // Only the first promotion entry is dropped, and the break is what makes removing during
        // the for-each loop allowed.
        for (Picture picture : sectionPhotos) {
            if (TextUtils.equals(picture.getThumbnail(), "launcher_promotion_mime_type")) {
                sectionPhotos.remove(picture);
                break;
            }
        }
        return selectedPhotos.containsAll(sectionPhotos);
    }

    /**
     * Interface used to respond to events.
     */
    public interface Listener {
        void onEmptyChanged(boolean isEmpty);

        void onSelectionChanged();

        void onPhotoClick(Picture photo);

        void onSelectionTrimmed();

        void onAlbumOpened(PhotoGroup group);
    }
}
