// Stand-in for the maker's service registry under its second package (see com.chaos.library.core).
package com.chaos.library.registry;

public class ServiceRegistry extends com.chaos.library.core.ServiceRegistry {
    private ServiceRegistry() {
    }
}
