// Stand-in for the ad mediation SDK's looked-up ad views of one binding.
package org.galvalor.stark.core.natives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.galvalor.stark.openapi.AdIconView;
import org.galvalor.stark.openapi.NativeMediaView;
import org.galvalor.stark.openapi.NativeViewBinder;

import java.util.ArrayList;
import java.util.List;

public class NativeStaticViewHolder {
    private final View mainView;
    private final TextView titleView, textView, callToActionView;
    private final AdIconView adIconView;
    private final NativeMediaView mediaView;
    private final ViewGroup adChoiceViewGroup;

    public NativeStaticViewHolder(NativeViewBinder binder) {
        mainView = binder.mainView;
        titleView = find(binder.titleId, TextView.class);
        textView = find(binder.textId, TextView.class);
        callToActionView = find(binder.callToActionId, TextView.class);
        adIconView = find(binder.iconImageId, AdIconView.class);
        mediaView = find(binder.mainImageId, NativeMediaView.class);
        adChoiceViewGroup = find(binder.adChoiceViewGroupId, ViewGroup.class);
    }

    private <V extends View> V find(int id, Class<V> type) {
        if (id == 0 || mainView == null) {
            return null;
        }
        View v = mainView.getId() == id ? mainView : mainView.findViewById(id);
        return type.isInstance(v) ? type.cast(v) : null;
    }

    public View getMainView() {
        return mainView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getCallToActionView() {
        return callToActionView;
    }

    public AdIconView getAdIconView() {
        return adIconView;
    }

    public NativeMediaView getMediaView() {
        return mediaView;
    }

    public ViewGroup getAdChoiceViewGroup() {
        return adChoiceViewGroup;
    }

    /** The asset views that are present, which take clicks. */
    public List<View> getViews() {
        List<View> views = new ArrayList<>();
        for (View v : new View[]{titleView, textView, callToActionView, adIconView, mediaView}) {
            if (v != null) {
                views.add(v);
            }
        }
        return views;
    }
}
