/*
 * Receives a login's progress: start and cancel carry the login type, and failure carries an error
 * code and message.
 */
package org.ellalor.account.core.login;

import org.ellalor.account.core.model.Account;

public interface LoginCallback {
    void onLoginStart(int type);

    void onLoginFinish();

    void onLoginFailed(int errorCode, String msg);

    void onLoginSuccess(Account account);

    void onLoginCancel(int type);
}
