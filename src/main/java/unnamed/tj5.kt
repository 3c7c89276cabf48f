/*
 * The app's own base Application class, extended by MyApplication.
 */
package unnamed

import android.app.Application

open class tj5 : Application()
