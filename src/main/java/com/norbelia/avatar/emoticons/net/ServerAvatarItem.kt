package com.norbelia.avatar.emoticons.net

import com.google.gson.annotations.SerializedName

/**
 * 服务端返回的形象数据项
 */
data class ServerAvatarItem(
    @SerializedName("id")
    val id: Long = 0L,

    @SerializedName("userid")
    val userid: String = "",

    @SerializedName("app_key")
    val app_key: String = "",

    @SerializedName("category")
    val category: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("image_url")
    val image_url: String = "",

    @SerializedName("image_url_right")
    val image_url_right: String = "",

    @SerializedName("cover_url")
    val cover_url: String = "",

    @SerializedName("status")
    val status: Int = 1,

    @SerializedName("like_count")
    val like_count: Int = 0,

    @SerializedName("refuse_reason")
    val refuse_reason: String? = null,

    @SerializedName("created_at")
    val created_at: String? = null,
)
