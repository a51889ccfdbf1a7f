package com.zennedor.kingdomeducationstaff

//schoolmaster 校长
//teacher 教师
object Constants {

    /**
     * String values naming the two staff roles, schoolmaster and teacher.
     */
    public const val XZHANG = "schoolmaster"
    public const val JSHI = "teacher"
}
