/*
 * Runs the in-app coin system. A static facade forwards each call to a single Companion instance.
 * The Companion decides eligibility from CreditConfig, subscription state and launch records,
 * reads and changes the balance through CreditStorage, and opens coin dialogs and toasts. Every
 * balance change goes through tryConsumeCoins, which passes a signed amount (negative spends,
 * positive adds) to CreditStorage. On success it notifies the registered CreditChangeListeners and
 * logs an analytics event. The initial grant is tracked by two separate flags: a static in-memory
 * initCoinsSent and CreditStorage's granted state.
 */
package com.fennomex.camera.lite.credit;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.credit.reward.anim.CoinToast;
import com.fennomex.camera.lite.credit.ui.widget.CoinsPresentDialog;
import com.fennomex.camera.lite.credit.ui.widget.CreditDialog;
import com.fennomex.camera.lite.credit.ui.widget.UnlockDialog;
import com.fennomex.camera.lite.statistics.Analytics;
import com.fennomex.camera.lite.store.exception.ResourceLockedException;

import java.util.ArrayList;

public final class CreditManager {

    /**
     * The one Companion instance; its private constructor keeps it the only one, and every static
     * API method below forwards to it.
     */
    public static final Companion companion = new Companion();
    /**
     * Read once when the class loads, so a debug setting that changes later does not switch these
     * logs on or off.
     */
    private static final boolean logEnabled = FontListAdapter.instance.isDebug();
    /**
     * One list shared by every caller; it holds each listener until removeCreditChangeListener is
     * called. ArrayList.add does not check for duplicates, so a listener added twice is notified
     * twice per change. The getter returns the live list, not a copy.
     */
    private static ArrayList<CreditChangeListener> creditChangeListeners =
            new ArrayList<>();
    /**
     * Lives only in memory, so it starts false in each process. sendInitialCoins sets it and
     * resetInitCoinsSent clears it; it is independent of CreditStorage's granted flag.
     */
    private static boolean initCoinsSent;

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static ArrayList<CreditChangeListener> getCreditChangeListeners() {
        return creditChangeListeners;
    }


    public static boolean isInitCoinsSent() {
        return initCoinsSent;
    }

    public static void setInitCoinsSent(boolean pInitCoinsSent) {
        CreditManager.initCoinsSent = pInitCoinsSent;
    }

    ///////api

    public static void addCreditChangeListener(CreditChangeListener creditChangeListener) {
        companion.addCreditChangeListener(creditChangeListener);
    }

    public static void removeCreditChangeListener(CreditChangeListener creditChangeListener) {
        companion.removeCreditChangeListener(creditChangeListener);
    }

    public static boolean isCreditAvailable() {
        return companion.isCreditAvailable();
    }

    /**
     * Reports the static in-memory flag, not CreditStorage.isInitCoinsGranted, so the two can
     * differ, for example after resetInitCoinsSent or a process restart.
     */
    public static boolean hasSentInitCoins() {
        return companion.isInitCoinsSent();
    }

    public static boolean hasEnoughCredit() {
        return companion.hasEnoughCredit();
    }

    public static int getCreditAmount() {
        return companion.getCreditAmount();
    }

    public static boolean isCreditMember() {
        return companion.isCreditMember();
    }

    public static boolean isCreditNonMember() {
        return companion.isCreditNonMember();
    }

    public static void sendInitialCoins(Activity activity, String fromSource,
                                        DialogInterface.OnDismissListener onDismissListener) {
        companion.sendInitialCoins(activity, fromSource, onDismissListener);
    }

    public static void grantInitialCoins(String fromSource) {
        companion.grantInitialCoins(fromSource);
    }

    public static void showRewardVideoAd(Activity activity, CreditAdScene creditRewardVideoAdScene,
                                         String fromSource) {
        companion.showRewardVideoAd(activity, creditRewardVideoAdScene, fromSource);
    }

    public static void showAdGuideDialog(Activity activity, CreditAdScene creditRewardVideoAdScene,
                                         String fromSource, DialogInterface.OnDismissListener onDismissListener,
                                         AdCloseListener adCloseListener) {
        companion.showAdGuideDialog(activity, creditRewardVideoAdScene, fromSource,
                onDismissListener, adCloseListener);
    }

    public static boolean canShowRewardVideo() {
        return companion.canShowRewardVideo();
    }

    public static boolean canOpenCredit() {
        return companion.canOpenCredit();
    }

    public static void consumeCoins(Activity activity, ConsumeScene consumeScene,
                                    ConsumeCallback consumeCallback, String fromSource, String alertType) {
        companion.consumeCoins(activity, consumeScene, consumeCallback, fromSource, alertType);
    }

    public static void showRewardVideoForCode(Activity act, int code, String fromSource) {
        companion.showRewardVideoForCode(act, code, fromSource);
    }

    public static void resetInitCoinsSent() {
        companion.resetInitCoinsSent();
    }

    public static void showCreditNotice() {
        companion.showCreditNotice();
    }

    public static int getSceneCoinCost(ConsumeScene consumeScene) {
        return companion.getSceneCoinCost(consumeScene);
    }

    /**
     * isCreditEnabled, isCoinsEnabled, getCoinsAmount and hasEnoughCoins return the same values as
     * isCreditMember, isCreditMember, getCreditAmount and hasEnoughCredit; refresh and
     * refreshCredits both call CreditStorage.refresh.
     */
    public static boolean isCreditEnabled() {
        return companion.isCreditMember();
    }

    public static boolean isCoinsEnabled() {
        return companion.isCreditMember();
    }

    public static int getCoinsAmount() {
        return companion.getCreditAmount();
    }

    public static boolean hasEnoughCoins() {
        return companion.hasEnoughCredit();
    }

    public static void refresh() {
        CreditStorage.instance.refresh();
    }

    public static void refreshCredits() {
        CreditStorage.instance.refresh();
    }

    /**
     * Unlike isVip and isSubscribed, which ask MemberManager, this reads the flag from the
     * MemberStore instance.
     */
    public static boolean isMemberEnabled() {
        return com.fennomex.camera.lite.credit.member.MemberStore.companion.getInstance().isMemberEnabled();
    }

    public static boolean isVip() {
        return MemberManager.isMember();
    }

    public static boolean isSubscribed() {
        return MemberManager.PopupHelper.isSubscribed();
    }

    /**
     * Same as showAdGuideDialog: it is not gated by canShowRewardVideo, so the dialog opens
     * whatever the balance or eligibility.
     */
    public static void showCoinsDialog(Activity activity, CreditAdScene scene, String fromSource,
                                       DialogInterface.OnDismissListener onDismissListener,
                                       AdCloseListener adCloseListener) {
        companion.showAdGuideDialog(activity, scene, fromSource, onDismissListener, adCloseListener);
    }

    public static void startCreditActivity(Activity activity) {
        // Opens no activity. It shows the AD_GUIDE dialog for the remaining-gold scene with source
        // "store_topic_page" and no dismiss or ad-close listener.
        showCoinsDialog(activity, CreditAdScene.CREDIT_REMAINING_GOLD_DIALOG_REWARD_VIDEO_AD, "store_topic_page", null, null);
    }

    /**
     * Passed through showUnlockDialog into UnlockClickListener; implementations may throw
     * ResourceLockedException.
     */
    public interface UnlockResourceListener {
        void onUnlockResource() throws ResourceLockedException;
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

    /**
     * lastCredit is the balance read before the change. isShowAnimation is true for at most one
     * listener per change, the last one in the list, and is false for rollbacks and for cutout
     * video rewards. INIT_SEND changes never reach listeners.
     */
    public interface CreditChangeListener {
        /**
         * @param diffAmount      variableNum 负数表示消费，正数表示增多
         */
        void onCreditChanged(int lastCredit, int diffAmount, boolean isShowAnimation);
    }

    /**
     * In getSceneCoinCost only INIT_SEND, REWARD_VIDEO, SHARE and PUBLISH_TO_SQUARE have a cost;
     * the five download scenes cost 0 there. Those download scenes are the only ones toAdScene
     * maps to an ad scene.
     */
    public enum ConsumeScene {
        /**
         * 初始金币发放
         */
        INIT_SEND,
        /**
         * 剪裁素材下载
         */
        CUT_OUT_MATERIAL_DOWNLOAD,
        /**
         * 贴纸素材下载
         */
        STICKER_MATERIAL_DOWNLOAD,
        /**
         * 状态文案素材下载
         */
        STATUS_TEXT_MATERIAL_DOWNLOAD,
        /**
         * 贴纸状态／背景素材
         */
        STATUS_BG_MATERIAL_DOWNLOAD,
        /**
         * face swap素材下载
         */
        FACE_MATERIAL_DOWNLOAD,
        /**
         * 奖励视频后获取金币
         */
        REWARD_VIDEO,
        /**
         * 分享成功获取金币
         */
        SHARE,
        /**
         * 发布到creative square
         */
        PUBLISH_TO_SQUARE,
    }

    public static final class Companion {
        private static final String CREDIT_MANAGER_TAG = "CreditManager"; //tag for log
        private Companion() {
        }

        public void addCreditChangeListener(CreditChangeListener creditChangeListener) {
            if (isLogEnabled()) {
                Log.d(CREDIT_MANAGER_TAG, "registerCreditChangeNotify");
            }
            getCreditChangeListeners().add(creditChangeListener);
        }

        public void removeCreditChangeListener(CreditChangeListener creditChangeListener) {
            if (isLogEnabled()) {
                Log.d(CREDIT_MANAGER_TAG, "unRegisterCreditChangeNotify");
            }
            getCreditChangeListeners().remove(creditChangeListener);
        }

        /**
         * Checks run in this order: an active subscription blocks, a disabled config blocks, an
         * earlier use allows, and otherwise the new-user rule decides. When the new-user rule
         * allows, it calls markNewUser(true). isCreditMember, isCreditNonMember and
         * showCreditNotice all call this method, so that write repeats on each of their calls.
         */
        public boolean canOpenCredit() {
            if (MemberManager.PopupHelper.isSubscribed()) {
                if (isLogEnabled()) {
                    Log.d(CREDIT_MANAGER_TAG, "has subscribed");
                }
                return false;
            }
            if (!CreditConfig.Companion.get().isEnabled()) {
                if (isLogEnabled()) {
                    Log.d(CREDIT_MANAGER_TAG, "enable false");
                }
                return false;
            }
            boolean hasUesdJustOpen = CreditStorage.instance.hasUsedJustOpen();
            if (hasUesdJustOpen) {
                if (isLogEnabled()) {
                    Log.d(CREDIT_MANAGER_TAG, "has used just open");
                }
                return true;
            }
            long firstOpenTime = org.base.app.LaunchRecord.getFirstOpenTime();
            // A user counts as new when no first-open time is recorded (0) or when it equals the
            // install time. Example: if only-new-user is on and the first open differs from the
            // install time, canOpenCredit is false.
            boolean isNewUser = (firstOpenTime == 0 || firstOpenTime == org.base.app.info.InstallInfo.getInstallTime());
            boolean onlyNewUserEnable = CreditConfig.Companion.get().isOnlyNewUserEnabled();
            boolean canOpenCredit = (!onlyNewUserEnable) || isNewUser;
            if (isLogEnabled()) {
                Log.d(CREDIT_MANAGER_TAG, "isNewUser: " + isNewUser + " isOnlyNewUserEnable:" +
                        onlyNewUserEnable + "  canOpenCredit:" + canOpenCredit);
            }
            if (canOpenCredit) {
                CreditStorage.instance.markNewUser(canOpenCredit);
            }
            return canOpenCredit;
        }

        /**
         * True only when the user is a credit member, CreditStorage marks the initial coins as
         * granted, and hasEnoughCredit holds; any single failure returns false.
         */
        public boolean canShowRewardVideo() {
            if (!isCreditMember()) {
                return false;
            }
            boolean sendInitCoins = CreditStorage.instance.isInitCoinsGranted();
            if (!sendInitCoins) {
                return false;
            }
            boolean enoughCoins = hasEnoughCredit();
            if (!enoughCoins) {
                return false;
            }

            return true;
        }

        /**
         * 判断用户是否可以拥有金币系统
         */
        public boolean isCreditMember() {
            CreditConfig config = CreditConfig.Companion.get();
            // isCreditMember and isCreditNonMember split eligible users by config.isMember; both
            // are false whenever canOpenCredit is false.
            return canOpenCredit() && config.isMember();
        }

        public boolean isCreditNonMember() {
            return canOpenCredit() && !CreditConfig.Companion.get().isMember();
        }

        public boolean isInitCoinsSent() {
            return CreditManager.isInitCoinsSent();
        }

        public void showCreditNotice() {
            if (!canOpenCredit()) {
                return;
            }
            CreditNotice.show();
        }

        public void resetInitCoinsSent() {
            // Clears only the static flag. CreditStorage's granted flag stays set, so
            // isCreditAvailable is unaffected.
            CreditManager.setInitCoinsSent(false);
        }

        //implementation

        /**
         * check第一次送初始金币逻辑
         */
        public void sendInitialCoins(Activity activity, String fromSource,
                                     DialogInterface.OnDismissListener onDismissListener) {
            // isCreditAvailable turns false once storage marks the initial coins as granted, so
            // after a grant any later call returns here.
            if (!isCreditAvailable()) {
                return;
            }
            // Set before the amount and enabled checks, so the static flag becomes true even when
            // no coins are granted; the storage gate above does not read it.
            CreditManager.setInitCoinsSent(true);
            if (isLogEnabled()) {
                Log.d(CREDIT_MANAGER_TAG, "送初始金币");
            }
            int initAmount = CreditConfig.Companion.get().getInitCoins();
            if (initAmount <= 0) {
                return;
            }
            // When this is off, grantInitialCoins is not called and storage stays ungranted, so a
            // later call passes isCreditAvailable again.
            boolean enabled = CreditConfig.Companion.get().isInitCoinsEnabled();
            if (enabled) {
                CoinsPresentDialog gift = new CoinsPresentDialog(activity, initAmount);
                // The caller's dismiss listener is wrapped together with the dialog instead of
                // being set directly.
                gift.setOnDismissListener(new CoinsPresentDismissListener(onDismissListener, gift));
                gift.show();
                // The grant runs right after show, not on dismiss, so the balance changes while
                // the gift dialog is still open.
                grantInitialCoins(fromSource);
            }

            // Log
            Analytics analytics = FontListAdapter.instance.getAnalytics();
            if (analytics != null) {
                analytics.logShow("coins_present_dialog", fromSource);
            }
        }

        /**
         * 发放初始金币
         */
        public void grantInitialCoins(String fromSource) {
            // Storage is marked granted before the balance changes. The INIT_SEND cost is
            // getInitCoins, which is positive here and so is added. Listeners are not told;
            // analytics logs "reward" from "initsend". The success result is ignored.
            CreditStorage.instance.setInitCoinsGranted(true);
            tryConsumeCoins(getSceneCoinCost(ConsumeScene.INIT_SEND),
                    fromSource, ConsumeScene.INIT_SEND, false);
        }

        public boolean isCreditAvailable() {
            return isCreditMember() && !CreditStorage.instance.isInitCoinsGranted();
        }

        public boolean hasEnoughCredit() {
            CreditConfig config = CreditConfig.Companion.get();
            // True when the configured threshold is at least the current credit. Example: with a
            // threshold of 20, a credit of 15 gives true and a credit of 25 gives false.
            return config.getThreshold() >= CreditStorage.instance.getCredit();
        }

        public int getCreditAmount() {
            return CreditStorage.instance.getCredit();
        }

        public void showRewardVideoForCode(Activity act, int code, String fromSource) {
            // sceneFromCode returns only download scenes, and toAdScene maps each of them, so
            // adScene is non-null here. Unlike showRewardVideoAd, this path is not gated by
            // canShowRewardVideo.
            CreditAdScene adScene = toAdScene(sceneFromCode(code));
            if (adScene != null) {
                companion.showCreditNotEnoughDialog(act, adScene, fromSource, "passive");
            }
        }

        public void showRewardVideoAd(Activity activity, CreditAdScene creditPassiveRewardVideoAdScene,
                                      String fromSource) {
            // Shares the GOLD_INADEQUATE dialog with the failed-consume paths, but only opens when
            // canShowRewardVideo allows it.
            boolean canShowRewardVideo = canShowRewardVideo();
            if (!canShowRewardVideo) {
                return;
            }
            showCreditNotEnoughDialog(activity, creditPassiveRewardVideoAdScene, fromSource, "passive");
        }

        /**
         * Opens the AD_GUIDE dialog with no dismiss or ad-close listener.
         */
        public void showPassiveRewardVideoAd(Activity activity,
                                             CreditAdScene creditPassiveRewardVideoAdScene,
                                             String fromSource) {
            showAdGuideDialog(activity, creditPassiveRewardVideoAdScene, fromSource, null, null);
        }

        public void showAdGuideDialog(Activity activity, CreditAdScene creditRewardVideoAdScene,
                                      String fromSource, DialogInterface.OnDismissListener onDismissListener,
                                      AdCloseListener adCloseListener) {

            // The dialog gets the configured reward-video coin amount, the current balance, and a
            // GlobalLayoutListener that carries the scene, source and ad-close listener.
            CreditDialog creditNotEnoughDialog =
                    new CreditDialog(activity,
                            CreditConfig.Companion.get().getRewardVideoCoins(),
                            CreditStorage.instance.getCredit(),
                            new GlobalLayoutListener(activity, creditRewardVideoAdScene, fromSource, adCloseListener),
                            CreditDialog.Style.AD_GUIDE);
            // A null listener, as showPassiveRewardVideoAd passes, leaves the dialog with no
            // dismiss callback.
            creditNotEnoughDialog.setOnDismissListener(onDismissListener);
            creditNotEnoughDialog.show();

            // Both a click and a show event are logged on every open.
            Analytics analytics = FontListAdapter.instance.getAnalytics();
            if (analytics != null) {
                analytics.logClick("credit_check_click", fromSource);
            }
            Analytics analytics1 = FontListAdapter.instance.getAnalytics();
            if (analytics1 != null) {
                analytics1.logShow("credit_check_dialog", fromSource);
            }
        }

        private void showCreditNotEnoughDialog(Activity activity,
                                               CreditAdScene creditPassiveRewardVideoAdScene,
                                               String fromSource, String creditWay) {
            // Same dialog class in GOLD_INADEQUATE style, with a CreditNotEnoughClickListener and
            // no dismiss listener.
            CreditDialog creditNotEnoughDialog =
                    new CreditDialog(activity,
                            CreditConfig.Companion.get().getRewardVideoCoins(),
                            CreditStorage.instance.getCredit(),
                            new CreditNotEnoughClickListener(activity,
                                    creditPassiveRewardVideoAdScene, fromSource),
                            CreditDialog.Style.GOLD_INADEQUATE);
            creditNotEnoughDialog.show();
            Analytics analytics = FontListAdapter.instance.getAnalytics();
            if (analytics != null) {
                // creditWay is "passive" on the reward-video paths; the consume paths pass the
                // caller's alertType.
                analytics.logEvent("credit_not_enough_dialog", fromSource, creditWay);
            }
            if (isLogEnabled()) {
                Log.d(CREDIT_MANAGER_TAG, "Credit Statistic: CREDIT_NOT_ENOUGH_DIALOG shown");
            }
        }

        /**
         * Scenes with no case keep cost 0 and are treated as free by consumeCoins. A null
         * consumeScene makes the switch throw NullPointerException.
         */
        public int getSceneCoinCost(ConsumeScene consumeScene) {
            int cost = 0;
            switch (consumeScene) {
                case INIT_SEND:
                    cost = CreditConfig.Companion.get().getInitCoins();
                    break;
                case REWARD_VIDEO:
                    cost = CreditConfig.Companion.get().getRewardVideoCoins();
                    break;
                case SHARE:
                    cost = CreditConfig.Companion.get().getShareCoins();
                    break;
                case PUBLISH_TO_SQUARE:
                    // The tracker is looked up on each call; when none is registered, the cost is
                    // -1.
                    AnalyticsTracker analytics = com.fennomex.camera.common.ServiceLocator
                            .get(AnalyticsTracker.class);
                    cost = analytics != null ? analytics.getCoinCost() : -1;
                    break;
            }
            return cost;
        }

        // Maps a resource code to its consume scene; unknown codes fall back to cut out.
        public ConsumeScene sceneFromCode(Integer code) {
            // null is checked first because comparing an Integer with an int literal unboxes it,
            // and a null would throw NullPointerException there.
            if (code == null || code == 8020 || code == 800000) {
                return ConsumeScene.CUT_OUT_MATERIAL_DOWNLOAD;
            } else if (code == 900000) {
                return ConsumeScene.STICKER_MATERIAL_DOWNLOAD;
            } else if (code == 1000000) {
                return ConsumeScene.STATUS_BG_MATERIAL_DOWNLOAD;
            } else if (code == 9007) {
                return ConsumeScene.STATUS_TEXT_MATERIAL_DOWNLOAD;
            } else if (code == 1100000) {
                return ConsumeScene.FACE_MATERIAL_DOWNLOAD;
            }

            return ConsumeScene.CUT_OUT_MATERIAL_DOWNLOAD;
        }

        /**
         * price is passed unchanged, with the rollback flag set, so its sign decides the
         * direction. Listeners get isShowAnimation false and analytics logs "roll_back". A price
         * of 0 returns early, and a null source becomes "" first.
         */
        public void rollBackConsumedCoins(ConsumeScene consumeScene, String fromSource,
                                          int price) {

            if (isLogEnabled()) {
                Log.d(CREDIT_MANAGER_TAG, "consumeFailRollBack price:" + price);
            }
            if (price == 0) {
                return;
            }
            if (fromSource == null) {
                fromSource = "";
            }
            tryConsumeCoins(price, fromSource, consumeScene, true);
        }

        public void consumeCoinsWithPrice(Activity activity,
                                          ConsumeScene consumeScene,
                                          ConsumeCallback consumeCallback,
                                          String fromSource, String alertType, int price) {
            // Expects a positive price, which is negated below into a spend; zero or a negative
            // price returns without calling either callback.
            if (price <= 0) {
                if (isLogEnabled()) {
                    Log.d(CREDIT_MANAGER_TAG, "downLoadResourceConsumeScene price not be <=0");
                }
                return;
            }
            if (isLogEnabled()) {
                Log.d(CREDIT_MANAGER_TAG, "downLoadResourceConsumeScene price is:" + price);
            }
            // Example: a price of 30 passes -30. On success the callback gets onConsumed(false)
            // and a COST toast shows 30. On failure it gets onConsumeFailed(NOT_ENOUGH_MONEY), and
            // download scenes also open the not-enough dialog.
            int actuallyPrice = -price;
            boolean success = tryConsumeCoins(actuallyPrice, fromSource, consumeScene, false);
            if (success) {
                if (consumeCallback != null) {
                    consumeCallback.onConsumed(false);
                }
                showCoinToast(fromSource, actuallyPrice, consumeScene);
            } else {
                if (consumeCallback != null) {
                    consumeCallback.onConsumeFailed(ConsumeResult.NOT_ENOUGH_MONEY);
                }
                CreditAdScene adScene = toAdScene(consumeScene);
                if (adScene != null) {
                    companion.showCreditNotEnoughDialog(activity,
                            adScene, fromSource, alertType);
                }
            }
        }

        /**
         * Uses the scene cost unchanged, so reward scenes add coins. Download scenes cost 0, so
         * tryConsumeCoins succeeds without touching storage: onConsumed fires and no toast shows.
         */
        public void consumeCoins(Activity activity, ConsumeScene consumeScene,
                                 ConsumeCallback consumeCallback,
                                 String fromSource, String alertType) {
            int price = getSceneCoinCost(consumeScene);
            boolean success = tryConsumeCoins(price, fromSource, consumeScene, false);
            if (success) {
                if (consumeCallback != null) {
                    consumeCallback.onConsumed(false);
                }
                showCoinToast(fromSource, price, consumeScene);
            } else {
                if (consumeCallback != null) {
                    consumeCallback.onConsumeFailed(ConsumeResult.NOT_ENOUGH_MONEY);
                }
                CreditAdScene adScene = toAdScene(consumeScene);
                if (adScene != null) {
                    companion.showCreditNotEnoughDialog(activity,
                            adScene, fromSource, alertType);
                }
            }
        }

        private void showCoinToast(String fromSource, int price, ConsumeScene consumeScene) {
            // A zero change shows no toast.
            if (price == 0) {
                return;
            }
            if (price < 0) {
                CoinToast.instance.show(FontListAdapter.instance.getContext(),
                        Math.abs(price), CoinToast.ToastType.COST);
            } else if (isCutoutRewardScene(fromSource, consumeScene)) {
                CoinToast.instance.show(FontListAdapter.instance.getContext(),
                        Math.abs(price), CoinToast.ToastType.REWARDS);
            }
        }

        private boolean isCutoutRewardScene(String fromSource, ConsumeScene consumeScene) {
            // TextUtils.equals accepts null, so a null fromSource just gives false.
            return TextUtils.equals(fromSource, "cutout_edit_page") && consumeScene
                    == ConsumeScene.REWARD_VIDEO;
        }

        private boolean tryConsumeCoins(int variableNum, String fromSource,
                                        ConsumeScene consumeScene, boolean isRollBack) {
            // A zero change counts as success without reading storage, notifying listeners or
            // logging.
            if (variableNum == 0) {
                return true;
            }
            // Read before the change so listeners receive the balance as it was.
            int lastCreditAmount = CreditStorage.instance.getCredit();
            // The sign of variableNum decides the direction. On false, no listener is called and
            // no analytics event is logged.
            boolean success = CreditStorage.instance.deductCredit(variableNum);
            if (success) {
                notifyCreditChanged(fromSource, lastCreditAmount, variableNum,
                        consumeScene, isRollBack); // 如果消费成功则更新数值
            }
            return success;
        }

        /**
         * @param variableNum      积分的变化值/ 积分消费的数量
         * @param consumeScene     消费场景
         */
        private void notifyCreditChanged(String fromSource,
                                         int lastCreditAmount,
                                         int variableNum, ConsumeScene consumeScene, boolean isRollBack) {
            if (CreditManager.isLogEnabled()) {
                Log.d(CREDIT_MANAGER_TAG, "notifyCreditChanged listennerSize "
                        + getCreditChangeListeners().size()
                        + "  lastCreditAmount:" + lastCreditAmount
                        + "  variableNum:" + variableNum);
            }
            // INIT_SEND skips the listeners but still reaches the analytics event below.
            if (consumeScene != ConsumeScene.INIT_SEND) {
                boolean isShowAnimation = true;
                // size is captured at loop start, while the last-index check below rereads the
                // list's current size.
                for (int i = 0, size = getCreditChangeListeners().size(); i < size; i++) {
                    if (isRollBack) {
                        isShowAnimation = false;
                    } else if (isCutoutRewardScene(fromSource, consumeScene) && variableNum > 0) {
                        isShowAnimation = false;
                    } else {
                        // Example: with three listeners and an ordinary cost, only index 2 gets
                        // true.
                        isShowAnimation = i == getCreditChangeListeners().size() - 1;
                    }
                    if (CreditManager.isLogEnabled()) {
                        Log.d(CREDIT_MANAGER_TAG, "isShowAnimation:" + isShowAnimation);
                    }
                    getCreditChangeListeners().get(i).onCreditChanged(
                            lastCreditAmount, variableNum, isShowAnimation);
                }
            }

            if (variableNum == 0) {
                return;
            }
            // A positive change is logged as "reward" and a negative one as "cost".
            String action = variableNum > 0 ? "reward" : "cost";
            // A rollback is tagged "roll_back" instead of its scene tag.
            String from = isRollBack ? "roll_back" : sceneToTag(consumeScene);
            Analytics analytics = FontListAdapter.instance.getAnalytics();
            if (analytics != null) {
                analytics.logDetailedEvent("coins_number_change", fromSource, action, from);
            }
        }

        /**
         * PUBLISH_TO_SQUARE has no case and falls through to "".
         */
        private String sceneToTag(ConsumeScene consumeScene) {
            switch (consumeScene) {
                case SHARE:
                    return "share";
                case REWARD_VIDEO:
                    return "earn_coins";
                case CUT_OUT_MATERIAL_DOWNLOAD:
                case STICKER_MATERIAL_DOWNLOAD:
                case STATUS_TEXT_MATERIAL_DOWNLOAD:
                case FACE_MATERIAL_DOWNLOAD:
                case STATUS_BG_MATERIAL_DOWNLOAD:
                    return "download";
                case INIT_SEND:
                    return "initsend";
            }
            return "";
        }

        /**
         * INIT_SEND, REWARD_VIDEO, SHARE and PUBLISH_TO_SQUARE give null, and the callers then
         * skip the not-enough dialog.
         */
        private CreditAdScene toAdScene(ConsumeScene consumeScene) {
            CreditAdScene adScene = null;
            switch (consumeScene) {
                case FACE_MATERIAL_DOWNLOAD:
                    adScene = CreditAdScene.CREDIT_FACE_SWAP_REWARD_VIDEO_AD;
                    break;
                case CUT_OUT_MATERIAL_DOWNLOAD:
                    adScene = CreditAdScene.CREDIT_SMART_CROP_REWARD_VIDEO_AD;
                    break;
                case STICKER_MATERIAL_DOWNLOAD:
                case STATUS_BG_MATERIAL_DOWNLOAD:
                    adScene = CreditAdScene.CREDIT_STICKER_REWARD_VIDEO_AD;
                    break;
                case STATUS_TEXT_MATERIAL_DOWNLOAD:
                    adScene = CreditAdScene.CREDIT_STATUS_REWARD_VIDEO_AD;
                    break;
                default:
            }
            return adScene;
        }

        /**
         * Returns the dialog so the caller can dismiss it. A null fromSource becomes "" for the
         * dialog only; UnlockClickListener receives the original value, which may be null.
         */
        public Dialog showUnlockDialog(Activity context, ConsumeScene consumeScene,
                                       String fromSource,
                                       UnlockResourceListener unlockResourceListener) {
            if (isLogEnabled()) {
                Log.d(CREDIT_MANAGER_TAG,
                        "consumeScene:" + consumeScene + " fromSource:" + fromSource);
            }
            UnlockDialog unlockDialog = new UnlockDialog(context,
                    (fromSource == null) ? "" : fromSource,
                    new UnlockClickListener(consumeScene, context, fromSource, unlockResourceListener));
            unlockDialog.show();
            return unlockDialog;
        }
    }
}
