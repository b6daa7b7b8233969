/*
 * The same error row data under the model package, adding nothing to the data class it extends.
 */
package com.fennomex.camera.lite.feed.model;

public class ErrorViewData extends com.fennomex.camera.lite.feed.data.ErrorViewData {
    public ErrorViewData(int code, String description, String iconUrl, boolean confirmVisible) {
        super(code, description, iconUrl, confirmVisible);
    }
}
