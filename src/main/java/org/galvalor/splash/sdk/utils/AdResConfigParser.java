/*
 * Turns a comma-separated list of name:number pairs into a map, trimming both sides of each pair.
 * For example, "a:1, b:x,c" yields {a=1}, because "x" fails to parse and "c" has no colon.
 */
package org.galvalor.splash.sdk.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Parses "platform:area,platform:area" into a map; malformed pairs are skipped.
 */
public class AdResConfigParser {
    public static Map<String, Integer> parse(String config) {
        Map<String, Integer> map = new HashMap<>();
        if (TextUtils.isEmpty(config)) {
            // Null or empty input gives an empty map, not null.
            return map;
        }
        for (String pair : config.split(",")) {
            String[] parts = pair.split(":");
            // A pair with extra colons, such as "a:1:2", splits into three parts and is skipped.
            if (parts.length == 2) {
                try {
                    // A repeated name keeps its last value, so "a:1,a:2" gives a=2.
                    map.put(parts[0].trim(), Integer.parseInt(parts[1].trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return map;
    }
}
