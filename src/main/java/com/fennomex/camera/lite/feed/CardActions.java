/*
 * Carries out the actions offered on material cards and on moment (artifact) cards for one
 * activity: sharing, opening detail, report and mission pages, and sending likes to the server.
 * The source label given at construction is forwarded to the pages opened here. Liking is allowed
 * only for a logged-in account; otherwise the user center opens instead.
 */
package com.fennomex.camera.lite.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fennomex.camera.lite.feed.presenter.FeedActionHandler;
import com.fennomex.camera.lite.materialugc.activities.MaterialReportActivity;
import com.fennomex.camera.lite.materialugc.bean.MaterialItem;
import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.square.activity.MissionDetailActivity;
import com.fennomex.camera.lite.square.activity.MomentReportActivity;
import com.fennomex.camera.lite.square.bean.Artifact;
import com.fennomex.camera.lite.square.proxy.SquareActionListener;
import com.fennomex.camera.lite.square.share.SquareShareHelper;
import com.fennomex.camera.lite.store.activity.StoreResDetailActivity;
import com.fennomex.camera.lite.usercenter.UserCenterActivity;

import org.ellalor.account.core.account.AccountManager;
import org.json.JSONObject;

import app.promotion.PromotionInfo;

/** What the material and moment cards do (share, use, like, report, join), for the activity that shows them. */
public class CardActions implements FeedActionHandler, SquareActionListener {
    protected final Activity activity;
    private final String source;

    public CardActions(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void share(Context context, MaterialItem material) {
        // Cards without a banner URL share nothing; otherwise the URL is offered as plain text
        // through the system chooser.
        if (TextUtils.isEmpty(material.getBannerUrl())) return;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, material.getBannerUrl());
        context.startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void apply(Context context, MaterialItem material) {
        StoreResDetailActivity.launchWithOwner(context, source, "ugc", material.toStoreMaterial(), material.isMine());
    }

    @Override
    public boolean canLike(Context context) {
        // When logged out this opens the user center and returns false, so asking also prompts a
        // login.
        if (AccountManager.isLogin(context)) {
            return true;
        }
        UserCenterActivity.start(context, source);
        return false;
    }

    @Override
    public void onLikeChanged(MaterialItem material, boolean like) {
        postLike("material", material.getId(), like);
    }

    @Override
    public void report(Context context, MaterialItem material) {
        MaterialReportActivity.start(activity, material.getId(), source);
    }

    @Override
    public void joinMission(Context context, long missionId, String from) {
        MissionDetailActivity.start(context, missionId, from);
    }

    @Override
    public void share(Artifact artifact) {
        SquareShareHelper.shareArtifact(activity, artifact);
    }

    @Override
    public boolean canShowLike(Context context) {
        // Goes through canLike, so it can open the user center as well.
        return canLike(context);
    }

    @Override
    public void onLikeChanged(Artifact artifact, boolean like) {
        postLike("artifact", artifact.id, like);
    }

    @Override
    public void report(Artifact artifact) {
        // An artifact without a mission is reported with mission id 0.
        MomentReportActivity.companion.start(activity, artifact.id, artifact.mission != null ? artifact.mission.id : 0);
    }

    public void handleTagClick(Context context, PromotionInfo tag) {
        if (!TextUtils.isEmpty(tag.getLink())) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tag.getLink())));
        }
    }

    /**
     * Posts the type, id and like state to the community "like" call; if building the JSON throws,
     * the like is dropped without notice.
     */
    private void postLike(String type, long id, boolean like) {
        try {
            ServerApi.post(activity, "community", "like",
                    new JSONObject().put("type", type).put("id", id).put("like", like), null);
        } catch (org.json.JSONException ignored) {
        }
    }
}
