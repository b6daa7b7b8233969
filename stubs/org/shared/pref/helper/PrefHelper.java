// Stand-in for the maker's shared-preference helper.
package org.shared.pref.helper;

public class PrefHelper {
}
