package com.zalrelin.manager.activity;

import com.zalrelin.manager.utils.SimpleChecker;

/**
 * Handles a tick or untick on one module checkbox. It stores the choice under the module id
 * captured at bind time, then ticks select-all once every recorded choice is true, or clears
 * select-all on an untick.
 */
class ModuleCheckListener implements SimpleChecker.CheckedChangeListener {
    final String moduleId;
    final FantasyConsentActivity.ModuleAdapter adapter;

    ModuleCheckListener(FantasyConsentActivity.ModuleAdapter adapter, String moduleId) {
        this.adapter = adapter;
        this.moduleId = moduleId;
    }

    @Override
    public void onCheckedChanged(SimpleChecker view, boolean isChecked) {
        adapter.setModuleChecked(moduleId, isChecked);
        if (isChecked) {
            if (adapter.isAllChecked()) {
                adapter.checkSelectAll();
            }
        } else {
            adapter.uncheckSelectAll();
        }
    }
}
