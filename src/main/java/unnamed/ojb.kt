/*
 * App set-up run by MyApplication.initSdk: builds the app's one AvatarApi client for the `avatar.server` setting.
 */
package unnamed

import android.app.Application
import com.norbelia.avatar.emoticons.net.AvatarApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ojb {

    @Volatile
    var api: AvatarApi? = null

    fun q(app: Application) {
        api = Retrofit.Builder()
            .baseUrl(System.getProperty("avatar.server", "http://127.0.0.1:8080/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AvatarApi::class.java)
    }

    companion object {
        @JvmField
        val a = ojb()
    }
}
