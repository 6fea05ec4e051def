/*
 * Builds ordered URL sequences for trying one address after another, dropping empty strings and
 * keeping duplicates.
 */
package ru.welsavia.channelone.tv1player.util

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

object CollectionUtils {

    @JvmStatic
    fun createValidQueue(url: String?, urls: List<String>?): Queue<String> {
        val queue = ConcurrentLinkedQueue<String>()

        if (!url.isNullOrEmpty()) {
            queue.add(url)
        }

        urls?.shuffled()?.forEach { validUrl ->
            if (!validUrl.isNullOrEmpty()) {
                queue.add(validUrl)
            }
        }

        return queue
    }

    @JvmStatic
    fun createValidQueue(urls: List<String>?): Queue<String> {
        val queue = ConcurrentLinkedQueue<String>()

        urls?.forEach { validUrl ->
            if (!validUrl.isNullOrEmpty()) {
                queue.add(validUrl)
            }
        }

        return queue
    }

    @JvmStatic
    fun createValidList(url: String?, urls: List<String>?): List<String> {
        val queue = ArrayList<String>()

        if (!url.isNullOrEmpty()) {
            queue.add(url)
        }

        urls?.shuffled()?.forEach { validUrl ->
            if (!validUrl.isNullOrEmpty()) {
                queue.add(validUrl)
            }
        }

        return queue
    }

}
