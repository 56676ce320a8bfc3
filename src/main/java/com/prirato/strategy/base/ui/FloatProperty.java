/*
 * Adapts android.util.Property to float values, so subclasses implement setFloatValue with a
 * primitive. The final set unboxes the Float, and a null value throws.
 */
package com.prirato.strategy.base.ui;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void set(T object, Float value) {
        setFloatValue(object, value);
    }

    public abstract void setFloatValue(T object, float value);
}
