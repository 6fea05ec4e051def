package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable

import io.appmetrica.analytics.impl.`n0$$ExternalSyntheticLambda0`
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.valvonex.exodownloader.`ExoTask$$ExternalSyntheticOutline0`
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRequest
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.RequestSignatureKeysHolder
import ru.valvonex.tools.secure.BlowfishCmac
import ru.valvonex.utils.Assert
import ru.valvonex.utils.HexUtils
import java.util.Locale
import javax.inject.Inject

class VideoDescriptorRepositoryImpl @Inject constructor(val mPreferencesManager: PreferencesManager) : VideoDescriptorRepository {

    override fun getVideoDescriptor(contentId: Int, appVersion: Int): Observable<*> {
        return getVideoDescriptor(contentId, appVersion, false)
    }

    override fun getAdditionalVideoDescriptor(contentId: Int, appVersion: Int): Observable<*> {
        return getVideoDescriptor(contentId, appVersion, true)
    }

    fun getVideoDescriptor(contentId: Int, appVersion: Int, isAdditional: Boolean): Observable<*> {
        // Keys and the preference are read on the calling thread. Everything inside the callable
        // and flatMap runs on the IO scheduler once subscribed.
        val defaultRequestKeys = RequestSignatureKeysHolder.getDefaultKeys()
        val onlyStereoSound = mPreferencesManager.get(PREF_PLAYER_ONLY_STEREO_SOUND, false)

        // The callable yields the string value passed to the request builders
        return ObservableFromCallable<Any>(`n0$$ExternalSyntheticLambda0`(defaultRequestKeys, 13)).flatMap { value ->
            val requestKeys = value as String
            val path = if (isAdditional) "additional/video/get/v7/" else "video/get/v7/"
            val params = if (isAdditional) {
                Requester.getAdditionalDataRequestBuilderWithoutSign(requestKeys, contentId, null, onlyStereoSound,
                        appVersion).buildParams()
            } else {
                Requester.getDescriptorRequestBuilderWithoutSign(contentId, appVersion, false, requestKeys, null, onlyStereoSound, false).buildParams()
            }
            // This is the signed string, for example "/video/get/v7/?" followed by the query. It
            // must match what the sending builder below produces.
            val line = "/" + path + "?" + params
            Assert.assertNotNull(line)
            // Keyed with the keys captured above, not with the callable's value.
            val cmac = BlowfishCmac.calculateHash(line.toByteArray(), defaultRequestKeys)
            // Hex digits lowercase identically under every locale.
            val sign = HexUtils.toHex(cmac).lowercase(Locale.getDefault())

            // The builder is rebuilt with the same arguments used for the signed string. Any
            // difference would leave the sign describing a different query than the one sent.
            val withRx = if (isAdditional) {
                val additionalDataRequestBuilder = Requester.getAdditionalDataRequestBuilderWithoutSign(requestKeys, contentId, null, onlyStereoSound,
                        appVersion)
                additionalDataRequestBuilder.putParam(sign, "sign")
                IviHttpRequester.getWithRx(MapiRequest(additionalDataRequestBuilder, null, VideoDescriptor::class.java))
            } else {
                val requestBuilder = Requester.getDescriptorRequestBuilderWithoutSign(contentId, appVersion, false, requestKeys, null, onlyStereoSound,
                        false)
                requestBuilder.putParam(sign, "sign")
                IviHttpRequester.getWithRx(MapiRequest(requestBuilder, null, VideoDescriptor::class.java))
            }
            return@flatMap `ExoTask$$ExternalSyntheticOutline0`.`m$1`(`ExoTask$$ExternalSyntheticOutline0`.`m$1`(withRx))
        }.subscribeOn(Schedulers.io()) as Observable<*>
    }

    companion object {
        val PREF_PLAYER_ONLY_STEREO_SOUND: String = "pref_player_only_stereo_sound"
    }

}
