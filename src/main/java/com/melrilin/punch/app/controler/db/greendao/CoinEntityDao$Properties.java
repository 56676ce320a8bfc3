/*
 * Describes the five stored columns of a coin entity for the DAO layer. Each entry gives an index,
 * a Java type, a property name, a flag and a column name.
 */
package com.melrilin.punch.app.controler.db.greendao;

import com.prirato.strategy.base.dao.EntityProperty;

public class CoinEntityDao$Properties {
    public static final EntityProperty CreateTime = new EntityProperty(4, String.class, "createTime", false, "CREATE_TIME");
    public static final EntityProperty Amount = new EntityProperty(3, Integer.TYPE, "amount", false, "AMOUNT");
    public static final EntityProperty Desc = new EntityProperty(2, String.class, "desc", false, "DESC");
    public static final EntityProperty FromTask = new EntityProperty(1, String.class, "fromTask", false, "FROM_TASK");
    /**
     * Id is the only entry with the flag set to true. It has index 0 and the column "_id", and
     * uses boxed Long, while Amount uses primitive int.
     */
    public static final EntityProperty Id = new EntityProperty(0, Long.class, "id", true, "_id");
}
