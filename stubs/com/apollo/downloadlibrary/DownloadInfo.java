// Stand-in for the download library's record of one download; mStatus is negative on failure.
package com.apollo.downloadlibrary;

public class DownloadInfo {
    public int mStatus;
}
