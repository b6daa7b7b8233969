// Stand-in for the maker's base library application-context holder (see org.base.app.context.AppContextHolder).
package org.core.app.base;

public class ContextHolder extends org.base.app.context.AppContextHolder {
}
