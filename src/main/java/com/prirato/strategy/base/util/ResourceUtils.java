/*
 * Looks up a string resource by its name at run time through getIdentifier; an unknown name yields
 * id 0 and so an empty string, not an exception.
 */
package com.prirato.strategy.base.util;

import android.content.Context;

/** Resources looked up by name; a missing string gives "". */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
