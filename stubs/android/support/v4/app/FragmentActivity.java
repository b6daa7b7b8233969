// Stands in for the support-library FragmentActivity that Glide 3.7's with(...) overloads name.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
