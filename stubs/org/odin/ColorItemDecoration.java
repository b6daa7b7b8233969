// Stand-in for the component framework's entry point under its second name (see OdinManager).
package org.odin;

public class ColorItemDecoration extends OdinManager {
}
