/*
 * Stand-in for MultiStatePage (com.zy.multistatepage), which Maven Central does not serve here:
 * the icons, messages and fade duration the built-in states use.
 */
package com.zy.multistatepage

class MultiStateConfig(
    val alphaDuration: Long,
    val errorIcon: Int,
    val emptyIcon: Int,
    val emptyMsg: String,
    val loadingMsg: String,
    val errorMsg: String
) {
    class Builder {
        private var alphaDuration = 500L
        private var errorIcon = 0
        private var emptyIcon = 0
        private var emptyMsg = ""
        private var loadingMsg = ""
        private var errorMsg = ""

        fun alphaDuration(duration: Long) = apply { alphaDuration = duration }
        fun errorIcon(icon: Int) = apply { errorIcon = icon }
        fun emptyIcon(icon: Int) = apply { emptyIcon = icon }
        fun emptyMsg(msg: String) = apply { emptyMsg = msg }
        fun loadingMsg(msg: String) = apply { loadingMsg = msg }
        fun errorMsg(msg: String) = apply { errorMsg = msg }
        fun build() = MultiStateConfig(alphaDuration, errorIcon, emptyIcon, emptyMsg, loadingMsg, errorMsg)
    }
}
