package com.zennedor.kingdomeducationstaff.entity.schoolmaster;

import java.util.List;

/**
 * 描述：家长反馈，按天分组
 * A Java bean: SquareFeedbackFragment uses feedbackList right after its own null check.
 */
public class FeedbackBean {
    private List<OpinionBean> feedbackList;

    public List<OpinionBean> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<OpinionBean> feedbackList) {
        this.feedbackList = feedbackList;
    }
}
