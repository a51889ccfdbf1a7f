/*
 * Stand-in for MultiStatePage (com.zy.multistatepage), which Maven Central does not serve here:
 * a state page that a MultiStateContainer shows in place of its content.
 */
package com.zy.multistatepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class MultiState {
    abstract fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View

    abstract fun onMultiStateViewCreate(view: View)
}
