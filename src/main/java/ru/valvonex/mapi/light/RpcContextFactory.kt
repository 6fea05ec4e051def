package ru.valvonex.mapi.light

import ru.valvonex.models.rpc.RpcContext
import ru.valvonex.models.user.User

/**
 * Builds the RpcContext of a content request: who asks (session, user id), for what content and
 * under which app versions. The actual version and subsite start unset (-1), so that
 * RpcContext.getAppVersion() falls back to the base version until a caller sets them.
 */
object RpcContextFactory {

    @JvmStatic
    fun create(
        session: String?,
        baseAppVersion: Int,
        castAppVersion: Int,
        castSubsiteId: Int,
        userId: Long,
        contentId: Int
    ): RpcContext {
        val context = RpcContext()
        context.session = session
        context.uid = userId.toString()
        context.baseAppVersion = baseAppVersion
        context.actualAppVersion = -1
        context.actualSubsiteId = -1
        context.castAppVersion = castAppVersion
        context.castSubsiteId = castSubsiteId
        context.contentid = contentId
        return context
    }

    /** For a request that is never cast: the cast version and subsite stay unset (-1). */
    @JvmStatic
    fun create(baseAppVersion: Int, user: User?, contentId: Int): RpcContext =
        create(user?.getSession(), baseAppVersion, -1, -1, user?.getActiveProfileId() ?: 0L, contentId)
}
