/*
 * Re-exports the view package's listener under the contract package without adding any methods.
 */
package com.fennomex.camera.lite.square.presenter.contract;

public interface DemandMaterialListener extends com.fennomex.camera.lite.square.presenter.view.DemandMaterialListener {
}
