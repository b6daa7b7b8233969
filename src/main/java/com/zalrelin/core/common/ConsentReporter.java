package com.zalrelin.core.common;

/**
 * The consent reporter under the library's common package (see core.stats.ConsentReporter).
 */
public class ConsentReporter extends com.zalrelin.core.stats.ConsentReporter {
}
