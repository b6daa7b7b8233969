/*
 * Lets the user fill a fixed set of collage slots from a horizontal image list and returns the
 * result to the hosting Activity. setImageList supplies the slot list, which the adapter, this
 * view and the result all share. This view is registered with the adapter as its listener, and its
 * onImageSelected and onImageRemoved move the selection and clear file paths. After each change,
 * updateDoneButton checks that every slot has a non-empty path and enables or disables the done
 * button. Done packs the list into a result Intent and finishes the Activity, so the view's
 * Context must be an Activity.
 */
package com.fennomex.camera.lite.collage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.analytics.EventTracker;
import com.fennomex.camera.lite.collage.model.CollageImage;
import com.fennomex.camera.lite.utils.AppUtils;

import java.util.ArrayList;

public class CollageImageSelectorListView extends FrameLayout implements CollageImageListener {
    /**
     * Adapter that binds template data to cell views
     */
    private CollageImageAdapter adapter = null;

    /**
     * Image list
     */
    private ArrayList<CollageImage> imageList = null;
    @BindView(R.id.image_selector_list)
    RecyclerView imageSelectorList;
    @BindView(R.id.done_button)
    TextView doneButton;

    @BindView(R.id.message)
    TextView message;
    /**
     * Set through setFromSource, this tag is logged with the done event and returned in the result
     * Intent under from_source; it is null if never set.
     */
    private String fromSource;

    public CollageImageSelectorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    @OnClick(R.id.done_button)
    public void onClickDone() {
        // Completeness is checked again here rather than relying on the button's clickable state.
        if (updateDoneButton()) {
            EventTracker.logEvent("collage_select_done_btn", fromSource);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The list goes into a bundle under imageList, and the bundle goes into the extra
            // named result, so readers must unwrap both keys.
            bundle.putParcelableArrayList("imageList", imageList);
            intent.putExtra("result", bundle);
            intent.putExtra("from_source", fromSource);
            ((Activity) getContext()).setResult(Activity.RESULT_OK, intent);
            ((Activity) getContext()).finish();
        }
    }

    public void setFromSource(String from) {
        this.fromSource = from;
    }

    private void initView(Context context) {
        inflate(context, R.layout.snippet_collage_image_selector_view, this);
        ButterKnife.bind(this);
        adapter = new CollageImageAdapter(getContext(), this);

        LinearLayoutManager layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        imageSelectorList.setLayoutManager(layout);

        float space = AppUtils.dpToPx(context, 8.0F);
        imageSelectorList.addItemDecoration(new SpacesItemDecoration((int) space));
        imageSelectorList.setAdapter(adapter);
    }

    public void setImageList(ArrayList<CollageImage> imageList) {
        this.imageList = imageList;
        adapter.setImages(imageList);
        // The format argument is the number of slots, for example 4 for a four-image template;
        // imageList must be non-null here.
        message.setText(String.format(getContext().getString(R.string.select_image_collage),
                this.imageList.size()));
        // Scroll to the selected image
        int position = 0;
        // The loop stops at the first selected slot; with no selection it ends at size(), one past
        // the last item.
        for (; position < imageList.size() && !imageList.get(position).isSelected(); ++position) {
        }
        imageSelectorList.smoothScrollToPosition(position);
        updateDoneButton();
    }

    @Override
    public void onImageSelected(int index) {
        if (imageList == null) {
            return;
        }

        // Remove current selection
        for (int i = 0; i < imageList.size(); ++i) {
            imageList.get(i).removeSelection();
        }

        // Only the tapped slot stays selected; index must be within imageList.
        imageList.get(index).setSelected();
        // The whole list is pushed to the adapter again so the cells redraw their selection state.
        adapter.setImages(imageList);
        updateDoneButton();
    }

    @Override
    public void onImageRemoved(int index) {
        // Set the file path of the removed image is null
        if (imageList != null && imageList.size() > index) {
            // A null path marks the slot as empty, which makes updateDoneButton disable done; the
            // removed slot then becomes the selected one.
            imageList.get(index).setFilePath(null);
            adapter.setImages(imageList);
        }
        // Remove current selection
        for (int i = 0; i < imageList.size(); ++i) {
            imageList.get(i).removeSelection();
        }

        imageList.get(index).setSelected();
        updateDoneButton();
    }

    private boolean updateDoneButton() {
        if (imageList == null) {
            return false;
        }

        // Check if all image were valued
        boolean isDone = true;
        // The check stops at the first slot with a null or empty path; an empty list counts as
        // done because the loop never runs.
        for (int i = 0; i < imageList.size(); ++i) {
            String filePath = imageList.get(i).getFilePath();
            if (filePath == null || filePath.isEmpty()) {
                isDone = false;
                break;
            }
        }

        if (!isDone) {
            doneButton.setClickable(false);
            setButtonBackground(doneButton, true);
        } else {
            doneButton.setClickable(true);
            setButtonBackground(doneButton, false);
        }

        return isDone;
    }

    /**
     * Set button background
     * @param button
     * @param disabled
     */
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setButtonBackground(View button, boolean disabled) {
        // button_disable is used when disabled and button_blue_background otherwise; below Jelly
        // Bean the older setBackgroundDrawable applies it.
        int drawable = disabled? R.drawable.button_disable: R.drawable.button_blue_background;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), drawable));
        } else {
            button.setBackground(ContextCompat.getDrawable(getContext(), drawable));
        }
    }

    /**
     * Gives every item the same left and right offset and leaves the top and bottom offsets at
     * zero.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
        }
    }

}
