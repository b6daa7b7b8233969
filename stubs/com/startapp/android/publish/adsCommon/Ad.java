// Stand-in for the StartApp SDK's base ad.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
