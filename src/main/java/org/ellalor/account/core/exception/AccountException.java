/*
 * A checked error that carries only a message, thrown when a login helper cannot be made.
 */
package org.ellalor.account.core.exception;

public class AccountException extends Exception {
    public AccountException(String message) {
        super(message);
    }
}
