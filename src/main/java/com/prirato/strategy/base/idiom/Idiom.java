/*
 * Gson model for one question in answer.json: an id, a topic, two options and the answer.
 * AnswerHelper.loadAnswers returns a list of these.
 */
package com.prirato.strategy.base.idiom;

import com.google.gson.annotations.SerializedName;

/**
 * 题库信息类
 */
public class Idiom {

    // 题目ID
    @SerializedName("id")
    public long answerId;
    // 主题
    @SerializedName("topic")
    public String topic;
    // 选项A
    @SerializedName("option_A")
    public String optionA;
    // 选项B
    @SerializedName("option_B")
    public String optionB;
    // 答案
    @SerializedName("answer")
    public String answer;

    @Override
    public String toString() {
        // The debug text labels each field with its JSON name rather than its Java name.
        return "Idiom{" +
                "id=" + answerId +
                ", topic=" + topic +
                ", option_A='" + optionA + '\'' +
                ", option_B=" + optionB +
                ", answer=" + answer +
                '}';
    }

}
