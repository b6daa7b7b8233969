/*
 * Consent page built on FantasyAccountActivity: it supplies the agree and disagree labels and the
 * page id "consent_account", and turns the left and right buttons into a cancelled or OK result
 * before finishing. startForResult launches the class returned by AccountPageResolver with request
 * code 273 so the caller can read that result.
 */
package org.ellalor.account.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalrelin.guide.activity.FantasyAccountActivity;

import org.ellalor.account.core.R;

public class AccountERActivity extends FantasyAccountActivity {

    public static void startForResult(Context context) {
        // Only an Activity can start another for a result, so any other context makes this call do
        // nothing.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, AccountPageResolver.getActivityClass());
            ((Activity) context).startActivityForResult(intent, 273);
        }
    }

    @Override
    public void onOptionChanged(String k, String name, String value) {

    }


    @Override
    public String getDisagreeText() {
        return getString(R.string.disagree_str);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // The result is set before finish so the caller's onActivityResult receives
        // RESULT_CANCELED here and RESULT_OK on the right button.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public String getAgreeText() {
        return getString(R.string.agree_str);
    }

    @Override
    protected String getPageId() {
        return "consent_account";
    }

    @Override
    public void onPageScrollToEnd(String key, boolean reachedBottom) {

    }

}
