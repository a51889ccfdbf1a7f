/*
 * Painting class detail in two groups: the activity period, the class score total with its display
 * text, the student works and the judges' scores; then the current judge's own score, its text and
 * reason, and whether commenting is allowed.
 */
package com.zennedor.kingdomeducationstaff.entity.schoolmaster

class PaintingClassInfoBean  {

    //待选吧才艺展示
    var actStartTime: String? = null //开始时间
    var actEndTime: String? = null //结束时间
    /**
     * Kept as a String, so any arithmetic on the total needs parsing first.
     */
    var classScore: String? = null //所有的分数总和
    var classScoreText: String? = null //20176+100+88+76/4人
    var worksList: List<WorksBean>? = null  //成绩
    var scoredJudgeList: List<ScoredJudgeBean>? = null  //评委

    //评委打分
    var currentScore: String? = null //当前分数
    var currentScoreText: String? = null
    var currentScoreReason: String? = null
    var commentState: String? = null //是否允许点评(1是，0否)

    inner class WorksBean  {
        var id: String? = null
        var stuName: String? = null
        var stuHeadImg: String? = null
        var imgs: String? = null
    }

    /**
     * One per entry in scoredJudgeList, keeping score and scoreText separate.
     */
    inner class ScoredJudgeBean  {
        var name: String? = null
        var headImg: String? = null
        var scoreText: String? = null
        var score: String? = null
        var scoreReason: String? = null
    }
}
