/*
 * Answers membership questions from MemberStore and opens the subscription page. The guide is
 * offered only while the member feature is enabled, the user is not subscribed and fewer than
 * three guides have been shown. showPopup shows it at the bottom, counts it and keeps it in
 * current for isShowing; a tap on it dismisses it and opens SubscriptionActivity. The instance
 * methods and PopupHelper's static ones all lead into the same static logic.
 */
package com.fennomex.camera.lite.credit.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fennomex.camera.lite.credit.R;

/** Membership (subscription) state and the popups that lead to the subscription page. */
public final class MemberManager {
    public static final MemberManager instance = new MemberManager();
    public static final PopupHelper popupHelper = new PopupHelper();
    /**
     * With the stored count at 2, one more guide shows; at 3, shouldShowGuide turns false.
     */
    private static final int MAX_GUIDE_SHOWS = 3;
    /**
     * Holds only the latest popup from showPopup. isShowing asks that window itself, so a
     * dismissed one reads as not showing.
     */
    private static PopupWindow current;

    private MemberManager() {
    }

    public static boolean isMember() {
        return MemberStore.companion.getInstance().isSubscribed();
    }

    public static boolean isMemberGuideEnabled() {
        return MemberStore.companion.getInstance().isMemberEnabled() && !isMember();
    }

    public static PopupWindow showMemberGuide(Activity activity, View anchor, String fromSource) {
        // A yOffset of 0 places the popup right at the bottom edge.
        return PopupHelper.showPopup(activity, anchor, fromSource, 0);
    }

    public PopupWindow show(Activity activity, View anchor, String fromSource, int yOffset) {
        return PopupHelper.showPopup(activity, anchor, fromSource, yOffset);
    }

    public boolean isMemberNow() {
        return isMember();
    }

    /** Static helpers; also reachable through the popupHelper instance. */
    public static final class PopupHelper {
        private PopupHelper() {
        }

        public static boolean isMember() {
            return MemberManager.isMember();
        }

        public static boolean isSubscribed() {
            return MemberManager.isMember();
        }

        public static boolean shouldShow() {
            return isMemberGuideEnabled();
        }

        public static boolean shouldShowGuide() {
            return isMemberGuideEnabled() && MemberStore.companion.getInstance().getGuideShownCount() < MAX_GUIDE_SHOWS;
        }

        public static boolean isShowing() {
            return current != null && current.isShowing();
        }

        /** Shows the member guide above the bottom of anchor; null when not offered or anchor is detached. */
        public static PopupWindow showPopup(Activity activity, View anchor, String fromSource, int yOffset) {
            // anchor must not be null. A view with no window token is not attached to a window, so
            // the popup cannot be placed on it.
            if (!shouldShowGuide() || activity == null || activity.isFinishing() || anchor.getWindowToken() == null) {
                return null;
            }
            View content = LayoutInflater.from(activity).inflate(R.layout.member_guide_popup, null);
            PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            content.setOnClickListener(v -> {
                popup.dismiss();
                openSubscribePage(activity, fromSource);
            });
            // With Gravity.BOTTOM, yOffset moves the popup up from the bottom edge.
            popup.showAtLocation(anchor, Gravity.BOTTOM, 0, yOffset);
            // Counted only after the popup is actually shown, so a refused call uses up none of
            // the three shows.
            MemberStore.companion.getInstance().addGuideShown();
            current = popup;
            return popup;
        }

        public static void show(Activity activity, String fromSource) {
            // Counts toward the same limit, although the full page opens instead of the popup.
            if (shouldShowGuide()) {
                MemberStore.companion.getInstance().addGuideShown();
                openSubscribePage(activity, fromSource);
            }
        }

        /**
         * Unlike show, this opens the page with no guide check and no counting.
         */
        public static void showGuide(Context context, String fromSource) {
            openSubscribePage(context, fromSource);
        }

        public static void showSubscribePopup(Activity activity, String fromSource) {
            openSubscribePage(activity, fromSource);
        }

        public static void openSubscribePage(Context context, String fromSource) {
            Intent intent = new Intent(context, SubscriptionActivity.class).putExtra("from_source", fromSource);
            // A non-activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK to
            // start an activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public static void openMemberCenter(Context context, String fromSource) {
            MemberCentreActivity.companion.start(context, fromSource);
        }
    }
}
