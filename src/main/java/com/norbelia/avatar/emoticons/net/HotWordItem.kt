/*
 * Hot word entry for one category, holding its tag, caption texts and hot index.
 */
package com.norbelia.avatar.emoticons.net

import com.google.gson.annotations.SerializedName

/**
 * Only top_text is nullable, and every other field defaults to empty or zero.
 */
data class HotWordItem(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("category") val category: String = "",
    @SerializedName("tag") val tag: String = "",
    @SerializedName("top_text") val top_text: String? = null,
    @SerializedName("bottom_text") val bottom_text: String = "",
    @SerializedName("hot_index") val hot_index: Int = 0,
)
