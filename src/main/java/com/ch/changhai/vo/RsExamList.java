/*
 * Survey answer: data holds one ExamList per question, pairing a QuestionBean with its list of
 * AnswerBean options.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 问卷的题目列表：每题一个问题和它的选项
 */
public class RsExamList extends BaseModel {
    /**
     * There is no setter, so data is filled only through direct field writes.
     */
    private List<ExamList> data;

    public List<ExamList> getData() {
        return data;
    }

    public static class ExamList implements Serializable {
        private QuestionBean question;
        private List<AnswerBean> answer;

        public QuestionBean getQuestion() {
            return question;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }
    }
}
