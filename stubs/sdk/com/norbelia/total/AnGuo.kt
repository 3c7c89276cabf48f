/*
 * Stand-in for the maker's SDK, which cannot be had: only what MyApplication calls.
 */
package com.norbelia.total

import android.content.Context

object AnGuo {
    var moreApps = true
    var context: Context? = null

    fun showMoreApps(show: Boolean) {
        moreApps = show
    }

    fun init(context: Context, onComplete: () -> Unit) {
        this.context = context
        onComplete()
    }
}
