// Stand-in for the ad mediation SDK's context holder under its second name.
package org.galvalor.stark.core;

public class UiDelayCallback extends ContextHolder {
}
