/*
 * One student in a class as sent by the server, with flags for works and term reports and a list
 * of parent contacts. Every field is a string or a list kept as received, except relation, which
 * is an Integer code.
 */
package com.zennedor.kingdomeducationstaff.entity;

import java.util.List;

/**
 * A Java bean: PopupCall calls getRelation() and getParAccount() on its contacts.
 */
public class ClassMemberBean {
    private String id; //学生id
    private String classId;
    private String name;
    private String headImg;
    private String age;
    private String sex; //1 男
    private String worksId; //0 无作品
    private String semevalReportId; //0 无学期报告
    /**
     * Stored and returned as it is, without a copy, so changes made through the getter reach this
     * member; it is null when no list was set.
     */
    private List<ContactInfoBean> contactInfoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWorksId() {
        return worksId;
    }

    public void setWorksId(String worksId) {
        this.worksId = worksId;
    }

    public String getSemevalReportId() {
        return semevalReportId;
    }

    public void setSemevalReportId(String semevalReportId) {
        this.semevalReportId = semevalReportId;
    }

    public List<ContactInfoBean> getContactInfoList() {
        return contactInfoList;
    }

    public void setContactInfoList(List<ContactInfoBean> contactInfoList) {
        this.contactInfoList = contactInfoList;
    }

    /**
     * Static, so a contact can be created on its own without an enclosing ClassMemberBean.
     */
    public static class ContactInfoBean {
        /**
         * An Integer rather than an int, so a missing relation stays null instead of becoming 0.
         */
        private Integer relation; //1父亲 2母亲 3爷爷 4奶奶 5外公 6外婆 7其它
        private String parAccount; //家长手机号

        public Integer getRelation() {
            return relation;
        }

        public void setRelation(Integer relation) {
            this.relation = relation;
        }

        public String getParAccount() {
            return parAccount;
        }

        public void setParAccount(String parAccount) {
            this.parAccount = parAccount;
        }
    }
}
