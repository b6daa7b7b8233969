package com.velvatra.promotion;

import java.util.List;

import unnamed.ImageInfo;

/** The similar pictures still on disk, for the detail list. */
class TextEditorWatcher extends LowResolutionImageLoader {
    TextEditorWatcher(ImageAnalysisActivity activity, List<ImageInfo> images) {
        super(activity, images);
    }
}
