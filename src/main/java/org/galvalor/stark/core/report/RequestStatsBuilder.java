/*
 * Builds a request-statistics record by writing into the params held by RequestStatsBase, with
 * each setter returning this so calls can be chained. fillParams adds nothing, so the record holds
 * only what the setters wrote. The constructor passes a fixed number to the base.
 */
package org.galvalor.stark.core.report;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.request.AdUnitRequest;
import org.galvalor.stark.openapi.StarkSdk;

public class RequestStatsBuilder extends RequestStatsBase {
    public RequestStatsBuilder() {
        super(67246965);
    }

    public RequestStatsBuilder setUnitInfo(AdUnitRequest request) {
        // A null request leaves the params untouched instead of writing empty values.
        if (request==null){
            return this;
        }
        String unit_id=request.unitId;
        String adpos_id=request.adPositionId;
        long  unit_best_waiting=request.bestWaitingTime;
        // Booleans are stored as 1 or 0 in the "_l" fields.
        int unit_prepare_icon=request.prepareIcon ?1:0;
        int unit_prepare_banner=request.prepareBanner?1:0;
        String session_id=request.sessionId;
        String strategyType = request.strategyType;
        params.putString("unit_id_s",unit_id);
        params.putString("adpos_id_s", adpos_id);
        // Request type and request count are constants, 3 and 1, not read from the request.
        params.putInt("unit_request_type_l",3);
        params.putLong("unit_best_waiting_l",unit_best_waiting);
        params.putInt("unit_prepare_icon_l",unit_prepare_icon);
        params.putInt("unit_prepare_banner_l",unit_prepare_banner);
        params.putString("session_id_s",session_id);
        params.putInt("unit_request_num_l",1);
        params.putString("strategy_type_s", strategyType);
        // The SDK version code is stamped only here, so a record built without setUnitInfo lacks
        // it.
        params.putLong("stark_version_l", StarkSdk.getSdkVersionCode());
        return this;
    }

    public RequestStatsBuilder setTakeTime(long l) {
        params.putLong("take_l", l);
        return this;
    }

    public RequestStatsBuilder setResult(AdError2 errorCode,int fillCount) {
        // A null error becomes an empty result code, so setResult(null, 2) records "" with fill
        // count 2.
        params.putString("result_code_s", errorCode == null ? "" : errorCode.code);
        params.putInt("fill_count_l",fillCount);
        return this;
    }

    @Override
    protected void fillParams() {}
}
