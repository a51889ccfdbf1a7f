/*
 * Stand-in for MultiStatePage (com.zy.multistatepage), which Maven Central does not serve here:
 * the error page, with the configured icon and message; a tap on it calls the retry listener.
 */
package com.zy.multistatepage.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiStatePage

class ErrorState : MultiState() {
    private var retry: OnRetryClickListener? = null

    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View =
        MultiStatePage.config.let { iconMessageView(context, it.errorIcon, it.errorMsg) }

    override fun onMultiStateViewCreate(view: View) {
        view.setOnClickListener { retry?.retry() }
    }

    fun retry(retry: OnRetryClickListener) {
        this.retry = retry
    }

    fun interface OnRetryClickListener {
        fun retry()
    }
}
