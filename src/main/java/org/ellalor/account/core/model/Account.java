package org.ellalor.account.core.model;

/** The account a login produced. */
public class Account extends AccountInfo {
}
