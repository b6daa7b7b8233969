// Stand-in for the Smaato SDK's ad sizes (short obfuscated name kept as its callers use it).
package com.smaato.soma;

public enum c_2 {
    DEFAULT, MEDIUMRECTANGLE
}
