/*
 * Runs the subscription purchase page. onCreate logs a "subscribe_page" show, wires the back and
 * restore buttons, and renders the HTML description with clickable links. It then creates a
 * BillingManager with a subscribe listener, starts the header banner and queries the SKU list.
 * Tapping a goods item launches a purchase through that same manager. The restore button shows the
 * swipe-refresh spinner and then calls restorePurchases. Static accessors give the listener
 * classes access to the private source, query and restore members, and onDestroy destroys the
 * billing manager.
 */
package com.fennomex.camera.lite.credit.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bb.inapp.billing.manager.BillingManager;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.credit.CreditHelper;
import com.fennomex.camera.lite.credit.R;
import com.fennomex.camera.lite.statistics.Analytics;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.widget.ExceptionLayout;
import com.fennomex.camera.lite.widget.dragbanner.SliderAdapter;
import com.fennomex.camera.lite.widget.dragbanner.UMSliderFigureGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SubscriptionActivity extends BaseActivity implements View.OnClickListener, GoodsAdapter.OnGoodsItemClickListener {
    /**
     * Evaluated once, when the class is initialised, so isEnabled returns the value CreditHelper
     * reported at that moment rather than a live value.
     */
    private static final boolean enabled = CreditHelper.INSTANCE.isSubscriptionEnabled();

    public static final Companion companion = new Companion();
    /**
     * Assigned in onCreate and destroyed in onDestroy; each use checks it for null first.
     */
    private BillingManager billingManager;
    private String fromSource;
    private UMSliderFigureGroup<Integer> bannerGroup;
    /**
     * Id-to-view map behind findView, created on first lookup.
     */
    private HashMap cache;

    public static final boolean isEnabled() {
        return enabled;
    }

    // Accessors for the listener classes of this package.
    public static final String getFromSource(SubscriptionActivity activity) {
        return activity.fromSource;
    }

    public static final void querySkus(SubscriptionActivity activity) {
        activity.querySkus();
    }

    public static final void refreshBilling(SubscriptionActivity activity) {
        activity.refreshBilling();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_subscription;
    }

    private void querySkus() {
        ((ExceptionLayout) findView(R.id.exception_layout)).setLayoutState(ExceptionLayout.State.LOADING);
        // The ids come from SubscriptionService, and the answer goes to a GoodsQueryListener that
        // holds this activity.
        ArrayList<String> skuIds = SubscriptionService.INSTANCE.getSkuIds();
        BillingManager billingManager = this.billingManager;
        if (billingManager != null) {
            billingManager.querySkuDetails(skuIds, (SkuDetailsResponseListener) new GoodsQueryListener(this));
        }
    }

    private void initBanner() {
        // The slider is typed to Integer items to match the list of two drawable resource ids that
        // HeaderBannerAdapter receives through setData.
        this.bannerGroup = (UMSliderFigureGroup<Integer>) findViewById(R.id.sliderfigure_top);
        List<Integer> list = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.icon_subscription_head_first),
                Integer.valueOf(R.drawable.icon_subscription_head_second)});
        UMSliderFigureGroup<Integer> group = this.bannerGroup;
        if (group != null) {
            group.setData(list, (SliderAdapter) new HeaderBannerAdapter(this));
        }
        UMSliderFigureGroup<Integer> animGroup = this.bannerGroup;
        if (animGroup != null) {
            animGroup.setAutoPlayAnimDuration(500);
        }
        UMSliderFigureGroup<Integer> playGroup = this.bannerGroup;
        if (playGroup != null) {
            playGroup.setAutoPlay(4000);
        }
    }

    /**
     * Reached from the restore button and, through the static accessor, from the listener classes;
     * it does nothing before the manager exists.
     */
    private void refreshBilling() {
        BillingManager billingManager = this.billingManager;
        if (billingManager != null) {
            billingManager.restorePurchases();
        }
    }

    @Override
    public void onGoodsItemClick(SkuDetails skuDetails) {
        BillingManager billingManager = this.billingManager;
        if (billingManager != null) {
            // The purchase is launched before the event is logged, and the event is logged even
            // when billingManager is null. A null SKU from skuDetails.getSku() is logged as "".
            billingManager.launchPurchase((Activity) this, skuDetails.getSku());
        }
        Analytics analytics = CreditHelper.INSTANCE.getAnalytics();
        if (analytics != null) {
            String str = this.fromSource;
            if (str == null) {
                str = "";
            }
            // Read again for the event, separately from the purchase call above.
            String sku = skuDetails.getSku();
            if (sku == null) {
                sku = "";
            }
            analytics.logEvent("select_fee", str, sku);
        }
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // A null view gives a null id, so neither branch runs.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.img_top_back) {
            finish();
        } else if (id != null && id == R.id.refresh_status) {
            Analytics analytics = CreditHelper.INSTANCE.getAnalytics();
            if (analytics != null) {
                String str = this.fromSource;
                analytics.logClick("retrieve_membership", str != null ? str : "");
            }
            // The refresh layout is made visible (0 is View.VISIBLE) and set refreshing before
            // restorePurchases, so the spinner shows while the restore runs.
            ViewGroup refreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_already_subscibe);
            if (refreshLayout != null) {
                refreshLayout.setVisibility(0);
            }
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_already_subscibe);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            refreshBilling();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        this.fromSource = intent != null ? intent.getStringExtra("from_source") : null;
        Analytics analytics = CreditHelper.INSTANCE.getAnalytics();
        if (analytics != null) {
            String str = this.fromSource;
            if (str == null) {
                str = "";
            }
            analytics.logShow("subscribe_page", str);
        }
        ((ImageView) findView(R.id.img_top_back)).setOnClickListener((View.OnClickListener) this);
        ((TextView) findView(R.id.refresh_status)).setOnClickListener((View.OnClickListener) this);
        TextView textView = (TextView) findView(R.id.tv_subscription);
        // Html.fromHtml turns the string's markup into styled text. The LinkMovementMethod set
        // next on the same view makes its links respond to taps.
        textView.setText(Html.fromHtml(getString(R.string.subscription_desc)));
        TextView textView2 = (TextView) findView(R.id.tv_subscription);
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        ((ExceptionLayout) findView(R.id.exception_layout)).setReloadOnclickListener((ExceptionLayout.ReloadOnclickListener) new ReloadClickListener(this));
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_already_subscibe);
        if (swipeRefreshLayout != null) {
            // Sets both offsets of the refresh indicator to 0, with scaling off.
            swipeRefreshLayout.setProgressViewOffset(false, 0, 0);
        }
        // Created before initBanner and querySkus, so querySkus finds a manager. The subscribe
        // listener is also attached before any query or purchase can start.
        this.billingManager = new BillingManager((Context) this);
        BillingManager billingManager = this.billingManager;
        if (billingManager != null) {
            billingManager.setSubscribeListener((BillingManager.SubscribeListener) new SubscribeCallback(this));
        }
        initBanner();
        querySkus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BillingManager billingManager = this.billingManager;
        if (billingManager != null) {
            billingManager.destroy();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Pairs with onCreate: the source passed here comes back from the "from_source" extra and
         * is logged with every event on the page.
         */
        public final void start(Context context, String fromSource) {
            Intent intent = new Intent(context, SubscriptionActivity.class);
            intent.putExtra("from_source", fromSource);
            context.startActivity(intent);
        }
    }

    /**
     * Same caching as the member page: a lookup that returns null is stored, so the next call
     * searches again.
     */
    public View findView(int id) {
        if (this.cache == null) {
            this.cache = new HashMap();
        }
        View view = (View) this.cache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.cache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
