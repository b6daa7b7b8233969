// Stand-in for the ad mediation SDK's plugin handler class registered for InMobi native ads.
package org.galvalor.stark.plugin.handler;

public class InMobiNativeHandler {
}
