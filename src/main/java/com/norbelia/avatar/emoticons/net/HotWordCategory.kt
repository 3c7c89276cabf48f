/*
 * Category key and display name for hot-word lists, mapped by Gson.
 */
package com.norbelia.avatar.emoticons.net

import com.google.gson.annotations.SerializedName

data class HotWordCategory(
    @SerializedName("key") val key: String = "",
    @SerializedName("name") val name: String = "",
)
