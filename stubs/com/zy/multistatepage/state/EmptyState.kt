/*
 * Stand-in for MultiStatePage (com.zy.multistatepage), which Maven Central does not serve here:
 * the empty page, with the configured icon and message.
 */
package com.zy.multistatepage.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiStatePage

class EmptyState : MultiState() {
    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View =
        MultiStatePage.config.let { iconMessageView(context, it.emptyIcon, it.emptyMsg) }

    override fun onMultiStateViewCreate(view: View) {}
}
