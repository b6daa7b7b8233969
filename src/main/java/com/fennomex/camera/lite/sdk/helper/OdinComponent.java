package com.fennomex.camera.lite.sdk.helper;

/** The app's component for the component framework; it has no services of its own. */
public class OdinComponent {
}
