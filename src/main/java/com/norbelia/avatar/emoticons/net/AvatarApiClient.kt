/*
 * The app's one AvatarApi client, built by MyApplication.initSdk for the `avatar.server` setting.
 */
package com.norbelia.avatar.emoticons.net

import android.app.Application
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds one shared AvatarApi that init builds with Retrofit and Gson. Its base URL comes from the
 * avatar.server system property, with a local default. api stays null until init runs.
 */
class AvatarApiClient {

    /**
     * Volatile, so that a thread polling api sees the value that init writes from another thread.
     */
    @Volatile
    var api: AvatarApi? = null

    fun init(app: Application) {
        api = Retrofit.Builder()
            .baseUrl(System.getProperty("avatar.server", "http://127.0.0.1:8080/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AvatarApi::class.java)
    }

    companion object {
        @JvmField
        val instance = AvatarApiClient()
    }
}
