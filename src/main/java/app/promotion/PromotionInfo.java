/*
 * Holds one promotion banner parsed from a JSON object, decides whether it may be shown, and acts
 * on a tap according to its operation type. isValid requires a known type, a non-null link, a
 * publish window in seconds, and, for UGC entries, an available status provider from
 * PromotionManager. handleClick routes the link to a web page, to an external browser with an
 * optional from parameter, to an activity, or to a resolved deep link. The Companion builds local
 * entries through the private constructor and setters, so their unset fields stay null rather than
 * taking JSON defaults.
 */
package app.promotion;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fennomex.camera.common.web.WebPageLauncher;
import com.fennomex.camera.lite.AppContextProvider;
import com.fennomex.camera.lite.business.R;
import com.fennomex.camera.lite.web.Analytics;
import com.fennomex.camera.lite.utils.ActivityLauncher;
import com.fennomex.camera.lite.utils.FileUriUtils;

import app.promotion.core.PromotionManager;
import app.promotion.core.UgcStatusProvider;
import app.promotion.core.UrlResolver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PromotionInfo implements Serializable {

    public static final Companion Companion = new Companion();

    /**
     * Read once when the class loads. When it is off, nothing is logged and TAG is left empty.
     */
    private static final boolean DEBUG_ENABLED;
    private static final String TAG;

    static {
        DEBUG_ENABLED = PromotionManager.Companion.isDebugEnabled();
        TAG = DEBUG_ENABLED ? "PromotionInfo" : "";
    }

    /**
     * Operation type codes matched by handleClick; only 0, 1, 2 and 5 lead to an action.
     */
    private static final int TYPE_NONE = 0;
    private static int TYPE_BROWSER = 1;
    private static int TYPE_ACTIVITY = 2;
    private static int TYPE_DEEP_LINK = 5;

    public static final int getTypeBrowser() {
        return TYPE_BROWSER;
    }

    public static final int getTypeNone() {
        return TYPE_NONE;
    }

    private Integer bannerId;
    private String title;
    private String iconUrl;
    private String bannerUrl;
    private String language;
    private String description;
    private Integer operationType;
    private String link;
    private String buttonText;
    private Long publishStart;// is allow to showing, check for start time
    private Long publishEnd;// is allow to showing, check for end time
    private boolean supportUgc;

    /**
     * A null jsonObject leaves every field null and supportUgc false. With a non-null object,
     * optInt, optLong and optString fill absent keys with 0, 0 and an empty string, so no field is
     * null. In particular, missing publish times become 0 and 0, which isInShowTime treats as an
     * empty window.
     */
    public PromotionInfo(JSONObject jsonObject) {
        bannerId = jsonObject != null ? jsonObject.optInt("bannerActivityId") : null;
        title = jsonObject != null ? jsonObject.optString("title") : null;
        bannerUrl = jsonObject != null ? jsonObject.optString("bannerUrl") : null;
        iconUrl = jsonObject != null ? jsonObject.optString("icon") : null;
        language = jsonObject != null ? jsonObject.optString("language") : null;
        description = jsonObject != null ? jsonObject.optString("des") : null;
        operationType = jsonObject != null ? jsonObject.optInt("operationType") : null;
        link = jsonObject != null ? jsonObject.optString("link") : null;
        buttonText = jsonObject != null ? jsonObject.optString("buttonText") : null;
        publishStart = jsonObject != null ? jsonObject.optLong("publishStart") : null;
        publishEnd = jsonObject != null ? jsonObject.optLong("publishEnd") : null;
        // Only a value of exactly 2 turns UGC support on; 0, 1 or a missing key leave it off.
        Integer support = jsonObject != null ? jsonObject.optInt("supportUGC") : null;
        supportUgc = support != null && support == 2;
    }

    public final Integer getBannerId() {
        return bannerId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getDescription() {
        return description;
    }

    public final String getLink() {
        return link;
    }

    public final String getTitle() {
        return title;
    }

    public final Integer getOperationType() {
        return operationType;
    }

    public final boolean isSupportUgc() {
        return supportUgc;
    }

    /**
     * Runs the checks in order and returns false at the first failure, logging only in debug mode.
     * Types 0 to 5 pass the range check, including 3 and 4, which handleClick takes no action for.
     * An empty link passes, since only null is rejected. For a UGC entry the result is the
     * provider's availability, or false when PromotionManager has no provider.
     */
    public final boolean isValid() {
        Integer operationType = this.operationType;
        if (operationType == null) {
            if (DEBUG_ENABLED) {
                Log.d(TAG, "operationType 不能为空");
            }
            return false;
        }

        if (operationType >= 0 && operationType <= 5) {
            if (link == null) {
                if (DEBUG_ENABLED) {
                    Log.d(TAG, "link 不能为空");
                }
                return false;
            }
            if (!isInShowTime()) {
                if (DEBUG_ENABLED) {
                    Log.d(TAG, "not " + " showTime" + " startTime:" + this.publishStart + "  endTime:" + this.publishEnd);
                }
                return false;
            }
            if (supportUgc) {
                UgcStatusProvider provider = PromotionManager.Companion.getUgcStatusProvider();
                return provider != null ? provider.isAvailable() : false;
            }
            return true;
        }

        if (DEBUG_ENABLED) {
            Log.d(TAG, "operationType 无效区间");
        }
        return false;
    }

    /**
     * Used by the Companion. Passing null leaves every field null until a setter fills it, so
     * entries built this way pass the publish-time check.
     */
    private PromotionInfo() {
        this(null);
    }

    public final void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final String getBannerUrl() {
        return bannerUrl;
    }

    public final void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public final void setSupportUgc(boolean supportUgc) {
        this.supportUgc = supportUgc;
    }

    /**
     * Dispatches on operationType. Type 0 passes description and link to WebPageLauncher, 1 opens
     * the link through Analytics, and 2 hands it to ActivityLauncher. Type 5 resolves the link
     * with UrlResolver and opens the result only if it is not empty. A null type or any other
     * value does nothing, because each null test sends control on to the next check and the last
     * one requires a non-null 5.
     */
    public final void handleClick(Context context, String fromSource) {
        if (operationType == null || operationType.intValue() != TYPE_NONE) {
            if (operationType == null || operationType.intValue() != TYPE_BROWSER) {
                if (operationType == null || operationType.intValue() != TYPE_ACTIVITY) {
                    if (operationType != null && operationType.intValue() == TYPE_DEEP_LINK) {
                        String resolvedUrl = UrlResolver.resolve(link);
                        if (!TextUtils.isEmpty(resolvedUrl)) {
                            UrlResolver.open(context, resolvedUrl);
                        }
                    }
                } else {
                    new ActivityLauncher().launch(context, link);
                }
            } else if (TextUtils.isEmpty(fromSource)) {
                // Without a from source, the link is opened unchanged.
                Analytics.openUrl(link, context);
            } else {
                // The from parameter is joined according to the link's shape. A link ending in '?'
                // gets from=value appended directly, one without a query gets ?from=value, and one
                // with a query gets &from=value. Example: source home on a link whose query is a=1
                // yields a link ending in a=1&from=home.
                String fromQuery;
                if (link.endsWith("?")) {
                    fromQuery = "from=" + fromSource;
                } else {
                    Uri uri = Uri.parse(link);
                    fromQuery = TextUtils.isEmpty(uri.getQuery()) ? "?from=" + fromSource : "&from=" + fromSource;
                }
                Analytics.openUrl(link + fromQuery, context);
            }
        } else {
            WebPageLauncher.Companion.open(context, description, link);
        }
    }

    /**
     * Example: start 100, end 200 and a current time of 150 s give true, while 201 s gives false.
     * The result is also false whenever start is not before end, such as the 0 and 0 that a JSON
     * object without these keys produces.
     */
    private boolean isInShowTime() {
        // Times are in seconds; without both bounds the info is always shown
        if (publishStart != null && publishEnd != null) {
            long start = publishStart;
            if (start >= publishEnd) {
                return false;
            }
            // Both bounds are inclusive: a start equal to the current second still passes, and so
            // does an end equal to it.
            if (start > System.currentTimeMillis() / 1000) {
                return false;
            }
            return publishEnd >= System.currentTimeMillis() / 1000;
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a tutorial entry of type none, so handleClick passes its description and link to
         * WebPageLauncher. Its banner is a drawable resource turned into a URI string.
         */
        public final PromotionInfo createTutorial() {
            PromotionInfo bean = new PromotionInfo();
            bean.setTitle("Tutorial");
            bean.setDescription("Tutorial");
            bean.setBannerUrl(FileUriUtils.getResourceUri(AppContextProvider.getContext(), R.drawable.a_logo_home_banner_bg).toString());
            bean.setLink("http://static.update.example/apk/cut_tutorial.html");
            bean.setSupportUgc(false);
            bean.setOperationType(getTypeNone());
            return bean;
        }

        /**
         * Returns a fresh list of four browser-type entries on every call, each with a drawable
         * banner and an in-app link. Only the challenge entry sets supportUgc, so for that one
         * isValid depends on PromotionManager's UGC provider. None of the entries has publish
         * times, so the time check always passes.
         */
        public final List<PromotionInfo> createDefaultList() {
            List<PromotionInfo> list = new ArrayList<>();

            PromotionInfo bean = new PromotionInfo();
            bean.setTitle("popular");
            bean.setDescription("# Popular");
            bean.setBannerUrl(FileUriUtils.getResourceUri(AppContextProvider.getContext(), R.drawable.feed_tag_popular_icon).toString());
            bean.setLink("xapplink://com.ImageCutter.PhotoEditor.CutPastePhoto/store?type=800000&classify=8001&topic=162");
            bean.setSupportUgc(false);
            bean.setOperationType(getTypeBrowser());
            list.add(bean);

            // bean is reused as a variable, but each entry is a new object, so the list never
            // holds the same instance twice.
            bean = new PromotionInfo();
            bean.setTitle("challenge");
            bean.setDescription("# Challenge");

            bean.setBannerUrl(FileUriUtils.getResourceUri(AppContextProvider.getContext(), R.drawable.feed_tag_sqaure_icon).toString());
            bean.setLink("xapplink://com.ImageCutter.PhotoEditor.CutPastePhoto/square_main");
            bean.setSupportUgc(true);
            bean.setOperationType(getTypeBrowser());
            list.add(bean);

            bean = new PromotionInfo();
            bean.setTitle("collage");
            bean.setDescription("# Collage");
            bean.setBannerUrl(FileUriUtils.getResourceUri(AppContextProvider.getContext(), R.drawable.feed_tag_collage_icon).toString());
            bean.setLink("xapplink://com.ImageCutter.PhotoEditor.CutPastePhoto/collage");
            bean.setSupportUgc(false);
            bean.setOperationType(getTypeBrowser());
            list.add(bean);

            bean = new PromotionInfo();
            bean.setTitle("plane");
            bean.setDescription("# Plane");
            bean.setBannerUrl(FileUriUtils.getResourceUri(AppContextProvider.getContext(), R.drawable.feed_tag_plane_icon).toString());
            bean.setLink("xapplink://com.ImageCutter.PhotoEditor.CutPastePhoto/store?type=800000&classify=8002&topic=11");
            bean.setSupportUgc(false);
            bean.setOperationType(getTypeBrowser());
            list.add(bean);

            return list;
        }

    }
}
