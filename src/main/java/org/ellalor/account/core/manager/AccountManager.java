/*
 * Exposes the shared account store under this package and adds nothing.
 */
package org.ellalor.account.core.manager;

public class AccountManager extends org.ellalor.account.core.account.AccountManager {
}
