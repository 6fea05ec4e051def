/*
 * Sends a model message on the event bus with an IviContext holding the version code, the version
 * info and the given flag. It is sent at once when the version is cached, or once the first
 * version arrives.
 */
package ru.valvonex.appcore.entity

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.models.IviContext
import ru.valvonex.models.VersionInfo
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.EventBus

@Singleton
class VersionInfoProviderSender @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mEventBus: EventBus
) : VersionInfoProvider.Sender {

    override fun sendModelMessage(msg: Int, data: Boolean?) {
        mVersionProvider.withVersion { versionCode: Int, versionInfo: VersionInfo ->
            mEventBus.sendModelMessage(msg, IviContext(versionCode, versionInfo, data))
        }
    }
}
