package com.fennomex.camera.lite.puzzle

/** An album of the photo picker; a null bucket is every photo. */
class TabItem(val title: String, val bucketId: String?)
