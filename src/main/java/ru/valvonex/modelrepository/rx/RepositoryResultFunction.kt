/*
 * Maps one upstream value to a request Observable or an updated model. classId picks one of six
 * branches (0 to 4 and a default), and value0 and value1 hold branch-specific inputs that are cast
 * at use. Branches 0, 1, 3 and 4 expect a VersionData and take the app version from its first
 * value; branch 2 expects a Video and the default branch a ProductOptions. A wrong pairing of
 * classId, values and upstream fails with ClassCastException.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.billing.BillingManagerLambda42
import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelsRepository
import ru.valvonex.constants.Constants
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.RequesterAuth
import ru.valvonex.mapi.requester.RequesterUser
import ru.valvonex.mapi.retrofit.params.CustomParams
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ParamSetter
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.modelrepository.EpisodesBlockRepositoryImpl
import ru.valvonex.modelrepository.rx.compilations.LocalSeason
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.Video
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.godfather.HermesForceRenewRequest
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.models.user.User
import ru.valvonex.models.version.VersionData
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.utils.PiviUtils
import ru.valvonex.player.model.EpisodesHolderImpl
import ru.valvonex.utils.DeviceUtils

// Shared callback; classId selects which of the callbacks below runs.
class RepositoryResultFunction(private val value0: Any, private val value1: Any, private val classId: Int) : Function<Any, Any> {

    /**
     * Same object as the primary constructor, with classId first and value0 typed as String.
     */
    constructor(classId: Int, value0: String, value1: Any) : this(value0, value1, classId)

        override fun apply(o: Any): Any {

            when (classId) {
                // Reads the user info for the session in value0, decoded as the Class in value1;
                // LoginRepositoryImpl.requestUserInfo uses this branch.
                0 -> {
                    val first = (o as VersionData).first
                    val params = CustomParams(
                        ParamSetter.AppVersionSetter(first),
                        ParamSetter.UserAbBucketSetter,
                        ParamSetter.PartnerIdSetter
                    )
                    val session = value0 as String
                    val request = RequesterAuth.AUTH_API.getUserInfo(session, params)
                    @Suppress("UNCHECKED_CAST")
                    return IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitRequest(
                            request,
                            null,
                            value1 as Class<Any>
                        ), false
                    )
                        // The answer holds no session: the user takes the one it was asked with.
                        .doOnNext { result -> (result.get() as? User)?.setSession(session) }
                }
                1 -> {
                    val repository = value0 as TvChannelsRepository
                    val first = (o as VersionData).first
                    val parameters = value1 as TvChannelsRepository.Parameters
                    val categoryId = parameters.categoryId
                    val hevcAvailable = DeviceUtils.isHevcAvailable()
                    // -1 in categoryId, from or to stands for unset and becomes null. For example,
                    // category -1, from 0 and to 19 send null, 0 and 19. hevc is true on
                    // HEVC-capable devices and null, not false, elsewhere.
                    val category = if (categoryId == -1) null else categoryId
                    val from = parameters.from
                    val fromValue = if (from == -1) null else from
                    val to = parameters.to
                    val toValue = if (to == -1) null else to
                    val hevc = if (hevcAvailable) true else null
                    val params = DefaultParams(first)
                    val tvChannels = Requester.GENERAL_API.getTvChannels(category, fromValue, toValue, hevc, params)
                    // Uses the repository's mCache with getWithRx and decodes an array of
                    // TvChannel.
                    return IviHttpRequester.getWithRx(
                        MapiRetrofitArrayRequest(tvChannels, repository.mCache, TvChannel::class.java)
                    )
                }
                2 -> {
                    val video = o as Video
                    val impl = value0 as EpisodesBlockRepositoryImpl
                    val mMovieDetailsRepository = impl.mMovieDetailsRepository
                    // Each loaded options value is stored on the video as it passes. doOnError
                    // sits before map, so BillingManagerLambda42 sees failures of the options
                    // request but not of PlayPurchaserDispatchFunction.
                    val observable = mMovieDetailsRepository.getProductOptions(impl.mAppVersion, video.id, false)
                        .doOnNext { options -> video.productOptions = options }
                    val holder = value1 as EpisodesHolderImpl
                    return observable.doOnError(BillingManagerLambda42(holder, video, 7))
                        .map(PlayPurchaserDispatchFunction(video, 25))
                }
                3 -> {
                    val first = (o as VersionData).first
                    val impl = value1 as BillingRepositoryImpl
                    val mHermesPiviRequester = impl.mHermesPiviRequester
                    val request = HermesForceRenewRequest()
                    request.id = value0 as String
                    // Posts a HermesForceRenewRequest whose id is value0 to purchaseRenewCancel,
                    // expecting EmptyResponse, with the same JSON or protobuf body choice as the
                    // pivi auth requests.
                    val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                        Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)
                    } else {
                        ProtoParser.encode(request, HermesForceRenewRequest::class.java).toRequestBody(
                            if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled)
                                PiviUtils.protobufMediaType
                            else
                                "application/x-protobuf; messageType=\"${request.requestTag}.HermesForceRenewRequest\"".toMediaType()
                        )
                    }
                    val params = DefaultParams(first)
                    val call = mHermesPiviRequester.hermesApi.purchaseRenewCancel(body, params)
                    return IviHttpRequester.getWithRxNoCache(
                        PiviRetrofitPostRequest(call, EmptyResponse::class.java),
                        false
                    )
                }
                4 -> {
                    val impl = value1 as UserRepositoryImpl
                    // Saves user info with WITHOUT_GENDER's value, the device's secure id and
                    // value0; LoginOptionsFunction's branch 0 calls the same method with a gender
                    // and two empty strings.
                    return RequesterUser.saveUserInfo(
                        (o as VersionData).first,
                        Constants.GENDER.WITHOUT_GENDER.value,
                        impl.mDeviceIdProvider.secureId(),
                        value0 as String
                    )
                }
                else -> {
                    // Any other classId lands here: the options go onto the video, the video onto
                    // the season, and the season is returned, so the stream now carries the season
                    // instead of the options.
                    val options = o as ProductOptions
                    val video = value0 as Video
                    video.productOptions = options
                    video.isPurchased()
                    val season = value1 as LocalSeason
                    season.mVideoWithProductOptions = video
                    return season
                }
            }
        }

}
