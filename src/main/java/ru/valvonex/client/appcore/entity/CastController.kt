package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn
import ru.valvonex.models.cast.CastDeviceData

interface CastController {
    /**
     * Every stream getter here may return null, so callers check before subscribing.
     */
    fun getDeviceConnectedObservable(): ObservableObserveOn<*>?

    fun getDeviceUpdatedObservable(): ObservableObserveOn<*>?

    fun getCastConnectionFailerObservable(): ObservableObserveOn<*>?

    fun getCastDisconnectObservable(): ObservableObserveOn<*>?

    fun easyAuthObservable(): ObservableObserveOn<*>?

    fun stopSearchObservable(): ObservableObserveOn<*>?

    val devices: Array<CastDeviceData?>?

    fun clear()

    fun endSession()

    fun endDialSession()

    fun connectToDevice(device: CastDeviceData?, playListName: String?)

    val isAtvApp: Boolean

    fun sendMessageForEasyAuth(message: String?)

    fun sendMessageForUpdateCode(message: String?)

    fun startDiscovery()

    /**
     * The empty companion allows extension members on CastController itself.
     */
    companion object
}
