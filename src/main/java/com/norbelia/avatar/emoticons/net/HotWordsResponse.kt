package com.norbelia.avatar.emoticons.net

import com.google.gson.annotations.SerializedName

/**
 * 热门词汇数据
 */
data class HotWordsResponse(
    @SerializedName("categories") val categories: List<HotWordCategory> = emptyList(),
    @SerializedName("items") val items: List<HotWordItem> = emptyList(),
)
