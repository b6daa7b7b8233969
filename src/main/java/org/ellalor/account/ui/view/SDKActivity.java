package org.ellalor.account.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Base of the account pages: once the subclass has set its content, reads the intent's scopes, finds
 * the views, shows the rows the scopes allow and loads the account.
 */
public abstract class SDKActivity extends Activity {
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadScopesFromIntent(getIntent());
        initViews();
        applyVisibilityScopes();
        loadAccount();
    }

    protected void loadScopesFromIntent(Intent intent) {
    }

    protected abstract void initViews();

    protected abstract void applyVisibilityScopes();

    protected abstract void loadAccount();

    /** True when the window draws under a translucent status bar, so the title bar needs its height as padding. */
    protected boolean shouldPadTitleBar() {
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }
}
