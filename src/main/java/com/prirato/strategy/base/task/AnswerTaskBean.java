/*
 * Gson-mapped reward task; taskType has no annotation, so it binds by its own field name, and
 * TaskRewardAdapter requires it to be non-null.
 */
package com.prirato.strategy.base.task;

import com.google.gson.annotations.SerializedName;

public class AnswerTaskBean {
    @SerializedName("id")
    public String taskId;
    @SerializedName("t_id")
    public String tId;
    @SerializedName("require")
    public int requiredCount;
    @SerializedName("amount")
    public int amount;
    public String taskType;

    @Override
    public String toString() {
        return "AnswerTaskBean{" +
                "id='" + taskId + '\'' +
                ", tId='" + tId + '\'' +
                ", require=" + requiredCount +
                ", amount=" + amount +
                ", taskType='" + taskType + '\'' +
                '}';
    }
}
