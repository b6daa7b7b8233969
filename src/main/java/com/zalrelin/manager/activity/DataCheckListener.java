/*
 * Handles a tick or untick on one optional data item's checkbox. It records the choice through the
 * adapter and updates the owning module checkbox and the select-all checkbox to match. A tick also
 * ticks the module box, and ticks select-all once every recorded choice is true; an untick clears
 * select-all.
 */
package com.zalrelin.manager.activity;

import com.zalrelin.manager.api.GdprModule;
import com.zalrelin.manager.utils.SimpleChecker;

class DataCheckListener implements SimpleChecker.CheckedChangeListener {
    final GdprModule module;
    final GdprModule.ModuleData data;
    final SimpleChecker checker;
    final FantasyConsentActivity.ModuleAdapter adapter;

    DataCheckListener(FantasyConsentActivity.ModuleAdapter adapter, GdprModule module, GdprModule.ModuleData data, SimpleChecker moduleCheckbox) {
        this.adapter = adapter;
        this.module = module;
        this.data = data;
        this.checker = moduleCheckbox;
    }

    @Override
    public void onCheckedChanged(SimpleChecker view, boolean isChecked) {
        // With isChecked true, setDataChecked also records the module as chosen, so ticking the
        // module box below matches the stored state.
        adapter.setDataChecked(module.getModuleId(), data.id, isChecked);
        if (isChecked) {
            checker.setChecked(true);
            if (adapter.isAllChecked()) {
                adapter.checkSelectAll();
            }
        } else {
            adapter.uncheckSelectAll();
        }
    }
}
