/*
 * Re-exposes the shared permission dialog listener in this package, adding no methods.
 */
package com.rentarix;

public interface RentaRixDialogListener extends com.dalrezo.ads.permission.RentaRixDialogListener {
}
