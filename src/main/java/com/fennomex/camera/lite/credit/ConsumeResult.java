/*
 * Outcome codes of a coin spend; a failure passes one to onConsumeFailed.
 */
package com.fennomex.camera.lite.credit;

public enum ConsumeResult {
    SUCCESS, NOT_ENOUGH_MONEY
}
