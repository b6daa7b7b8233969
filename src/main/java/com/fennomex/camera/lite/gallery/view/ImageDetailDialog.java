/*
 * Shows a dialog that lists image details from a list of strings, with a close button whose click
 * listener is an ImageDetailOkListener. onCreate fills five text views only when the list holds
 * exactly five entries, in the order title, date, resolution, size and path. It also pulls the
 * close button outward by half the size of its drawable. onStart makes the window background
 * transparent and sizes the window to full width and full screen height.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

import java.util.ArrayList;

public class ImageDetailDialog extends Dialog {

    private ArrayList<String> details=null;
    CloseListener closeListener;

    /**
     * Created when the dialog is constructed, so it exists before onCreate attaches it to the
     * close view; since it is public, it can be replaced before the dialog is shown.
     */
    public View.OnClickListener okListener= new ImageDetailOkListener(this);

    public ImageDetailDialog(Context context, ArrayList<String> details, int theme) {
        super(context, theme);
        this.details = details;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_detail_dialog);
        // Any other size, including an empty list, leaves every field at its layout default.
        if (details.size() == 5) {
            setDetailText(R.id.image_title, details.get(0));
            setDetailText(R.id.image_date, details.get(1));
            setDetailText(R.id.image_resolution, details.get(2));
            setDetailText(R.id.image_size, details.get(3));
            setDetailText(R.id.image_path, details.get(4));
        }

        View okView = findViewById(R.id.image_ok);
        okView.setOnClickListener(okListener);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) okView.getLayoutParams();

        // Shift the close button by half of its drawable size so it overlaps the dialog corner
        ApplicationInfo info = getContext().getApplicationInfo();
        // Looks the drawable up by name at runtime; the decoded bitmap is used only for its
        // dimensions.
        int resId = getContext().getResources().getIdentifier("gallery_popup_close","drawable",info.packageName);
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(),resId);
        // Negative top and right margins: a 48x48 bitmap gives margins of -24, which lift the
        // button up and push it right by 24 pixels each.
        params.setMargins(0,-1*bitmap.getHeight()/2,-1*bitmap.getWidth()/2,0);
        okView.setLayoutParams(params);
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        // 宽度全屏
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height comes from the system display metrics, so the window spans the full screen
        // height instead of wrapping its content.
        params.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(params);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    private void setDetailText(int id, String text) {
        View view = findViewById(id);
        // Missing views are skipped, so a layout without one of the ids does not crash.
        if (view != null)
            ((TextView) view).setText(text);
    }



    public interface CloseListener {
        void onClose(ImageDetailDialog dialog);
    }
}
