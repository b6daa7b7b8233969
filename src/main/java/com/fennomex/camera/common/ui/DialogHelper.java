/*
 * Adds nothing; exposes the dialog package's DialogHelper under this package name.
 */
package com.fennomex.camera.common.ui;

public class DialogHelper extends com.fennomex.camera.common.dialog.DialogHelper {
}
