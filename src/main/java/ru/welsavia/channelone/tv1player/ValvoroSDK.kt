/*
 * Stores the Application passed to init, with instance null until then, and uses it to set up
 * logging and the MAC address string.
 */
package ru.welsavia.channelone.tv1player

import android.app.Application
import kotlin.jvm.JvmStatic
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.MacAddressHelper

object ValvoroSDK {

    @JvmStatic
    var instance: Application? = null
        private set

    @JvmStatic
    fun init(applicationContext: Application) {
        instance = applicationContext
        initLoggi(applicationContext)
        setUpMacValue()
    }

    private fun initLoggi(applicationContext: Application) {
        Loggi.setTag(applicationContext.getString(R.string.app_name))
        // init always turns logging off, even if it was enabled before.
        Loggi.setIsEnabled(false)
    }

    private fun setUpMacValue() {
        MacAddressHelper.setupMacAddressString()
    }
}
