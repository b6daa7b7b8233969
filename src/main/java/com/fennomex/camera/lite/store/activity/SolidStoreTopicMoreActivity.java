/*
 * Shows a grid of store materials for one topic, with an optional banner, author line, coin
 * balance and upload entry. onCreate reads the topic either from a deep link or from intent
 * extras, and the Companion.start helper writes those extras. When the extras already carry
 * materials, the grid fills at once. Otherwise the presenter loads the topic and calls back
 * through setTitleText, setBannerUrl, setAuthorName, onDataLoaded or showLoadError. EventBus
 * download messages and coming back from membership or credit screens trigger grid refreshes.
 * Registrations made in onCreate are undone in onDestroy.
 */
package com.fennomex.camera.lite.store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fennomex.camera.base.AppContext;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.utils.ScreenUtils;
import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.credit.ui.widget.CoinsAmountView;
import com.fennomex.camera.lite.materialugc.activities.MaterialReportActivity;
import com.fennomex.camera.lite.materialugc.config.MaterialFeature;
import com.fennomex.camera.lite.materialugc.stats.MaterialUploadStats;
import com.fennomex.camera.lite.store.DownloadMessage;
import com.fennomex.camera.lite.store.EventTracker;
import com.fennomex.camera.lite.store.R;
import com.fennomex.camera.lite.store.StoreDownloadHelper;
import com.fennomex.camera.lite.store.adapter.StoreTopicAdapter;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.data.bean.TopicDetail;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.stats.StoreStatsTracker;
import com.fennomex.camera.lite.store.data.topic.contract.SolidStorePresenter;
import com.fennomex.camera.lite.store.data.topic.contract.SolidStoreView;
import com.fennomex.camera.lite.store.data.topic.presenter.SolidStorePresenterImpl;
import com.fennomex.camera.lite.store.deeplink.DeepLinkParser;
import com.fennomex.camera.lite.store.image.RoundedCornersTransformation;
import com.fennomex.camera.lite.store.image.StoreUtils;
import com.fennomex.camera.lite.store.view.SolidStoreLoadErrorView;
import com.fennomex.camera.lite.views.GridSpacingDecoration;
import com.fennomex.camera.lite.views.PopupMenuHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Ref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the callback for the report popup menu. The classify ids and
 * topicId stay -1 unless a deep link or an intent extra sets them.
 */
public final class SolidStoreTopicMoreActivity extends BaseActivity implements SolidStoreView,
        PopupMenuHelper.MenuClickCallback {
  private View moreView;
  private TextView titleView;
  private TextView authorView;
  private SolidStoreLoadErrorView errorView;
  private StoreTopicAdapter adapter;
  private RecyclerView recyclerView;
  private ImageView bannerView;
  private View authorLayout;
  private PopupWindow menuWindow;
  /**
   * Membership state seen at creation, so onResume can detect a change to member and refresh the
   * grid once.
   */
  private boolean isMember;
  private boolean hasResumed;
  private String bannerUrl;
  private String topicTitle;
  private String authorName;
  private int classifyId1 = -1;
  private int classifyId2 = -1;
  private int topicId = -1;
  /**
   * Grid column count, taken from StoreUtils for classifyId1 before initViews builds the layout
   * manager and spacing decoration.
   */
  private int spanCount = -1;
  private String twoClassName;
  /**
   * Kept so onDestroy can remove the same listener instance that setupCoinsView registered.
   */
  private CreditManager.CreditChangeListener creditListener;

  @Override
  public int getLayoutId() {
    return R.layout.activity_solid_store_topic_more;
  }

  /**
   * Delivered on the main thread because it touches the adapter. It is only received between
   * register in onCreate and unregister in onDestroy. It redraws every row so download state shown
   * by the adapter is current.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void notifyDownLoadRefresh(DownloadMessage downLoadMessage) {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // When the screen started with request code 9000 returns, any paused store downloads are
    // restarted, whatever the result code.
    if (requestCode == 9000) {
      StoreDownloadHelper.Companion.resumeDownloads(this);
    }
  }

  private SolidStorePresenter<SolidStoreView> presenter;
  private final String TAG = this.DEBUG ? "SolidStoreTopicMoreActivity" : "";
  private boolean DEBUG;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Starts empty so that, with no preloaded materials, the data.isEmpty() check below chooses a
    // network load.
    List<StoreMaterial> data = new ArrayList<>();
    EventBus.getDefault().register(this);
    this.isMember = MemberManager.isMember();
    String from = "";
    DeepLinkParser parser = new DeepLinkParser();
    // A deep link that the parser accepts takes priority. In that case only ids and the source
    // come from it, and title, banner and author wait for the presenter.
    if (parser.handle(this, getIntent().getData())) {
      classifyId1 = parser.getClassifyId1();
      classifyId2 = parser.getClassifyId2();
      topicId = parser.getTopicId();
      String extraFrom = parser.getFrom();
      // A null source from the parser leaves from as the empty string.
      if (extraFrom != null) from = extraFrom;
    } else {
      Intent intent = getIntent();
      if (intent != null) {
        classifyId1 = intent.getIntExtra("classifyId_1", -1);
        classifyId2 = intent.getIntExtra("classifyId_2", -1);
        twoClassName = intent.getStringExtra("two_class_name");
        from = intent.getStringExtra("EXTRA_FROM");
        // Preloaded topic data from Companion.start. Null materials or a null topic id keep the
        // empty list and -1 defaults.
        Serializable serializable = intent.getSerializableExtra("topic_detail");
        if (serializable != null) {
          TopicDetail topicDetail = (TopicDetail) serializable;
          if (topicDetail.getMaterials() != null) data = topicDetail.getMaterials();
          if (topicDetail.getTopicId() != null) topicId = topicDetail.getTopicId();
          bannerUrl = topicDetail.getBannerUrl();
          topicTitle = topicDetail.getTitle();
          authorName = topicDetail.getAuthor();
        } else {
          // An intent with no topic_detail extra closes the screen, but the rest of onCreate still
          // runs.
          finish();
        }
      }
    }
    // Must come before initViews, which passes spanCount to GridLayoutManager and
    // GridSpacingDecoration.
    spanCount = StoreUtils.getSpanCount(classifyId1);
    StoreStatsTracker.trackPageShow(this, classifyId1, from, twoClassName, topicId);
    initViews();
    presenter = new SolidStorePresenterImpl(this);
    presenter.attachView(this);
    // Empty data means nothing was preloaded, so the presenter fetches the topic and the error
    // view shows its loading state. Otherwise the preloaded list goes straight to onDataLoaded as
    // non-cache, non-paged data.
    if (data.isEmpty()) {
      presenter.loadTopic(classifyId1, classifyId2, topicId, true);
      if (errorView != null) errorView.setLoading(true);
    } else {
      onDataLoaded(data, false, false);
    }

    setupCoinsView();
    setupUploadButton();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Each release mirrors a registration from onCreate or setupCoinsView. This keeps event and
    // credit callbacks from reaching a destroyed activity.
    EventBus.getDefault().unregister(this);
    if (creditListener != null) {
      CreditManager.removeCreditChangeListener(creditListener);
    }
    CoinsAmountView coinsView = (CoinsAmountView) this.findCachedViewById(R.id.coins_amount_view);
    if (coinsView != null) coinsView.release();
    if (presenter != null) presenter.detachView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (!hasResumed) {
      hasResumed = true;
    }
    // Members never see the coin balance, even when setupCoinsView made it visible earlier.
    if (MemberManager.isMember()) {
      CoinsAmountView coinsAmountView = (CoinsAmountView) this.findCachedViewById(R.id.coins_amount_view);
      if (coinsAmountView != null) coinsAmountView.setVisibility(View.GONE);
    }
    // Fires only on the first resume after the user turns from non-member to member, for example
    // after returning from a purchase screen. The grid is redrawn and isMember is updated so it
    // does not fire again.
    if (!isMember && MemberManager.isMember()) {
      if (adapter != null) adapter.notifyDataSetChanged();
      isMember = MemberManager.isMember();
    }
  }

  private void setupCoinsView() {
    // With credits disabled, creditListener stays null and onDestroy has nothing to remove.
    if (!CreditManager.isCreditEnabled()) return;
    CoinsAmountView coinsAmountView = (CoinsAmountView) this.findCachedViewById(R.id.coins_amount_view);
    coinsAmountView.setVisibility(View.VISIBLE);
    coinsAmountView.setCoinsAmount(CreditManager.getCoinsAmount());
    coinsAmountView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CreditManager.startCreditActivity(SolidStoreTopicMoreActivity.this);
      }
    });
    // Rereads the balance from CreditManager instead of using the callback's lastCredit and
    // diffAmount values.
    creditListener = new CreditManager.CreditChangeListener() {
      @Override
      public void onCreditChanged(int lastCredit, int diffAmount, boolean isShowAnimation) {
        coinsAmountView.setCoinsAmount(CreditManager.getCoinsAmount());
      }
    };
    CreditManager.addCreditChangeListener(creditListener);
  }

  private void setupUploadButton() {
    if (!MaterialFeature.Companion.isUploadEnabled()) return;
    // Category 1100000 never shows the upload entry.
    if (classifyId1 == 1100000) return;
    TextView uploadBtn = (TextView) this.findCachedViewById(R.id.upload_btn);
    uploadBtn.setVisibility(View.VISIBLE);
    // A mutable holder is used because the click listener is created before the switch picks the
    // source. The listener reads element at click time, so it sees the value set below.
    final Ref.ObjectRef<String> uploadSource = new Ref.ObjectRef<>();
    uploadSource.element = null;
    findCachedViewById(R.id.upload_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MaterialUploadStats.Companion.onUploadClick(SolidStoreTopicMoreActivity.this, uploadSource.element);
      }
    });
    // Example: classifyId1 900000 gives "sticker_topic". Any category not listed leaves the source
    // null for both the entrance log and later clicks.
    switch (classifyId1) {
      case 900000:
        uploadSource.element = "sticker_topic";
        break;
      case 1000000:
        uploadSource.element = "status_topic";
        break;
      case 800000:
        uploadSource.element = "cutout_topic";
        break;
    }
    MaterialUploadStats.Companion.logEvent("material_upload_entrance", uploadSource.element);
  }

  @Override
  public void showLoadError(StoreErrorCode errorCode) {
    // Once the grid has items, a failed reload leaves them on screen and shows no error.
    if (adapter != null && adapter.hasData()) return;
    if (errorView != null) errorView.showError(true, errorCode);
  }

  private View.OnClickListener onMoreClick = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      showMoreMenu(v);
    }
  };

  View.OnClickListener backOnClick = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      finish();
    }
  };

  View.OnClickListener onRetryListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Retry repeats the initial request with the same ids and shows loading until onDataLoaded
      // or showLoadError answers.
      if (presenter != null) presenter.loadTopic(classifyId1, classifyId2, topicId, true);
      if (errorView != null) errorView.setLoading(true);
    }
  };

  @Override
  public void onMenuItemClick(int itemId) {
    if (DEBUG) Log.i(TAG, "onClickMenu() called with: position = [" + itemId + "]");
    // The menu has a single entry, so any itemId leads to the report flow.
    if (menuWindow != null) menuWindow.dismiss();

    EventTracker.getInstance().trackClick("report_btn", "store_topic_page", "", "", String.valueOf(topicId));
    StoreTopicAdapter adapter = this.adapter;
    List<StoreMaterial> items;
    // The report targets the first material in the grid, or nothing when the adapter has no data.
    // The material id string is parsed as a long.
    StoreMaterial item = adapter != null && (items = adapter.getData()) != null && !items.isEmpty() ? items.get(0) : null;
    if (item != null) {
      MaterialReportActivity.companion.start(
              this, Long.parseLong(item.getId()), "store_topic_page");
    }
  }

  private void showMoreMenu(View v) {
    // The icon and title arrays are parallel, giving one report entry.
    int[] itemIcons = new int[]{R.drawable.square_moment_report_icon};
    int[] itemTitles = new int[]{R.string.ugc_resource_report_entry};
    PopupMenuHelper.Builder builder = PopupMenuHelper.with(v);
    builder.setIcons(itemIcons);
    builder.setTitles(itemTitles);
    builder.setMaxItems(6);
    builder.setCallback(this);
    // Kept in menuWindow so onMenuItemClick can dismiss it.
    menuWindow = builder.build();
    if (DEBUG) {
      Log.i(TAG, "onMoreClick: show menu window");
    }
  }

  private void initViews() {
    recyclerView = findViewById(R.id.recycler_view);
    errorView = findViewById(R.id.error_view);
    moreView = findViewById(R.id.tv_more);
    authorLayout = findViewById(R.id.ll_author);
    authorView = findViewById(R.id.tv_author);
    bannerView = findViewById(R.id.img_topic_banner);
    // The more button, and with it the report menu, is shown only for category 900000.
    if (classifyId1 == 900000 && moreView != null) {
      moreView.setVisibility(View.VISIBLE);
    }
    titleView = findViewById(R.id.titlebar_text);
    ImageView backView = findViewById(R.id.titlebar_left);
    backView.setOnClickListener(backOnClick);
    TextView tvRetryLoad = findViewById(R.id.store_load_failed_retry);
    tvRetryLoad.setOnClickListener(onRetryListener);
    if (moreView != null) {
      moreView.setOnClickListener(onMoreClick);
    }
    if (titleView != null) {
      // topicTitle is null on the deep link path until the presenter calls setTitleText.
      titleView.setText(topicTitle);
    }
    // The material grid adapter, using the "store_topic_page" source and the second-level class
    // name from the intent.
    adapter = new
            StoreTopicAdapter(this, true, "store_topic_page", twoClassName);
    GridLayoutManager manager = new GridLayoutManager(this, spanCount);
    if (recyclerView != null) {
      recyclerView.setLayoutManager(manager);
    }
    if (recyclerView != null) {
      recyclerView.addItemDecoration(
              new GridSpacingDecoration(spanCount, ScreenUtils.dp2px(this, 8.0F), false));
    }
    if (recyclerView != null) {
      recyclerView.setAdapter(adapter);
    }
    if (recyclerView != null) {
      // Scrolling is left to the parent layout instead of the RecyclerView's nested scrolling.
      recyclerView.setNestedScrollingEnabled(false);
    }
    loadBanner();
  }

  private void loadBanner() {
    // Called from initViews and again from setBannerUrl, so a later URL replaces the banner and an
    // empty one hides it.
    if (!TextUtils.isEmpty(bannerUrl)) {
      if (bannerView != null) bannerView.setVisibility(View.VISIBLE);
      // Banner width is the screen width minus a 13dp margin on each side, and height is half of
      // that. Example: at 1080px wide with 13dp equal to 39px, the width is 1002 and the height
      // 501.
      int bannerWidth =
              ScreenUtils.getScreenSize(AppContext.getContext()).x
                      - ScreenUtils.dp2px(AppContext.getContext(), 13.0F) * 2;
      ViewGroup.LayoutParams layoutParams = bannerView != null ? bannerView.getLayoutParams() : null;
      if (layoutParams != null) layoutParams.width = bannerWidth;
      if (layoutParams != null) layoutParams.height = (int) (bannerWidth * 0.5);
      if (bannerView != null) bannerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

      // The placeholder image covers both loading and failure. The image is center-cropped, then
      // its corners are rounded.
      Glide.with(this)
              .load(bannerUrl)
              .placeholder(R.drawable.store_banner_placeholder)
              .error(R.drawable.store_banner_placeholder)
              .listener(new BannerLoadListener(this))
              .transform(
                      new CenterCrop(this), new RoundedCornersTransformation(this, 6))
              .into(bannerView);
    } else {
      if (bannerView != null) bannerView.setVisibility(View.GONE);
    }
    // Also runs on every banner update, so the author row matches authorName each time.
    updateAuthor();
  }

  @Override
  public void setTitleText(String topicTitle) {
    if (titleView != null) {
      titleView.setText(topicTitle);
    }
  }

  @Override
  public void setBannerUrl(String thumb) {
    // Stored before reloading, because loadBanner reads the field and not a parameter.
    this.bannerUrl = thumb;
    loadBanner();
  }

  @Override
  public void setAuthorName(String name) {
    this.authorName = name;
    updateAuthor();
  }

  private void updateAuthor() {
    // An empty or null name hides the whole author row instead of showing a blank label.
    if (!TextUtils.isEmpty(authorName)) {
      if (authorLayout != null) authorLayout.setVisibility(View.VISIBLE);
      if (authorView != null) authorView.setText(authorName);
    } else {
      if (authorLayout != null) authorLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDataLoaded(Object data, boolean isCache, boolean isMore) {
    if (errorView != null) errorView.setLoading(false);
    ArrayList items = (ArrayList) data;
    if (this.adapter != null) {
      this.adapter.setData(items);
    }
    if (errorView != null) errorView.showError(false, null);
  }


  /**
   * Maps view ids to the views found for them, filled lazily by findCachedViewById.
   */
  private HashMap viewCache;

  // Looks a view up once and keeps it for later calls with the same id.
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    // A null lookup is stored, but still counts as missing, so the next call searches the layout
    // again.
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  public static final Companion companion = new Companion();

  /**
   * Builds the launch intent that the intent branch of onCreate reads.
   */
  public static final class Companion {

    private Companion() {
    }

    public final void start(Context context, Integer classifyId1, Integer classifyId2, String twoClassName, TopicDetail topicDetail, String from) {
      Intent intent = new Intent(context, SolidStoreTopicMoreActivity.class);
      Bundle bundle = new Bundle();
      // Each argument is written only when non-null. Missing ids are read back as -1, and a
      // missing topicDetail makes onCreate finish.
      if (classifyId1 != null) {
        bundle.putInt("classifyId_1", classifyId1);
      }

      if (classifyId2 != null) {
        bundle.putInt("classifyId_2", classifyId2);
      }

      if (twoClassName != null) {
        bundle.putString("two_class_name", twoClassName);
      }

      if (topicDetail != null) {
        bundle.putSerializable("topic_detail", topicDetail);
      }

      if (from != null) {
        bundle.putString("EXTRA_FROM", from);
      }

      intent.putExtras(bundle);
      // With a null context, nothing is started.
      if (context != null) {
        context.startActivity(intent);
      }

    }
  }
}
