// Stand-in for the maker's permission library: the answer of a permission check.
package org.hercules.prm;

public enum PermissionState {
    FLAG_PERMISSIOIN_ACCEPT,
    FLAG_PERMISSION_DENIED
}
