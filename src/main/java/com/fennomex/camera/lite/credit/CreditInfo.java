package com.fennomex.camera.lite.credit;

/** The user's credit account, as registered with the ServiceLocator by the credit module. */
public interface CreditInfo {
    int getCoins();
}
