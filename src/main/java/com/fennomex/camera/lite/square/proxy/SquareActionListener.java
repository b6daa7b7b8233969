/*
 * Declares the actions a moment card can hand off: joining a mission, sharing, liking and
 * reporting.
 */
package com.fennomex.camera.lite.square.proxy;

import android.content.Context;

import com.fennomex.camera.lite.square.bean.Artifact;

/** Actions of a moment (artifact) card. */
public interface SquareActionListener {
    void joinMission(Context context, long missionId, String from);

    void share(Artifact artifact);

    boolean canShowLike(Context context);

    void onLikeChanged(Artifact artifact, boolean like);

    void report(Artifact artifact);
}
