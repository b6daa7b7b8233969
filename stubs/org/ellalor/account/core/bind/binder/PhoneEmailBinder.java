// Stand-in for the phone (6) / email (5) verification binder (see Binder).
package org.ellalor.account.core.bind.binder;

import org.ellalor.account.core.bind.ActivityBindHost;

public class PhoneEmailBinder extends Binder {
    public PhoneEmailBinder(ActivityBindHost host, int type) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
