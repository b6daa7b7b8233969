// Stand-in for the maker's utility library interface of an object that frees its resources.
package org.uma.lifecycle;

public interface Releasable {
    void release();
}
