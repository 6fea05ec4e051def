/*
 * Keeps a table from model classes to the ProtoDecoder registered for each and hands back the
 * matching decoder when asked for a class. The table is filled once, lazily, inside the map
 * property. provideProtoDecoderObject is the only way in: its first call builds the table, and
 * every later call is a single lookup. Keys are Class objects compared by identity, so a lookup
 * hits only for the exact class that was put, never for a subclass or a supertype. Nothing in the
 * shown code changes the table after it is built.
 */
package ru.valvonex.processor

import java.util.IdentityHashMap

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.ProtoDecoderProvider

import ru.valvonex.models.RabbiSessionAnswer
import ru.valvonex.models.RabbiSessionRequest
import ru.valvonex.models.RabbiToken
import ru.valvonex.models.RabbiValidateInviteTokenRequest
import ru.valvonex.models.ResetPin
import ru.valvonex.models.SetPinJava
import ru.valvonex.models.SyntheticModel
import ru.valvonex.models.SyntheticModelList
import ru.valvonex.models.kotlinmodels.BeginConfirmationRequest
import ru.valvonex.models.kotlinmodels.BeginConfirmationResponse
import ru.valvonex.models.kotlinmodels.BeginReset
import ru.valvonex.models.kotlinmodels.ChangeContactBeginConfirmationRequest
import ru.valvonex.models.kotlinmodels.ChangeContactBeginConfirmationResponse
import ru.valvonex.models.kotlinmodels.ChangeContactConfirmRequest
import ru.valvonex.models.kotlinmodels.CheckCodeRequest
import ru.valvonex.models.kotlinmodels.CheckCodeResponse
import ru.valvonex.models.kotlinmodels.ConfirmCodeRequest
import ru.valvonex.models.kotlinmodels.ConfirmCodeResponse
import ru.valvonex.models.kotlinmodels.ConfirmOwnershipRequest
import ru.valvonex.models.kotlinmodels.CreateCodeRequest
import ru.valvonex.models.kotlinmodels.CreateCodeResponse
import ru.valvonex.models.kotlinmodels.EmailAuthMetadata
import ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest
import ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest
import ru.valvonex.models.kotlinmodels.LoginByPhoneRequest
import ru.valvonex.models.kotlinmodels.LoginByPhoneResponse
import ru.valvonex.models.kotlinmodels.MobileIdOTPConfirmationRequest
import ru.valvonex.models.kotlinmodels.PiviErrorObject
import ru.valvonex.models.kotlinmodels.RegistrationAdditionalMethod
import ru.valvonex.models.kotlinmodels.RegistrationByEmailOTPRequest
import ru.valvonex.models.kotlinmodels.RegistrationByEmailOTPResponse
import ru.valvonex.models.kotlinmodels.RegistrationByEmailPasswordRequest
import ru.valvonex.models.kotlinmodels.RegistrationByPhoneRequest
import ru.valvonex.models.kotlinmodels.RegistrationByPhoneResponse
import ru.valvonex.models.kotlinmodels.SessionResponse
import ru.valvonex.models.kotlinmodels.SetPin
import ru.valvonex.models.kotlinmodels.UserDevicePivi
import ru.valvonex.models.kotlinmodels.UserDevicesPivi
import ru.valvonex.models.kotlinmodels.ValidateRequest
import ru.valvonex.models.kotlinmodels.ValidateResponse
import ru.valvonex.models.kotlinmodels.createTask.CreateTaskRequest
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueryItem
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueueItem
import ru.valvonex.models.kotlinmodels.flow.request.FlowViewItem
import ru.valvonex.models.kotlinmodels.flow.request.MomentInfoRequest
import ru.valvonex.models.kotlinmodels.flow.request.Request
import ru.valvonex.models.kotlinmodels.flow.request.RequestForContent
import ru.valvonex.models.kotlinmodels.flow.response.FlowCompilation
import ru.valvonex.models.kotlinmodels.flow.response.FlowContentInfo
import ru.valvonex.models.kotlinmodels.flow.response.FlowContentMeta
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.kotlinmodels.flow.response.FlowFile
import ru.valvonex.models.kotlinmodels.flow.response.FlowLang
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalization
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalizationType
import ru.valvonex.models.kotlinmodels.flow.response.FlowMarker
import ru.valvonex.models.kotlinmodels.flow.response.FlowProperty
import ru.valvonex.models.kotlinmodels.flow.response.FlowQuality
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubscriptionName
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubtitle
import ru.valvonex.models.kotlinmodels.flow.response.FlowThumb
import ru.valvonex.models.kotlinmodels.flow.response.FlowTitleImage
import ru.valvonex.models.kotlinmodels.flow.response.FlowVideo
import ru.valvonex.models.kotlinmodels.flow.response.FlowWatermark
import ru.valvonex.models.kotlinmodels.flow.response.Response
import ru.valvonex.models.kotlinmodels.godfather.ActionParamsPivi
import ru.valvonex.models.kotlinmodels.godfather.AvatarInfo
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherGetMainResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherJoinGroupRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherLeaveGroupRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherQRRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherQrForSharingResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUseInvitationRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUserInfoResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateQrTokenRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenResponse
import ru.valvonex.models.kotlinmodels.godfather.HermesForceRenewRequest
import ru.valvonex.models.kotlinmodels.godfather.ImageProto
import ru.valvonex.models.kotlinmodels.godfather.Invitation
import ru.valvonex.models.kotlinmodels.godfather.LastActiveUser
import ru.valvonex.models.kotlinmodels.godfather.MainAction
import ru.valvonex.models.kotlinmodels.godfather.RabbiValidateInviteTokenResponse
import ru.valvonex.models.kotlinmodels.godfather.UserProfile
import ru.valvonex.models.kotlinmodels.homer.ButtonAction
import ru.valvonex.models.kotlinmodels.homer.ButtonActionFavouriteParams
import ru.valvonex.models.kotlinmodels.homer.ButtonActionMovieOpenParams
import ru.valvonex.models.kotlinmodels.homer.ButtonActionPreorderCancelParams
import ru.valvonex.models.kotlinmodels.homer.ButtonActionSubscriptionCancelAutoRenewal
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserCertificateParams
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserSubscriptionBundleParams
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserSubscriptionForceRenewParams
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserSubscriptionParams
import ru.valvonex.models.kotlinmodels.homer.ButtonCaption
import ru.valvonex.models.kotlinmodels.homer.ButtonCaptions
import ru.valvonex.models.kotlinmodels.homer.ButtonCaptionsParams
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParams
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParamsDetail
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1Query
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponse
import ru.valvonex.models.kotlinmodels.homer.HomerBlock
import ru.valvonex.models.kotlinmodels.homer.HomerButton
import ru.valvonex.models.kotlinmodels.homer.Informer
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Query
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1QuerySubscription
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Response
import ru.valvonex.models.kotlinmodels.profit.PurchaseRenewCancelRequest
import ru.valvonex.models.kotlinmodels.profit.PurchaseRenewRequest
import ru.valvonex.models.kotlinmodels.speedtest.GetSpeedTestConfigResponse
import ru.valvonex.models.kotlinmodels.speedtest.NodeConfig
import ru.valvonex.models.kotlinmodels.speedtest.UrlConfig

import kotlin.LazyThreadSafetyMode

/**
 * Extends ProtoDecoderProvider and answers its provideProtoDecoderObject hook from one private
 * table. The table is an instance property, so two instances of this class each build and hold
 * their own copy of it.
 */
class ProtoDecodersCreator : ProtoDecoderProvider() {
    /**
     * The table of 122 entries is built on the first lookup, not when the provider is made.
     * LazyThreadSafetyMode.NONE takes no lock, so the first lookup should happen on one thread.
     * Two threads racing through it may each build a map.
     */
    private val map: IdentityHashMap<Class<*>, ProtoDecoder<*>> by lazy(LazyThreadSafetyMode.NONE) {
        // IdentityHashMap compares keys with == instead of equals. For Class keys the two agree
        // within one class loader, but the same class loaded by two loaders gives two Class
        // objects, and only the one referenced here matches. apply returns the filled map itself,
        // which becomes the lazy value.
        IdentityHashMap<Class<*>, ProtoDecoder<*>>().apply {
            // Each entry pairs a class with a decoder. The value type is ProtoDecoder<*>, so
            // nothing checks that a decoder really reads its key's class, and a wrong pairing
            // compiles and shows up only when a caller uses the result. The order of the puts has
            // no effect on lookups, but if a class were put twice, the later decoder would replace
            // the earlier one.
            put(FlowQueueItem::class.java, FlowQueueItemProtoDecoder)
            put(SessionResponse::class.java, SessionResponseProtoDecoder)
            put(UserDevicePivi::class.java, UserDevicePiviProtoDecoder)
            put(ButtonGrootParamsDetail::class.java, ButtonGrootParamsDetailProtoDecoder)
            put(ButtonsV1Query::class.java, ButtonsV1QueryProtoDecoder)
            // The GodFather request and response classes each have their own entry. A lookup with
            // a request class never yields the decoder of its response, or the reverse.
            put(GodFatherQrForSharingResponse::class.java, GodFatherQrForSharingResponseProtoDecoder)
            put(ChangeContactBeginConfirmationRequest::class.java, ChangeContactBeginConfirmationRequestProtoDecoder)
            put(GodFatherValidateUniversalTokenRequest::class.java, GodFatherValidateUniversalTokenRequestProtoDecoder)
            put(HomerButton::class.java, HomerButtonProtoDecoder)
            put(ButtonActionMovieOpenParams::class.java, ButtonActionMovieOpenParamsProtoDecoder)
            // No decoder is constructed here. Each value is an existing instance referenced by
            // name and stored once in the map, so repeated lookups of SyntheticModel return that
            // one stored reference.
            put(SyntheticModel::class.java, SyntheticModelProtoDecoder)
            put(GodFatherCreateInvitationRequest::class.java, GodFatherCreateInvitationRequestProtoDecoder)
            put(ValidateResponse::class.java, ValidateResponseProtoDecoder)
            put(GodFatherValidateInvitationRequest::class.java, GodFatherValidateInvitationRequestProtoDecoder)
            put(GodFatherValidateRequest::class.java, GodFatherValidateRequestProtoDecoder)
            put(RabbiSessionAnswer::class.java, RabbiSessionAnswerProtoDecoder)
            put(GodFatherJoinGroupRequest::class.java, GodFatherJoinGroupRequestProtoDecoder)
            put(NodeConfig::class.java, NodeConfigProtoDecoder)
            put(ActionParamsPivi::class.java, ActionParamsPiviProtoDecoder)
            put(HomerBlock::class.java, HomerBlockProtoDecoder)
            put(ValidateRequest::class.java, ValidateRequestProtoDecoder)
            put(PiviErrorObject::class.java, PiviErrorObjectProtoDecoder)
            // Response here is the flow.response class, and Request further down is the
            // flow.request one. Another class with the same simple name in a different package is
            // a different key, and looking it up gives null.
            put(Response::class.java, ResponseProtoDecoder)
            put(ButtonCaption::class.java, ButtonCaptionProtoDecoder)
            put(FlowThumb::class.java, FlowThumbProtoDecoder)
            // RabbiToken, RabbiSessionAnswer and RabbiSessionRequest are imported straight from
            // ru.valvonex.models, not from the kotlinmodels subpackages that most other keys come
            // from.
            put(RabbiToken::class.java, RabbiTokenProtoDecoder)
            put(LoginByPhoneRequest::class.java, LoginByPhoneRequestProtoDecoder)
            put(CheckCodeRequest::class.java, CheckCodeRequestProtoDecoder)
            put(LastActiveUser::class.java, LastActiveUserProtoDecoder)
            put(FlowQueryItem::class.java, FlowQueryItemProtoDecoder)
            put(RequestForContent::class.java, RequestForContentProtoDecoder)
            put(ChangeContactBeginConfirmationResponse::class.java, ChangeContactBeginConfirmationResponseProtoDecoder)
            put(FlowVideo::class.java, FlowVideoProtoDecoder)
            put(CreateCodeResponse::class.java, CreateCodeResponseProtoDecoder)
            // SetPinJava from ru.valvonex.models and SetPin from kotlinmodels are two distinct keys
            // with two distinct decoders, even though the models look alike.
            put(SetPinJava::class.java, SetPinJavaProtoDecoder)
            put(FlowProperty::class.java, FlowPropertyProtoDecoder)
            put(ChangeContactConfirmRequest::class.java, ChangeContactConfirmRequestProtoDecoder)
            put(ButtonActionUserSubscriptionBundleParams::class.java, ButtonActionUserSubscriptionBundleParamsProtoDecoder)
            put(FlowWatermark::class.java, FlowWatermarkProtoDecoder)
            put(FlowLocalization::class.java, FlowLocalizationProtoDecoder)
            put(LoginByEmailOTPRequest::class.java, LoginByEmailOTPRequestProtoDecoder)
            // ButtonAction and the ButtonAction Params classes each have their own entry. A lookup
            // returns the decoder for exactly the class passed, so a new Params class needs its
            // own put here, or its lookup returns null.
            put(ButtonAction::class.java, ButtonActionProtoDecoder)
            put(ButtonActionUserCertificateParams::class.java, ButtonActionUserCertificateParamsProtoDecoder)
            put(ButtonActionFavouriteParams::class.java, ButtonActionFavouriteParamsProtoDecoder)
            put(ButtonsV1QueryContent::class.java, ButtonsV1QueryContentProtoDecoder)
            // PurchaseRenewRequest and PurchaseRenewCancelRequest, both from the profit package,
            // are separate keys. The table keeps no grouping by package, and every key stands
            // alone.
            put(PurchaseRenewRequest::class.java, PurchaseRenewRequestProtoDecoder)
            put(FlowLang::class.java, FlowLangProtoDecoder)
            put(ButtonsV1QueryCompilation::class.java, ButtonsV1QueryCompilationProtoDecoder)
            put(GodFatherUser::class.java, GodFatherUserProtoDecoder)
            put(MainAction::class.java, MainActionProtoDecoder)
            put(GodFatherLeaveGroupRequest::class.java, GodFatherLeaveGroupRequestProtoDecoder)
            put(FlowContentInfo::class.java, FlowContentInfoProtoDecoder)
            put(BeginConfirmationResponse::class.java, BeginConfirmationResponseProtoDecoder)
            put(GetButtonsV1Response::class.java, GetButtonsV1ResponseProtoDecoder)
            // VerticalSeriesResponse is imported from the verticalseries package, even though its
            // import sits among the homer ones. The key is that verticalseries class.
            put(VerticalSeriesResponse::class.java, VerticalSeriesResponseProtoDecoder)
            put(ImageProto::class.java, ImageProtoProtoDecoder)
            put(CreateCodeRequest::class.java, CreateCodeRequestProtoDecoder)
            put(RegistrationByPhoneRequest::class.java, RegistrationByPhoneRequestProtoDecoder)
            put(LoginByEmailPasswordRequest::class.java, LoginByEmailPasswordRequestProtoDecoder)
            put(Request::class.java, RequestProtoDecoder)
            put(ButtonCaptionsParams::class.java, ButtonCaptionsParamsProtoDecoder)
            // The request class lives in ru.valvonex.models, but its matching response,
            // RabbiValidateInviteTokenResponse, comes from the godfather package. Both imports
            // must stay as they are for the keys to match the classes callers pass in.
            put(RabbiValidateInviteTokenRequest::class.java, RabbiValidateInviteTokenRequestProtoDecoder)
            put(FlowCompilation::class.java, FlowCompilationProtoDecoder)
            put(ButtonActionUserSubscriptionParams::class.java, ButtonActionUserSubscriptionParamsProtoDecoder)
            // SyntheticModelList has its own key and decoder, apart from SyntheticModel. Looking
            // up the list class does not fall back to the SyntheticModel entry, and the reverse
            // holds too.
            put(SyntheticModelList::class.java, SyntheticModelListProtoDecoder)
            put(UrlConfig::class.java, UrlConfigProtoDecoder)
            put(ProfileButtonsV1Query::class.java, ProfileButtonsV1QueryProtoDecoder)
            put(AvatarInfo::class.java, AvatarInfoProtoDecoder)
            put(ResetPin::class.java, ResetPinProtoDecoder)
            put(CheckCodeResponse::class.java, CheckCodeResponseProtoDecoder)
            put(PurchaseRenewCancelRequest::class.java, PurchaseRenewCancelRequestProtoDecoder)
            put(FlowFile::class.java, FlowFileProtoDecoder)
            put(EmailAuthMetadata::class.java, EmailAuthMetadataProtoDecoder)
            put(BeginReset::class.java, BeginResetProtoDecoder)
            put(BeginConfirmationRequest::class.java, BeginConfirmationRequestProtoDecoder)
            put(MobileIdOTPConfirmationRequest::class.java, MobileIdOTPConfirmationRequestProtoDecoder)
            // For example, provideProtoDecoderObject(SetPin::class.java) returns
            // SetPinProtoDecoder, while SetPinJava::class.java returns SetPinJavaProtoDecoder.
            // Swapping either class in its put would hand callers the decoder for the other model,
            // with no compile error.
            put(SetPin::class.java, SetPinProtoDecoder)
            put(LoginByPhoneResponse::class.java, LoginByPhoneResponseProtoDecoder)
            put(FlowResponseItem::class.java, FlowResponseItemProtoDecoder)
            put(ConfirmOwnershipRequest::class.java, ConfirmOwnershipRequestProtoDecoder)
            put(FlowLocalizationType::class.java, FlowLocalizationTypeProtoDecoder)
            put(GodFatherCreateInvitationResponse::class.java, GodFatherCreateInvitationResponseProtoDecoder)
            put(ButtonGrootParams::class.java, ButtonGrootParamsProtoDecoder)
            put(GodFatherQRRequest::class.java, GodFatherQRRequestProtoDecoder)
            put(GodFatherUseInvitationRequest::class.java, GodFatherUseInvitationRequestProtoDecoder)
            // UserDevicesPivi and UserDevicePivi differ by one letter, yet they are separate keys
            // with separate decoders. A lookup with one never returns the other's decoder.
            put(UserDevicesPivi::class.java, UserDevicesPiviProtoDecoder)
            put(ButtonActionPreorderCancelParams::class.java, ButtonActionPreorderCancelParamsProtoDecoder)
            put(RegistrationByEmailOTPRequest::class.java, RegistrationByEmailOTPRequestProtoDecoder)
            put(Informer::class.java, InformerProtoDecoder)
            put(FlowViewItem::class.java, FlowViewItemProtoDecoder)
            put(RegistrationAdditionalMethod::class.java, RegistrationAdditionalMethodProtoDecoder)
            put(HermesForceRenewRequest::class.java, HermesForceRenewRequestProtoDecoder)
            put(UserProfile::class.java, UserProfileProtoDecoder)
            put(GodFatherValidateResponse::class.java, GodFatherValidateResponseProtoDecoder)
            put(GodFatherUserInfoResponse::class.java, GodFatherUserInfoResponseProtoDecoder)
            put(GodFatherGetMainResponse::class.java, GodFatherGetMainResponseProtoDecoder)
            // CreateTaskRequest comes from the createTask subpackage and is the only key imported
            // from there. A class with that name in another package would not match.
            put(CreateTaskRequest::class.java, CreateTaskRequestProtoDecoder)
            put(GodFatherValidateUniversalTokenResponse::class.java, GodFatherValidateUniversalTokenResponseProtoDecoder)
            put(GodFatherValidateInvitationResponse::class.java, GodFatherValidateInvitationResponseProtoDecoder)
            put(RabbiSessionRequest::class.java, RabbiSessionRequestProtoDecoder)
            // Imported from kotlinmodels.godfather, not from ru.valvonex.models like the other Rabbi
            // types.
            put(RabbiValidateInviteTokenResponse::class.java, RabbiValidateInviteTokenResponseProtoDecoder)
            put(FlowMarker::class.java, FlowMarkerProtoDecoder)
            put(RegistrationByEmailOTPResponse::class.java, RegistrationByEmailOTPResponseProtoDecoder)
            put(RegistrationByPhoneResponse::class.java, RegistrationByPhoneResponseProtoDecoder)
            put(FlowContentMeta::class.java, FlowContentMetaProtoDecoder)
            put(MomentInfoRequest::class.java, MomentInfoRequestProtoDecoder)
            put(ProfileButtonsV1Response::class.java, ProfileButtonsV1ResponseProtoDecoder)
            put(ConfirmCodeResponse::class.java, ConfirmCodeResponseProtoDecoder)
            // FlowQuality, FlowData and the other Flow response classes are each registered on
            // their own. A decoder for a class that contains one of them does not make that inner
            // class findable here without its own put.
            put(FlowQuality::class.java, FlowQualityProtoDecoder)
            put(Invitation::class.java, InvitationProtoDecoder)
            put(FlowData::class.java, FlowDataProtoDecoder)
            // GetSpeedTestConfigResponse and the speedtest classes NodeConfig and UrlConfig each
            // have an entry, so each can be looked up directly by its own class.
            put(GetSpeedTestConfigResponse::class.java, GetSpeedTestConfigResponseProtoDecoder)
            put(GodFatherValidateQrTokenRequest::class.java, GodFatherValidateQrTokenRequestProtoDecoder)
            put(FlowSubscriptionName::class.java, FlowSubscriptionNameProtoDecoder)
            put(ProfileButtonsV1QuerySubscription::class.java, ProfileButtonsV1QuerySubscriptionProtoDecoder)
            put(FlowSubtitle::class.java, FlowSubtitleProtoDecoder)
            put(ButtonActionSubscriptionCancelAutoRenewal::class.java, ButtonActionSubscriptionCancelAutoRenewalProtoDecoder)
            put(RegistrationByEmailPasswordRequest::class.java, RegistrationByEmailPasswordRequestProtoDecoder)
            put(ButtonCaptions::class.java, ButtonCaptionsProtoDecoder)
            put(ConfirmCodeRequest::class.java, ConfirmCodeRequestProtoDecoder)
            put(ButtonActionUserSubscriptionForceRenewParams::class.java, ButtonActionUserSubscriptionForceRenewParamsProtoDecoder)
            // This is the last put. The lazy block yields the map filled by apply, so the table
            // holds exactly the entries above. Nothing adds to it later, because the property is a
            // private val.
            put(FlowTitleImage::class.java, FlowTitleImageProtoDecoder)
        }
    }

    /**
     * The parameter c is nullable. A null argument reaches the lookup and returns null, since no
     * entry was put with a null key. The result is ProtoDecoder<*>, so a caller that wants a typed
     * decoder must cast it and relies on the pairings in the table being right.
     */
    override fun provideProtoDecoderObject(c: Class<*>?): ProtoDecoder<*>? {
        // The first call evaluates the lazy block and fills the table, and later calls read the
        // stored map. A class that is absent returns null rather than throwing. That includes a
        // subclass of a registered class: a subclass of HomerButton, for example, finds no entry,
        // because an identity lookup never checks supertypes.
        return map[c]
    }
}
