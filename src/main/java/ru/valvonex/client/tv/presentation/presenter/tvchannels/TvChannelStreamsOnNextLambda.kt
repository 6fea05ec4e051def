/*
 * Callback that receives an app version and VersionInfo. It passes the already loaded streams and
 * the version's parameters to onStreamsLoaded, with the skip and new-channel flags read from the
 * observer at call time.
 */
package ru.valvonex.client.tv.presentation.presenter.tvchannels

import kotlin.jvm.functions.Function2

import ru.valvonex.models.VersionInfo
import ru.valvonex.models.tv.TvStreams

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class TvChannelStreamsOnNextLambda(
    private val impl: TvChannelPresenterImpl, private val streams: TvStreams,
    private val observer: TvChannelPresenterImpl.TvChannelStreamsObserver
) : Function2<Number, VersionInfo, Unit> {
    /**
     * appVersion is not used; only versionInfo.parameters goes on.
     */
    override fun invoke(appVersion: Number, versionInfo: VersionInfo) {
        val parameters = versionInfo.parameters
        impl.onStreamsLoaded(
            streams,
            parameters,
            observer.isNeedSkipValvoro,
            observer.isNewChannelStarted
        )
    }
}
