/*
 * One painting evaluation activity with its name, start and end time and the classes taking part.
 * Each taking-part class carries its own scoring state, election flags, score and student works,
 * so any decision about scoring or electing is made per class from these fields. Its nested
 * WorksBean, like the one in CampusSquareBean, holds only images and is a distinct type.
 */
package com.zennedor.kingdomeducationstaff.entity.schoolmaster;

import java.util.List;

/**
 * 描述：评画活动
 * A Java bean: SquarePinhuaFragment uses stuWorksList right after its own null check.
 */
public class PaintingEvaluationBean {
    private String id;
    private String name;
    private String startTime;
    private String endTime;
    /**
     * Null when the response omits it. The getter hands back this list itself.
     */
    private List<PaintingClassBean> classList; //参与班级

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<PaintingClassBean> getClassList() {
        return classList;
    }

    public void setClassList(List<PaintingClassBean> classList) {
        this.classList = classList;
    }

    public static class PaintingClassBean {
        private String id; //评画班级id
        private String className;
        private String classImgs;
        /**
         * Compare as a string. A null or unlisted value matches none of the three states.
         */
        private String commentState; //0不可评分 1可评分 2已评分
        private String electState; //1已推选
        /**
         * Per the comments here, electing needs both ifSponsor "1" and classScore above 0. This
         * bean enforces neither.
         */
        private String ifSponsor; //1可推选
        /**
         * Boxed Float, so it can be null. Check for null before comparing it with 0, because
         * unboxing null throws NullPointerException.
         */
        private Float classScore; //大于0才可推选
        private List<WorksBean> stuWorksList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassImgs() {
            return classImgs;
        }

        public void setClassImgs(String classImgs) {
            this.classImgs = classImgs;
        }

        public String getCommentState() {
            return commentState;
        }

        public void setCommentState(String commentState) {
            this.commentState = commentState;
        }

        public String getElectState() {
            return electState;
        }

        public void setElectState(String electState) {
            this.electState = electState;
        }

        public String getIfSponsor() {
            return ifSponsor;
        }

        public void setIfSponsor(String ifSponsor) {
            this.ifSponsor = ifSponsor;
        }

        public Float getClassScore() {
            return classScore;
        }

        public void setClassScore(Float classScore) {
            this.classScore = classScore;
        }

        public List<WorksBean> getStuWorksList() {
            return stuWorksList;
        }

        public void setStuWorksList(List<WorksBean> stuWorksList) {
            this.stuWorksList = stuWorksList;
        }

        public static class WorksBean {
            private String imgs;

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }
        }
    }
}
