/*
 * Locates fields by the fully qualified name of their type rather than by field name, and checks
 * an object's class by its exact name. findField does the search: it walks a class's declared
 * fields and, when asked, its superclasses' fields, and returns the first match in declaration
 * order. The other lookups wrap it, and getFieldValueByType also reads the value. Failures come
 * back as null rather than as exceptions.
 */
package com.prirato.strategy.base.util;

import java.lang.reflect.Field;

/**
 * Reflection over the ad networks' objects: classes are matched by name and fields are found by
 * the name of their type, so no network SDK is needed to compile.
 */
public class ReflectUtils {

    /** True when the object's own class has the given name; a subclass does not match. */
    public static boolean matchesClass(Object obj, String className) {
        return obj != null && obj.getClass().getName().equals(className);
    }

    /** The field declared on the named class whose type has the given name; null when none. */
    public static Field findFieldInClass(String className, String typeName) {
        try {
            // Class.forName also initializes the class, running its static initializers on the
            // first lookup.
            return findField(Class.forName(className), typeName, false);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The first field of the object's class or its superclasses whose type has the given name. */
    public static Field getFieldByType(Object obj, String typeName) {
        // A null obj throws NullPointerException here, unlike matchesClass, which returns false.
        return findField(obj.getClass(), typeName, true);
    }

    /**
     * Same result as getFieldByType, under another name.
     */
    public static Field findFieldByType(Object obj, String typeName) {
        return getFieldByType(obj, typeName);
    }

    /** The value of the field getFieldByType finds; null when there is no such field. */
    public static Object getFieldValueByType(Object obj, String typeName) {
        Field field = getFieldByType(obj, typeName);
        if (field == null) {
            return null;
        }
        try {
            // Needed for private fields; without it the read would throw IllegalAccessException,
            // which gives null here.
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /** The first field of cls (and, when inherited is set, of its superclasses) of the named type. */
    public static Field findField(Class<?> cls, String typeName, boolean inherited) {
        // With inherited false the update step sets c to null, so the body runs once, for cls
        // alone.
        for (Class<?> c = cls; c != null; c = inherited ? c.getSuperclass() : null) {
            for (Field field : c.getDeclaredFields()) {
                // Compares against Class.getName, so nested types must be given with '$' and
                // arrays in binary form, e.g. "[Ljava.lang.String;".
                if (field.getType().getName().equals(typeName)) {
                    return field;
                }
            }
        }
        return null;
    }
}
