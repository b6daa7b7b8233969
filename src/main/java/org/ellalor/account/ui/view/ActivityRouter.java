package org.ellalor.account.ui.view;

/** The pages the profile opens for editing a field, picking a region and cropping a picture. */
public final class ActivityRouter {
    private ActivityRouter() {
    }

    public static Class<?> getEditActivityClass() {
        return ProfileEditActivity.class;
    }

    public static Class<?> getRegionActivityClass() {
        return ProfileEditActivity.class;
    }

    public static Class<?> getCropActivityClass() {
        return ProfileEditActivity.class;
    }
}
