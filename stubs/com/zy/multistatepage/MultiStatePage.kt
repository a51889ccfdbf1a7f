/*
 * Stand-in for MultiStatePage (com.zy.multistatepage), which Maven Central does not serve here:
 * holds the app-wide config.
 */
package com.zy.multistatepage

object MultiStatePage {
    var config = MultiStateConfig.Builder().build()
        private set

    @JvmStatic
    fun config(config: MultiStateConfig) {
        this.config = config
    }
}
