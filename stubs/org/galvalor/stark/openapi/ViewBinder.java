// Stand-in for the ad mediation SDK's view binding used by splash ads.
package org.galvalor.stark.openapi;

import android.view.View;

public class ViewBinder extends NativeViewBinder {
    public ViewBinder(View mainView) {
        super(mainView);
    }

    public static class Builder {
        private final ViewBinder binder;

        public Builder(View mainView) {
            binder = new ViewBinder(mainView);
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

        public Builder mediaViewId(int id) {
            binder.mainImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            binder.callToActionId = id;
            return this;
        }

        public Builder adChoiceViewId(int id) {
            binder.adChoiceViewGroupId = id;
            return this;
        }

        public ViewBinder build() {
            return binder;
        }
    }
}
