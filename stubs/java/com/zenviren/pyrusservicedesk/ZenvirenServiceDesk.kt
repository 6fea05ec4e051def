/*
 * Stand-in for the entry points of the service desk SDK (the support chat) that the app calls; the
 * SDK's own code for them is not in the tree and no registry serves it. See ZenvirenServiceDesk.
 */
package com.zenviren.pyrusservicedesk

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import com.zenviren.pyrusservicedesk.sdk.updates.NewReplySubscriber

/**
 * The support chat of one user (appId, userId and securityKey as init receives them). It keeps the
 * conversation ([comments]); [sendComment] adds the user's comment and sends it to the service
 * desk, [refreshFeed] reads the conversation back and tells the reply subscribers when the support
 * has answered. The service desk is reached at the address of the system property
 * "servicedesk.base.url" (POST <base>AddComment and <base>GetFeed with JSON bodies); without it the
 * comments stay on the device.
 */
class ZenvirenServiceDesk private constructor(
    val application: Application,
    val appId: String,
    val userId: String,
    val securityKey: String,
) {
    /** One comment of the conversation; inbound ones come from the user, the others from the support. */
    class Comment(val id: Long, val body: String, val isInbound: Boolean, val authorName: String?)

    val preferences: SharedPreferences =
        application.getSharedPreferences("zenviren_service_desk", Context.MODE_PRIVATE)

    val sharedViewModel = SharedViewModel()

    /** Called when the chat screen closes; the app clears it before opening the chat. */
    var onStopCallback: OnStopCallback? = null

    val comments: MutableList<Comment> = CopyOnWriteArrayList()

    internal var pushToken: String? = null

    private var lastSeenReplyId = 0L

    /**
     * Adds the user's comment to the conversation and sends it to the service desk (when one is
     * set). Runs the request on the calling thread. Returns the comment as shown.
     */
    fun sendComment(text: String): Comment = addComment(text).also { postComment(it) }

    /** Adds the user's comment to the conversation held, as it shows before it is sent. */
    fun addComment(text: String): Comment =
        Comment(nextLocalId(), text, true, CONFIGURATION?.userName).also { comments.add(it) }

    /** Sends a comment added by [addComment] to the service desk (when one is set), on the calling thread. */
    fun postComment(comment: Comment) {
        val base = baseUrl() ?: return
        val body = requestBody().put("comment", comment.body).put("user_name", CONFIGURATION?.userName ?: "")
        post(base + "AddComment", body)
    }

    /**
     * Reads the conversation from the service desk (when one is set) in place of the one held, and
     * tells the subscribers whether a support reply came that had not been seen. Runs on the calling
     * thread; returns the conversation.
     */
    fun refreshFeed(): List<Comment> {
        val base = baseUrl() ?: return comments
        val answer = post(base + "GetFeed", requestBody().put("keep_unread", false)) ?: return comments
        val list = JSONObject(answer).optJSONArray("comments") ?: JSONArray()
        val read = (0 until list.length()).map { i ->
            val item = list.getJSONObject(i)
            Comment(
                item.optLong("comment_id"),
                item.optString("body"),
                item.optBoolean("is_inbound"),
                item.optJSONObject("author")?.optString("name"),
            )
        }
        comments.clear()
        comments.addAll(read)
        val lastReply = read.filter { !it.isInbound }.maxOfOrNull { it.id } ?: 0L
        val hasNewReply = lastReply > lastSeenReplyId
        lastSeenReplyId = maxOf(lastSeenReplyId, lastReply)
        subscribers.forEach { it.onNewReply(hasNewReply) }
        return comments
    }

    private fun nextLocalId(): Long = -(comments.size + 1).toLong()

    private fun requestBody() = JSONObject()
        .put("app_id", appId)
        .put("user_id", userId)
        .put("security_key", securityKey)
        .put("version", API_VERSION)

    private fun post(url: String, body: JSONObject): String? {
        val request = Request.Builder()
            .url(url)
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        return client.newCall(request).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    }

    companion object {
        const val TAG = "ZenvirenServiceDesk"

        private const val API_VERSION = 1

        /** How the chat screen looks (title, welcome message, names); the app sets it before opening it. */
        @JvmField
        var CONFIGURATION: ServiceDeskConfiguration? = null

        private var instance: ZenvirenServiceDesk? = null

        private val subscribers = CopyOnWriteArraySet<NewReplySubscriber>()

        private val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build()

        private fun baseUrl(): String? =
            System.getProperty("servicedesk.base.url")?.takeIf { it.isNotEmpty() }
                ?.let { if (it.endsWith("/")) it else "$it/" }

        /** Starts (or restarts, for another user) the chat of the given user. */
        @JvmStatic
        fun init(application: Application, appId: String, userId: String, securityKey: String) {
            val current = instance
            if (current != null && current.appId == appId && current.userId == userId && current.securityKey == securityKey) return
            instance = ZenvirenServiceDesk(application, appId, userId, securityKey)
        }

        /** The chat started by [init]; throws before it. */
        @JvmStatic
        fun get(): ZenvirenServiceDesk = instance ?: throw IllegalStateException("ZenvirenServiceDesk.init was not called")

        /** Drops the conversation held (e.g. after the user changed) and reads it again in the background. */
        @JvmStatic
        fun refresh() {
            val desk = get()
            desk.comments.clear()
            desk.lastSeenReplyId = 0L
            Thread { runCatching { desk.refreshFeed() } }.start()
        }

        /** Keeps the push token for the chat's replies; the callback hears the result. */
        @JvmStatic
        fun setPushToken(token: String?, callback: SetPushTokenCallback) {
            val desk = instance
            if (desk == null) {
                callback.onResult(IllegalStateException("ZenvirenServiceDesk.init was not called"))
                return
            }
            desk.pushToken = token
            callback.onResult(null)
        }

        @JvmStatic
        fun subscribeToReplies(subscriber: NewReplySubscriber) {
            subscribers.add(subscriber)
        }

        @JvmStatic
        fun unsubscribeFromReplies(subscriber: NewReplySubscriber) {
            subscribers.remove(subscriber)
        }
    }
}
