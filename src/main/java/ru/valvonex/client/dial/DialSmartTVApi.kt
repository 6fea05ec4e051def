/*
 * Holds the shared connect-then-play flow for TV targets. play turns a content id and start time
 * into a JSON RPC message and either sends it at once or queues it until onConnected. Subclasses
 * supply launch. The base connect counts the device as connected immediately.
 */
package ru.valvonex.client.dial

import ru.valvonex.utils.ThreadUtils
import java.util.Locale

abstract class DialSmartTVApi(val userSession: () -> String?, val userId: () -> Long, val device: SsdpDevice){
    companion object {
        private const val PLAY_TEMPLATE = """
				{
				"action":"play",
				"action_params":
					{
						"session":"%1${'$'}s",
						"uid":%2${'$'}d,
						"content_id":"%3${'$'}d",
						"start_time":"%4${'$'}d",
						"content_type":"content"
						},
						"type":"rpc"
					}
				"""
    }
    @Volatile
    var mIsConnected = false
    @Volatile
    var mLaunchCommand: () -> Unit = {}
    @Volatile
    var mLastCommand: () -> Unit = {}
    open fun connect() {
        onConnected()
    }

    open fun disconnect() {
        mLastCommand = {}
    }

    abstract fun launch(msg: String)
    fun launchLast(msg: String, strongCheck: Boolean) {
        val commandTemp = { launch(msg) }
        mLastCommand = commandTemp
        ThreadUtils.runOnWorker(Runnable {
            // With strongCheck set, the command runs only if no newer launchLast replaced
            // mLastCommand first, compared by reference. play passes false, so its messages run
            // whenever the device is still connected.
            if ((!strongCheck || mLastCommand === commandTemp) && device.isConnected) {
                commandTemp()
            }
        }, true)
    }

    fun onConnected() {
        // The flag and the queued command change together under the lock, so a concurrent play
        // either queues before this runs or already sees the flag. The command itself runs outside
        // the lock.
        val command = synchronized(this) {
            mIsConnected = true
            val queued = mLaunchCommand
            mLaunchCommand = {}
            queued
        }
        (command)()
    }

    fun play(contentId: Int, startTime: Int) {
        // For contentId 42 and startTime 0 this gives "content_id":"42","start_time":"0", with all
        // whitespace stripped from the whole message.
        val json = PLAY_TEMPLATE.format(Locale.ROOT, userSession(), userId(), contentId, startTime).replace("[\t\n\r ]".toRegex(), "")
        val connected = synchronized(this) {
            val isConnected = mIsConnected
            if (!isConnected) {
                // Only the latest play is kept while disconnected, because each call overwrites
                // the previous queued lambda.
                mLaunchCommand = {
                    launchLast(json, false)
                }
            }
            isConnected
        }
        if (connected) {
            launchLast(json, false)
        }
    }
}
