// Stand-in for the ad mediation SDK's report adapter class registered for MoPub native ads.
package org.galvalor.stark.extension.adapter;

public class MopubNativeAdapter {
}
