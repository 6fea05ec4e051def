/*
 * Declares cast control. Rx streams report device connection, updates, failures, disconnects,
 * easy-auth messages and the end of a search. The methods discover devices, connect with a token,
 * send auth or code-update messages, and end cast or DIAL sessions.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.models.cast.CastDeviceData

interface CastController {
    fun getDeviceConnectedObservable(): Observable<Byte>

    fun getDeviceUpdatedObservable(): Observable<Boolean>

    fun getCastConnectionFailerObservable(): Observable<Boolean>

    fun getCastDisconnectObservable(): Observable<Boolean>

    /** Messages from the receiver app (the easy-auth token). */
    fun easyAuthObservable(): Observable<String>

    fun stopSearchObservable(): Observable<Boolean>

    val devices: Array<CastDeviceData>

    fun clear()

    fun endSession()

    fun endDialSession()

    fun connectToDevice(device: CastDeviceData, token: String)

    val isAtvApp: Boolean

    fun sendMessageForEasyAuth(jsonMessageToken: String)

    fun sendMessageForUpdateCode(jsonMessageToken: String)

    fun startDiscovery()

    companion object
}
