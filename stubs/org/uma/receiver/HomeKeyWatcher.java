// Stand-in for the maker's utility library home-key watcher under its second package (see org.uma.homekey).
package org.uma.receiver;

import android.content.Context;

public class HomeKeyWatcher extends org.uma.homekey.HomeKeyWatcher {
    public HomeKeyWatcher(Context context) {
        super(context);
    }
}
