package com.fennomex.camera.lite.activites;

/** Closes the quality screen shortly after a choice, so the user sees the check mark move. */
class QualityDelayedTask implements Runnable {
    final ImageQualityActivity activity;

    QualityDelayedTask(ImageQualityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
