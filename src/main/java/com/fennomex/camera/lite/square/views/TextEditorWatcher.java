package com.fennomex.camera.lite.square.views;

/** No second tap came within the double-tap window: the banner tap was a single tap. */
final class TextEditorWatcher implements Runnable {
    private final MomentCardView card;

    TextEditorWatcher(MomentCardView card) {
        this.card = card;
    }

    @Override
    public void run() {
        card.waitingDoubleTap = false;
    }
}
