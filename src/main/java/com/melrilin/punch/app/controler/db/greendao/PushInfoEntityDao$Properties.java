/*
 * Lists the six columns of a push-info entity, each as an index, Java type, property name, flag
 * and column name. Indexes run from 0 to 5, but the fields are declared out of that order.
 */
package com.melrilin.punch.app.controler.db.greendao;

import com.prirato.strategy.base.dao.EntityProperty;

public class PushInfoEntityDao$Properties {
    public static final EntityProperty Start_time = new EntityProperty(2, String.class, "start_time", false, "START_TIME");
    public static final EntityProperty Content = new EntityProperty(1, String.class, "content", false, "CONTENT");
    /**
     * IsShow is the only primitive boolean column, and Start_time, End_time and Time are all held
     * as String.
     */
    public static final EntityProperty IsShow = new EntityProperty(5, Boolean.TYPE, "isShow", false, "IS_SHOW");
    public static final EntityProperty Time = new EntityProperty(4, String.class, "time", false, "TIME");
    public static final EntityProperty Id = new EntityProperty(0, Long.class, "id", true, "_id");
    public static final EntityProperty End_time = new EntityProperty(3, String.class, "end_time", false, "END_TIME");
}
