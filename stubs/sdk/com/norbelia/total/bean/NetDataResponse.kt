/*
 * Stand-in for the maker's SDK server envelope, read by Gson: code 0 means success.
 */
package com.norbelia.total.bean

data class NetDataResponse<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null,
)
