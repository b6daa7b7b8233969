package com.dalrezo.ads.permission;

/**
 * Runtime-permission helpers of the permission screen.
 */
public class RentaRixCompat extends com.rentarix.RentaRixCompat {
}
