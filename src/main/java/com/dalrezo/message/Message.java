/*
 * A plain mutable holder of one message-center entry. Every field has a getter and setter that
 * store values without checks, so null strings and any id pass through unchanged.
 */
package com.dalrezo.message;

/**
 * One message of the message center: its texts, icon, optional deep link and button label, when
 * it arrived, and whether it was read or carries the "new" label.
 */
public class Message {
    private int id;
    private String title;
    private String body;
    private String icon;
    /**
     * The deep link and button label are optional, as the class comment says, so readers must
     * expect null here.
     */
    private String deepLink;
    private String button;
    private long time;
    /**
     * read starts false, so a newly built message counts as unread until setRead(true) is called.
     */
    private boolean read;
    /**
     * showLabel also starts false; the "new" label shows only after it is set explicitly.
     */
    private boolean showLabel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }
}
