package org.ellalor.account.core.model;

import java.io.Serializable;

/** A sign-in method bound to the account and the name it shows. */
public class BindInfo implements Serializable {
    public String nickname;

    public BindInfo(String nickname) {
        this.nickname = nickname;
    }
}
