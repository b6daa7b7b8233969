// Stand-in for the maker's screen utility (the same work as org.uma.util.DensityUtils).
package ui.util.screen;

public class DisplayUtils extends org.uma.util.DensityUtils {
}
