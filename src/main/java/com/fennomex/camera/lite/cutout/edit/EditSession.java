/*
 * Same session as the data package's EditSession, reachable from the edit package.
 */
package com.fennomex.camera.lite.cutout.edit;

public class EditSession extends com.fennomex.camera.lite.cutout.data.EditSession {
}
