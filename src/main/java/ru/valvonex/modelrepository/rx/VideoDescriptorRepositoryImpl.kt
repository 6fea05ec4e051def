/*
 * Fetches the playback descriptor for a content id with a signed request. The parameters are built
 * once without a signature, the signature is computed as a CMAC over the path plus query, and an
 * identical builder is then sent with that value as "sign". The server timestamp is fetched inside
 * a callable, so that blocking call runs on the io scheduler with the rest of the chain. The two
 * interface methods differ only in the isAdditional flag.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.schedulers.Schedulers
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.request.MapiRequest
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.RequestSignatureKeysHolder
import ru.valvonex.tools.secure.BlowfishCmac
import ru.valvonex.utils.Assert
import java.util.Locale
import javax.inject.Inject

class VideoDescriptorRepositoryImpl @Inject constructor(val mPreferencesManager: PreferencesManager) : VideoDescriptorRepository {

    override fun getVideoDescriptor(contentId: Int, appVersion: Int): Observable<VideoDescriptor> {
        return getVideoDescriptor(contentId, appVersion, false)
    }

    override fun getAdditionalVideoDescriptor(contentId: Int, appVersion: Int): Observable<VideoDescriptor> {
        return getVideoDescriptor(contentId, appVersion, true)
    }

    /**
     * The default keys and the stereo-only preference are read when this method is called, not on
     * subscribe. A preference change therefore only affects Observables created afterwards.
     */
    fun getVideoDescriptor(contentId: Int, appVersion: Int, isAdditional: Boolean): Observable<VideoDescriptor> {
        val defaultRequestKeys = RequestSignatureKeysHolder.getDefaultKeys()
        val onlyStereoSound = mPreferencesManager.get(PREF_PLAYER_ONLY_STEREO_SOUND, false)

        // The callable asks the server for its timestamp, the "ts" both request builders sign and
        // send (empty when the server gives none).
        return Observable.fromCallable { Requester.getTimestamp().first ?: "" }.flatMap { value ->
            val requestKeys = value
            // The signed string must use the same path as the endpoint the builder targets, or the
            // signature will not match.
            val path = if (isAdditional) "additional/video/get/v7/" else "video/get/v7/"
            val params = if (isAdditional) {
                Requester.getAdditionalDataRequestBuilderWithoutSign(requestKeys, contentId, null, onlyStereoSound,
                        appVersion).buildParams()
            } else {
                Requester.getDescriptorRequestBuilderWithoutSign(contentId, appVersion, false, requestKeys, null, onlyStereoSound, false).buildParams()
            }
            // For example, with isAdditional false, the string is "/video/get/v7/?" followed by
            // the built query.
            val line = "/" + path + "?" + params
            Assert.assertNotNull(line)
            val cmac = BlowfishCmac.calculateHash(line.toByteArray(), defaultRequestKeys)
            // Each CMAC byte becomes two lowercase hex digits, so byte 10 gives "0a" and the sign
            // is twice as long as the hash.
            val sign = cmac.joinToString("") { String.format(Locale.ROOT, "%02x", it) }

            // The builder created here takes exactly the arguments used to build the signed
            // params. If either call changes without the other, the sent query stops matching its
            // sign.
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
            // A server error becomes an ApiException; only successful answers are handed on.
            return@flatMap withRx
                .doOnNext { ApiException.throwIfAnswerError(it) }
                .filter { it is SuccessResult<*> && it.get() != null }
                .map { it.get()!! }
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        /**
         * The preference key for the stereo-only flag, which is read with false as the default.
         */
        val PREF_PLAYER_ONLY_STEREO_SOUND: String = "pref_player_only_stereo_sound"
    }

}
