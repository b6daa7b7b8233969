/*
 * Binds AboutActivity's four text views from a root view and wires click handlers on three of
 * them. Each handler is a DebouncingOnClickListener that calls the matching AboutActivity method.
 * The clickable views are kept in fields so unbind can detach their listeners, and unbind clears
 * the target fields and may run only once.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so a null value here means the bindings are already
     * cleared.
     */
    private AboutActivity target;

    private View privacyPolicyView;
    private View termsView;
    private View accountPolicyView;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the ID is missing or the view is not a TextView, and
        // uses the quoted description in the message.
        target.version = (TextView) Utils.findRequiredViewAsType(view, R.id.version, "field 'version'", TextView.class);
        View privacyPolicy = Utils.findRequiredView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'on_privacy_policy_container'");
        target.tvPrivacyPolicy = (TextView) Utils.castView(privacyPolicy, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        // Kept so unbind can remove this listener later.
        this.privacyPolicyView = privacyPolicy;
        // The debouncing listener drops rapid repeat clicks before they reach the activity.
        privacyPolicy.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.on_privacy_policy_container();
            }
        });
        // Follows the same find, cast, store and listen steps as the privacy policy view.
        View terms = Utils.findRequiredView(view, R.id.tv_terms_of_service, "field 'tvTermsOfService' and method 'on_terms_of_service_container'");
        target.tvTermsOfService = (TextView) Utils.castView(terms, R.id.tv_terms_of_service, "field 'tvTermsOfService'", TextView.class);
        this.termsView = terms;
        terms.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.on_terms_of_service_container();
            }
        });
        View accountPolicy = Utils.findRequiredView(view, R.id.tv_account_privacy_policy, "field 'tvAccountPrivacyPolicy' and method 'on_account_privacy_policy'");
        target.tvAccountPrivacyPolicy = (TextView) Utils.castView(accountPolicy, R.id.tv_account_privacy_policy, "field 'tvAccountPrivacyPolicy'", TextView.class);
        this.accountPolicyView = accountPolicy;
        accountPolicy.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.on_account_privacy_policy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so any later call sees the bindings as gone.
            this.target = null;
            target.version = null;
            target.tvPrivacyPolicy = null;
            target.tvTermsOfService = null;
            target.tvAccountPrivacyPolicy = null;
            // Removing each listener stops the view from holding a reference back to the activity.
            this.privacyPolicyView.setOnClickListener((View.OnClickListener) null);
            this.privacyPolicyView = null;
            this.termsView.setOnClickListener((View.OnClickListener) null);
            this.termsView = null;
            this.accountPolicyView.setOnClickListener((View.OnClickListener) null);
            this.accountPolicyView = null;
        }
    }
}
