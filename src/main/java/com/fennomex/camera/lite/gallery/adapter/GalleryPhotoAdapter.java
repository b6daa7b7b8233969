package com.fennomex.camera.lite.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import bolts.CancellationTokenSource;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.ad.widget.LargeBADView;
import com.fennomex.camera.lite.gallery.picture.PhotoGroup;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.view.PhotoRowView;
import com.fennomex.camera.lite.gallery.view.SelectablePhotoView;
import com.fennomex.camera.lite.utils.ClickUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.galvalor.stark.openapi.NativeAd;
import org.uma.utils.DensityUtils;

/**
 * Flattens photos into one list of date header rows and rows of up to three photos, plus native ad
 * rows. Selection is held both in selectedPhotos and in each Picture's own flag, and every change
 * updates the two together.
 */
public class GalleryPhotoAdapter extends BaseAdapter implements PhotoRowView.Listener, SelectablePhotoView.Listener {
    private Listener listener = null;
    // All photos shown by the adapter
    private List<Picture> photos = null;
    // The list of object rows we're using
    private List<Object> rows = null;
    // Photos grouped by their date key
    private Map<CharSequence, List<Picture>> sections;
    // Photos that are currently selected
    private HashSet<Picture> selectedPhotos = new HashSet<>();
    private LayoutInflater inflater = null;
    private boolean selectMode = false;
    private CancellationTokenSource cancelToken = new CancellationTokenSource();

    public GalleryPhotoAdapter(Context context, Listener listener) {
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Insertion order is kept, so sections appear in the order their first photo appears in
        // the input list.
        sections = Collections.synchronizedMap(new LinkedHashMap<CharSequence, List<Picture>>());
    }

    /**
     * Remove selected photos that are no longer in the photo list.
     */
    private void pruneSelection() {
        if (listener == null || selectedPhotos == null || photos == null)
            return;
        // Loops over a copy so that removing entries does not disturb iteration of the set itself.
        List<Picture> tmp = new ArrayList<>(selectedPhotos);
        for (Picture picture : tmp) {
            if (!photos.contains(picture))
                selectedPhotos.remove(picture);
        }
        listener.onSelectionTrimmed();
    }

    /**
     * Select set of photos when a group is selected.
     * Find the set of photos belonged to the group from rows and
     * change the selection state of all of them to the given state.
     *
     * @param group   Group that is selected.
     * @param checked If the group is selected.
     */
    @Override
    public void onGroupChecked(PhotoGroup group, boolean checked) {
        // Only groups whose name equals the given group's key are changed. A matching group with
        // no photo list ends the call early, with no listener callback and no redraw.
        for (int i = 0; i < rows.size(); i++) {
            Object object = rows.get(i);
            if (object instanceof PhotoGroup) {
                PhotoGroup tmp = (PhotoGroup) object;
                CharSequence name = tmp.getGroupKey();
                if (name != null && name.toString().equals(group.getKey())) {
                    List<Picture> photos = tmp.getPictures();
                    if (photos == null)
                        return;
                    for (Picture picture : photos) {
                        if (checked)
                            selectedPhotos.add(picture);
                        else
                            selectedPhotos.remove(picture);
                        picture.setSelected(checked);
                    }
                }
            }
        }
        // The listener check also gates the redraw, so after release() nothing is redrawn here.
        if (listener != null) {
            listener.onSelectionChanged();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPhotoClick(Picture picture) {
        if (listener == null)
            return;
        if (!selectMode) {
            // Opening is skipped whenever ClickUtils.isFastClick() returns false.
            if (!ClickUtils.isFastClick()) return;
            listener.onPhotoOpened(picture.getPath());
        } else {
            // In select mode a tap toggles the picture and keeps the set and the Picture flag in
            // step.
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

    /**
     * Get photos selected.
     *
     * @return Photos selected.
     */
    public HashSet<Picture> getSelectedPhotos() {
        // Returns the live set, so callers that change it change the adapter's selection.
        return selectedPhotos;
    }

    /**
     * Check if it's in select mode.
     *
     * @return Whether selection mode is on.
     */
    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Get photo count.
     *
     * @return Photo count.
     */
    public int getPhotoCount() {
        return photos == null ? 0 : photos.size();
    }

    /**
     * Release memory.
     */
    public void release() {
        if (cancelToken != null) {
            cancelToken.cancel();
        }
        // clearData runs while the collections are still non-null. Afterwards only methods that
        // check for null are usable.
        clearData();

        rows = null;
        sections = null;
        selectedPhotos = null;
        listener = null;
    }

    /**
     * Deselect all photos and leave selection mode.
     */
    public void clearSelection() {
        if (selectedPhotos == null)
            return;
        for (Picture p : selectedPhotos)
            p.setSelected(false);
        selectedPhotos.clear();
        selectMode = false;
        notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        return rows == null ? 0 : rows.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getItem(int position) {
        // Positions past the end give null, which getViewTypeFor maps to the photo row type.
        return position < getCount() ? rows.get(position) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemViewType(int position) {
        return getViewTypeFor(getItem(position));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getViewTypeCount() {
        // 0 is a date header, 1 a photo row and 2 a native ad. Every type returned must stay below
        // this count for view recycling.
        return 3;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final int type = getItemViewType(position);
        if (type == 2) {
            LargeBADView adView;
            // Margins and the card radius are applied only on inflation and kept by recycled
            // views. The ad gets 8dp above and below, and the card gets a 4dp radius and 12dp side
            // margins.
            if (view == null) {
                view = inflater.inflate(R.layout.snippet_album_native_view, parent, false);
                adView = view.findViewById(R.id.ad_view);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
                int margin = DensityUtils.dpToPx(view.getContext(), 8f);
                layoutParams.setMargins(0, margin, 0, margin);
                View root = view.findViewById(R.id.layout_root);
                if (root != null) {
                    ((CardView) root).setRadius(DensityUtils.dpToPx(view.getContext(), 4f));
                    FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
                    int marginLR = DensityUtils.dpToPx(view.getContext(), 12f);
                    linearLayoutParams.setMargins(marginLR, 0, marginLR, 0);
                }
            } else {
                adView = view.findViewById(R.id.ad_view);
            }
            Object o = getItem(position);
            // The tag holds the item last bound to this ad view, so setNativeAd runs only when a
            // different ad object arrives.
            Object tag = adView.getTag();
            if (o instanceof NativeAd) {
                if (tag == null || !(tag instanceof NativeAd)) {
                    adView.setNativeAd((NativeAd) o);
                } else if (tag != o) {
                    adView.setNativeAd((NativeAd) o);
                }
            }
            adView.setTag(o);
        } else {
            // Creating
            if (view == null) {
                view = this.inflater.inflate(R.layout.snippet_photo_row_view, parent, false);
                view.setTag(type);
            }

            PhotoRowView row = (PhotoRowView) view;
            // Clears any click listener left on a recycled row.
            row.setOnClickListener(null);

            Object object = getItem(position);
            if (object instanceof PhotoGroup) {
                PhotoGroup group = (PhotoGroup) object;
                if (type == 0) {
                    // The header's checked state is recomputed on every bind rather than stored.
                    group.setSelected(isSectionSelected(group.getKey()));
                    row.bindGroup(group, selectMode, this);
                } else {
                    row.bindRow(group, selectMode, this, this);
                }

                // setSelectState is called only when the row's state would actually change.
                if (selectMode) {
                    if (!row.selectState) {
                        row.setSelectState(true);
                    }
                } else {
                    if (row.selectState) {
                        row.setSelectState(false);
                    }
                }
            }
        }

        return view;
    }

    /**
     * Select all photos.
     */
    public void selectAll() {
        // Photo rows select each picture. Groups without a photo list, such as headers, are marked
        // selected directly.
        for (int i = 0; i < rows.size(); i++) {
            Object object = rows.get(i);
            if (object instanceof PhotoGroup) {
                PhotoGroup tmp = (PhotoGroup) object;
                List<Picture> photos = tmp.getPictures();
                if (photos != null) {
                    for (Picture picture : photos) {
                        selectedPhotos.add(picture);
                        picture.setSelected(true);
                    }
                } else {
                    tmp.setSelected(true);
                }
            }
        }
        if (listener != null) {
            listener.onSelectionChanged();
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuild the sections and the rows from the given photos.
     *
     * @param tmp Photos for refresh.
     */
    private void updateRows(List<Picture> tmp) {
        // Null or empty input clears the rows and sections and returns early.
        if (tmp == null || tmp.isEmpty()) {
            if (rows != null) rows.clear();
            if (sections != null) sections.clear();
            return;
        }
        if (rows == null) {
            rows = new ArrayList<>();
        }
        rows.clear();
        sections.clear();

        List<Picture> section = null;
        for (int k = 0; k < tmp.size(); k++) {
            Picture tmpPicture = tmp.get(k);
            // Carries selection over from an earlier Picture with the same path, so selection
            // survives a reload that brings new objects.
            boolean selected = reselectMatching(tmpPicture);
            tmpPicture.setSelected(selected);
            // Photos with equal date strings must be adjacent, because section always refers to
            // the most recently created list.
            if (sections.containsKey(tmpPicture.getDateStr())) {
                section.add(tmp.get(k));
            } else {
                section = new ArrayList<>();
                section.add(tmpPicture);
                sections.put(tmpPicture.getDateStr(), section);
            }
        }
        // Go through the sections we have
        for (Map.Entry<CharSequence, List<Picture>> sectionEntry : sections.entrySet()) {
            CharSequence key = sectionEntry.getKey();
            List<Picture> allSectionPhotos = sectionEntry.getValue();

            // A header has a name and key but no photos. The non-null key is what makes
            // getViewTypeFor return 0.
            PhotoGroup sectionGroup = new PhotoGroup();
            sectionGroup.setTitle(key);
            sectionGroup.setKey(key.toString());
            rows.add(sectionGroup);

            // Splits each section into rows of three: 7 photos give rows of 3, 3 and 1. The
            // sub-lists are views of the section list.
            for (int p = 0; p < allSectionPhotos.size(); p += 3) {
                PhotoGroup photoGroup = new PhotoGroup();
                photoGroup.setGroupKey(key);
                int end = Math.min(allSectionPhotos.size(), p + 3);
                photoGroup.setPictures(allSectionPhotos.subList(p, end));
                rows.add(photoGroup);
            }
        }
    }

    /**
     * data must not be null. It is copied into the adapter's own list, so later changes by the
     * caller do not reach the rows.
     */
    public void setPhotos(List<Picture> data) {
        if (photos == null) {
            photos = new ArrayList<>(data);
        } else {
            photos.clear();
            photos.addAll(data);
        }
        updateRows(photos);
        notifyDataSetChanged();
        // Runs after updateRows, so selected pictures already swapped for their same-path
        // counterparts from the new list are kept.
        pruneSelection();
        if (listener != null) {
            listener.onEmptyChanged(rows == null || rows.size() == 0);
            if (rows != null && !rows.isEmpty()) {
                listener.onPhotosBound();
            }
        }
    }

    @Override
    public void onPhotoLongClick(Picture picture) {
        // Entering select mode does not select the pressed picture.
        selectMode = true;
        listener.onSelectionChanged();
        notifyDataSetChanged();
    }

    @Override
    public void onPhotoCheckChanged(Picture picture, boolean selected) {
        if (selected)
            selectedPhotos.add(picture);
        else
            selectedPhotos.remove(picture);
        picture.setSelected(selected);
        listener.onSelectionChanged();
        notifyDataSetChanged();
    }

    /**
     * Deselect all photos and section headers without leaving selection mode.
     */
    public void trimSelection() {
        // If the listener is null, Picture flags are cleared but the set keeps its entries.
        if (rows == null) return;
        for (int i = 0; i < rows.size(); i++) {
            Object object = rows.get(i);
            if (!(object instanceof PhotoGroup)) {
                continue;
            }
            PhotoGroup tmp = (PhotoGroup) object;
            if (tmp.getPictures() == null)
                tmp.setSelected(false);
        }
        for (Picture picture : selectedPhotos) {
            picture.setSelected(false);
        }
        if (listener != null) {
            selectedPhotos.clear();
            listener.onSelectionChanged();
            notifyDataSetChanged();
        }
    }

    /**
     * Get view type for an item.
     * The given object can be a photo group or an ad.
     *
     * @param object Object from adapter.
     * @return 2 for ads, 1 for photo rows and 0 for date views.
     */
    private int getViewTypeFor(Object object) {
        // Anything that is not a NativeAd is cast to PhotoGroup.
        if (object == null) return 1;
        if (object instanceof NativeAd) return 2;
        PhotoGroup row = (PhotoGroup) object;
        final CharSequence key = row.getKey(); // Current date
        return key != null ? 0 : 1;
    }

    public void clearData() {
        if (rows != null) {
            rows.clear();
        }
        if (sections != null) {
            sections.clear();
        }
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
        if (photos != null) {
            photos.clear();
        }
    }

    /**
     * Replace a selected photo that has the same path by the given one.
     *
     * @param picture Picture to reselect.
     * @return Whether this picture is selected.
     */
    private boolean reselectMatching(Picture picture) {
        // Changing the set inside the loop is allowed only because the method returns at once,
        // before the iterator advances again.
        for (Picture current : selectedPhotos) {
            if (current.getPath().equals(picture.getPath())) {
                selectedPhotos.remove(current);
                selectedPhotos.add(picture);
                return true;
            }
        }
        return false;
    }

    public void removePhotos(List<Picture> toBeRemovedFilesList) {
        if (photos == null || selectedPhotos == null) return;
        // If every photo is removed, updateRows clears the rows.
        selectedPhotos.removeAll(toBeRemovedFilesList);
        photos.removeAll(toBeRemovedFilesList);
        updateRows(photos);
        notifyDataSetChanged();
    }

    /**
     * Check whether selection is active for a given section.
     *
     * @param key Key of current section.
     * @return Whether current section is selected.
     */
    private boolean isSectionSelected(String key) {
        // Returns true only when every photo of the section is in the selection.
        if (sections == null || key == null || sections.get(key) == null)
            return false;
        List<Picture> sectionPhotos = new ArrayList<>(sections.get(key));
        return selectedPhotos.containsAll(sectionPhotos);
    }

    /**
     * Interface used to respond to events.
     */
    public interface Listener {
        // Called when photos were set and there are rows to show.
        void onPhotosBound();

        // Called with whether there are no rows to show.
        void onEmptyChanged(boolean isEmpty);

        // Called when the selection has changed.
        void onSelectionChanged();

        // Called when a photo was opened.
        void onPhotoOpened(String filePath);

        // Called when selection was trimmed.
        void onSelectionTrimmed();
    }
}
