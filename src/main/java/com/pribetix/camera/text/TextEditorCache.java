package com.pribetix.camera.text;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The fonts the text editor has loaded, kept while it is open.
 */
public final class TextEditorCache {
    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    private TextEditorCache() {
    }

    /** The font named name from assets/fonts (name, name.ttf or name.otf), else the system family of that name. */
    public static synchronized Typeface getTypeface(Context context, String name) {
        Typeface typeface = TYPEFACES.get(name);
        if (typeface == null) {
            for (String file : new String[]{name, name + ".ttf", name + ".otf"}) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + file);
                    break;
                } catch (RuntimeException ignored) {
                }
            }
            if (typeface == null) {
                typeface = Typeface.create(name.toLowerCase(Locale.ROOT), Typeface.NORMAL);
            }
            TYPEFACES.put(name, typeface);
        }
        return typeface;
    }

    public static synchronized void clear() {
        TYPEFACES.clear();
    }
}
