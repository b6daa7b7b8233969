package com.fennomex.camera.lite.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.gallery.picture.AlbumItem;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.views.SquareImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the albums held by AlbumManager. The data is re-read only in reload().
 */
public class AlbumSelectAdapter extends BaseAdapter {
    private List<AlbumItem> albums = null;
    private Map<Integer, SelectAlbumHolder> holders = new HashMap<>();
    private Context context;

    public AlbumSelectAdapter(Context context) {
        this.context = context;
        reload();
    }

    /**
     * Reload from existing data and trigger an update.
     */
    public void reload() {
        albums = AlbumManager.getInstance().getAlbumList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums == null ? 0 : albums.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check is done here, unlike getAlbum.
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        // Reference the album
        AlbumItem album = albums.get(position);

        SelectAlbumHolder holder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the root's layout params are not generated from one.
            view = inflater.inflate(R.layout.select_album_item, null);

            SquareImageView cover = view.findViewById(R.id.album_photo);
            TextView nameView = view.findViewById(R.id.album_name);
            TextView countView = view.findViewById(R.id.album_count);

            // The holder is built only on first inflation, so folderPath stays tied to that album
            // when the view is recycled. The path may be null here.
            holder = new SelectAlbumHolder(cover, nameView, countView, album.getPath());
            view.setTag(holder);
        } else {
            holder = (SelectAlbumHolder) view.getTag();
        }

        // Load the album cover
        if (album.getPath() != null && album.getPath().length() > 0) {
            holder.cover.setImage(album.getPath());
        }

        holder.nameView.setText(album.getName());
        // Produces text such as "12 photos".
        holder.countView.setText(album.getCount() + " " + "photos");

        return view;
    }

    public class SelectAlbumHolder {
        public SquareImageView cover;
        public TextView countView;
        public TextView nameView;
        public String folderPath;

        public SelectAlbumHolder(SquareImageView cover, TextView nameView, TextView countView, String path) {
            this.cover = cover;
            this.nameView = nameView;
            this.countView = countView;
            int index = path != null ? path.lastIndexOf("/") : -1;
            // Keeps the trailing slash: "a/b/c.jpg" gives "a/b/". A null path or one without a
            // slash gives null.
            folderPath = index > -1 ? path.substring(0, index + 1) : null;
        }
    }

    /**
     * Get the album at a certain position.
     *
     * @param pos position to match
     * @return the album found
     */
    public AlbumItem getAlbum(int pos) {
        return albums != null && pos < albums.size() ? albums.get(pos) : null;
    }
}
