/*
 * Fetches the download video descriptor for one content item as a Callable, and turns the
 * descriptor-or-error pair it gets back into a SuccessResult or a ServerAnswerError.
 */
package ru.valvonex.appcore.entity

import java.util.concurrent.Callable

import ru.valvonex.client.screens.repository.DownloadRepository
import ru.valvonex.download.VideoLayerGet
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker
import ru.valvonex.utils.StringUtils

class DownloadVideoCallable(
    private val repository: DownloadRepository,
    private val mContentId: Int,
    private val mType: Int

) : Callable<Any?> {

    override fun call(): Any? {
        // The call passes the content id and type, a fixed true, whether the player supports DRM,
        // and the stereo-only sound preference, which defaults to false.
        val videoDescriptorWithQualityPair = VideoLayerGet.getVideoDescriptorForDownload(
            mContentId,
            mType,
            true,
            PlayerCapabilitiesChecker.isDrmSupported,
            repository.mPreferencesManager.get(
                "pref_player_only_stereo_sound",
                false
            )
        )

        val first = videoDescriptorWithQualityPair.first as VideoDescriptor?
        return if (first == null) {
            // The error object may also be null; a pair of (null, null) gives an error with an
            // empty message and the ERROR_UNKNOWN code, and a blank message is also replaced by an
            // empty string.
            val errorObject = videoDescriptorWithQualityPair.second as ErrorObject?
            val message =
                if (errorObject != null && StringUtils.nonBlank(errorObject.message)) errorObject.message else ""
            val code =
                if (errorObject != null) errorObject.code else RequestRetrier.MapiError.ERROR_UNKNOWN.ErrorCode
            ServerAnswerError(RequestRetrier.MapiErrorContainer(message, code))
        } else {
            SuccessResult(first)
        }
    }
}
