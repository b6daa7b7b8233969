/*
 * Builds analytics events for the community screens and hands them to whatever event logger
 * SquareAppInfo provides. Each public log method fills a fresh Bundle, using name_s for the screen
 * or action and other mostly string fields, then passes it with a fixed integer event id to
 * sendEvent. Several methods share one event id and tell their events apart only by name_s.
 * sendEvent is where every event leaves: it looks up the logger on each call and drops the event
 * when none is registered, so events logged before a logger is set are lost, not queued.
 */
package com.fennomex.camera.lite.square.analytics;

import android.os.Bundle;

import com.fennomex.camera.lite.square.SquareAppInfo;
import com.fennomex.camera.lite.square.bean.Mission;

/**
 * 该类记录xcamera中需要记录的数据
 */
public class SquareEventLogger {

    /**
     * A null mission is recorded as text_s "-1" instead of failing. The list size goes into
     * container_s as a decimal string, so a size of 12 becomes "12".
     */
    public static void logActivityListShow(Mission mission, int size, String fromSource) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_activity_list");
        bundle.putString("from_source_s", fromSource);
        bundle.putString("text_s", String.valueOf(mission == null ? -1 : mission.id));
        bundle.putString("container_s", String.valueOf(size));
        sendEvent(67262581, bundle);
    }

    /**
     * This uses the same null-mission rule as the list event. position is stored as text exactly
     * as the caller passes it, so 0 becomes "0".
     */
    public static void logMissionClick(Mission mission, int position, String fromSource) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_activity_card");
        bundle.putString("from_source_s", fromSource);
        bundle.putString("text_s", String.valueOf(mission == null ? -1 : mission.id));
        bundle.putString("position_s", String.valueOf(position));
        sendEvent(67262581, bundle);
    }

    /**
     * All four values go into the bundle unchanged, so the caller chooses the name_s value. A null
     * argument is stored as a null string, not skipped.
     */
    public static void logCustomEvent(final String name, final String style, final String container, final String text) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        bundle.putString("style_s", style);
        bundle.putString("container_s", container);
        bundle.putString("text_s", text);
        sendEvent(67262581, bundle);
    }

    /**
     * This uses the same event id as logProductionDetailShow, logActivityDetailShow,
     * logMyProfileShow and logUploadDialogShow; name_s is the only thing that separates them.
     */
    public static void logHomePageShow(String fromSource) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_home_page");
        bundle.putString("from_source_s", fromSource);
        sendEvent(67240565, bundle);
    }

    /**
     * This has the same name_s as logActivityDetailShow but is sent under another event id and
     * adds category_s. DemandMaterialView calls it with category "material".
     */
    public static void logMissionDetailShow(Mission mission, String category, String from_source) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_activity_detail");
        bundle.putString("from_source_s", from_source);
        bundle.putString("category_s", category);
        bundle.putString("text_s", String.valueOf(mission == null ? -1 : mission.id));
        sendEvent(67262581, bundle);
    }

    /**
     * The id is logged as its decimal string with no range check, so 0 or a negative id is
     * recorded as is.
     */
    public static void logProductionDetailShow(long id, String from_source) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_production_detail");
        bundle.putString("from_source_s", from_source);
        bundle.putString("text_s", String.valueOf(id));
        sendEvent(67240565, bundle);
    }

    public static void logHomeRefresh(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_home_refresh");
        bundle.putString("type_s", type);
        sendEvent(67244405, bundle);
    }

    /**
     * This takes a raw id instead of a Mission, so the -1 substitution for a null mission does not
     * apply here.
     */
    public static void logActivityDetailShow(long id, String fromSource) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_activity_detail");
        bundle.putString("from_source_s", fromSource);
        bundle.putString("text_s", String.valueOf(id));
        sendEvent(67240565, bundle);
    }

    /**
     * Both states are recorded as given, so the event shows the transition from fromState to
     * toState.
     */
    public static void logToggle(String fromState, String toState) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_toggle");
        bundle.putString("from_state_s", fromState);
        bundle.putString("to_state_s", toState);
        sendEvent(67248245, bundle);
    }

    /**
     * The fields are the same as in logFlowCard plus flag_s, but the event id differs. Choosing
     * between the two variants therefore changes which event receives the data.
     */
    public static void logFlowCardWithFlag(String flag, String sessionId, String contentId, String contentType, String categoryId, String position, String strategy, String container) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "flow_card");
        bundle.putString("flag_s", flag);
        bundle.putString("session_id_s", sessionId);
        bundle.putString("content_id_s", contentId);
        bundle.putString("content_type_s", contentType);
        bundle.putString("category_id_s", categoryId);
        bundle.putString("position_s", position);
        bundle.putString("strategy_s", strategy);
        bundle.putString("container_s", container);
        sendEvent(84036981, bundle);
    }


    public static void logFlowCard(String sessionId, String contentId, String contentType, String categoryId, String position, String strategy, String container) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "flow_card");
        bundle.putString("session_id_s", sessionId);
        bundle.putString("content_id_s", contentId);
        bundle.putString("content_type_s", contentType);
        bundle.putString("category_id_s", categoryId);
        bundle.putString("position_s", position);
        bundle.putString("strategy_s", strategy);
        bundle.putString("container_s", container);
        sendEvent(84037237, bundle);
    }

    /**
     * fromPosition is the only number here that is not turned into text; it is stored with putInt
     * under from_position_x_l. resultCode is converted to a decimal string.
     */
    public static void logReleaseProduction(int resultCode, String fromSource, String toDestination, String type, String category, int fromPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_release_production");
        bundle.putString("from_source_s", fromSource);
        bundle.putString("result_code_s", String.valueOf(resultCode));
        bundle.putString("to_destination_s", toDestination);
        bundle.putString("type_s", type);
        bundle.putString("category_s", category);
        bundle.putInt("from_position_x_l", fromPosition);
        sendEvent(67244405, bundle);
    }

    /**
     * toDestination is written to text_s, not to to_destination_s as in the other result events.
     */
    public static void logMomentUploadState(int resultCode, String toDestination) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_moment_upload_state");
        bundle.putString("result_code_s", String.valueOf(resultCode));
        bundle.putString("text_s", toDestination);
        sendEvent(67247477, bundle);
    }

    public static void logMyProfileShow() {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_my_profile");
        sendEvent(67240565, bundle);
    }

    /**
     * The logger is fetched on every call, so one registered later takes effect on the next event.
     * With no logger, the bundle is discarded and nothing is thrown.
     */
    public static void sendEvent(int eventId, Bundle bundle) {
        SquareAppInfo.IEventLogger logger = SquareAppInfo.getEventLogger();
        if (logger == null) {
            return;
        }
        logger.logEvent(eventId, bundle);
    }


    public static void logUploadDialogShow(String fromSource) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_upload_dialog");
        bundle.putString("from_source_s", fromSource);
        sendEvent(67240565, bundle);
    }

    /**
     * This has the same name_s as logUploadDialogShow but is sent under the category event id,
     * with the chosen category added.
     */
    public static void logUploadDialogCategory(String categoryName, String fromSource) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "community_upload_dialog");
        bundle.putString("category_s", categoryName);
        bundle.putString("from_source_s", fromSource);
        sendEvent(67262581, bundle);
    }

    /**
     * resultCode is already a string here, so it is stored without conversion, unlike the int
     * variants above.
     */
    public static void logNamedEvent(String name, String trigger, String resultCode, String toDestination) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        bundle.putString("trigger_s", trigger);
        bundle.putString("result_code_s", resultCode);
        bundle.putString("to_destination_s", toDestination);
        sendEvent(67244405, bundle);
    }

    /**
     * Both positions are stored as longs under numeric _l keys, not converted to text.
     */
    public static void logPositionEvent(String name, long fromPosition, long toPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        bundle.putLong("from_position_x_l", fromPosition);
        bundle.putLong("to_position_y_l", toPosition);
        sendEvent(67244405, bundle);
    }
}
