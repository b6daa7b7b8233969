/*
 * Themed dialog that lists albums through AlbumSelectAdapter and reports the user's choice, or a
 * cancel, to a Listener. onCreate builds the list and positions the close button. onStart makes
 * the window transparent, sizes it to the full width and display height, and shows the heading.
 * The click listeners are separate classes working on the package-visible fields selectedAlbum,
 * selectedIndex and listener. The heading is applied only in onStart, so a heading set while the
 * dialog is showing appears only after the next start.
 */
package com.fennomex.camera.lite.gallery.view;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.gallery.adapter.AlbumSelectAdapter;

public class SelectAlbumDialog extends Dialog {

    Listener listener = null;

    AlbumSelectAdapter albumAdapter = null;
    private ListView listView = null;

    String selectedAlbum = null;
    private String heading = null;
    /**
     * -1 means no index was supplied; setListener replaces it.
     */
    int selectedIndex = -1;

    private View.OnClickListener cancelClickListener = new CancelClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new AlbumItemClickListener(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (listener != null) {
            // Back counts as a cancel: the listener gets cancel=true, a null album and the current
            // index, and then the dialog is dismissed.
            listener.onAlbumSelected(true, null, selectedIndex);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.select_album_dialog);

        albumAdapter = new AlbumSelectAdapter(getContext());

        listView = findViewById(R.id.album_list);
        // The list is wired up only when the layout contains album_list.
        if (listView != null) {
            listView.setAdapter(albumAdapter);
            listView.setOnItemClickListener(itemClickListener);
        }

        ImageView imageView = findViewById(R.id.album_cancel);

        imageView.setOnClickListener(cancelClickListener);

        // Shift the close button out by half its icon size so it overlaps the dialog corner
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        ApplicationInfo app = getContext().getApplicationInfo();
        // The close icon is looked up by name in the app's own package so that its pixel size can
        // be read.
        int id = getContext().getResources().getIdentifier("gallery_popup_close", "drawable", app.packageName);
        Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), id);

        // Integer math runs left to right. A 48px icon gives 48*-1 = -48, then -48/2 = -24, so the
        // margins are -24; a 45px icon gives -22 because the division truncates toward zero.
        int top = bmp.getHeight() * -1/2;
        int right = bmp.getWidth() * -1/2;
        int left = 0;
        int bottom = 0;
        params.setMargins(left, top, right, bottom);

        imageView.setLayoutParams(params);
    }

    public SelectAlbumDialog(Context context, Listener listener, int theme) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is the whole display height from the system metrics, not the window's
        // available area.
        wmlp.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(wmlp);

        TextView textView = findViewById(R.id.heading);
        textView.setText(heading);
    }

    public void setHeading(String heading) {
        // The adapter reloads only once onCreate has created it; the heading itself waits for
        // onStart.
        if (albumAdapter != null) {
            albumAdapter.reload();
        }
        this.heading = heading;

    }

    public void setListener(Listener listener, int index) {
        this.selectedIndex = index;
        this.listener = listener;
    }

    public interface Listener {
        boolean onAlbumSelected(boolean cancel, String album, int index);
    }
}
