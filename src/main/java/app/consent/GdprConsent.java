/*
 * Checks, records and requests per-module data consent through ConsentUtils and the core storage.
 * requestConsent drops calls made within a second of the last one it let through, and reports
 * straight to the callback when nothing is left to ask. Otherwise it opens the consent activity
 * and registers a broadcast receiver for the user's answer. That receiver is keyed in the
 * receivers map by the request's start time, the same key unregisterReceiver2 takes to release it.
 * showConsent narrows a feature's exposed data to one module and one data item before calling
 * requestConsent.
 */
package app.consent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.zalrelin.core.CoreConfig;
import com.zalrelin.manager.activity.FantasyConsentActivity;
import com.zalrelin.manager.api.ConsentItem;
import com.zalrelin.manager.api.ExposedDataWrapper;
import com.zalrelin.manager.api.GdprModule;
import com.zalrelin.manager.utils.ConsentUtils;
import com.zalrelin.manager.utils.ExposedDataUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;

public class GdprConsent {

    /**
     * Maps each consent request's start time in milliseconds to the receiver waiting for its
     * result. It is a concurrent map, so static callers on different threads can add and remove
     * entries without extra locking.
     */
    private static ConcurrentHashMap<Long, ReceiverHolder> receivers = new ConcurrentHashMap<>();

    /**
     * Releases the receiver stored under consentTime, and does nothing if context is null or no
     * receiver is stored for that time. It unregisters through the application context, the same
     * one registerReceiver2 used, and then drops the map entry.
     */
    static void unregisterReceiver2(Context context, long consentTime) {
        BroadcastReceiver receiver = getReceiver(consentTime);
        if (context == null || receiver == null) {
            return;
        }
        Context ctx = context.getApplicationContext();
        ctx.unregisterReceiver(receiver);

        if (receivers != null) {
            if (receivers.containsKey(consentTime)) {
                receivers.remove(consentTime);
            }
        }
    }

    /**
     * Empty module or data ids count as consented, so such callers are never blocked; otherwise
     * the answer comes from ConsentUtils.isAccepted.
     */
    public static boolean hasConsent(Context context, String moduleId, String dataId) {
        ConsentUtils.init(context);
        if (TextUtils.isEmpty(moduleId) || TextUtils.isEmpty(dataId)) {
            return true;
        }

        boolean isAccepted = ConsentUtils.isAccepted(moduleId, dataId);
        if (isAccepted) {
            return true;
        }
        return false;
    }

    /**
     * Builds one ConsentItem per module, carrying every data id of that module. The module id is
     * set inside the data loop, so a module with no data yields an item with no module id.
     */
    static ArrayList<ConsentItem> toConsentItems(ArrayList<GdprModule> moduleList) {
        ArrayList<ConsentItem> consentItems = new ArrayList<>();
        for (GdprModule module : moduleList) {
            ConsentItem consentItem = ConsentItem.create();
            for (GdprModule.ModuleData data : module.getDataList()) {
                consentItem.setModuleId(module.getModuleId());
                consentItem.addDataId(data.id);
            }
            consentItems.add(consentItem);
        }
        return consentItems;
    }

    /**
     * Registers on the application context, so the receiver is not tied to the calling activity's
     * lifetime. On Android 13 (TIRAMISU) and later the call passes RECEIVER_NOT_EXPORTED, so only
     * broadcasts from this app reach it; older versions take no such flag.
     */
    private static void registerReceiver2(Context context,
                                          long consentTime,
                                          ConsentCallback callback,
                                          ArrayList<GdprModule> moduleList) {

        ConsentReceiver receiver = new ConsentReceiver(callback);
        IntentFilter intentFilter = new IntentFilter("com.permission.user.operation");
        Context ctx = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ctx.registerReceiver(receiver, intentFilter);
        }
        ReceiverHolder holder = new ReceiverHolder();
        holder.setReceiver(receiver);
        receivers.put(consentTime, holder);
    }

    private static BroadcastReceiver getReceiver(long consentTime) {
        if (receivers.containsKey(consentTime)) {
            return receivers.get(consentTime).getReceiver();
        }
        return null;
    }

    /**
     * Empty ids are ignored; otherwise the pair is written to the core storage once ConsentUtils
     * has been initialised with context.
     */
    public static void recordConsent(Context context, String moduleId, String dataId) {
        ConsentUtils.init(context);
        if (TextUtils.isEmpty(moduleId) || TextUtils.isEmpty(dataId)) {
            return;
        }

        CoreConfig.getInstance().getStorage().record(moduleId, dataId, 0);
    }

    /**
     * Each module whose id equals moduleId contributes its necessary flag, its description and the
     * first data entry whose id equals dataItemId. Title, subtitle, feature id and buttons come
     * from the feature's wrapper. If no module matches, the single module added has an empty data
     * list, so requestConsent finds nothing unaccepted and calls onResult(false, ...) at once.
     */
    public static void showConsent(Context context,
                                   String featureId,
                                   String appId,
                                   String moduleId,
                                   String dataItemId,
                                   ConsentCallback callback) {

        ExposedDataWrapper head = ExposedDataUtils.createWrapper(context, featureId, appId);

        GdprModule module = new GdprModule();
        ArrayList<GdprModule> exposedDataList = head.getModuleList();
        for (GdprModule item : exposedDataList) {

            if (item.getModuleId().equals(moduleId)) {
                module.setModuleId(moduleId);
                module.setNecessary(item.isNecessary());
                module.setModuleDesc(item.getModuleDesc());

                for (GdprModule.ModuleData data : item.getDataList()) {
                    if (data.id.equals(dataItemId)) {
                        module.getDataList().add(data);
                        break;
                    }
                }
            }
        }

        ExposedDataWrapper wrapper = ExposedDataWrapper.getInstance()
                .setTitle(head.getTitle())
                .setSubTitle(head.getSubTitle())
                .setFeatureId(head.getFeatureId())
                .setNegativeButton(head.getNegativeButton())
                .setPositiveButton(head.getPositiveButton());

        wrapper.getModuleList().add(module);

        requestConsent(context, wrapper, callback);
    }

    /**
     * Time in milliseconds of the last request that got past isThrottled; the initial zero lets
     * the first call through.
     */
    private static long lastRequestTime = 0L;

    /**
     * Lets a call through only if more than 1000 ms have passed since the last call it let
     * through, and only then moves lastRequestTime forward. Example: a request at 5000 passes and
     * one at 5800 is dropped. One at 6001 passes, because it is measured from 5000, not 5800.
     */
    private static boolean isThrottled() {
        final long curTime = Calendar.getInstance().getTimeInMillis();
        final long lastTime = lastRequestTime;
        if (curTime - lastTime > 1000L) {
            lastRequestTime = curTime;
            return false;
        } else {
            return true;
        }
    }

    public static void requestConsent(Context context,
                                      ExposedDataWrapper wrapper,
                                      ConsentCallback callback) {

        ConsentUtils.init(context);
        // A throttled request returns without calling the callback at all.
        if (isThrottled()) {
            return;
        }

        ArrayList<GdprModule> moduleList = wrapper.getModuleList();
        // 数据列表为空
        if (moduleList == null || moduleList.size() == 0) {
            callback.onResult(false, toConsentItems(moduleList));
            return;
        }

        // 是否已授权
        for (GdprModule module : moduleList) {
            for (GdprModule.ModuleData data : module.getDataList()) {
                boolean isAccepted = ConsentUtils.isAccepted(module.getModuleId(), data.id);
                if (!isAccepted) {

                    // The callback can take over through ConsentGuard. If it reports the request
                    // as handled, no activity is started and no receiver is registered.
                    if (callback.isHandled(new ConsentGuard())) {
                        return;
                    }

                    // The same timestamp goes to the activity and into the receiver map, so the
                    // two stay matched and unregisterReceiver2 can later find the receiver by it.
                    long consentTime = System.currentTimeMillis();
                    wrapper.forceUserSelectAtLeastOneItem(true);
                    FantasyConsentActivity.start(context, consentTime, wrapper);

                    registerReceiver2(context, consentTime, callback, moduleList);
                    return;
                }
            }
        }

        callback.onResult(false, toConsentItems(moduleList));
    }

    /**
     * Value type of the receivers map; it holds only the registered receiver.
     */
    private static class ReceiverHolder {

        private BroadcastReceiver receiver;

        public BroadcastReceiver getReceiver() {
            return receiver;
        }

        public void setReceiver(BroadcastReceiver receiver) {
            this.receiver = receiver;
        }
    }

}
