// Stand-in for the ad mediation SDK's short-named view binding: a ad choice, b call to action, c icon, d media, e text, f title.
package org.galvalor.stark.openapi;

import android.view.View;

public class B extends NativeViewBinder {
    public B(View mainView) {
        super(mainView);
    }

    public static class Builder {
        private final B binder;

        public Builder(View mainView) {
            binder = new B(mainView);
        }

        public Builder a(int id) {
            binder.adChoiceViewGroupId = id;
            return this;
        }

        public Builder b(int id) {
            binder.callToActionId = id;
            return this;
        }

        public Builder c(int id) {
            binder.iconImageId = id;
            return this;
        }

        public Builder d(int id) {
            binder.mainImageId = id;
            return this;
        }

        public Builder e(int id) {
            binder.textId = id;
            return this;
        }

        public Builder f(int id) {
            binder.titleId = id;
            return this;
        }

        public B a() {
            return binder;
        }
    }
}
