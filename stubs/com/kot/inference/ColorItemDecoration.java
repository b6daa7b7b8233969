// Stand-in for the file tool's cross-promotion entry under its second name (see FileMagic).
package com.kot.inference;

public class ColorItemDecoration extends FileMagic {
}
