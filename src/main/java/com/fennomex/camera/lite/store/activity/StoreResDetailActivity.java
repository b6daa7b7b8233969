/*
 * Shows the detail page for one store material passed in through the launching intent. It turns a
 * single action button into apply, unlock or download, depending on what is stored locally and on
 * credit membership. onCreate registers with EventBus and reads the extras, stopping if the
 * material is missing, then binds the views; updateButtonState first merges the locally recorded
 * material into the passed bean. Clicks on the action button go to handleDownloadClick, which
 * either opens the resource through openResource or shows the credit unlock dialog, while each
 * DownloadMessage re-runs updateButtonState on the main thread. The coin balance, price hint and
 * credit listener are set up only for credit members and are torn down with the EventBus
 * registration in onDestroy.
 */
package com.fennomex.camera.lite.store.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.util.ActivityReleaser;
import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.credit.ui.widget.CoinsAmountView;
import com.fennomex.camera.lite.store.DownloadMessage;
import com.fennomex.camera.lite.store.R;
import com.fennomex.camera.lite.store.StoreDownloadHelper;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.data.stats.StoreStatsTracker;
import com.fennomex.camera.lite.store.exception.ResourceLockedException;
import com.fennomex.camera.lite.store.material.MaterialBean;
import com.fennomex.camera.lite.store.material.MaterialManager;
import com.fennomex.camera.lite.store.ugc.menu.StoreUgcOperation;
import com.fennomex.camera.lite.store.util.CornerRadiusTransformation;
import com.fennomex.camera.lite.store.image.StoreRouter;
import com.fennomex.camera.lite.store.image.StoreUnlocker;
import com.fennomex.camera.lite.store.view.LargeProgressButton;
import com.fennomex.camera.lite.utils.ClickUtils;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One click listener serves the back, more and download views, told apart by view id; the dismiss
 * listener only logs.
 */
public final class StoreResDetailActivity
        extends BaseActivity implements DialogInterface.OnDismissListener, View.OnClickListener
{
    /**
     * Holds the launch helpers; the static launch and launchWithOwner methods below forward to it.
     */
    public final static StoreResDetailActivity.Companion companion = new StoreResDetailActivity.Companion(null);
    private final boolean isDebug = false;
    /**
     * TAG is empty unless isDebug is set, and isDebug is the constant false here.
     */
    private final String TAG = (this.isDebug ? "StoreResDetailActivity" : "");
    /**
     * Starts as "" and falls back to "" when the material has no resource id; it is the key for
     * MaterialManager.findMaterial and is parsed to a long for StoreUgcOperation.
     */
    private String resourceId = "";
    private StoreMaterial detailInfo;
    private String fromSource;
    private String twoClassName;
    /**
     * Holds the material's category id, as read in readIntentExtras, and is sent to
     * StoreStatsTracker.
     */
    private int materialId;
    private ImageView previewImage;
    private TextView titleText;
    private TextView nameText;
    private TextView descText;
    private View moreView;
    private FrameLayout downloadLayout;
    private LargeProgressButton downloadButton;
    private RelativeLayout loadFailedContainer;
    private TextView coinPriceText;
    private ImageView coinImage;
    private CreditManager.CreditChangeListener creditListener;
    private StoreUgcOperation morePresenter;
    /**
     * Comes from the "owner" extra (false when absent) and is passed on to StoreUgcOperation.
     */
    private boolean isOwner;
    /**
     * Membership snapshot from readIntentExtras; onResume compares it with the current state to
     * catch a user who became a member while away, then refreshes it.
     */
    private boolean isMember;
    /**
     * Maps view ids to views, created and filled lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Shows the balance view seeded with the current credit amount and registers a
     * CreditChangeHandler that holds that view, so later balance changes reach it; the listener is
     * kept in a field so onDestroy can remove it.
     */
    private final void initCoinsAmountView() {
        CoinsAmountView coinsAmountView = (CoinsAmountView)this.findCachedView(R.id.coins_amount_view);
        Intrinsics.checkNotNullExpressionValue(coinsAmountView, "coinsAmountView");
        coinsAmountView.setVisibility(View.VISIBLE);
        coinsAmountView.setCoinsAmount(CreditManager.companion.getCreditAmount());
        coinsAmountView.setOnClickListener((View.OnClickListener)(new CoinsClickListener(this)));
        this.creditListener = (CreditManager.CreditChangeListener)(new CreditChangeHandler(this, coinsAmountView));
        CreditManager.Companion creditCompanion = CreditManager.companion;
        CreditManager.CreditChangeListener listener = this.creditListener;
        // creditListener was assigned two lines above, so this check always passes.
        if (listener == null) {
            Intrinsics.throwNpe();
        }

        creditCompanion.addCreditChangeListener(listener);
    }

    /**
     * Must run after readIntentExtras because every step reads detailInfo; it ends with the button
     * state and, for credit members only, the coin UI.
     */
    private final void initViews() {
        this.coinPriceText = (TextView)this.findViewById(R.id.tv_coin_price);
        this.coinImage = (ImageView)this.findViewById(R.id.img_coin);
        this.previewImage = (ImageView)this.findViewById(R.id.store_detail_preview_normal);
        this.titleText = (TextView)this.findViewById(R.id.titlebar_text);
        this.nameText = (TextView)this.findViewById(R.id.store_detail_name);
        this.descText = (TextView)this.findViewById(R.id.store_detail_desc);
        this.moreView = this.findViewById(R.id.tv_more);
        this.downloadLayout = (FrameLayout)this.findViewById(R.id.store_detail_download);
        this.downloadButton = (LargeProgressButton)this.findViewById(R.id.store_detail_download_progress);
        this.loadFailedContainer = (RelativeLayout)this.findViewById(R.id.store_load_failed_container);
        if (moreView != null) {
            moreView.setVisibility(View.VISIBLE);
        }
        //设置点击事件
        ((ImageView)this.findViewById(R.id.titlebar_left)).setOnClickListener(this);
        if (moreView != null) {
            moreView.setOnClickListener(this);
        }
        //下载button
        ((FrameLayout)this.findViewById(R.id.store_detail_download)).setOnClickListener(this);
        //加载预览图。
        Glide.with(this).load(detailInfo != null ? detailInfo.getPreviewUrl() : null).placeholder(R.drawable.store_item_placeholder).transform(
                new BitmapTransformation[]{new CenterCrop(this), new CornerRadiusTransformation(this, 8)}).into(this.previewImage);

        //更新下载按钮状态
        this.updateButtonState();
        // The name view gets text only for a non-empty tag, formatted through the at_tag string;
        // otherwise it keeps the layout's own text.
        String tagName;
        //设置tag信息
        if (detailInfo != null)
         tagName = detailInfo.getTagName(); else tagName = null;
        boolean isTagEmpty;
        // A null tag and an empty tag are both treated as empty.
        if (tagName != null && tagName.length() != 0) isTagEmpty = false; else isTagEmpty = true;

        if (!isTagEmpty) {
            if (this.nameText != null) {
                this.nameText.setText(getResources().getString(R.string.at_tag, tagName));
            }
        }
         //设置介绍文字
        if (this.descText != null) {
            this.descText.setText(detailInfo != null ? detailInfo.getDescription() : null);
        }
        //设置会员界面
        if (CreditManager.companion.isCreditMember()) {
            // Balance view, credit listener and price hint exist only for credit members; other
            // users never get a creditListener.
            this.initCoinsAmountView();
            this.updateCoinsHint();
        }

    }
    /**
     * Looks up the local record by resourceId: a non-blank local path marks the bean downloaded,
     * while a blank path on an unlocked record sets its price to 0. The button then follows this
     * precedence: downloaded shows apply, a credit non-member with price above 0 shows unlock,
     * anything else shows download. Example: a record with a blank path and isUnLock true, seen by
     * a non-member, drops the price to 0, so the button shows download.
     */
    private final void updateButtonState() {
        MaterialBean materialBean = MaterialManager.findMaterial((Context)this, this.resourceId);
        if (materialBean != null) {
            String localPath = (String)materialBean.localPath;
            boolean isPathBlank;
            // StringsKt.isBlank makes a whitespace-only path count as blank, just like null.
            if (localPath != null && !StringsKt.isBlank(localPath)) isPathBlank = false; else isPathBlank = true;

            if (!isPathBlank) {
                detailInfo.setDownloaded(true);
                detailInfo.setLocalPath((String)materialBean.localPath);
            } else {
                Boolean isUnLock = materialBean.isUnLock;
                // isUnLock is a boxed Boolean, so a null value fails this check instead of
                // unboxing.
                Intrinsics.checkNotNullExpressionValue(isUnLock, "materialBean.isUnLock");
                if (isUnLock.booleanValue()) {
                    // This changes the shared bean, so updateCoinsHint and later unlock decisions
                    // also see the material as free.
                    detailInfo.setPrice(0);
                }
            }
        }

      //如果已经下载下来，直接显示apply
        if (detailInfo.isDownloaded()) {
            if (this.downloadButton != null) {
                this.downloadButton.showApply();
            }
        } else if (CreditManager.companion.isCreditNonMember() && detailInfo.getPrice() > 0) {
            //非会员状态并且上面的下载是没有下载下来的状态
            if (this.downloadButton != null) {
                this.downloadButton.showUnlock();
            }
        } else {
            //其他情况显示下载状态的按钮
            if (this.downloadButton != null) {
                this.downloadButton.showDownload();
            }
        }

    }
    private final void updateCoinsHint() {
        // The hint only ever becomes visible here, for a material not yet downloaded whose price
        // is above 0 (price 30 shows "30"); hiding it is left to onResume.
        if (!detailInfo.isDownloaded() && this.detailInfo.getPrice() > 0) {
            if (this.coinImage != null) {
                this.coinImage.setVisibility(View.VISIBLE);
            }
            if (this.coinPriceText != null) {
                this.coinPriceText.setVisibility(View.VISIBLE);
            }
            if (this.coinPriceText != null) {
                this.coinPriceText.setText((CharSequence) String.valueOf(this.detailInfo.getPrice()));
            }
        }

    }

    private final void openStoreDetail(String fromSource) {
        StoreRouter.route(this, this.detailInfo, fromSource);
    }

    /**
     * Kept only to log a dismissed download dialog, which needs isDebug.
     */
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        if (this.isDebug) {
            Log.d(this.TAG, "onDismiss: download dialog dismiss");
        }

    }

    /**
     * When detail_info is absent the activity finishes and returns with detailInfo still null,
     * which onCreate checks before touching any view.
     */
    private final void readIntentExtras() {
        this.isMember = MemberManager.PopupHelper.isMember();
        this.fromSource = this.getIntent().getStringExtra("from_source");
        this.twoClassName = this.getIntent().getStringExtra("two_class_name");
        this.isOwner = this.getIntent().getBooleanExtra("owner", false);
        Serializable extra = this.getIntent().getSerializableExtra("detail_info");
        if (extra == null) {
            this.finish();
            return;
        }

        this.detailInfo = (StoreMaterial)extra;
        StoreMaterial material = this.detailInfo;
        Integer categoryId;
        if (material != null) {
            categoryId = material.getCategoryId();
        } else {
            categoryId = null;
        }

        // A material whose category id is null throws here, before the stats call is made.
        if (categoryId == null) {
            Intrinsics.throwNpe();
        }

        this.materialId = categoryId;
        material = this.detailInfo;
        String resId;
        if (material == null || (resId = material.getResourceId()) == null) {
            resId = "";
        }

        this.resourceId = resId;
        // Records one stat per opened page with category id, source and resource id.
        StoreStatsTracker.track((Context)this, Integer.valueOf(this.materialId), this.fromSource, this.resourceId);
    }
    /**
     * The source is always "store_asset_detail_page", whatever from_source says; it sits in an
     * ObjectRef so UnlockResultListener reads the same value. Button status 8 goes straight to the
     * unlock dialog behind ClickUtils.isFastClick, while status 2 and every other status go
     * through openResource.
     */
    private final void handleDownloadClick() {
        StoreMaterial material;
        Ref.ObjectRef sourceRef = new Ref.ObjectRef();
        sourceRef.element = "store_asset_detail_page";
        if (this.downloadButton != null && downloadButton.getStatus() == 2) {
            material = this.detailInfo;
            if (material == null) {
                Intrinsics.throwNpe();
            }

            this.openResource((Context)this,material,(String)sourceRef.element,this.twoClassName,downloadButton);
        } else if (this.downloadButton != null && downloadButton.getStatus() == 8) {
            if (!ClickUtils.isFastClick()) {
                return;
            }

            CreditManager.Companion creditCompanion = CreditManager.companion;
            material = this.detailInfo;
            if (material == null) {
                Intrinsics.throwNpe();
            }

            // The category id also picks the credit consume scene shown in the unlock dialog.
            CreditManager.ConsumeScene scene = creditCompanion.sceneFromCode(Integer.valueOf(material.getCategoryId()));
            CreditManager.companion.showUnlockDialog((Activity)this, scene, (String)sourceRef.element, (CreditManager.UnlockResourceListener)(new UnlockResultListener(this, sourceRef)));
        } else {
            material = this.detailInfo;
            if (material == null) {
                Intrinsics.throwNpe();
            }

            this.openResource((Context)this,material,(String)sourceRef.element,this.twoClassName,downloadButton);
        }

    }

    /**
     * Delivered on the main thread so the button can be changed directly; every DownloadMessage
     * triggers a refresh, whichever resource it concerns.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void notifyDownLoadRefresh(DownloadMessage downLoadMessage) {
        Intrinsics.checkParameterIsNotNull(downLoadMessage, "downLoadMessage");
        this.updateButtonState();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9000 is passed to StoreDownloadHelper; other results reach only the
        // superclass.
        if (requestCode == 9000) {
            StoreDownloadHelper.INSTANCE.handleActivityResult((Context)this);
        }

    }

    public void onClick(View v) {
        // A null view matches no branch and is ignored.
        if (v != null && v.getId() == R.id.titlebar_left) {
            this.finish();
        } else if (v != null && v.getId() == R.id.tv_more) {
            this.showMoreMenu(v);
        } else if (v != null && v.getId() == R.id.store_detail_download) {
            this.handleDownloadClick();
        }

    }

    public void finish() {
        super.finish();
        // The custom exit animation is applied only when other activities remain below this one in
        // the task.
        if (!this.isTaskRoot()) {
            this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_material_detail;
    }

    /**
     * Returns null if the layout has no button with that id.
     */
    public final LargeProgressButton getDownloadButton() {
        return this.downloadButton;
    }

    /**
     * initViews assigns moreView again from findViewById, so a value set before onCreate is
     * replaced.
     */
    public final void setMMore(View moreView) {
        this.moreView = moreView;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before readIntentExtras can call finish keeps this paired with the
        // unregister in onDestroy, even when the page closes at once.
        EventBus.getDefault().register(this);
        this.readIntentExtras();
        // A null detailInfo means finish has already been requested, so the views are left
        // unbound.
        if (this.detailInfo == null) {
            return;
        }
        this.initViews();
        // For category 2000000 the more view is hidden and no morePresenter is created, so
        // showMoreMenu does nothing.
        if (this.detailInfo != null && detailInfo.getCategoryId() == 2000000) {
            if (moreView != null) {
                moreView.setVisibility(View.GONE);
            }
        } else {
            // resourceId must be numeric here, since Long.parseLong throws NumberFormatException
            // for any other text, including the "" fallback.
            this.morePresenter = new StoreUgcOperation(this, Long.parseLong(resourceId), isOwner);
        }

    }

    /**
     * Members never see the balance view. When the user has become a member since the last
     * snapshot, the price hint is hidden and a button in status 8 is switched to download.
     */
    protected void onResume() {
        super.onResume();
        if (MemberManager.PopupHelper.isMember()) {
            View coinsAmountView = (View)((CoinsAmountView)this.findCachedView(R.id.coins_amount_view));
            if (coinsAmountView != null) {
                coinsAmountView.setVisibility(View.GONE);
            }
        }

        if (!this.isMember && MemberManager.PopupHelper.isMember()) {
            if (this.coinImage != null) {
                this.coinImage.setVisibility(View.GONE);
            }
            if (this.coinPriceText != null) {
                this.coinPriceText.setVisibility(View.GONE);
            }
            this.isMember = MemberManager.PopupHelper.isMember();
            if (downloadButton != null && downloadButton.getStatus() == 8) {
                    downloadButton.showDownload();
            }
        }

    }

    /**
     * Undoes the setup of onCreate and initViews: the EventBus registration, the balance view and,
     * when one was added, the credit listener.
     */
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CoinsAmountView coinsAmountView = (CoinsAmountView)this.findCachedView(R.id.coins_amount_view);
        if (coinsAmountView != null) {
            coinsAmountView.release();
        }

        if (creditListener != null) {
            CreditManager.companion.removeCreditChangeListener(creditListener);
        }

        ActivityReleaser.release(this);
    }

    private final void openResource(Context context, StoreMaterial storeInfo, String fromSource, String twoClassName, LargeProgressButton downloadBtn)
    {
        // A material not downloaded yet goes through StoreUnlocker, whatever its category: a free or
        // paid-for one downloads, a locked one asks to be unlocked (coins or the reward video) first.
        // A downloaded one opens in its editor.
        if (!storeInfo.isDownloaded()) {
            try {
                StoreUnlocker.INSTANCE.unlock((Context)this,storeInfo,fromSource,twoClassName,downloadBtn);
            } catch (ResourceLockedException e) {
                if (downloadBtn != null) {
                    downloadBtn.showUnlock();
                }
                Ref.ObjectRef sourceRef = new Ref.ObjectRef();
                sourceRef.element = fromSource;
                CreditManager.companion.showUnlockDialog((Activity)this,
                        CreditManager.companion.sceneFromCode(Integer.valueOf(storeInfo.getCategoryId())), fromSource,
                        (CreditManager.UnlockResourceListener)(new UnlockResultListener(this, sourceRef)));
            }
        } else {
            // The context parameter is used only on this branch; the unlock path always passes the
            // activity itself.
            StoreRouter.route(context, storeInfo, fromSource);
        }
    }

    private final void showMoreMenu(View anchor) {
        if (morePresenter != null) {
           morePresenter.showMoreMenu(anchor);
        }

    }

    //供监听类访问私有成员
    public static final boolean access$isDebug$p(StoreResDetailActivity activity) {
        return activity.isDebug;
    }

    public static final StoreMaterial access$getDetailInfo$p(StoreResDetailActivity activity) {
        return activity.detailInfo;
    }

    public static final String access$getTAG$p(StoreResDetailActivity activity) {
        return activity.TAG;
    }

    public static final String access$getTwoClassName$p(StoreResDetailActivity activity) {
        return activity.twoClassName;
    }

    /**
     * Lets the listener classes reach the private openResource.
     */
    public static final void access$openResource(StoreResDetailActivity activity, Context context, StoreMaterial storeInfo, String fromSource, String twoClassName, LargeProgressButton downloadBtn) {
        activity.openResource(context, storeInfo, fromSource, twoClassName, downloadBtn);
    }

    /**
     * Static forwarder to the companion, so callers need not go through the companion field.
     */
    public static final void launch(Context context, String fromSource, String twoClassName, StoreMaterial storeInfo) {
        companion.launch(context, fromSource, twoClassName, storeInfo);
    }

    public static final void launchWithOwner(Context context, String fromSource, String twoClassName, StoreMaterial storeInfo, boolean isOwner) {
        companion.launchWithOwner(context, fromSource, twoClassName, storeInfo, isOwner);
    }

    /**
     * The first lookup of an id stores whatever findViewById returns. A stored null is read back
     * as null, so later calls for that id look it up again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }


    public final static class Companion {
        /**
         * Same as launchWithOwner with isOwner false.
         */
        public final void launch(Context context, String fromSource, String twoClassName, StoreMaterial storeInfo) {
            Intrinsics.checkParameterIsNotNull(storeInfo, "storeInfo");
            this.launchWithOwner(context, fromSource, twoClassName, storeInfo, false);
        }

        /**
         * Puts four extras under the keys readIntentExtras reads: detail_info, from_source,
         * two_class_name and owner.
         */
        public final void launchWithOwner(Context context, String fromSource, String twoClassName, StoreMaterial storeInfo, boolean isOwner) {
            Intrinsics.checkParameterIsNotNull(storeInfo, "storeInfo");
            Intent intent = new Intent(context, StoreResDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("detail_info", storeInfo);
            bundle.putString("from_source", fromSource);
            bundle.putString("two_class_name", twoClassName);
            bundle.putBoolean("owner", isOwner);
            intent.putExtras(bundle);
            if (context != null) {
                context.startActivity(intent);
            }

        }

        private Companion() {
        }

        /**
         * The marker is ignored; this constructor only builds the static companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
