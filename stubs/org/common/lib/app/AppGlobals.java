// Stand-in for the maker's base library application-context holder (see org.base.app.context.AppContextHolder).
package org.common.lib.app;

public class AppGlobals extends org.base.app.context.AppContextHolder {
}
