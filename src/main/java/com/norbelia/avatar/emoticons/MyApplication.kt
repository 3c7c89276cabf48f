/*
 * Application startup: hides the more-apps display, then initializes AnGuo and starts further
 * setup on a background coroutine.
 */
package com.norbelia.avatar.emoticons

import android.app.Application

import com.norbelia.avatar.emoticons.net.AvatarApiClient
import com.norbelia.total.AnGuo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyApplication : Application() {

    private fun initSdk(app: MyApplication){
        // 在IO协程中初始化
        CoroutineScope(Dispatchers.IO).launch {
            AvatarApiClient.instance.init(app)
        }
    }

    override fun onCreate() {
        super.onCreate()

        AnGuo.showMoreApps(false)

        // initSdk is called only from onComplete, so its IO work starts after AnGuo reports that
        // init has finished.
        AnGuo.init(
            this,
            onComplete = {
                initSdk(this)

            }
        )

    }

}
