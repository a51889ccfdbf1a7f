/*
 * One class on the campus square: its id, name, avatar and classify value, plus the student works
 * shown under it. The nested WorksBean holds only images and is a different type from the entity
 * package's WorksBean, so code that uses both must qualify one of them.
 */
package com.zennedor.kingdomeducationstaff.entity.schoolmaster;

import java.util.List;

/**
 * 描述：校园广场实体
 * A Java bean: the screens take stuWorksList both as List<WorksBean> and as MutableList<WorksBean?>.
 */
public class CampusSquareBean {
    private String id; //班级id
    private String name; //班级名称
    private String imgs; //班级头像
    private String classify;
    /**
     * Null when the response has no list. The getter returns this list itself, not a copy.
     */
    private List<WorksBean> stuWorksList;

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

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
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
