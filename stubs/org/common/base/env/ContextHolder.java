// Stand-in for the maker's base library application-context holder (see org.base.app.context.AppContextHolder).
package org.common.base.env;

public class ContextHolder extends org.base.app.context.AppContextHolder {
}
