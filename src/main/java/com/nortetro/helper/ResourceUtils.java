/*
 * Resolves resources by name at runtime instead of through compiled R constants. Most helpers call
 * Resources.getIdentifier with a fixed resource type in the context's own package, so a missing
 * name yields 0 rather than an exception. getTypeArray finds a styleable index array by reflection
 * on the package's R$styleable class and obtains styled attributes with it.
 */
package com.nortetro.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.lang.reflect.Field;

/**
 * {@link ResourceUtils} for getting resource by string name
 */
public class ResourceUtils {

    public static int getLayoutRes(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName, "layout", context.getPackageName());
    }

    public static int getIdRes(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName, "id", context.getPackageName());
    }

    public static int getDimenRes(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName, "dimen", context.getPackageName());
    }

    public static int getColorRes(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName, "color", context.getPackageName());
    }

    /**
     * Ignores both arguments and always returns -1.
     */
    public static int getColorByName(Context context, String colorString) {
        return -1;
    }

    public static int getPlaceholderIconResourceId(Context context) {
        return ResourceUtils.getDrawableRes(context, "cp_vector_placeholder_icon");
    }

    public static int getPlaceholderBannerResourceId(Context context) {
        return ResourceUtils.getDrawableRes(context, "cp_vector_placeholder_banner");
    }

    public static int getDrawableRes(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }

    /**
     * An unknown name gives identifier 0, and getString then throws Resources.NotFoundException,
     * unlike the int helpers above, which just return 0.
     */
    public static String getStringRes(Context context, String resourceName) {
        return context.getString(context.getResources().getIdentifier(resourceName, "string", context.getPackageName()));
    }

    public static TypedArray getTypeArray(Context context, String attrsName, AttributeSet attrs) {
        return getTypeArray(context, attrsName, attrs, 0);
    }

    /**
     * Scans the public fields of the package's R$styleable class for one named exactly attrsName
     * and reads it as a static int array. A defStyleAttr above 0 is passed on with defStyleRes 0;
     * zero or a negative value uses the two-argument overload. Returns null when no field matches
     * or any reflection or cast fails, so callers must check the result.
     */
    public static TypedArray getTypeArray(Context context, String attrsName, AttributeSet attrs, int defStyleAttr) {
        try {
            Class res = Class.forName(context.getPackageName() + ".R$styleable");
            Field[] fields = res.getFields();
            for (Field fieldDomain : fields) {
                if (fieldDomain.getName().equals(attrsName)) {
                    int[] indeceArray = (int[]) fieldDomain.get(null);
                    if (defStyleAttr > 0) {
                        return context.obtainStyledAttributes(attrs, indeceArray, defStyleAttr, 0);
                    }
                    return context.obtainStyledAttributes(attrs, indeceArray);
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

}
