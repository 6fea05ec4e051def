/*
 * Resolves a model class of the program to the ObjectMap written for it, and hands that map back
 * to callers through ValueMap. Two lookups live here. The first is a lazily built Map keyed by
 * Class objects, and it is filled with ready-made instances. The second is createObjectMap, which
 * compares a JVM class-name string against each model and constructs a fresh instance on a match,
 * or returns null. The two lists are written out by hand and share no state. A model added to one
 * of them is not found through the other until it is added there as well.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.ValueMap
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
import ru.valvonex.models.kotlinmodels.EmptyResponse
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

/**
 * Subclass of ValueMap whose only public behaviour is the createObjectMap override. The ObjectMap
 * classes it names carry no import, so Kotlin resolves them from this same package,
 * ru.valvonex.processor. Each model pairs with a map whose name is the model's simple name plus
 * the suffix ObjectMap: FlowVideo pairs with FlowVideoObjectMap, and PiviErrorObject pairs with
 * PiviErrorObjectObjectMap.
 */
class ProtoValueMapFiller : ValueMap() {

    /**
     * Built once, on first access. Kotlin's default lazy is synchronized, so concurrent first
     * reads still build a single map. All 122 ObjectMap instances are constructed at that moment,
     * not one at a time. Each instance is then shared for its class for as long as this filler
     * lives.
     */
    private val allObjectMaps: Map<Class<*>, ObjectMap<*>> by lazy {
        // The keys are Class objects rather than strings, so a lookup matches the loaded class
        // itself and no name spelling is involved. Every value is constructed while mapOf's
        // arguments are evaluated, so each ObjectMap constructor runs at that point. The result is
        // a read-only Map. If a key were repeated, mapOf would keep only the last pair for it, so
        // each model class must appear once.
        mapOf(
            FlowQueueItem::class.java to FlowQueueItemObjectMap(),
            SessionResponse::class.java to SessionResponseObjectMap(),
            UserDevicePivi::class.java to UserDevicePiviObjectMap(),
            ButtonGrootParamsDetail::class.java to ButtonGrootParamsDetailObjectMap(),
            ButtonsV1Query::class.java to ButtonsV1QueryObjectMap(),
            GodFatherQrForSharingResponse::class.java to GodFatherQrForSharingResponseObjectMap(),
            ChangeContactBeginConfirmationRequest::class.java to ChangeContactBeginConfirmationRequestObjectMap(),
            GodFatherValidateUniversalTokenRequest::class.java to GodFatherValidateUniversalTokenRequestObjectMap(),
            HomerButton::class.java to HomerButtonObjectMap(),
            ButtonActionMovieOpenParams::class.java to ButtonActionMovieOpenParamsObjectMap(),
            SyntheticModel::class.java to SyntheticModelObjectMap(),
            GodFatherCreateInvitationRequest::class.java to GodFatherCreateInvitationRequestObjectMap(),
            ValidateResponse::class.java to ValidateResponseObjectMap(),
            GodFatherValidateInvitationRequest::class.java to GodFatherValidateInvitationRequestObjectMap(),
            GodFatherValidateRequest::class.java to GodFatherValidateRequestObjectMap(),
            RabbiSessionAnswer::class.java to RabbiSessionAnswerObjectMap(),
            GodFatherJoinGroupRequest::class.java to GodFatherJoinGroupRequestObjectMap(),
            NodeConfig::class.java to NodeConfigObjectMap(),
            ActionParamsPivi::class.java to ActionParamsPiviObjectMap(),
            HomerBlock::class.java to HomerBlockObjectMap(),
            ValidateRequest::class.java to ValidateRequestObjectMap(),
            PiviErrorObject::class.java to PiviErrorObjectObjectMap(),
            Response::class.java to ResponseObjectMap(),
            ButtonCaption::class.java to ButtonCaptionObjectMap(),
            FlowThumb::class.java to FlowThumbObjectMap(),
            RabbiToken::class.java to RabbiTokenObjectMap(),
            LoginByPhoneRequest::class.java to LoginByPhoneRequestObjectMap(),
            CheckCodeRequest::class.java to CheckCodeRequestObjectMap(),
            LastActiveUser::class.java to LastActiveUserObjectMap(),
            FlowQueryItem::class.java to FlowQueryItemObjectMap(),
            RequestForContent::class.java to RequestForContentObjectMap(),
            ChangeContactBeginConfirmationResponse::class.java to ChangeContactBeginConfirmationResponseObjectMap(),
            FlowVideo::class.java to FlowVideoObjectMap(),
            CreateCodeResponse::class.java to CreateCodeResponseObjectMap(),
            SetPinJava::class.java to SetPinJavaObjectMap(),
            FlowProperty::class.java to FlowPropertyObjectMap(),
            ChangeContactConfirmRequest::class.java to ChangeContactConfirmRequestObjectMap(),
            ButtonActionUserSubscriptionBundleParams::class.java to ButtonActionUserSubscriptionBundleParamsObjectMap(),
            FlowWatermark::class.java to FlowWatermarkObjectMap(),
            FlowLocalization::class.java to FlowLocalizationObjectMap(),
            LoginByEmailOTPRequest::class.java to LoginByEmailOTPRequestObjectMap(),
            ButtonAction::class.java to ButtonActionObjectMap(),
            ButtonActionUserCertificateParams::class.java to ButtonActionUserCertificateParamsObjectMap(),
            ButtonActionFavouriteParams::class.java to ButtonActionFavouriteParamsObjectMap(),
            ButtonsV1QueryContent::class.java to ButtonsV1QueryContentObjectMap(),
            PurchaseRenewRequest::class.java to PurchaseRenewRequestObjectMap(),
            FlowLang::class.java to FlowLangObjectMap(),
            ButtonsV1QueryCompilation::class.java to ButtonsV1QueryCompilationObjectMap(),
            GodFatherUser::class.java to GodFatherUserObjectMap(),
            MainAction::class.java to MainActionObjectMap(),
            GodFatherLeaveGroupRequest::class.java to GodFatherLeaveGroupRequestObjectMap(),
            FlowContentInfo::class.java to FlowContentInfoObjectMap(),
            BeginConfirmationResponse::class.java to BeginConfirmationResponseObjectMap(),
            GetButtonsV1Response::class.java to GetButtonsV1ResponseObjectMap(),
            ImageProto::class.java to ImageProtoObjectMap(),
            CreateCodeRequest::class.java to CreateCodeRequestObjectMap(),
            RegistrationByPhoneRequest::class.java to RegistrationByPhoneRequestObjectMap(),
            LoginByEmailPasswordRequest::class.java to LoginByEmailPasswordRequestObjectMap(),
            Request::class.java to RequestObjectMap(),
            ButtonCaptionsParams::class.java to ButtonCaptionsParamsObjectMap(),
            RabbiValidateInviteTokenRequest::class.java to RabbiValidateInviteTokenRequestObjectMap(),
            FlowCompilation::class.java to FlowCompilationObjectMap(),
            ButtonActionUserSubscriptionParams::class.java to ButtonActionUserSubscriptionParamsObjectMap(),
            SyntheticModelList::class.java to SyntheticModelListObjectMap(),
            UrlConfig::class.java to UrlConfigObjectMap(),
            ProfileButtonsV1Query::class.java to ProfileButtonsV1QueryObjectMap(),
            AvatarInfo::class.java to AvatarInfoObjectMap(),
            ResetPin::class.java to ResetPinObjectMap(),
            CheckCodeResponse::class.java to CheckCodeResponseObjectMap(),
            PurchaseRenewCancelRequest::class.java to PurchaseRenewCancelRequestObjectMap(),
            FlowFile::class.java to FlowFileObjectMap(),
            EmailAuthMetadata::class.java to EmailAuthMetadataObjectMap(),
            BeginReset::class.java to BeginResetObjectMap(),
            BeginConfirmationRequest::class.java to BeginConfirmationRequestObjectMap(),
            MobileIdOTPConfirmationRequest::class.java to MobileIdOTPConfirmationRequestObjectMap(),
            SetPin::class.java to SetPinObjectMap(),
            LoginByPhoneResponse::class.java to LoginByPhoneResponseObjectMap(),
            FlowResponseItem::class.java to FlowResponseItemObjectMap(),
            ConfirmOwnershipRequest::class.java to ConfirmOwnershipRequestObjectMap(),
            EmptyResponse::class.java to EmptyResponseObjectMap(),
            FlowLocalizationType::class.java to FlowLocalizationTypeObjectMap(),
            GodFatherCreateInvitationResponse::class.java to GodFatherCreateInvitationResponseObjectMap(),
            ButtonGrootParams::class.java to ButtonGrootParamsObjectMap(),
            GodFatherQRRequest::class.java to GodFatherQRRequestObjectMap(),
            GodFatherUseInvitationRequest::class.java to GodFatherUseInvitationRequestObjectMap(),
            UserDevicesPivi::class.java to UserDevicesPiviObjectMap(),
            ButtonActionPreorderCancelParams::class.java to ButtonActionPreorderCancelParamsObjectMap(),
            RegistrationByEmailOTPRequest::class.java to RegistrationByEmailOTPRequestObjectMap(),
            Informer::class.java to InformerObjectMap(),
            FlowViewItem::class.java to FlowViewItemObjectMap(),
            RegistrationAdditionalMethod::class.java to RegistrationAdditionalMethodObjectMap(),
            HermesForceRenewRequest::class.java to HermesForceRenewRequestObjectMap(),
            UserProfile::class.java to UserProfileObjectMap(),
            GodFatherValidateResponse::class.java to GodFatherValidateResponseObjectMap(),
            GodFatherUserInfoResponse::class.java to GodFatherUserInfoResponseObjectMap(),
            GodFatherGetMainResponse::class.java to GodFatherGetMainResponseObjectMap(),
            CreateTaskRequest::class.java to CreateTaskRequestObjectMap(),
            GodFatherValidateUniversalTokenResponse::class.java to GodFatherValidateUniversalTokenResponseObjectMap(),
            GodFatherValidateInvitationResponse::class.java to GodFatherValidateInvitationResponseObjectMap(),
            RabbiSessionRequest::class.java to RabbiSessionRequestObjectMap(),
            RabbiValidateInviteTokenResponse::class.java to RabbiValidateInviteTokenResponseObjectMap(),
            FlowMarker::class.java to FlowMarkerObjectMap(),
            RegistrationByEmailOTPResponse::class.java to RegistrationByEmailOTPResponseObjectMap(),
            RegistrationByPhoneResponse::class.java to RegistrationByPhoneResponseObjectMap(),
            FlowContentMeta::class.java to FlowContentMetaObjectMap(),
            MomentInfoRequest::class.java to MomentInfoRequestObjectMap(),
            ProfileButtonsV1Response::class.java to ProfileButtonsV1ResponseObjectMap(),
            ConfirmCodeResponse::class.java to ConfirmCodeResponseObjectMap(),
            FlowQuality::class.java to FlowQualityObjectMap(),
            Invitation::class.java to InvitationObjectMap(),
            FlowData::class.java to FlowDataObjectMap(),
            GetSpeedTestConfigResponse::class.java to GetSpeedTestConfigResponseObjectMap(),
            GodFatherValidateQrTokenRequest::class.java to GodFatherValidateQrTokenRequestObjectMap(),
            FlowSubscriptionName::class.java to FlowSubscriptionNameObjectMap(),
            ProfileButtonsV1QuerySubscription::class.java to ProfileButtonsV1QuerySubscriptionObjectMap(),
            FlowSubtitle::class.java to FlowSubtitleObjectMap(),
            ButtonActionSubscriptionCancelAutoRenewal::class.java to ButtonActionSubscriptionCancelAutoRenewalObjectMap(),
            RegistrationByEmailPasswordRequest::class.java to RegistrationByEmailPasswordRequestObjectMap(),
            ButtonCaptions::class.java to ButtonCaptionsObjectMap(),
            ConfirmCodeRequest::class.java to ConfirmCodeRequestObjectMap(),
            ButtonActionUserSubscriptionForceRenewParams::class.java to ButtonActionUserSubscriptionForceRenewParamsObjectMap(),
            FlowTitleImage::class.java to FlowTitleImageObjectMap()
        )
    }

    /**
     * Returns a new ObjectMap on every call, whereas allObjectMaps hands back one shared instance
     * per class. A caller that keeps state in the result therefore gets its own instance. The
     * argument must be the exact Class.getName() string. For example, FlowVideo resolves only from
     * "ru.valvonex.models.kotlinmodels.flow.response.FlowVideo". The simple name "FlowVideo", or any
     * other spelling, falls through to null.
     */
    override fun createObjectMap(className: String): ObjectMap<*>? {
        // A `when` on a String tests its branches top to bottom with equals and stops at the first
        // match. A name that appears late in the list is therefore reached only after every
        // earlier comparison has failed. Each condition is read from a class literal, not from a
        // string literal, so moving or renaming a model class changes the string it matches with
        // no edit here. The method reads no field of this class, so calls on one filler do not
        // depend on one another.
        return when (className) {
            // Example: the string "ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent"
            // equals this condition, so a new ButtonsV1QueryContentObjectMap is returned and no
            // later branch is tested. The string "ButtonsV1QueryContent" matches none of the
            // branches and falls through to the else branch.
            ButtonsV1QueryContent::class.java.name -> ButtonsV1QueryContentObjectMap()
            // RequestForContent and Request both sit in flow.request, but the test is whole-string
            // equality, not a prefix match.
            // "ru.valvonex.models.kotlinmodels.flow.request.RequestForContent" is caught only
            // here, and the bare Request name is caught only by its own branch further down.
            RequestForContent::class.java.name -> RequestForContentObjectMap()
            ButtonActionSubscriptionCancelAutoRenewal::class.java.name -> ButtonActionSubscriptionCancelAutoRenewalObjectMap()
            PiviErrorObject::class.java.name -> PiviErrorObjectObjectMap()
            GodFatherCreateInvitationRequest::class.java.name -> GodFatherCreateInvitationRequestObjectMap()
            FlowSubscriptionName::class.java.name -> FlowSubscriptionNameObjectMap()
            GodFatherLeaveGroupRequest::class.java.name -> GodFatherLeaveGroupRequestObjectMap()
            GodFatherValidateUniversalTokenRequest::class.java.name -> GodFatherValidateUniversalTokenRequestObjectMap()
            ProfileButtonsV1Query::class.java.name -> ProfileButtonsV1QueryObjectMap()
            // The comparison is case-sensitive and includes the createTask segment exactly as the
            // package spells it. The full name must be
            // "ru.valvonex.models.kotlinmodels.createTask.CreateTaskRequest". A name written with
            // "createtask" in lower case gets null back.
            CreateTaskRequest::class.java.name -> CreateTaskRequestObjectMap()
            // UrlConfig, NodeConfig and GetSpeedTestConfigResponse all come from the speedtest
            // package, yet their branches are spread through the list. Branch position affects
            // only how many comparisons run before a match, never which map comes back, because no
            // two conditions are equal.
            UrlConfig::class.java.name -> UrlConfigObjectMap()
            GodFatherUseInvitationRequest::class.java.name -> GodFatherUseInvitationRequestObjectMap()
            ButtonActionUserSubscriptionParams::class.java.name -> ButtonActionUserSubscriptionParamsObjectMap()
            FlowCompilation::class.java.name -> FlowCompilationObjectMap()
            ButtonActionMovieOpenParams::class.java.name -> ButtonActionMovieOpenParamsObjectMap()
            // This branch matches "ru.valvonex.models.kotlinmodels.ValidateRequest".
            // GodFatherValidateRequest lives in the godfather package under a different simple
            // name, so each of the two validate requests resolves only through its own condition.
            ValidateRequest::class.java.name -> ValidateRequestObjectMap()
            LoginByPhoneResponse::class.java.name -> LoginByPhoneResponseObjectMap()
            // HomerButton and HomerBlock are both from the homer package and share the prefix
            // "Homer". Because the test is exact equality, each name selects only its own
            // ObjectMap.
            HomerButton::class.java.name -> HomerButtonObjectMap()
            ChangeContactConfirmRequest::class.java.name -> ChangeContactConfirmRequestObjectMap()
            FlowMarker::class.java.name -> FlowMarkerObjectMap()
            ButtonsV1QueryCompilation::class.java.name -> ButtonsV1QueryCompilationObjectMap()
            ProfileButtonsV1QuerySubscription::class.java.name -> ProfileButtonsV1QuerySubscriptionObjectMap()
            ImageProto::class.java.name -> ImageProtoObjectMap()
            HermesForceRenewRequest::class.java.name -> HermesForceRenewRequestObjectMap()
            // The Rabbi invite pair lies in two packages. The response is
            // "ru.valvonex.models.kotlinmodels.godfather.RabbiValidateInviteTokenResponse", and
            // the request is "ru.valvonex.models.RabbiValidateInviteTokenRequest". A caller that
            // assumes both share one package will get null for one of them.
            RabbiValidateInviteTokenResponse::class.java.name -> RabbiValidateInviteTokenResponseObjectMap()
            FlowData::class.java.name -> FlowDataObjectMap()
            FlowFile::class.java.name -> FlowFileObjectMap()
            FlowLang::class.java.name -> FlowLangObjectMap()
            RegistrationByEmailOTPRequest::class.java.name -> RegistrationByEmailOTPRequestObjectMap()
            LoginByPhoneRequest::class.java.name -> LoginByPhoneRequestObjectMap()
            HomerBlock::class.java.name -> HomerBlockObjectMap()
            GodFatherValidateUniversalTokenResponse::class.java.name -> GodFatherValidateUniversalTokenResponseObjectMap()
            // SetPin from kotlinmodels and SetPinJava from ru.valvonex.models are separate classes with
            // different names, so each has its own branch and its own object map.
            SetPin::class.java.name -> SetPinObjectMap()
            ConfirmCodeResponse::class.java.name -> ConfirmCodeResponseObjectMap()
            FlowQuality::class.java.name -> FlowQualityObjectMap()
            GodFatherUser::class.java.name -> GodFatherUserObjectMap()
            // SyntheticModel is matched by equality, so "ru.valvonex.models.SyntheticModelList"
            // does not stop here even though it begins with this class's name. It continues down
            // to the SyntheticModelList branch.
            SyntheticModel::class.java.name -> SyntheticModelObjectMap()
            ConfirmCodeRequest::class.java.name -> ConfirmCodeRequestObjectMap()
            RabbiValidateInviteTokenRequest::class.java.name -> RabbiValidateInviteTokenRequestObjectMap()
            // BeginReset (in kotlinmodels) and ResetPin (in ru.valvonex.models) are separate
            // classes from separate packages, so each needs its own branch.
            BeginReset::class.java.name -> BeginResetObjectMap()
            ConfirmOwnershipRequest::class.java.name -> ConfirmOwnershipRequestObjectMap()
            EmptyResponse::class.java.name -> EmptyResponseObjectMap()
            FlowLocalization::class.java.name -> FlowLocalizationObjectMap()
            CheckCodeResponse::class.java.name -> CheckCodeResponseObjectMap()
            GodFatherUserInfoResponse::class.java.name -> GodFatherUserInfoResponseObjectMap()
            RegistrationAdditionalMethod::class.java.name -> RegistrationAdditionalMethodObjectMap()
            Informer::class.java.name -> InformerObjectMap()
            ActionParamsPivi::class.java.name -> ActionParamsPiviObjectMap()
            ButtonActionFavouriteParams::class.java.name -> ButtonActionFavouriteParamsObjectMap()
            FlowLocalizationType::class.java.name -> FlowLocalizationTypeObjectMap()
            GodFatherQRRequest::class.java.name -> GodFatherQRRequestObjectMap()
            // ButtonGrootParamsDetail is listed before ButtonGrootParams here, and the map literal
            // lists them in the same order. Swapping the two would not change the result, because
            // "…homer.ButtonGrootParams" is not equal to "…homer.ButtonGrootParamsDetail".
            ButtonGrootParamsDetail::class.java.name -> ButtonGrootParamsDetailObjectMap()
            ButtonGrootParams::class.java.name -> ButtonGrootParamsObjectMap()
            GodFatherGetMainResponse::class.java.name -> GodFatherGetMainResponseObjectMap()
            // FlowQueryItem and FlowQueueItem are both in flow.request, and their names differ by
            // only a few letters. A misspelt name in either direction finds no branch and yields
            // null, rather than the other item's map.
            FlowQueryItem::class.java.name -> FlowQueryItemObjectMap()
            // PurchaseRenewRequest and PurchaseRenewCancelRequest are both in the profit package.
            // Exact matching keeps the shorter name from catching the longer one, so each request
            // gets only its own ObjectMap.
            PurchaseRenewRequest::class.java.name -> PurchaseRenewRequestObjectMap()
            ProfileButtonsV1Response::class.java.name -> ProfileButtonsV1ResponseObjectMap()
            FlowQueueItem::class.java.name -> FlowQueueItemObjectMap()
            GodFatherCreateInvitationResponse::class.java.name -> GodFatherCreateInvitationResponseObjectMap()
            GodFatherQrForSharingResponse::class.java.name -> GodFatherQrForSharingResponseObjectMap()
            LoginByEmailPasswordRequest::class.java.name -> LoginByEmailPasswordRequestObjectMap()
            RabbiSessionAnswer::class.java.name -> RabbiSessionAnswerObjectMap()
            LoginByEmailOTPRequest::class.java.name -> LoginByEmailOTPRequestObjectMap()
            PurchaseRenewCancelRequest::class.java.name -> PurchaseRenewCancelRequestObjectMap()
            MobileIdOTPConfirmationRequest::class.java.name -> MobileIdOTPConfirmationRequestObjectMap()
            AvatarInfo::class.java.name -> AvatarInfoObjectMap()
            ButtonActionUserSubscriptionBundleParams::class.java.name -> ButtonActionUserSubscriptionBundleParamsObjectMap()
            GetButtonsV1Response::class.java.name -> GetButtonsV1ResponseObjectMap()
            ChangeContactBeginConfirmationRequest::class.java.name -> ChangeContactBeginConfirmationRequestObjectMap()
            ChangeContactBeginConfirmationResponse::class.java.name -> ChangeContactBeginConfirmationResponseObjectMap()
            // Several homer classes begin with "ButtonAction", such as ButtonActionFavouriteParams
            // and ButtonActionMovieOpenParams. Only the exact string
            // "ru.valvonex.models.kotlinmodels.homer.ButtonAction" selects ButtonActionObjectMap.
            // Every longer name needs its own branch.
            ButtonAction::class.java.name -> ButtonActionObjectMap()
            GodFatherValidateResponse::class.java.name -> GodFatherValidateResponseObjectMap()
            FlowContentInfo::class.java.name -> FlowContentInfoObjectMap()
            FlowContentMeta::class.java.name -> FlowContentMetaObjectMap()
            UserProfile::class.java.name -> UserProfileObjectMap()
            MainAction::class.java.name -> MainActionObjectMap()
            // SessionResponse is from kotlinmodels, while RabbiSessionRequest and
            // RabbiSessionAnswer come from ru.valvonex.models. They have separate names and
            // separate branches, so a session name has to be passed with the package its class is
            // declared in.
            SessionResponse::class.java.name -> SessionResponseObjectMap()
            GodFatherJoinGroupRequest::class.java.name -> GodFatherJoinGroupRequestObjectMap()
            ButtonsV1Query::class.java.name -> ButtonsV1QueryObjectMap()
            SetPinJava::class.java.name -> SetPinJavaObjectMap()
            // ButtonCaption, ButtonCaptionsParams and ButtonCaptions are three distinct homer
            // classes. A name that carries a trailing "s" or "sParams" is matched only by its own
            // condition, so each one resolves to a different ObjectMap.
            ButtonCaption::class.java.name -> ButtonCaptionObjectMap()
            ButtonCaptionsParams::class.java.name -> ButtonCaptionsParamsObjectMap()
            RabbiSessionRequest::class.java.name -> RabbiSessionRequestObjectMap()
            EmailAuthMetadata::class.java.name -> EmailAuthMetadataObjectMap()
            FlowSubtitle::class.java.name -> FlowSubtitleObjectMap()
            ButtonActionPreorderCancelParams::class.java.name -> ButtonActionPreorderCancelParamsObjectMap()
            // The simple name Response is generic, so the package carries the distinction. Only
            // "ru.valvonex.models.kotlinmodels.flow.response.Response" gives ResponseObjectMap. A
            // class called Response in any other package falls through to null.
            Response::class.java.name -> ResponseObjectMap()
            GodFatherValidateInvitationRequest::class.java.name -> GodFatherValidateInvitationRequestObjectMap()
            RegistrationByEmailPasswordRequest::class.java.name -> RegistrationByEmailPasswordRequestObjectMap()
            GodFatherValidateInvitationResponse::class.java.name -> GodFatherValidateInvitationResponseObjectMap()
            FlowThumb::class.java.name -> FlowThumbObjectMap()
            FlowVideo::class.java.name -> FlowVideoObjectMap()
            FlowViewItem::class.java.name -> FlowViewItemObjectMap()
            GetSpeedTestConfigResponse::class.java.name -> GetSpeedTestConfigResponseObjectMap()
            RabbiToken::class.java.name -> RabbiTokenObjectMap()
            RegistrationByPhoneResponse::class.java.name -> RegistrationByPhoneResponseObjectMap()
            RegistrationByPhoneRequest::class.java.name -> RegistrationByPhoneRequestObjectMap()
            FlowWatermark::class.java.name -> FlowWatermarkObjectMap()
            ButtonActionUserSubscriptionForceRenewParams::class.java.name -> ButtonActionUserSubscriptionForceRenewParamsObjectMap()
            BeginConfirmationResponse::class.java.name -> BeginConfirmationResponseObjectMap()
            // As with Response, only "ru.valvonex.models.kotlinmodels.flow.request.Request"
            // selects RequestObjectMap. The FQN here and in the Response branch differ only in the
            // request/response package segment and the final name.
            Request::class.java.name -> RequestObjectMap()
            ButtonCaptions::class.java.name -> ButtonCaptionsObjectMap()
            GodFatherValidateQrTokenRequest::class.java.name -> GodFatherValidateQrTokenRequestObjectMap()
            GodFatherValidateRequest::class.java.name -> GodFatherValidateRequestObjectMap()
            LastActiveUser::class.java.name -> LastActiveUserObjectMap()
            ValidateResponse::class.java.name -> ValidateResponseObjectMap()
            CreateCodeRequest::class.java.name -> CreateCodeRequestObjectMap()
            // UserDevicePivi and UserDevicesPivi differ by one letter. The second has its own
            // branch further down, so the plural name passes this test and goes on until it
            // reaches it.
            UserDevicePivi::class.java.name -> UserDevicePiviObjectMap()
            Invitation::class.java.name -> InvitationObjectMap()
            ResetPin::class.java.name -> ResetPinObjectMap()
            MomentInfoRequest::class.java.name -> MomentInfoRequestObjectMap()
            CheckCodeRequest::class.java.name -> CheckCodeRequestObjectMap()
            FlowResponseItem::class.java.name -> FlowResponseItemObjectMap()
            SyntheticModelList::class.java.name -> SyntheticModelListObjectMap()
            FlowProperty::class.java.name -> FlowPropertyObjectMap()
            FlowTitleImage::class.java.name -> FlowTitleImageObjectMap()
            ButtonActionUserCertificateParams::class.java.name -> ButtonActionUserCertificateParamsObjectMap()
            CreateCodeResponse::class.java.name -> CreateCodeResponseObjectMap()
            RegistrationByEmailOTPResponse::class.java.name -> RegistrationByEmailOTPResponseObjectMap()
            UserDevicesPivi::class.java.name -> UserDevicesPiviObjectMap()
            NodeConfig::class.java.name -> NodeConfigObjectMap()
            // Last branch of the list. A class-name string meant for BeginConfirmationRequest is
            // matched only after every earlier condition has been compared and has failed. A new
            // model added anywhere in this `when` changes only its own lookup cost.
            BeginConfirmationRequest::class.java.name -> BeginConfirmationRequestObjectMap()
            else -> {
                // Any name with no matching branch gives null: an unknown class, a simple name
                // without its package, or a name in the wrong letter case. The object maps are not
                // looked up through allObjectMaps as a fallback. This `return` leaves the method
                // directly, and the `when` above passes its matched value back as the method's
                // result.
                return null
            }
        }
    }
}
