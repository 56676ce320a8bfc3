/*
 * Gson model for one alternative answer and its percentage, both kept as strings.
 */
package com.prirato.strategy.base.idiom;

import com.google.gson.annotations.SerializedName;

public class EvenAnswer {

    // 其他答案
    @SerializedName("even_answer")
    public String answer;
    // 百分比
    @SerializedName("even_percent")
    public String percent;

}
