/*
 * Implements PartnerTokenApi over an account-linking service reached through a BinderHelper.
 * getPartnerToken makes a direct service call and converts the returned DTO with mapDtoResult.
 * isPrelogin hands the service a callback stub and suspends until that callback delivers the
 * status. The methods share only the helper and logger and need no call order.
 */
package ru.evlatix.services.partner.token.api

import kotlinx.coroutines.withContext
import ru.evlatix.common.binderhelper.BinderHelper
import ru.evlatix.common.coroutines.CoroutineDispatchers
import ru.evlatix.common.logger.Logger
import ru.evlatix.services.auth.aidl.IAccountLinkingService
import ru.evlatix.services.auth.aidl.callbacks.PreloginStatusCallback
import ru.evlatix.services.partner.token.PartnerTokenApi
import ru.evlatix.services.partner.token.api.mapper.mapDtoResult
import ru.evlatix.services.partner.token.entities.PartnerToken
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class PartnerTokenImpl(
    private val helper: BinderHelper<IAccountLinkingService>,
    private val dispatchers: CoroutineDispatchers,
) : PartnerTokenApi {

    private val logger = Logger.get("PartnerTokenImpl")

    /**
     * The service call and mapping run on dispatchers.io, off the caller's dispatcher.
     */
    override suspend fun getPartnerToken(): Result<PartnerToken> = withContext(dispatchers.io) {
        logger.debug { "getPartnerToken()" }
        val resultDto = helper.executeWithResult { getPartnerToken() }
        logger.debug { "getPartnerToken(): resultDto = $resultDto" }
        val result = resultDto.mapDtoResult()
        logger.debug { "getPartnerToken(): got result: $result" }
        result
    }

    /**
     * Unlike getPartnerToken, this switches no dispatcher; its Result comes straight from
     * suspendExecuteWithResult.
     */
    override suspend fun isPrelogin(): Result<Boolean> {
        logger.debug { "isPrelogin()" }
        // The service reports the status through a callback, so the call is bridged into a suspension
        val value = helper.suspendExecuteWithResult {
            // The continuation resumes once with the callback's value; a second onResult would
            // throw, and if none arrives the caller stays suspended.
            suspendCoroutine<Boolean> { cont ->
                fetchPreloginStatus(object : PreloginStatusCallback.Stub() {
                    override fun onResult(isPrelogin: Boolean) {
                        logger.debug { "isPrelogin(): onResult, $isPrelogin" }
                        cont.resume(isPrelogin)
                    }
                })
            }
        }
        logger.debug { "isPrelogin(): result = $value" }
        return value
    }
}
