// Stand-in for the maker's utility library: the same conversions as org.uma.util.DensityUtils.
package org.uma.utils;

public class DensityUtils extends org.uma.util.DensityUtils {
}
