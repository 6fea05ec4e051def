package ru.valvonex.processor

import ru.valvonex.models.ActionParams
import ru.valvonex.models.AdditionalData
import ru.valvonex.models.ApplicationIcon
import ru.valvonex.models.AutoCompleteResults
import ru.valvonex.models.BankCatalog
import ru.valvonex.models.BankInfo
import ru.valvonex.models.BaseSuccessResult
import ru.valvonex.models.BindContactBeginRequestResult
import ru.valvonex.models.BooleanArray
import ru.valvonex.models.ContentCardTitleImage
import ru.valvonex.models.ContentMatch
import ru.valvonex.models.ContentQualityArray
import ru.valvonex.models.ContentRatingCriterionData
import ru.valvonex.models.ContentRatingData
import ru.valvonex.models.ContentStatisticsBlock
import ru.valvonex.models.ContentUserPreference
import ru.valvonex.models.Control
import ru.valvonex.models.ControlButton
import ru.valvonex.models.Controls
import ru.valvonex.models.CountryResult
import ru.valvonex.models.DeviceSettings
import ru.valvonex.models.DownloadInputData
import ru.valvonex.models.ExoPlayerSettings
import ru.valvonex.models.FlowConfig
import ru.valvonex.models.GRecaptcha
import ru.valvonex.models.GrootParams
import ru.valvonex.models.InfinityConfig
import ru.valvonex.models.IntArray
import ru.valvonex.models.ItemId
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.NotificationData
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.Page
import ru.valvonex.models.PageTab
import ru.valvonex.models.PagesBlockLimit
import ru.valvonex.models.PartnerData
import ru.valvonex.models.PasswordRules
import ru.valvonex.models.PaymentSystemType
import ru.valvonex.models.PlatformData
import ru.valvonex.models.PlayerConfig
import ru.valvonex.models.Property
import ru.valvonex.models.RedirectUrl
import ru.valvonex.models.RocketParent
import ru.valvonex.models.ScreenDensityUrls
import ru.valvonex.models.ScreenOrientationUrls
import ru.valvonex.models.ScreenSizeUrls
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.Segment
import ru.valvonex.models.SimpleIcon
import ru.valvonex.models.SimpleImagePath
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.SortModel
import ru.valvonex.models.SpeedtestResult
import ru.valvonex.models.Stream
import ru.valvonex.models.StringArray
import ru.valvonex.models.SuperVpkAnswerData
import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkDataError
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.TemplateErrorData
import ru.valvonex.models.TemplatePostMessage
import ru.valvonex.models.UserDevice
import ru.valvonex.models.UserDevices
import ru.valvonex.models.VersionContext
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.VersionInfoParameters
import ru.valvonex.models.VideoStatisticData
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.VpkBadge
import ru.valvonex.models.WatchHistory
import ru.valvonex.models.WatchHistoryOffline
import ru.valvonex.models.WebViewControl
import ru.valvonex.models.WebViewPostMessage
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.abtests.AbProfile
import ru.valvonex.models.abtests.AbTestsAndBucket
import ru.valvonex.models.adv.Adv
import ru.valvonex.models.adv.AdvList
import ru.valvonex.models.adv.AdvProblemContext
import ru.valvonex.models.adv.AdvStatisticData
import ru.valvonex.models.adv.AdvTimeoutParams
import ru.valvonex.models.anr.Anr
import ru.valvonex.models.anr.AnrReport
import ru.valvonex.models.auth.AuthMethod
import ru.valvonex.models.auth.AuthMethodDetails
import ru.valvonex.models.auth.AuthMethodSettings
import ru.valvonex.models.auth.AuthMethods
import ru.valvonex.models.auth.ExternalToken
import ru.valvonex.models.auth.ExternalTokenDetails
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.auth.ProfileAvatarGroup
import ru.valvonex.models.auth.RegisterResult
import ru.valvonex.models.billing.BillingCredits
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.CreditStatus
import ru.valvonex.models.billing.Discount
import ru.valvonex.models.billing.DownsalePurchase
import ru.valvonex.models.billing.ExistTransaction
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PaymentInfo
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.Price
import ru.valvonex.models.billing.PriceRanges
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PsIcons
import ru.valvonex.models.billing.PurchaseItem
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.UpsalePurchase
import ru.valvonex.models.billing.referralprogram.ReferralProgramState
import ru.valvonex.models.billing.referralprogram.ReferralProgramStats
import ru.valvonex.models.billing.subscription.CurrentSubscriptionAttributes
import ru.valvonex.models.billing.subscription.General
import ru.valvonex.models.billing.subscription.PageElement
import ru.valvonex.models.billing.subscription.PreviousSubscription
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.billing.subscription.SubscriptionsInfo
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStream
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.models.broadcast.LiveStream
import ru.valvonex.models.broadcast.Place
import ru.valvonex.models.broadcast.Sport
import ru.valvonex.models.broadcast.Stage
import ru.valvonex.models.broadcast.Tournament
import ru.valvonex.models.cast.CastInfo
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.AdditionalVideoDescriptor
import ru.valvonex.models.content.AuditParams
import ru.valvonex.models.content.Background
import ru.valvonex.models.content.BadAdviceCheck
import ru.valvonex.models.content.Branding
import ru.valvonex.models.content.BrandingImage
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Category
import ru.valvonex.models.content.CollectionBranding
import ru.valvonex.models.content.CollectionCount
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.CollectionInfoWithoutBranding
import ru.valvonex.models.content.Compilation
import ru.valvonex.models.content.CompilationContent
import ru.valvonex.models.content.CompilationWatchtime
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.ContentCardAdditionalData
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.content.ContentCardBackgroundFile
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardLocalization
import ru.valvonex.models.content.ContentCardLocalizationLang
import ru.valvonex.models.content.ContentCardLocalizationType
import ru.valvonex.models.content.ContentCardMatch
import ru.valvonex.models.content.ContentCardMatchExplanation
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardSubtitle
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.content.ContentFormatsRequireSubscription
import ru.valvonex.models.content.ContentInfo
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.CookieSyncUrl
import ru.valvonex.models.content.Country
import ru.valvonex.models.content.CountryList
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.DescriptorMarker
import ru.valvonex.models.content.DownloadableContent
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.FavouriteCheckResult
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.Filter
import ru.valvonex.models.content.Genre
import ru.valvonex.models.content.GenreIcons
import ru.valvonex.models.content.GenreInfo
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.Lang
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.content.LightCompilation
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.LightDescriptorLocalization
import ru.valvonex.models.content.LightSeasonExtraInfo
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.content.LiveStreamContentTitle
import ru.valvonex.models.content.LocalizationType
import ru.valvonex.models.content.ManualContent
import ru.valvonex.models.content.ManualContentImage
import ru.valvonex.models.content.NextVideo
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.PersonImages
import ru.valvonex.models.content.PersonType
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.models.content.PixelAudit
import ru.valvonex.models.content.PreviewContent
import ru.valvonex.models.content.PromoCatalogFilters
import ru.valvonex.models.content.PurchasedCollection
import ru.valvonex.models.content.PurchasedSeason
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.RatingContainer
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.models.content.RecommendationsContent
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.Restrictable
import ru.valvonex.models.content.SearchImage
import ru.valvonex.models.content.SearchResultSemanticQuery
import ru.valvonex.models.content.Season
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Storyboard
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.content.VideoFile
import ru.valvonex.models.content.VideoFull
import ru.valvonex.models.content.VideoPersonBlock
import ru.valvonex.models.content.VideoWatchtime
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.content.WatchHistoryData
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.details.UserRatingData
import ru.valvonex.models.domru.DomRuPurchaseResult
import ru.valvonex.models.domru.DomRuToken
import ru.valvonex.models.faq.FaqInfo
import ru.valvonex.models.faq.FaqInfoDetail
import ru.valvonex.models.files.ContentFile
import ru.valvonex.models.files.Localization
import ru.valvonex.models.files.MediaFile
import ru.valvonex.models.files.PreviewFile
import ru.valvonex.models.files.SubtitlesFile
import ru.valvonex.models.files.VideoUrl
import ru.valvonex.models.filter.DynamicFilter
import ru.valvonex.models.filter.FilterLanguage
import ru.valvonex.models.filter.item.FilterItemId
import ru.valvonex.models.filter.item.FilterItemValueInt
import ru.valvonex.models.filter.item.FilterItemValueString
import ru.valvonex.models.flow.FlowScreenItemQuery
import ru.valvonex.models.homerv2.BlockV2
import ru.valvonex.models.homerv2.ButtonActionV2
import ru.valvonex.models.homerv2.ButtonCaptionV2
import ru.valvonex.models.homerv2.ButtonCaptionsParamsV2
import ru.valvonex.models.homerv2.ButtonCaptionsV2
import ru.valvonex.models.homerv2.ButtonGrootParamsDetailV2
import ru.valvonex.models.homerv2.ButtonGrootParamsV2
import ru.valvonex.models.homerv2.ButtonV2
import ru.valvonex.models.homerv2.GetButtonsV2Response
import ru.valvonex.models.homerv2.InformerV2
import ru.valvonex.models.hydra.BlockData
import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.models.hydra.RequestSaveSeenItems
import ru.valvonex.models.kotlinmodels.ChangeProfileAuthData
import ru.valvonex.models.kotlinmodels.GetSuperVpk
import ru.valvonex.models.kotlinmodels.ReadSuperVpk
import ru.valvonex.models.landing.BlockFeature
import ru.valvonex.models.landing.BlockList
import ru.valvonex.models.landing.BlockSubs
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.LandingBlock
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.landing.LandingWidget
import ru.valvonex.models.landing.subscriptions.LandingSubscription
import ru.valvonex.models.landing.subscriptions.SubscriptionBadge
import ru.valvonex.models.loginbycode.LoginCodeCheckResult
import ru.valvonex.models.loginbycode.LoginCodeConfirmationResult
import ru.valvonex.models.loginbycode.LoginCodeRequestResult
import ru.valvonex.models.metagenre.MetaGenre
import ru.valvonex.models.metagenre.MetaGenreImage
import ru.valvonex.models.notifications.Button
import ru.valvonex.models.notifications.Notification
import ru.valvonex.models.notifications.NotificationsCount
import ru.valvonex.models.notificationscontrol.NotificationsControlChannelData
import ru.valvonex.models.notificationscontrol.NotificationsControlData
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlocksCarouselItem
import ru.valvonex.models.papirus.infinity.FlowMultipleData
import ru.valvonex.models.papirus.infinity.FlowSingleData
import ru.valvonex.models.papirus.infinity.InfinityAction
import ru.valvonex.models.papirus.infinity.InfinityBaseImage
import ru.valvonex.models.papirus.infinity.InfinityBlock
import ru.valvonex.models.papirus.infinity.InfinityCatalogueData
import ru.valvonex.models.papirus.infinity.InfinityCollectionObjectInfo
import ru.valvonex.models.papirus.infinity.InfinityFlowData
import ru.valvonex.models.papirus.infinity.InfinityMainAction
import ru.valvonex.models.papirus.infinity.InfinityPromoData
import ru.valvonex.models.papirus.infinity.InfinityRequest
import ru.valvonex.models.papirus.infinity.InfinityResponse
import ru.valvonex.models.papirus.page.ClientPageResponse
import ru.valvonex.models.papirus.page.GetPageMessageRequest
import ru.valvonex.models.papirus.page.PageBlock
import ru.valvonex.models.papirus.tabs.GetTabsMessageRequest
import ru.valvonex.models.papirus.tabs.Tab
import ru.valvonex.models.papirus.tabs.TabGroupResponse
import ru.valvonex.models.pele.Pele
import ru.valvonex.models.pele.PeleBreak
import ru.valvonex.models.pele.TrackingEvents
import ru.valvonex.models.phone.AdditionalMethod
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.models.player.settings.PlayerSettings
import ru.valvonex.models.polls.Poll
import ru.valvonex.models.polls.PollAnswer
import ru.valvonex.models.polls.PollQuestion
import ru.valvonex.models.polls.Polls
import ru.valvonex.models.popupnotification.PopupNotificationIcon
import ru.valvonex.models.popupnotification.PopupNotificationPlace
import ru.valvonex.models.popupnotification.VpkBottomBlock
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.models.popupnotification.VpkCashback
import ru.valvonex.models.popupnotification.VpkStory
import ru.valvonex.models.popupnotification.VpkText
import ru.valvonex.models.popupnotification.VpkTimer
import ru.valvonex.models.popupnotification.VpkTopBlock
import ru.valvonex.models.profile.Account
import ru.valvonex.models.profile.AgeRestriction
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileSession
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.promo.Promo
import ru.valvonex.models.promo.PromoImage
import ru.valvonex.models.promo.PromoObjectInfo
import ru.valvonex.models.puller.PullBackgroundImage
import ru.valvonex.models.puller.PullBadge
import ru.valvonex.models.puller.PullBlock
import ru.valvonex.models.puller.PullBottomCaption
import ru.valvonex.models.puller.PullButton
import ru.valvonex.models.puller.PullNotificationItem
import ru.valvonex.models.puller.PullResponse
import ru.valvonex.models.puller.PullsRequest
import ru.valvonex.models.puller.ReadMarkRequest
import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.models.zenviren.ZenvirenCreateTaskResult
import ru.valvonex.models.zenviren.ZenvirenKey
import ru.valvonex.models.receipts.BaseReceipt
import ru.valvonex.models.receipts.FnsReceipt
import ru.valvonex.models.receipts.FnsStatus
import ru.valvonex.models.report.BaseReport
import ru.valvonex.models.report.DatabaseReport
import ru.valvonex.models.report.PlainReport
import ru.valvonex.models.response.DetailError
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.models.restrictions.DeviceRestriction
import ru.valvonex.models.restrictions.DeviceRestrictions
import ru.valvonex.models.rpc.RpcAdvContext
import ru.valvonex.models.rpc.RpcContext
import ru.valvonex.models.supervpk.SuperVpkCloseActionData
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.models.support.SupportPhone
import ru.valvonex.models.template.TemplatePayButtonData
import ru.valvonex.models.template.TemplatePayButtonText
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvCategory
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.models.tv.TvImage
import ru.valvonex.models.tv.TvStream
import ru.valvonex.models.tv.TvStreamContext
import ru.valvonex.models.tv.TvStreams
import ru.valvonex.models.uikit.IconedTextInitData
import ru.valvonex.models.user.Balance
import ru.valvonex.models.user.EmailConfirmation
import ru.valvonex.models.user.LoginJoin
import ru.valvonex.models.user.PaymentCredentials
import ru.valvonex.models.user.Properties
import ru.valvonex.models.user.User
import ru.valvonex.models.user.UserValidateInfo
import ru.valvonex.models.user.VerimatrixChallenge
import ru.valvonex.models.user.VerimatrixChallengeResult
import ru.valvonex.models.user.VerimatrixToken
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.models.version.PassOverGooglePlay
import ru.valvonex.models.vhs.VhsAction
import ru.valvonex.models.vhs.VhsCatalogueItem
import ru.valvonex.models.vhs.VhsCompilationOpenParams
import ru.valvonex.models.vhs.VhsControls
import ru.valvonex.models.vhs.VhsEpisode
import ru.valvonex.models.vhs.VhsEpisodeCompilationInfo
import ru.valvonex.models.vhs.VhsImage
import ru.valvonex.models.vhs.VhsLocalization
import ru.valvonex.models.vhs.VhsLocalizationType
import ru.valvonex.models.vhs.VhsLocalizationTypeLang
import ru.valvonex.models.vhs.VhsMovieOpenParams
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.models.vhs.VhsNextVideoRequest
import ru.valvonex.models.vhs.VhsNextVideoResponse
import ru.valvonex.models.vhs.VhsPoster
import ru.valvonex.models.vhs.VhsPropertyValue
import ru.valvonex.models.vhs.VhsSeason
import ru.valvonex.models.vhs.VhsUserSubscriptionParams
import ru.valvonex.models.vhs.VhsVideo
import ru.valvonex.player.model.AppData
import ru.valvonex.player.model.ReportProblemData

// Builds the table from each model class to its generated object map.
internal object AllObjectMaps : () -> Map<Class<*>, Any> {
    /**
     * The imported ru.valvonex.models IntArray, BooleanArray and StringArray take precedence over
     * Kotlin's built-in types of the same names, because explicit imports win over default
     * imports. So these keys are the model classes, not the JVM primitive or object arrays. If one
     * of those imports is dropped, the entry still compiles but is keyed by the Kotlin array class
     * instead, and lookups for the model class then miss.
     */
    override fun invoke(): Map<Class<*>, Any> = mapOf(*listOf<Pair<Class<*>, Any>>(
            SortModel::class.java to SortModelObjectMap(),
            TvStreams::class.java to TvStreamsObjectMap(),
            PurchasedCollection::class.java to PurchasedCollectionObjectMap(),
            ButtonCaptionsV2::class.java to ButtonCaptionsV2ObjectMap(),
            GetTabsMessageRequest::class.java to GetTabsMessageRequestObjectMap(),
            PromoCatalogFilters::class.java to PromoCatalogFiltersObjectMap(),
            IviPurchase::class.java to IviPurchaseObjectMap(),
            UserRatingData::class.java to UserRatingDataObjectMap(),
            Polls::class.java to PollsObjectMap(),
            ContentQualityArray::class.java to ContentQualityArrayObjectMap(),
            TvChannel::class.java to TvChannelObjectMap(),
            PixelAudit::class.java to PixelAuditObjectMap(),
            RegisterResult::class.java to RegisterResultObjectMap(),
            GetPageMessageRequest::class.java to GetPageMessageRequestObjectMap(),
            Branding::class.java to BrandingObjectMap(),
            PlainReport::class.java to PlainReportObjectMap(),
            AuthMethodSettings::class.java to AuthMethodSettingsObjectMap(),
            AdvStatisticData::class.java to AdvStatisticDataObjectMap(),
            PollQuestion::class.java to PollQuestionObjectMap(),
            ButtonCaptionsParamsV2::class.java to ButtonCaptionsParamsV2ObjectMap(),
            FnsStatus::class.java to FnsStatusObjectMap(),
            LiveStream::class.java to LiveStreamObjectMap(),
            Compilation::class.java to CompilationObjectMap(),
            VhsNextVideo::class.java to VhsNextVideoObjectMap(),
            ContentCardBackgroundFile::class.java to ContentCardBackgroundFileObjectMap(),
            VpkStory::class.java to VpkStoryObjectMap(),
            SimpleIcon::class.java to SimpleIconObjectMap(),
            BlockFeature::class.java to BlockFeatureObjectMap(),
            ButtonActionV2::class.java to ButtonActionV2ObjectMap(),
            AdvList::class.java to AdvListObjectMap(),
            ContentUserPreference::class.java to ContentUserPreferenceObjectMap(),
            TvImage::class.java to TvImageObjectMap(),
            InfinityBlock::class.java to InfinityBlockObjectMap(),
            Landing::class.java to LandingObjectMap(),
            SuperVpkDataError::class.java to SuperVpkDataErrorObjectMap(),
            PollAnswer::class.java to PollAnswerObjectMap(),
            SearchImage::class.java to SearchImageObjectMap(),
            ContentCardMatch::class.java to ContentCardMatchObjectMap(),
            Background::class.java to BackgroundObjectMap(),
            ClientPageResponse::class.java to ClientPageResponseObjectMap(),
            BlockSubs::class.java to BlockSubsObjectMap(),
            WatchHistoryData::class.java to WatchHistoryDataObjectMap(),
            Stage::class.java to StageObjectMap(),
            Page::class.java to PageObjectMap(),
            TemplatePostMessage::class.java to TemplatePostMessageObjectMap(),
            VhsNextVideoRequest::class.java to VhsNextVideoRequestObjectMap(),
            InfinityMainAction::class.java to InfinityMainActionObjectMap(),
            VerimatrixToken::class.java to VerimatrixTokenObjectMap(),
            TvCast::class.java to TvCastObjectMap(),
            CountryList::class.java to CountryListObjectMap(),
            ReadSuperVpk::class.java to ReadSuperVpkObjectMap(),
            Segment::class.java to SegmentObjectMap(),
            TrackingEvents::class.java to TrackingEventsObjectMap(),
            VhsPoster::class.java to VhsPosterObjectMap(),
            TvStream::class.java to TvStreamObjectMap(),
            LiveStreamContentTitle::class.java to LiveStreamContentTitleObjectMap(),
            VideoStatisticData::class.java to VideoStatisticDataObjectMap(),
            PeleBreak::class.java to PeleBreakObjectMap(),
            LandingWidget::class.java to LandingWidgetObjectMap(),
            CompilationContent::class.java to CompilationContentObjectMap(),
            AdditionalDataInfo::class.java to AdditionalDataInfoObjectMap(),
            CompilationWatchtime::class.java to CompilationWatchtimeObjectMap(),
            Rating::class.java to RatingObjectMap(),
            BroadcastStream::class.java to BroadcastStreamObjectMap(),
            WebViewPostMessage::class.java to WebViewPostMessageObjectMap(),
            PaymentCredentials::class.java to PaymentCredentialsObjectMap(),
            ContentFile::class.java to ContentFileObjectMap(),
            Block::class.java to BlockObjectMap(),
            WatchHistoryOffline::class.java to WatchHistoryOfflineObjectMap(),
            ProfileSession::class.java to ProfileSessionObjectMap(),
            PaymentOption::class.java to PaymentOptionObjectMap(),
            UserDevices::class.java to UserDevicesObjectMap(),
            VpkTopBlock::class.java to VpkTopBlockObjectMap(),
            SuperVpkData::class.java to SuperVpkDataObjectMap(),
            AppData::class.java to AppDataObjectMap(),
            PageTab::class.java to PageTabObjectMap(),
            TvCategory::class.java to TvCategoryObjectMap(),
            PsIcons::class.java to PsIconsObjectMap(),
            VideoDescriptor::class.java to VideoDescriptorObjectMap(),
            VhsCompilationOpenParams::class.java to VhsCompilationOpenParamsObjectMap(),
            FilmSerialCardContent::class.java to FilmSerialCardContentObjectMap(),
            EmailConfirmation::class.java to EmailConfirmationObjectMap(),
            NotificationsControlChannelData::class.java to NotificationsControlChannelDataObjectMap(),
            PromoObjectInfo::class.java to PromoObjectInfoObjectMap(),
            PullResponse::class.java to PullResponseObjectMap(),
            CurrentSubscriptionAttributes::class.java to CurrentSubscriptionAttributesObjectMap(),
            VpkBullet::class.java to VpkBulletObjectMap(),
            DownloadableContent::class.java to DownloadableContentObjectMap(),
            ExoPlayerSettings::class.java to ExoPlayerSettingsObjectMap(),
            BooleanArray::class.java to BooleanArrayObjectMap(),
            TemplateErrorData::class.java to TemplateErrorDataObjectMap(),
            BaseReport::class.java to BaseReportObjectMap(),
            CastInfo::class.java to CastInfoObjectMap(),
            MetaGenre::class.java to MetaGenreObjectMap(),
            TvChannelCast::class.java to TvChannelCastObjectMap(),
            RpcAdvContext::class.java to RpcAdvContextObjectMap(),
            GetButtonsV2Response::class.java to GetButtonsV2ResponseObjectMap(),
            ProfileAvatar::class.java to ProfileAvatarObjectMap(),
            Restrictable::class.java to RestrictableObjectMap(),
            WatchHistoryContent::class.java to WatchHistoryContentObjectMap(),
            DetailError::class.java to DetailErrorObjectMap(),
            AuthMethod::class.java to AuthMethodObjectMap(),
            ScreenSizeUrls::class.java to ScreenSizeUrlsObjectMap(),
            PullsRequest::class.java to PullsRequestObjectMap(),
            PurchasedSeason::class.java to PurchasedSeasonObjectMap(),
            ContentCardMatchExplanation::class.java to ContentCardMatchExplanationObjectMap(),
            UserlistContent::class.java to UserlistContentObjectMap(),
            FlowMultipleData::class.java to FlowMultipleDataObjectMap(),
            AbProfile::class.java to AbProfileObjectMap(),
            GetSuperVpk::class.java to GetSuperVpkObjectMap(),
            WebViewControl::class.java to WebViewControlObjectMap(),
            SupportPhone::class.java to SupportPhoneObjectMap(),
            ProductOptions::class.java to ProductOptionsObjectMap(),
            ActionParams::class.java to ActionParamsObjectMap(),
            Account::class.java to AccountObjectMap(),
            General::class.java to GeneralObjectMap(),
            SuperVpkAnswerData::class.java to SuperVpkAnswerDataObjectMap(),
            SpeedtestResult::class.java to SpeedtestResultObjectMap(),
            VhsEpisode::class.java to VhsEpisodeObjectMap(),
            FlowConfig::class.java to FlowConfigObjectMap(),
            TabGroupResponse::class.java to TabGroupResponseObjectMap(),
            ContentShield::class.java to ContentShieldObjectMap(),
            VhsLocalizationTypeLang::class.java to VhsLocalizationTypeLangObjectMap(),
            InfinityFlowData::class.java to InfinityFlowDataObjectMap(),
            DatabaseReport::class.java to DatabaseReportObjectMap(),
            UserDevice::class.java to UserDeviceObjectMap(),
            InfinityRequest::class.java to InfinityRequestObjectMap(),
            PaymentSystemType::class.java to PaymentSystemTypeObjectMap(),
            SubscriptionName::class.java to SubscriptionNameObjectMap(),
            InfinityPromoData::class.java to InfinityPromoDataObjectMap(),
            VideoFile::class.java to VideoFileObjectMap(),
            Promo::class.java to PromoObjectMap(),
            UserValidateInfo::class.java to UserValidateInfoObjectMap(),
            Season::class.java to SeasonObjectMap(),
            RedirectUrl::class.java to RedirectUrlObjectMap(),
            FaqInfo::class.java to FaqInfoObjectMap(),
            Video::class.java to VideoObjectMap(),
            InfinityResponse::class.java to InfinityResponseObjectMap(),
            InfinityAction::class.java to InfinityActionObjectMap(),
            Content::class.java to ContentObjectMap(),
            CardlistContent::class.java to CardlistContentObjectMap(),
            GenreIcons::class.java to GenreIconsObjectMap(),
            PullBottomCaption::class.java to PullBottomCaptionObjectMap(),
            VhsSeason::class.java to VhsSeasonObjectMap(),
            StringArray::class.java to StringArrayObjectMap(),
            RecommendationsContent::class.java to RecommendationsContentObjectMap(),
            DescriptorLocalization::class.java to DescriptorLocalizationObjectMap(),
            PlayerConfig::class.java to PlayerConfigObjectMap(),
            ControlButton::class.java to ControlButtonObjectMap(),
            BaseReceipt::class.java to BaseReceiptObjectMap(),
            DeviceSettings::class.java to DeviceSettingsObjectMap(),
            ManualContentImage::class.java to ManualContentImageObjectMap(),
            IconWidget::class.java to IconWidgetObjectMap(),
            BlocksCarouselItem::class.java to BlocksCarouselItemObjectMap(),
            BlockV2::class.java to BlockV2ObjectMap(),
            ExtraProperties::class.java to ExtraPropertiesObjectMap(),
            SupportInfo::class.java to SupportInfoObjectMap(),
            LoginCodeRequestResult::class.java to LoginCodeRequestResultObjectMap(),
            AuthMethodDetails::class.java to AuthMethodDetailsObjectMap(),
            PullBadge::class.java to PullBadgeObjectMap(),
            LightUnfinishedContent::class.java to LightUnfinishedContentObjectMap(),
            ButtonV2::class.java to ButtonV2ObjectMap(),
            InformerV2::class.java to InformerV2ObjectMap(),
            ContentCardAdditionalData::class.java to ContentCardAdditionalDataObjectMap(),
            ExistTransaction::class.java to ExistTransactionObjectMap(),
            PageElement::class.java to PageElementObjectMap(),
            PasswordRules::class.java to PasswordRulesObjectMap(),
            Category::class.java to CategoryObjectMap(),
            IntArray::class.java to IntArrayObjectMap(),
            PreviousSubscription::class.java to PreviousSubscriptionObjectMap(),
            CollectionInfoWithoutBranding::class.java to CollectionInfoWithoutBrandingObjectMap(),
            UpsalePurchase::class.java to UpsalePurchaseObjectMap(),
            Poll::class.java to PollObjectMap(),
            TemplatePayButtonData::class.java to TemplatePayButtonDataObjectMap(),
            User::class.java to UserObjectMap(),
            Person::class.java to PersonObjectMap(),
            RegisterPhoneResult::class.java to RegisterPhoneResultObjectMap(),
            Image::class.java to ImageObjectMap(),
            OfflineFile::class.java to OfflineFileObjectMap(),
            CatalogInfo::class.java to CatalogInfoObjectMap(),
            CollectionBranding::class.java to CollectionBrandingObjectMap(),
            CookieSyncUrl::class.java to CookieSyncUrlObjectMap(),
            ContentCardSubtitle::class.java to ContentCardSubtitleObjectMap(),
            DeviceRestrictions::class.java to DeviceRestrictionsObjectMap(),
            PlayerSettings::class.java to PlayerSettingsObjectMap(),
            ContentCardLocalizationLang::class.java to ContentCardLocalizationLangObjectMap(),
            VhsAction::class.java to VhsActionObjectMap(),
            LocalizationType::class.java to LocalizationTypeObjectMap(),
            Button::class.java to ButtonObjectMap(),
            DomRuToken::class.java to DomRuTokenObjectMap(),
            AuthMethods::class.java to AuthMethodsObjectMap(),
            Genre::class.java to GenreObjectMap(),
            ContentRatingCriterionData::class.java to ContentRatingCriterionDataObjectMap(),
            Discount::class.java to DiscountObjectMap(),
            VhsMovieOpenParams::class.java to VhsMovieOpenParamsObjectMap(),
            NotificationsControlData::class.java to NotificationsControlDataObjectMap(),
            FavouriteCheckResult::class.java to FavouriteCheckResultObjectMap(),
            PurchaseItem::class.java to PurchaseItemObjectMap(),
            ContentFormatsRequireSubscription::class.java to ContentFormatsRequireSubscriptionObjectMap(),
            SearchResultSemanticQuery::class.java to SearchResultSemanticQueryObjectMap(),
            VhsLocalizationType::class.java to VhsLocalizationTypeObjectMap(),
            ContentCardWatchTime::class.java to ContentCardWatchTimeObjectMap(),
            LightCollectionInfo::class.java to LightCollectionInfoObjectMap(),
            AdditionalVideoDescriptor::class.java to AdditionalVideoDescriptorObjectMap(),
            NotificationData::class.java to NotificationDataObjectMap(),
            LightPromo::class.java to LightPromoObjectMap(),
            LightDescriptorLocalization::class.java to LightDescriptorLocalizationObjectMap(),
            DownloadInputData::class.java to DownloadInputDataObjectMap(),
            ZenvirenCreateTaskResult::class.java to ZenvirenCreateTaskResultObjectMap(),
            VpkTimer::class.java to VpkTimerObjectMap(),
            PullBlock::class.java to PullBlockObjectMap(),
            ContentRatingData::class.java to ContentRatingDataObjectMap(),
            ContentCardEpisode::class.java to ContentCardEpisodeObjectMap(),
            VersionInfoParameters::class.java to VersionInfoParametersObjectMap(),
            VhsNextVideoResponse::class.java to VhsNextVideoResponseObjectMap(),
            AgeRestriction::class.java to AgeRestrictionObjectMap(),
            PreviewFile::class.java to PreviewFileObjectMap(),
            VerimatrixUser::class.java to VerimatrixUserObjectMap(),
            IconedTextInitData::class.java to IconedTextInitDataObjectMap(),
            MediaFile::class.java to MediaFileObjectMap(),
            SearchPreset::class.java to SearchPresetObjectMap(),
            AbTestsAndBucket::class.java to AbTestsAndBucketObjectMap(),
            ReportProblemData::class.java to ReportProblemDataObjectMap(),
            VpkBottomBlock::class.java to VpkBottomBlockObjectMap(),
            Tournament::class.java to TournamentObjectMap(),
            VhsLocalization::class.java to VhsLocalizationObjectMap(),
            BillingCredits::class.java to BillingCreditsObjectMap(),
            LoginCodeConfirmationResult::class.java to LoginCodeConfirmationResultObjectMap(),
            Notification::class.java to NotificationObjectMap(),
            ButtonGrootParamsDetailV2::class.java to ButtonGrootParamsDetailV2ObjectMap(),
            BrandingImage::class.java to BrandingImageObjectMap(),
            WatchHistory::class.java to WatchHistoryObjectMap(),
            DeviceRestriction::class.java to DeviceRestrictionObjectMap(),
            Price::class.java to PriceObjectMap(),
            BankCatalog::class.java to BankCatalogObjectMap(),
            ViewProperties::class.java to ViewPropertiesObjectMap(),
            LandingBlock::class.java to LandingBlockObjectMap(),
            VhsControls::class.java to VhsControlsObjectMap(),
            BadAdviceCheck::class.java to BadAdviceCheckObjectMap(),
            SimpleImagePath::class.java to SimpleImagePathObjectMap(),
            ButtonCaptionV2::class.java to ButtonCaptionV2ObjectMap(),
            Place::class.java to PlaceObjectMap(),
            AdditionalData::class.java to AdditionalDataObjectMap(),
            LandingImage::class.java to LandingImageObjectMap(),
            SubtitlesFile::class.java to SubtitlesFileObjectMap(),
            FilterItemValueInt::class.java to FilterItemValueIntObjectMap(),
            ReferralProgramStats::class.java to ReferralProgramStatsObjectMap(),
            VideoPersonBlock::class.java to VideoPersonBlockObjectMap(),
            ContentCardBackground::class.java to ContentCardBackgroundObjectMap(),
            ButtonGrootParamsV2::class.java to ButtonGrootParamsV2ObjectMap(),
            ReferralProgramState::class.java to ReferralProgramStateObjectMap(),
            FlowScreenItemQuery::class.java to FlowScreenItemQueryObjectMap(),
            ContentCardLocalization::class.java to ContentCardLocalizationObjectMap(),
            AutoCompleteResults::class.java to AutoCompleteResultsObjectMap(),
            ContentCardLocalizationType::class.java to ContentCardLocalizationTypeObjectMap(),
            ChildSettingsData::class.java to ChildSettingsDataObjectMap(),
            InfinityCatalogueData::class.java to InfinityCatalogueDataObjectMap(),
            Properties::class.java to PropertiesObjectMap(),
            Pele::class.java to PeleObjectMap(),
            VideoFull::class.java to VideoFullObjectMap(),
            LastWatchedVideo::class.java to LastWatchedVideoObjectMap(),
            ContentCardModel::class.java to ContentCardModelObjectMap(),
            Stream::class.java to StreamObjectMap(),
            PullNotificationItem::class.java to PullNotificationItemObjectMap(),
            Control::class.java to ControlObjectMap(),
            ContentMatch::class.java to ContentMatchObjectMap(),
            PullButton::class.java to PullButtonObjectMap(),
            InfinityCollectionObjectInfo::class.java to InfinityCollectionObjectInfoObjectMap(),
            VhsUserSubscriptionParams::class.java to VhsUserSubscriptionParamsObjectMap(),
            FnsReceipt::class.java to FnsReceiptObjectMap(),
            PopupNotificationPlace::class.java to PopupNotificationPlaceObjectMap(),
            Subtitle::class.java to SubtitleObjectMap(),
            AdditionalMethod::class.java to AdditionalMethodObjectMap(),
            VhsImage::class.java to VhsImageObjectMap(),
            Lang::class.java to LangObjectMap(),
            ZenvirenKey::class.java to ZenvirenKeyObjectMap(),
            BlockList::class.java to BlockListObjectMap(),
            GrootParams::class.java to GrootParamsObjectMap(),
            Country::class.java to CountryObjectMap(),
            NextVideo::class.java to NextVideoObjectMap(),
            Controls::class.java to ControlsObjectMap(),
            ContentCardTitleImage::class.java to ContentCardTitleImageObjectMap(),
            Adv::class.java to AdvObjectMap(),
            ErrorObject::class.java to ErrorObjectObjectMap(),
            GRecaptcha::class.java to GRecaptchaObjectMap(),
            PageBlock::class.java to PageBlockObjectMap(),
            ContentCardSeason::class.java to ContentCardSeasonObjectMap(),
            PagesBlockLimit::class.java to PagesBlockLimitObjectMap(),
            RequestSaveSeenItems::class.java to RequestSaveSeenItemsObjectMap(),
            ApplicationIcon::class.java to ApplicationIconObjectMap(),
            LoginCodeCheckResult::class.java to LoginCodeCheckResultObjectMap(),
            Tab::class.java to TabObjectMap(),
            VpkText::class.java to VpkTextObjectMap(),
            GenreInfo::class.java to GenreInfoObjectMap(),
            ManualContent::class.java to ManualContentObjectMap(),
            Watermark::class.java to WatermarkObjectMap(),
            AdvTimeoutParams::class.java to AdvTimeoutParamsObjectMap(),
            PullBackgroundImage::class.java to PullBackgroundImageObjectMap(),
            ContentInfo::class.java to ContentInfoObjectMap(),
            Localization::class.java to LocalizationObjectMap(),
            Balance::class.java to BalanceObjectMap(),
            PriceRanges::class.java to PriceRangesObjectMap(),
            DomRuPurchaseResult::class.java to DomRuPurchaseResultObjectMap(),
            VerimatrixChallenge::class.java to VerimatrixChallengeObjectMap(),
            Anr::class.java to AnrObjectMap(),
            PersonImages::class.java to PersonImagesObjectMap(),
            Filter::class.java to FilterObjectMap(),
            BindContactBeginRequestResult::class.java to BindContactBeginRequestResultObjectMap(),
            BlockData::class.java to BlockDataObjectMap(),
            AdvProblemContext::class.java to AdvProblemContextObjectMap(),
            CollectionInfo::class.java to CollectionInfoObjectMap(),
            ChangeProfileAuthData::class.java to ChangeProfileAuthDataObjectMap(),
            ProfileAvatarGroup::class.java to ProfileAvatarGroupObjectMap(),
            ScreenDensityUrls::class.java to ScreenDensityUrlsObjectMap(),
            ReadMarkRequest::class.java to ReadMarkRequestObjectMap(),
            ru.valvonex.models.abtests.AbTest::class.java to AbTestObjectMap(),
            ScreenOrientationUrls::class.java to ScreenOrientationUrlsObjectMap(),
            PaymentSystemAccount::class.java to PaymentSystemAccountObjectMap(),
            VideoWatchtime::class.java to VideoWatchtimeObjectMap(),
            IviCertificate::class.java to IviCertificateObjectMap(),
            CreditStatus::class.java to CreditStatusObjectMap(),
            VideoUrl::class.java to VideoUrlObjectMap(),
            PaymentInfo::class.java to PaymentInfoObjectMap(),
            RpcContext::class.java to RpcContextObjectMap(),
            AnrReport::class.java to AnrReportObjectMap(),
            BaseSuccessResult::class.java to BaseSuccessResultObjectMap(),
            FlowSingleData::class.java to FlowSingleDataObjectMap(),
            SubscriptionBadge::class.java to SubscriptionBadgeObjectMap(),
            BillingPurchase::class.java to BillingPurchaseObjectMap(),
            SuperVpkCloseActionData::class.java to SuperVpkCloseActionDataObjectMap(),
            CountryResult::class.java to CountryResultObjectMap(),
            RatingInfo::class.java to RatingInfoObjectMap(),
            FilterLanguage::class.java to FilterLanguageObjectMap(),
            FilterItemValueString::class.java to FilterItemValueStringObjectMap(),
            SuperVpkOverlay::class.java to SuperVpkOverlayObjectMap(),
            AuditParams::class.java to AuditParamsObjectMap(),
            ExternalTokenDetails::class.java to ExternalTokenDetailsObjectMap(),
            PlatformData::class.java to PlatformDataObjectMap(),
            DescriptorMarker::class.java to DescriptorMarkerObjectMap(),
            PopupNotificationIcon::class.java to PopupNotificationIconObjectMap(),
            MetaGenreImage::class.java to MetaGenreImageObjectMap(),
            VerimatrixChallengeResult::class.java to VerimatrixChallengeResultObjectMap(),
            VhsEpisodeCompilationInfo::class.java to VhsEpisodeCompilationInfoObjectMap(),
            ReleaseInfo::class.java to ReleaseInfoObjectMap(),
            Profile::class.java to ProfileObjectMap(),
            InfinityBaseImage::class.java to InfinityBaseImageObjectMap(),
            ExternalToken::class.java to ExternalTokenObjectMap(),
            LoginJoin::class.java to LoginJoinObjectMap(),
            LightAutoComplete::class.java to LightAutoCompleteObjectMap(),
            LightContent::class.java to LightContentObjectMap(),
            VhsVideo::class.java to VhsVideoObjectMap(),
            FaqInfoDetail::class.java to FaqInfoDetailObjectMap(),
            Property::class.java to PropertyObjectMap(),
            WhoAmI::class.java to WhoAmIObjectMap(),
            InfinityConfig::class.java to InfinityConfigObjectMap(),
            SeasonExtraInfo::class.java to SeasonExtraInfoObjectMap(),
            HydraBlock::class.java to HydraBlockObjectMap(),
            CollectionCount::class.java to CollectionCountObjectMap(),
            SimpleImageUrl::class.java to SimpleImageUrlObjectMap(),
            PersonsPack::class.java to PersonsPackObjectMap(),
            SubscriptionsInfo::class.java to SubscriptionsInfoObjectMap(),
            RatingContainer::class.java to RatingContainerObjectMap(),
            FilterItemId::class.java to FilterItemIdObjectMap(),
            DynamicFilter::class.java to DynamicFilterObjectMap(),
            VpkCashback::class.java to VpkCashbackObjectMap(),
            PreviewContent::class.java to PreviewContentObjectMap(),
            LightCompilation::class.java to LightCompilationObjectMap(),
            ItemId::class.java to ItemIdObjectMap(),
            RocketParent::class.java to RocketParentObjectMap(),
            VhsPropertyValue::class.java to VhsPropertyValueObjectMap(),
            PersonType::class.java to PersonTypeObjectMap(),
            PassOverGooglePlay::class.java to PassOverGooglePlayObjectMap(),
            PurchaseOption::class.java to PurchaseOptionObjectMap(),
            UnreadCountResponse::class.java to UnreadCountResponseObjectMap(),
            Quality::class.java to QualityObjectMap(),
            TvStreamContext::class.java to TvStreamContextObjectMap(),
            BankInfo::class.java to BankInfoObjectMap(),
            VersionInfo::class.java to VersionInfoObjectMap(),
            BroadcastInfo::class.java to BroadcastInfoObjectMap(),
            PartnerData::class.java to PartnerDataObjectMap(),
            BroadcastStreamStatus::class.java to BroadcastStreamStatusObjectMap(),
            PromoImage::class.java to PromoImageObjectMap(),
            TemplatePayButtonText::class.java to TemplatePayButtonTextObjectMap(),
            Storyboard::class.java to StoryboardObjectMap(),
            DownsalePurchase::class.java to DownsalePurchaseObjectMap(),
            VpkBadge::class.java to VpkBadgeObjectMap(),
            LandingSubscription::class.java to LandingSubscriptionObjectMap(),
            ContentStatisticsBlock::class.java to ContentStatisticsBlockObjectMap(),
            Sport::class.java to SportObjectMap(),
            LightSeasonExtraInfo::class.java to LightSeasonExtraInfoObjectMap(),
            VhsCatalogueItem::class.java to VhsCatalogueItemObjectMap(),
            NotificationsCount::class.java to NotificationsCountObjectMap(),
            VersionContext::class.java to VersionContextObjectMap()
    ).toTypedArray())
}
