// Stand-in for the ad mediation SDK's view binding: the root view and the ids of the asset views in it.
package org.galvalor.stark.openapi;

import android.view.View;

public class NativeViewBinder {
    public final View mainView;
    public int titleId, textId, iconImageId, mainImageId, callToActionId, adChoiceViewGroupId;

    public NativeViewBinder(View mainView) {
        this.mainView = mainView;
    }

    public static class Builder {
        private final NativeViewBinder binder;

        public Builder(View mainView) {
            binder = new NativeViewBinder(mainView);
        }

        public Builder titleId(int id) {
            binder.titleId = id;
            return this;
        }

        public Builder textId(int id) {
            binder.textId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            binder.iconImageId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            binder.mainImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            binder.callToActionId = id;
            return this;
        }

        public Builder adChoiceViewGroupId(int id) {
            binder.adChoiceViewGroupId = id;
            return this;
        }

        public NativeViewBinder build() {
            return binder;
        }
    }
}
