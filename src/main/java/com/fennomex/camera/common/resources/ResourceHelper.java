/*
 * Adds nothing; exposes the resource package's ResourceHelper under this package name.
 */
package com.fennomex.camera.common.resources;

public class ResourceHelper extends com.fennomex.camera.common.resource.ResourceHelper {
}
