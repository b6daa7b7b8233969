// Stand-in for the maker's dialog library loading dialog under its obfuscated name; a() sets the message.
package d.p.a.a;

import android.content.Context;

public class d_2 extends common.widget.dialog.loading.LoadingDialog {
    public d_2(Context context) {
        super(context);
    }

    public void a(int messageRes) {
        setMessage(messageRes);
    }
}
