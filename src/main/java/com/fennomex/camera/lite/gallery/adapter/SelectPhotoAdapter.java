/*
 * Shows the pictures of the whole gallery or of one album as a list of date headers, each followed
 * by rows of up to three pictures, and keeps track of which ones are ticked. register asks
 * AlbumManager to load. The result comes back through onDataChanged, which calls reloadPictures:
 * buildGroups flattens the pictures into groups on a background thread, and then, on the UI
 * thread, restoreSelection re-ticks the stored paths and the list is redrawn. Ticking goes through
 * the two check handlers. They update selectedPictures and also the selectedPaths list handed in
 * by the caller, changing that list in place. The maxSelectCount cap is checked against
 * selectedPaths, so ticks made in other albums count toward it.
 */
package com.fennomex.camera.lite.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.PhotoGroup;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.view.CommonPhotoRowView;
import com.fennomex.camera.lite.gallery.view.CommonSelectablePhotoView;
import com.fennomex.camera.lite.model.task.PhotoLoadTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class SelectPhotoAdapter extends BaseAdapter implements CommonPhotoRowView.Listener, CommonSelectablePhotoView.Listener,
    AlbumManager.DataListener {
    private Context context = null;
    private PhotoLoadTask photoLoader = null;
    /**
     * Replaced as a whole by onDataChanged with the list AlbumManager holds for the current
     * source.
     */
    List<Picture> allPictures = null;
    Listener listener = null;
    List<PhotoGroup> groups = null;
    /**
     * Holds the Picture objects of the current list, in the order they were ticked; allPhotosMode
     * numbering follows this order.
     */
    private final ArrayList<Picture> selectedPictures = new ArrayList<>();
    private LayoutInflater inflater = null;
    private boolean loading = false;
    private DataType dataType = DataType.ALL;
    private long albumId = 0;
    /**
     * Chooses how updateSelectionIndices numbers pictures: by selectedPictures order when true, by
     * selectedPaths order when false.
     */
    boolean allPhotosMode = true;
    private int maxSelectCount;

    /**
     * Maps each date string to its pictures, in insertion order. It is synchronized because
     * buildGroups fills it on a background thread while isGroupSelected reads it on the UI thread.
     */
    private Map<CharSequence, List<Picture>> groupMap;

    /**
     * The caller's list, changed in place by the check handlers and passed back as-is through
     * onSelectedPathsChanged; restoreSelection and isSelectionFull need it to be non-null.
     */
    private ArrayList<String> selectedPaths;
    public enum DataType{
        ALL, ALBUM
    }

    /**
     * Only selectedPictures is emptied; the pictures' selected flags stay until the next
     * restoreSelection rebuilds the selection from the new paths.
     */
    public void setSelectedPaths(ArrayList<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
        selectedPictures.clear();
    }

    public SelectPhotoAdapter(Context context, Listener listener, ArrayList<String> selectedPaths, int maxSize) {
        this.context = context;
        this.listener = listener;
        maxSelectCount = maxSize;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        groupMap = Collections.synchronizedMap(new LinkedHashMap<CharSequence, List<Picture>>());
        this.selectedPaths = selectedPaths;
    }

    /**
     * Tags hold CommonSelectablePhotoView references (see updateSelectionIndices), so clearing
     * them stops pictures from pointing at views that may since have been recycled.
     */
    private void clearPictureTags() {
        if (allPictures != null && allPictures.size() > 0) {
            for (Picture p : allPictures) {
                p.setTag(null);
            }
        }
    }

    /**
     * markLoading sets the flag that getView passes to each row; only clearSelection resets it.
     * The bolts onSuccess continuation runs only if buildGroups finished without throwing.
     */
    private void reloadPictures() {
        markLoading();
        Task.callInBackground(new Callable<List<PhotoGroup>>() {
            @Override
            public List<PhotoGroup> call() throws Exception {
                return (buildGroups(allPictures));

            }
        }).onSuccess(new Continuation<List<PhotoGroup>, Object>() {
            @Override
            public Object then(Task<List<PhotoGroup>> task) throws Exception {
                // allPictures already holds the new list here, so this drops any view links on the
                // pictures about to be rebound.
                clearPictureTags();
                groups = task.getResult();
                // The paths ticked before (the caller's, the preview's) tick their pictures again.
                restoreSelection();

                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged(false);
                    listener.onDataChanged();
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Each non-null path, in order, ticks the first picture with an equal path and gives it a
     * 1-based position. The counter advances even when no loaded picture matches. For example,
     * with paths [a, b, c] and b not in this album, a gets 1 and c gets 3.
     */
    final void restoreSelection() {
        selectedPictures.clear();
        int pos = 1;
        for (String p : selectedPaths) {
            if (p != null) {
                for (Picture pp : allPictures) {
                    if (p.equals(pp.getPath())){
                        pp.setSelected(true);
                        selectedPictures.add(pp);
                        pp.setPosition(pos);
                        break;
                    }
                }
                pos++;
            }
        }
        notifyDataSetChanged();
    }

    private void markLoading() {
        loading = true;
    }

    /**
     * In album mode, numbering walks selectedPaths, so the numbers also count picks from other
     * albums. For example, with paths [x, y] and only y loaded, y shows 2. A picture whose tag
     * holds a view redraws its count right away.
     */
    public void updateSelectionIndices() {
        int position = 1;
        if (allPhotosMode) {
            for (Picture p : selectedPictures) {
                p.setPosition(position);
                Object tag = p.getTag();
                if (tag != null) {
                    CommonSelectablePhotoView view = (CommonSelectablePhotoView) tag;
                    view.refreshCount();
                }
                position++;
            }
        } else {
            for (String pp : selectedPaths) {
                for (Picture p : allPictures) {
                    if (p != null && pp != null) {
                        String path = p.getPath();
                        if (path != null && pp.equals(path)) {
                            p.setPosition(position);
                            Object tag = p.getTag();
                            if (tag != null) {
                                CommonSelectablePhotoView view = (CommonSelectablePhotoView) tag;
                                view.refreshCount();
                            }
                            break;
                        }
                    }
                }
                position++;
            }
        }

    }

    /**
     * photoLoader is cancelled only while it is still running; the reference is dropped either
     * way.
     */
    public void release() {
        clearPictureTags();

        if (photoLoader != null) {
            if (photoLoader.isRunning()) {
                photoLoader.cancel();
            }
            photoLoader = null;
        }
    }

    /**
     * The key must match the one passed to unregisterListener in clearData. Results arrive later
     * through onDataChanged.
     */
    public void register() {
        // Registering before the load ensures the listener is in place when the asynchronous
        // result is delivered.
        AlbumManager.getInstance().registerListener("SelectPhotoAdapter", this);
        loadPictures();
    }

    @Override
    public int getCount() {
        // Counts header entries and picture-row entries together, since both are PhotoGroup items
        // in one flat list.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        View view = null;
        // One layout serves both headers and picture rows, so a recycled view of either type can
        // be rebound here.
        if (convertView == null) {
            view = inflater.inflate(R.layout.snippet_common_photo_row_view, parent, false);
            view.setTag(type);
        } else {
            view = convertView;
        }
        CommonPhotoRowView cpv = (CommonPhotoRowView) view;

        // Clears any click listener left from the row this view showed before it was recycled.
        cpv.setOnClickListener(null);

        PhotoGroup group = getItem(position);
        // type 0 is a group header row, any other type a row of pictures
        if (type == 0) {
            // The header's tick is computed again on each bind from whether every picture in its
            // date group is in selectedPictures.
            group.setSelected(isGroupSelected(group.getKey()));
            cpv.bindHeader(group, loading, this);
        } else {
            cpv.bind(group, loading, this, this);
        }
        return view;

    }

    /**
     * Only the in-memory ticks are undone; selectedPaths is left as it is.
     */
    public void clearSelection() {

        for (Picture p : selectedPictures) {
            p.setSelected(false);
        }
        selectedPictures.clear();
        loading = false;
        notifyDataSetChanged();

    }

    public ArrayList<Picture> getSelectedPictures() {
        return selectedPictures;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public PhotoGroup getItem(int position) {
        // Positions at or past the count return null, which getItemType reports as type 1.
        return position < getCount() ? groups.get(position) : null;
    }

    /**
     * Swaps an older object for the newly loaded picture with the same path, which moves it to the
     * end of the list. For example, [a, b] with a new b becomes [a, b'], and with a new a becomes
     * [b, a']. Returning right after the change keeps the for-each loop from reading the changed
     * list again.
     */
    private boolean replaceSelected(Picture p) {
        for (Picture s : selectedPictures) {
            if (s.getPath().equals(p.getPath())) {
                selectedPictures.remove(s);
                selectedPictures.add(p);
                return true;
            }
        }
        return false;
    }

    public void setSource(DataType type, long id) {
        dataType = type; albumId = id;
        loadPictures();
    }

    @Override
    public void onItemClick(Picture p) {
        if (listener != null) {
            listener.onPhotoSelected(p.getPath());
        }
    }

    /**
     * The request is asynchronous. onDataChanged applies the result only if it matches the
     * current dataType.
     */
    public void loadPictures() {
        if (dataType == DataType.ALL) {
            AlbumManager.getInstance().load(AlbumManager.DataType.ALLPHOTOS, -1);
        } else {
            AlbumManager.getInstance().load(AlbumManager.DataType.ALBUMEPICTURE, albumId);
        }
    }

    /**
     * Results for the other source are ignored. For example, an ALLPHOTOS result that arrives
     * after setSource switched to an album leaves allPictures unchanged.
     */
    @Override
    public void onDataChanged(AlbumManager.DataType type) {
        if (type == AlbumManager.DataType.ALBUMEPICTURE && dataType == DataType.ALBUM) {
            allPictures = AlbumManager.getInstance().getAlbumPictures();
            allPhotosMode = false;
            reloadPictures();
        } else if (type == AlbumManager.DataType.ALLPHOTOS && dataType == DataType.ALL) {
            allPictures = AlbumManager.getInstance().getAllPictures();
            allPhotosMode = true;
            reloadPictures();
        }
    }

    /**
     * Counts selectedPaths, not selectedPictures, so paths ticked in other albums fill the cap
     * too. The hint toast shows the max formatted into the resource string.
     */
    private boolean isSelectionFull(boolean withHint){
        boolean flag = false;
        if (selectedPaths.size() >= maxSelectCount) {
            flag = true;
            if (withHint) {
                String prompt = String.format(context.getString(R.string.max_select_counts), maxSelectCount);
                Toast.makeText(context, prompt,Toast.LENGTH_SHORT).show();
            }
        }

        return flag;
    }

    @Override
    public void onItemLongPress(Picture position) {
        return;
    }


    @Override
    public void onGroupCheckChanged(PhotoGroup p, boolean isChecked) {
        boolean isFirstTime = true;
        for(int i = 0; i < groups.size(); i++){
            CharSequence key = groups.get(i).getGroupKey();
            if (key != null && key.toString().equals(p.getKey())){
                List<Picture> pictures = groups.get(i).getPictures();
                // Returning here skips both the listener call and the redraw.
                if (pictures == null) return;
                for(Picture picture : pictures) {
                    if (isChecked){
                        if (isSelectionFull(isFirstTime)) {
                            isFirstTime = false;
                            break;
                        }
                        if (!selectedPictures.contains(picture))
                            selectedPictures.add(picture);
                        if (!selectedPaths.contains(picture.getPath()))
                            selectedPaths.add(picture.getPath());
                    } else {
                        selectedPictures.remove(picture);
                        if (selectedPaths.contains(picture.getPath())) {
                            selectedPaths.remove(picture.getPath());
                        }
                    }
                    picture.setSelected(isChecked);
                }
            }

        }
        listener.onSelectedPathsChanged(selectedPaths);
        notifyDataSetChanged();
    }

    /**
     * When the cap is already reached, nothing is ticked, but the listener still receives the
     * unchanged path list and the list is still redrawn.
     */
    @Override
    public void onItemCheckChanged(Picture p, boolean isChecked) {
        if (isChecked) {
            if (isSelectionFull(true)) {
            } else {
                selectedPictures.add(p);
                if (!selectedPaths.contains(p.getPath())) {
                    selectedPaths.add(p.getPath());
                }
                p.setSelected(isChecked);
                updateSelectionIndices();
            }
        } else {
            selectedPictures.remove(p);
            if (selectedPaths.contains(p.getPath())) {
                selectedPaths.remove(p.getPath());
            }
            p.setSelected(isChecked);
            updateSelectionIndices();
        }
        listener.onSelectedPathsChanged(selectedPaths);
        if (p != null) {
            // Drops the picture's view reference before the list is rebound.
            p.setTag(null);
        }

        notifyDataSetChanged();
    }

    public interface Listener {

        void onDataChanged();

        void onSelectionChanged(boolean isEmpty);

        void onSelectedPathsChanged(ArrayList<String> list);

        void onPhotoSelected(String path);

    }

    /**
     * Headers are the only groups given a key by buildGroups; picture rows have only a groupKey,
     * so they fall through to type 1.
     */
    public int getItemType(PhotoGroup item) {
        return ((item == null) || (item.getKey() == null)) ? 1 : 0;
    }

    /**
     * Uses the same key as register. After this, getCount is 0 until the next reload fills groups
     * again.
     */
    public void clearData() {
        AlbumManager.getInstance().unregisterListener("SelectPhotoAdapter");
        if (groups != null)
            groups.clear();
        groups = null;
        // groupMap stays (emptied): the resume's reload groups the pictures into it again.
        if (groupMap != null)
            groupMap.clear();
    }

    private boolean isGroupSelected(CharSequence key) {
        // groupMap is empty after clearData, so this reports false instead of failing.
        if (groupMap == null || key == null || groupMap.get(key.toString()) == null) return false;
        // containsAll relies on Picture.equals, so a picture counts as selected when its id and
        // path match one in selectedPictures.
        List<Picture> inGroupList = new ArrayList<>(groupMap.get(key.toString()));
        return selectedPictures.containsAll(inGroupList);
    }

    /**
     * Runs on a background thread. pgroup is always the list created last, so appending to it is
     * correct only when pictures with the same date string come one after another in picturelist.
     */
    private List<PhotoGroup> buildGroups(List<Picture> picturelist) {
        List<PhotoGroup> temp = new ArrayList<>();
        List<Picture> pgroup = null;
        synchronized (groupMap) {
            groupMap.clear();
            for (int i = 0; i < picturelist.size(); i++) {
                Picture p = picturelist.get(i);
                // Keeps ticked pictures ticked across reloads by putting the fresh object into
                // selectedPictures in place of the old one with the same path.
                boolean isSelected = replaceSelected(p);
                p.setSelected(isSelected);
                if (groupMap.containsKey(p.getDateStr())) {
                    pgroup.add(picturelist.get(i));
                } else {
                    pgroup = new ArrayList<>();
                    pgroup.add(p);
                    groupMap.put(p.getDateStr(), pgroup);
                }
            }

            for (Map.Entry<CharSequence, List<Picture>> entry : groupMap.entrySet()) {
                CharSequence key = entry.getKey();
                List<Picture> plist = entry.getValue();

                // The header takes its title and bucket name from the group's first picture and
                // its count from the group size.
                PhotoGroup group = new PhotoGroup();
                group.setKey(key.toString());
                if (plist.size() > 0) {
                    Picture p0 = plist.get(0);
                    if (p0 != null) {
                        group.setTitle(p0.getDateStr());
                        group.setName(p0.getBucketName());
                    }
                }
                group.setCount(plist.size());
                temp.add(group);

                // three pictures per row
                for (int i = 0; i < plist.size();) {
                    PhotoGroup photoGroup = new PhotoGroup();
                    photoGroup.setGroupKey(key);
                    photoGroup.setPictures(
                        plist.subList(i, Math.min(plist.size(), i + 3)));
                    temp.add(photoGroup);
                    i += 3;
                }
            }
        }

        return temp;
    }
}
