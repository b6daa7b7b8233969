// Stand-in for the Fyber Marketplace SDK's unit controller (how a spot's ad is shown).
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
}
