package com.fennomex.camera.lite.puzzle

/** A photo of the picker and whether it is picked. */
class PhotoItem(val path: String, var selected: Boolean = false)
