package com.norbelia.avatar.emoticons.net

import com.norbelia.total.bean.NetDataResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 分身表情服务端API
 */
interface AvatarApi {

    /**
     * 上传头像到社区
     */
    @Multipart
    @POST("/app/avatar/upload")
    suspend fun uploadAvatar(
        @Part image: MultipartBody.Part,
        @Part cover: MultipartBody.Part? = null,
        @Part("title") title: RequestBody,
        @Part("category") category: RequestBody,
        @Part("app_key") appKey: RequestBody,
        @Part("userId") userId: RequestBody,
    ): NetDataResponse<ServerAvatarItem>

    /**
     * 获取社区头像列表（分页）
     */
    @GET("/app/avatar/community")
    suspend fun getCommunityAvatars(
        @Query("category") category: String = "all",
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 30,
    ): NetDataResponse<AvatarPageData<ServerAvatarItem>>

    /**
     * 热门词汇
     */
    @GET("/app/avatar/hot-words")
    suspend fun getHotWords(
        @Query("category") category: String? = null,
    ): NetDataResponse<HotWordsResponse>

    /**
     * 获取用户自己上传的头像
     */
    @GET("/app/avatar/user-uploads")
    suspend fun getUserUploads(
        @Query("userId") userId: String,
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 50,
    ): NetDataResponse<AvatarPageData<ServerAvatarItem>>

    /**
     * 点赞头像
     */
    @POST("/app/avatar/like")
    suspend fun likeAvatar(
        @Query("id") id: Long,
    ): NetDataResponse<Map<String, Any>>
}
