/*
 * Gson-mapped level reward; LevelTaskAdapter gates each row on level and shows its amount.
 */
package com.prirato.strategy.base.task;

import com.google.gson.annotations.SerializedName;

public class LevelTaskBean {
    @SerializedName("id")
    public String taskId;
    @SerializedName("t_id")
    public String tId;
    @SerializedName("level")
    public int level;
    @SerializedName("amount")
    public int amount;
}
