/*
 * Generic page of results that Gson maps from JSON, returned by the AvatarApi list calls.
 */
package com.norbelia.avatar.emoticons.net

import com.google.gson.annotations.SerializedName

/**
 * With no arguments, this describes an empty single page.
 */
data class AvatarPageData<T>(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("per_page") val per_page: Int = 20,
    @SerializedName("current_page") val current_page: Int = 1,
    @SerializedName("last_page") val last_page: Int = 1,
    @SerializedName("data") val data: List<T> = emptyList(),
)
