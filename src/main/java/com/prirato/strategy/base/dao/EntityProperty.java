/*
 * An immutable value: all five fields are final, set once by the constructor and read directly, so
 * one instance describes its column for as long as it is kept.
 */
package com.prirato.strategy.base.dao;

/**
 * One column of a greenDAO entity table: its ordinal, Java type, property name, whether it is the
 * primary key, and its column name.
 */
public class EntityProperty {
    public final int ordinal;
    public final Class<?> type;
    public final String name;
    public final boolean primaryKey;
    public final String columnName;

    public EntityProperty(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.ordinal = ordinal;
        this.type = type;
        this.name = name;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }
}
