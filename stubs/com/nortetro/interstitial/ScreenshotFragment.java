// Stand-in for the cross-promotion SDK's screenshot page: one screenshot, loaded by the SDK's image loader.
package com.nortetro.interstitial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.nortetro.CrossPromotion;
import com.nortetro.helper.ResourceUtils;

public class ScreenshotFragment extends Fragment {
    ScreenshotClickListener clickListener;

    public interface ScreenshotClickListener {
        void onScreenshotClick();
    }

    static ScreenshotFragment newInstance(String url) {
        ScreenshotFragment fragment = new ScreenshotFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        CrossPromotion.get().getImageLoader().load(getArguments().getString("url"),
                ResourceUtils.getPlaceholderBannerResourceId(inflater.getContext()), image);
        image.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onScreenshotClick();
            }
        });
        return image;
    }
}
