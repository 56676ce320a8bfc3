/*
 * Gson model of one reward task. claimed has no SerializedName, so Gson matches it by the field
 * name itself. award is in units of 1/10000 yuan, as RewardAdapter's division shows.
 */
package com.prirato.strategy.base.idiom;

import com.google.gson.annotations.SerializedName;

public class RewardTask {

    // 是否已领取
    public boolean claimed;

    // 任务id
    @SerializedName("id")
    public String taskId;
    // 任务类型id
    @SerializedName("t_id")
    public String typeId;
    // 奖励价值
    @SerializedName("award")
    public int award;
    // 任务描述
    @SerializedName("desc")
    public String description;
    // 需要的答题数量
    @SerializedName("req_count")
    public int requiredCount;
    // 需要的数值
    @SerializedName("req_value")
    public int requiredValue;
}
