// Stand-in for the maker's statistics SDK callback, through which the app supplies its identity.
package org.neptune.core;

public interface NeptuneCallback {
    String getChannel();
}
