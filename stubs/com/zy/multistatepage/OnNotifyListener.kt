/*
 * Stand-in for MultiStatePage (com.zy.multistatepage), which Maven Central does not serve here:
 * called once a state's view is shown.
 */
package com.zy.multistatepage

fun interface OnNotifyListener<T : MultiState> {
    fun onNotify(multiState: T)
}
