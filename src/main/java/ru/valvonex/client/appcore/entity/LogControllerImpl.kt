/*
 * Builds a problem log from device context pairs and device parameters and posts it to the general
 * API's logProblem call, reporting the outcome as a Boolean. There are two parallel paths: sendLog
 * uses RxJava and sendLogFlow uses coroutine Flow. Each one waits for the version, the device
 * token and the log text, keeps only the first triple, asserts the main thread and sends one
 * request. Both paths share getLog and LOG_SIZE_LIMIT.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import ru.valvonex.logging.DeviceParametersLogger
import ru.valvonex.logging.L
import ru.valvonex.logging.applog.ILogDatabase
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.LogMode
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

class LogControllerImpl @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mDeviceInfoProvider: DeviceInfoProvider,
    private val mLogDatabase: ILogDatabase,
    private val mDeviceIdProvider: DeviceIdProvider
) : LogController {

    /**
     * Uses LogMode.ALL while L.isLoging is set and LogMode.MAPI otherwise, then hands the
     * assembled context text to L.buildAppLog with the size limit.
     */
    private fun getLog(context: List<Pair<String, String?>>): String {
        val logMode = if (L.isLoging) LogMode.ALL else LogMode.MAPI

        // Context rows come first and device parameter rows after them, each row formatted in two
        // columns. Each group starts with a newline, so an empty context list still contributes
        // "\n".
        val context2 = context.joinToString(separator = "\n", prefix = "\n") {
            StringUtils.twoColumn(
                it.first,
                it.second
            )
        } + DeviceParametersLogger.INSTANCE.parameters.joinToString(
            separator = "\n",
            prefix = "\n"
        ) { StringUtils.twoColumn(it.key, it.value) }

        return L
            .buildAppLog(
                LOG_SIZE_LIMIT,
                logMode,
                mLogDatabase,
                context2
            )
    }

    override fun sendLog(): Observable<Boolean> {
        val version = mVersionInfoProvider.fromVersion()
        val verimatrixToken = mDeviceIdProvider.getVerimatrixToken()
        val log = mDeviceInfoProvider.buildDeviceInfo(false)
            .map(::getLog)
        // zip pairs the first item of each source, and take(1) ensures only that first triple
        // triggers a post.
        val request = Observable.zip(
            version,
            verimatrixToken,
            log
        ) { a, b, c -> Triple(a, b, c) }
            .take(1)
            .doOnNext { ThreadUtils.assertMain() }
            .flatMap { (version, token, context) ->
                RxRequests.simplePost(
                    Requester.GENERAL_API.logProblem(token, context, DefaultParams(version.first)),
                    false
                )
            }
        // Server errors become exceptions, a null result maps to false, and onErrorReturnItem
        // turns any error into a single false item.
        return request
            .compose(RxUtils.throwApiExceptionIfServerError())
            .map { it.get() ?: false }
            .onErrorReturnItem(false)
    }

    override fun sendLogFlow(): Flow<Boolean> {
        val version = mVersionInfoProvider.fromVersionFlow()
        val verimatrixToken = mDeviceIdProvider.getVerimatrixTokenFlow()
        val log = mDeviceInfoProvider.buildDeviceInfoFlow().map { getLog(it.toList()) }
        // combine emits only after all three flows have produced a value; take(1) stops later
        // emissions from sending the log again.
        val request = combine(
            version,
            verimatrixToken,
            log
        ) { a, b, c -> Triple(a, b, c) }
            .take(1)
            .onEach { ThreadUtils.assertMain() }
            .flatMapMerge { (version, token, context) ->
                val params = DefaultParams(version.first)
                val call = FlowRequester.GENERAL_API.logProblem(
                    token,
                    context,
                    params
                )
                FlowRequester.getWithFlow(MapiRetrofitSimplePostRequest(call))
            }
        // Unlike the Rx path, an empty result is also raised as an error here.
        return FlowUtils.betterErrorStackTrace(request)
            .throwApiExceptionIfServerError()
            .throwApiExceptionIfNoResult()
            .map { it.get() ?: false }
            .catch {
                // Collectors receive false and then the same error, because it is rethrown after
                // the emit.
                emit(false)
                throw it
            }
    }

    companion object {
        // Size limit passed to the app log builder
        private const val LOG_SIZE_LIMIT = 943718
    }
}
