/*
 * Adapts android.util.Property to int values, so subclasses implement setIntValue with a
 * primitive. The final set unboxes the Integer, and a null value throws.
 */
package com.prirato.strategy.base.ui;

import android.util.Property;

public abstract class IntProperty<T> extends Property<T, Integer> {

    public IntProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    public final void set(T object, Integer value) {
        setIntValue(object, value);
    }

    public abstract void setIntValue(T object, int value);
}
