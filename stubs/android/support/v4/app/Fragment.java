// Stands in for the support-library Fragment that Glide 3.7's with(...) overloads name.
package android.support.v4.app;

public class Fragment {
}
