// Stand-in for the update SDK's callback, told when a newer version is found.
package com.miralor;

import com.miralor.data.NoxInfo;

public interface f_2 {
    void a(NoxInfo info);
}
