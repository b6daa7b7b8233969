// Stand-in for the ad mediation SDK's statistics event: subclasses fill params, report() hands it to the app's reporter.
package org.galvalor.stark.core.report;

import android.os.Bundle;

import org.galvalor.stark.openapi.StarkEventsReporter;

public abstract class RequestStatsBase {
    protected final int eventId;
    protected final Bundle params = new Bundle();

    protected RequestStatsBase(int eventId) {
        this.eventId = eventId;
    }

    protected abstract void fillParams();

    public void report() {
        fillParams();
        StarkEventsReporter.report(eventId, params);
    }
}
