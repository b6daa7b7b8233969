/*
 * The same dialog helpers under a second name, nothing added.
 */
package com.fennomex.camera.common.dialog;

public class DialogUtils extends DialogHelper {
}
