// Stand-in for the update SDK's description of an available version.
package com.miralor.data;

public class NoxInfo {
    public String package_name;
    public int version_code;
    public String notification_title;
    public String notification_text;
}
