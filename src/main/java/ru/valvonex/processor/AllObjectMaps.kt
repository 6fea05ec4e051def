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
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.FlowDpadHorizontalState
import ru.valvonex.client.screens.state.FlowGuideState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screens.state.ShowStartInformerState
import ru.valvonex.client.screens.state.VolumeState
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.screen.ChangeCardSuccessPayload
import ru.valvonex.models.screen.DownloadStatusType
import ru.valvonex.models.screen.FilterModel
import ru.valvonex.models.screen.LandingInformerModel
import ru.valvonex.models.screen.OnboardingContext
import ru.valvonex.models.screen.OpenPlayerParams
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData
import ru.valvonex.models.screen.initdata.AdultProfileInitData
import ru.valvonex.models.screen.initdata.AgeConfirmationInitData
import ru.valvonex.models.screen.initdata.AmountExceedNewInitData
import ru.valvonex.models.screen.initdata.BroadcastPlayerInitData
import ru.valvonex.models.screen.initdata.BroadcastScreenInitData
import ru.valvonex.models.screen.initdata.BundleInitData
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData
import ru.valvonex.models.screen.initdata.CatalogScreenInitData
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.initdata.ChangePaymentMethodInitData
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData
import ru.valvonex.models.screen.initdata.ChooseAccountPopupInitData
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.models.screen.initdata.ChooseSubscriptionOptionInitData
import ru.valvonex.models.screen.initdata.CollectionScreenInitData
import ru.valvonex.models.screen.initdata.ContentCardAllEpisodesPopupInitData
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.models.screen.initdata.ContinueWatchInitData
import ru.valvonex.models.screen.initdata.DeleteAccountResultInitData
import ru.valvonex.models.screen.initdata.DeviceLimiterResultInitData
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData
import ru.valvonex.models.screen.initdata.DownloadsCatalogSerialInitData
import ru.valvonex.models.screen.initdata.DrmNotSupportedInitData
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.models.screen.initdata.FilterScreenInitData
import ru.valvonex.models.screen.initdata.FlowScreenInitData
import ru.valvonex.models.screen.initdata.ForeignCountryInitData
import ru.valvonex.models.screen.initdata.GdprAgreementScreenInitData
import ru.valvonex.models.screen.initdata.GenresScreenInitData
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.models.screen.initdata.InfinityContextMenuInitData
import ru.valvonex.models.screen.initdata.InfinityRateContentInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.LinkPaymentMethodInitData
import ru.valvonex.models.screen.initdata.LinkPaymentMethodResultInitData
import ru.valvonex.models.screen.initdata.LocationChangedInitData
import ru.valvonex.models.screen.initdata.LoginInitData
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData
import ru.valvonex.models.screen.initdata.NotStartedBroadcastInitData
import ru.valvonex.models.screen.initdata.PagesScreenInitData
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.initdata.PersonScreenInitData
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData
import ru.valvonex.models.screen.initdata.PoolSvpkInitData
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData
import ru.valvonex.models.screen.initdata.ReceiptInfoScreenInitData
import ru.valvonex.models.screen.initdata.RecommendationRateScreenInitData
import ru.valvonex.models.screen.initdata.RecommendationsScreenInitData
import ru.valvonex.models.screen.initdata.RemoveAllDownloadsInitData
import ru.valvonex.models.screen.initdata.ReportPlayerProblemInitData
import ru.valvonex.models.screen.initdata.ReportProblemInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.initdata.SearchCatalogScreenInitData
import ru.valvonex.models.screen.initdata.SemanticSearchScreenInitData
import ru.valvonex.models.screen.initdata.SettingsSavedInitData
import ru.valvonex.models.screen.initdata.ShareSubsActionInitData
import ru.valvonex.models.screen.initdata.SharingErrorResultInitData
import ru.valvonex.models.screen.initdata.SharingOnboardingFromStbInitData
import ru.valvonex.models.screen.initdata.SharingOnboardingInitData
import ru.valvonex.models.screen.initdata.SharingWhoIsAcceptingInitData
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData
import ru.valvonex.models.screen.initdata.SimultaneousViewsRestrictionInitData
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData
import ru.valvonex.models.screen.initdata.StatementPopupInitData
import ru.valvonex.models.screen.initdata.SubscriptionInitData
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.models.screen.initdata.TargetStorageSelectionScreenInitData
import ru.valvonex.models.screen.initdata.TestScreenInitData
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.initdata.UnsubscribeSvpkFlowResultInitData
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData
import ru.valvonex.models.screen.initdata.WebViewInitData
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData
import ru.valvonex.models.screen.paymenterror.ForceRenewErrorInfo
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.paymentresult.PaymentResultContentData
import ru.valvonex.models.screen.paymentresult.error.PaymentErrorResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultSubscriptionData
import ru.valvonex.models.screen.sharingerror.SharingErrorInfo
import ru.valvonex.models.screen.state.AcceptSubscriptionInvitationResultScreenState
import ru.valvonex.models.screen.state.ActionsState
import ru.valvonex.models.screen.state.AddPhoneButtonState
import ru.valvonex.models.screen.state.AgeConfirmationState
import ru.valvonex.models.screen.state.AmountExceedNewState
import ru.valvonex.models.screen.state.ApplicationIconsState
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.BackgroundColorState
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.BankCardState
import ru.valvonex.models.screen.state.BannerState
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.BlocksCarouselItemState
import ru.valvonex.models.screen.state.BrandingBlockState
import ru.valvonex.models.screen.state.BroadcastButtonState
import ru.valvonex.models.screen.state.BroadcastChannelLogoItemState
import ru.valvonex.models.screen.state.BroadcastChannelLogoState
import ru.valvonex.models.screen.state.BroadcastChannelsLogosState
import ru.valvonex.models.screen.state.BroadcastDescriptionState
import ru.valvonex.models.screen.state.BroadcastElseState
import ru.valvonex.models.screen.state.BroadcastInfoState
import ru.valvonex.models.screen.state.BroadcastMaterialsState
import ru.valvonex.models.screen.state.BroadcastScreenState
import ru.valvonex.models.screen.state.BroadcastShareButtonState
import ru.valvonex.models.screen.state.BroadcastStartTimeState
import ru.valvonex.models.screen.state.BroadcastStreamStatusState
import ru.valvonex.models.screen.state.BroadcastThumbItemState
import ru.valvonex.models.screen.state.BroadcastUpdatingScreenState
import ru.valvonex.models.screen.state.Bullet
import ru.valvonex.models.screen.state.BundleItemState
import ru.valvonex.models.screen.state.BundlePurchaseOptionsState
import ru.valvonex.models.screen.state.BundleRecyclerState
import ru.valvonex.models.screen.state.ButtonsState
import ru.valvonex.models.screen.state.BuyButtonState
import ru.valvonex.models.screen.state.CancelAutoRenewalResultScreenState
import ru.valvonex.models.screen.state.CatalogBlockState
import ru.valvonex.models.screen.state.CatalogFilterBlockState
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.models.screen.state.CatalogItemState
import ru.valvonex.models.screen.state.CatalogSerialTab
import ru.valvonex.models.screen.state.CertificateRulesButtonState
import ru.valvonex.models.screen.state.ChangePaymentMethodResultScreenState
import ru.valvonex.models.screen.state.ChatContentState
import ru.valvonex.models.screen.state.CheckableFilterItemState
import ru.valvonex.models.screen.state.CheckedItemsState
import ru.valvonex.models.screen.state.ChooseAccountState
import ru.valvonex.models.screen.state.CloseButtonState
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.CollectionRecyclerState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.models.screen.state.CollectionState
import ru.valvonex.models.screen.state.ConfirmEmailButtonState
import ru.valvonex.models.screen.state.ConfirmEmailProfileState
import ru.valvonex.models.screen.state.ContactsState
import ru.valvonex.models.screen.state.ContentCardState
import ru.valvonex.models.screen.state.ContentLoadingState
import ru.valvonex.models.screen.state.ContentMetaState
import ru.valvonex.models.screen.state.ContentRecommendationsState
import ru.valvonex.models.screen.state.ContentSynopsisState
import ru.valvonex.models.screen.state.CreatorItemState
import ru.valvonex.models.screen.state.CreatorsState
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.DeleteAccountPopupScreenState
import ru.valvonex.models.screen.state.DeleteAccountResultScreenState
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.models.screen.state.DescriptionState
import ru.valvonex.models.screen.state.DetailItemState
import ru.valvonex.models.screen.state.DetailRateItemState
import ru.valvonex.models.screen.state.DeviceInfoState
import ru.valvonex.models.screen.state.DeviceLimitOrShareSubState
import ru.valvonex.models.screen.state.DeviceLimiterResultState
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.models.screen.state.DownloadChooseLangItemState
import ru.valvonex.models.screen.state.DownloadChooseQualityItemState
import ru.valvonex.models.screen.state.DownloadChooseState
import ru.valvonex.models.screen.state.DownloadLocationState
import ru.valvonex.models.screen.state.DownloadProgressState
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState
import ru.valvonex.models.screen.state.DownloadStartSerialState
import ru.valvonex.models.screen.state.DownloadStartSerialTabState
import ru.valvonex.models.screen.state.DownloadStartState
import ru.valvonex.models.screen.state.DownloadViaWiFiOnlyState
import ru.valvonex.models.screen.state.DownloadsCatalogItemState
import ru.valvonex.models.screen.state.DownloadsCatalogSerialState
import ru.valvonex.models.screen.state.DownloadsCatalogState
import ru.valvonex.models.screen.state.DownloadsOnboardingPageState
import ru.valvonex.models.screen.state.DownloadsOnboardingState
import ru.valvonex.models.screen.state.DownloadsState
import ru.valvonex.models.screen.state.EpisodeState
import ru.valvonex.models.screen.state.FadingContentImagesState
import ru.valvonex.models.screen.state.FadingState
import ru.valvonex.models.screen.state.FakeCollectionItemState
import ru.valvonex.models.screen.state.FaqDetailState
import ru.valvonex.models.screen.state.FaqDetailsState
import ru.valvonex.models.screen.state.FaqState
import ru.valvonex.models.screen.state.FavouriteContinueWatchItemsState
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.models.screen.state.FavouriteItemState
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState
import ru.valvonex.models.screen.state.FiltersLoadingState
import ru.valvonex.models.screen.state.FlowAllowedToStartPlaybackState
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowKidsAccountState
import ru.valvonex.models.screen.state.FlowModalState
import ru.valvonex.models.screen.state.FlowPagerState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowStartPlayingState
import ru.valvonex.models.screen.state.FlowUiImprovementsState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.FlowVpnForbiddenState
import ru.valvonex.models.screen.state.ForcePlayerHorizontalOrientationState
import ru.valvonex.models.screen.state.ForceRenewResultState
import ru.valvonex.models.screen.state.ForeignCountryTitleState
import ru.valvonex.models.screen.state.FunctionalSectionItemScreenState
import ru.valvonex.models.screen.state.GdprAgreementState
import ru.valvonex.models.screen.state.GenreItemState
import ru.valvonex.models.screen.state.GenresBlockState
import ru.valvonex.models.screen.state.GoToDownloadsState
import ru.valvonex.models.screen.state.HeaderState
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.models.screen.state.HistoryRecyclerState
import ru.valvonex.models.screen.state.HtmlTextScreenTitleState
import ru.valvonex.models.screen.state.HtmlTextState
import ru.valvonex.models.screen.state.ImageState
import ru.valvonex.models.screen.state.InfoDescriptionState
import ru.valvonex.models.screen.state.InformerState
import ru.valvonex.models.screen.state.KeyboardPaddingState
import ru.valvonex.models.screen.state.LimitedUserDevice
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.LoaderState
import ru.valvonex.models.screen.state.LoadingButtonState
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.LocationChangedState
import ru.valvonex.models.screen.state.LogTileState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.LogoutState
import ru.valvonex.models.screen.state.LongClickContentRateState
import ru.valvonex.models.screen.state.LongClickContentScreenState
import ru.valvonex.models.screen.state.MainBetaState
import ru.valvonex.models.screen.state.MainScreenPreviewState
import ru.valvonex.models.screen.state.MetaGenreItemState
import ru.valvonex.models.screen.state.MiniPromoItemState
import ru.valvonex.models.screen.state.ModalInformerState
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.models.screen.state.NewContentItemState
import ru.valvonex.models.screen.state.NewTvPromoItemState
import ru.valvonex.models.screen.state.NoConnectionState
import ru.valvonex.models.screen.state.NotStartedBroadcastState
import ru.valvonex.models.screen.state.NotificationChannelState
import ru.valvonex.models.screen.state.NotificationState
import ru.valvonex.models.screen.state.NotificationTopicState
import ru.valvonex.models.screen.state.NotificationsSettingsState
import ru.valvonex.models.screen.state.NotificationsState
import ru.valvonex.models.screen.state.OnboardingTileState
import ru.valvonex.models.screen.state.OnlyStereoSoundState
import ru.valvonex.models.screen.state.OnlyWifiDownloadRestrictionState
import ru.valvonex.models.screen.state.OtherBundleState
import ru.valvonex.models.screen.state.OtherBundlesState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.PaymentExplanationState
import ru.valvonex.models.screen.state.PaymentMethodState
import ru.valvonex.models.screen.state.PaymentStatementState
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.models.screen.state.PersonState
import ru.valvonex.models.screen.state.PersonTabState
import ru.valvonex.models.screen.state.PersonTabsAndContent
import ru.valvonex.models.screen.state.PincodeState
import ru.valvonex.models.screen.state.PlaceState
import ru.valvonex.models.screen.state.PlayerProblemItemState
import ru.valvonex.models.screen.state.PlayerProblemTabState
import ru.valvonex.models.screen.state.PopupConstructorState
import ru.valvonex.models.screen.state.PreviewState
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.models.screen.state.ProfileAvatarState
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.ProfilePropagandaState
import ru.valvonex.models.screen.state.ProfitState
import ru.valvonex.models.screen.state.PromoItemState
import ru.valvonex.models.screen.state.PromotionState
import ru.valvonex.models.screen.state.PromotionsBlockState
import ru.valvonex.models.screen.state.PurchaseItemState
import ru.valvonex.models.screen.state.PurchasesScreenState
import ru.valvonex.models.screen.state.ZenvirenChatState
import ru.valvonex.models.screen.state.QualityItemState
import ru.valvonex.models.screen.state.QuickLinkItemState
import ru.valvonex.models.screen.state.RateContentState
import ru.valvonex.models.screen.state.RatePlaybackState
import ru.valvonex.models.screen.state.ReceiptInfoScreenState
import ru.valvonex.models.screen.state.ReceiptItemState
import ru.valvonex.models.screen.state.ReceiptsListScreenState
import ru.valvonex.models.screen.state.RecommendationRateScreenState
import ru.valvonex.models.screen.state.RecommendationsVisibilityState
import ru.valvonex.models.screen.state.RecyclerWithPurchaseState
import ru.valvonex.models.screen.state.RefereeState
import ru.valvonex.models.screen.state.ReferralModalInformerState
import ru.valvonex.models.screen.state.ReferralProgramScreenState
import ru.valvonex.models.screen.state.ReferralProgramTermState
import ru.valvonex.models.screen.state.ReferralProgramTileState
import ru.valvonex.models.screen.state.RefreshState
import ru.valvonex.models.screen.state.RemoteWarningState
import ru.valvonex.models.screen.state.RemoveAllButtonState
import ru.valvonex.models.screen.state.RemoveAllDownloadsState
import ru.valvonex.models.screen.state.RemoveCardState
import ru.valvonex.models.screen.state.ReportPlayerProblemState
import ru.valvonex.models.screen.state.ReportProblemResultState
import ru.valvonex.models.screen.state.ResultState
import ru.valvonex.models.screen.state.ScreenLoadingOverlayState
import ru.valvonex.models.screen.state.ScrollScreenState
import ru.valvonex.models.screen.state.ScrollState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchInputState
import ru.valvonex.models.screen.state.SearchPresetItemState
import ru.valvonex.models.screen.state.SearchPresetsState
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.SearchSuggestsState
import ru.valvonex.models.screen.state.SearchTypeState
import ru.valvonex.models.screen.state.SeasonPaymentVariantsScreenItemsState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.SelectedInfoState
import ru.valvonex.models.screen.state.SelectedTabState
import ru.valvonex.models.screen.state.SemanticSearchHeaderState
import ru.valvonex.models.screen.state.SendSubscriptionInvitationQrScreenState
import ru.valvonex.models.screen.state.SendSubscriptionInvitationResultScreenState
import ru.valvonex.models.screen.state.SendSubscriptionInvitationScreenState
import ru.valvonex.models.screen.state.SessionDiedState
import ru.valvonex.models.screen.state.SettingsState
import ru.valvonex.models.screen.state.SharingAcceptorGiftResultScreenState
import ru.valvonex.models.screen.state.SharingErrorResultScreenState
import ru.valvonex.models.screen.state.SharingLeaveGroupResultScreenState
import ru.valvonex.models.screen.state.SharingOnboardingFromQrScreenState
import ru.valvonex.models.screen.state.SharingOnboardingScreenState
import ru.valvonex.models.screen.state.SharingUserState
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingScreenState
import ru.valvonex.models.screen.state.ShowProfilesOnStartState
import ru.valvonex.models.screen.state.SimpleTitleItemState
import ru.valvonex.models.screen.state.SimultaneousViewsRestrictionState
import ru.valvonex.models.screen.state.SomethingWentWrongState
import ru.valvonex.models.screen.state.SomethingWentWrongSupportInfoState
import ru.valvonex.models.screen.state.SortDropdownState
import ru.valvonex.models.screen.state.SpeedtestInfoState
import ru.valvonex.models.screen.state.StageTournamentState
import ru.valvonex.models.screen.state.StatementButtonState
import ru.valvonex.models.screen.state.StatementInputInitialState
import ru.valvonex.models.screen.state.StatementSubtitleState
import ru.valvonex.models.screen.state.StorageItemState
import ru.valvonex.models.screen.state.StorageRecyclerState
import ru.valvonex.models.screen.state.SubscriptionBadgeState
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState
import ru.valvonex.models.screen.state.SubscriptionsManagementPostersState
import ru.valvonex.models.screen.state.SubscriptionsManagementState
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionPostersState
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.models.screen.state.SuggestItemState
import ru.valvonex.models.screen.state.SuggestionItemState
import ru.valvonex.models.screen.state.SuperVpkState
import ru.valvonex.models.screen.state.SuperVpkTimerState
import ru.valvonex.models.screen.state.SupportInfoState
import ru.valvonex.models.screen.state.SupportPhoneItemState
import ru.valvonex.models.screen.state.SupportPhonesState
import ru.valvonex.models.screen.state.TabCheckedItemsState
import ru.valvonex.models.screen.state.TabDeleteModeState
import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.models.screen.state.TileItemState
import ru.valvonex.models.screen.state.TileListState
import ru.valvonex.models.screen.state.TimerState
import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.models.screen.state.TrailerState
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvCategoryItemState
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelItemState
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvChannelPlayerState
import ru.valvonex.models.screen.state.TvChannelProgramDayState
import ru.valvonex.models.screen.state.TvChannelProgramItemState
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.models.screen.state.TvChannelProgramTabState
import ru.valvonex.models.screen.state.TvChannelState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.models.screen.state.UnsubscribePollAnswerState
import ru.valvonex.models.screen.state.UnsubscribePollButtonsState
import ru.valvonex.models.screen.state.UnsubscribePollState
import ru.valvonex.models.screen.state.UnsubscribeSvpkFlowResultScreenState
import ru.valvonex.models.screen.state.UnsubscribeSvpkPollButtonState
import ru.valvonex.models.screen.state.UnsubscribeSvpkPollButtonsState
import ru.valvonex.models.screen.state.UserAuthorizedState
import ru.valvonex.models.screen.state.UserDataState
import ru.valvonex.models.screen.state.UserIdsState
import ru.valvonex.models.screen.state.UserNameEmailState
import ru.valvonex.models.screen.state.UserlistMotivationState
import ru.valvonex.models.screen.state.VoiceSearchState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.models.screen.state.WatchLaterScreenItemsState
import ru.valvonex.models.screen.state.WebViewState
import ru.valvonex.models.screen.state.WhoIsWatchingState
import ru.valvonex.models.screen.state.billing.link.LinkBankCardState
import ru.valvonex.models.screen.state.billing.link.LinkErrorState
import ru.valvonex.models.screen.state.billing.link.LinkLoaderState
import ru.valvonex.models.screen.state.billing.link.LinkPaymentMethodResultScreenState
import ru.valvonex.models.screen.state.billing.link.LinkPaymentMethodState
import ru.valvonex.models.screen.state.billing.link.LinkPsMenuItemState
import ru.valvonex.models.screen.state.billing.link.LinkSberPayState
import ru.valvonex.models.screen.state.billing.link.LinkSbpState
import ru.valvonex.models.screen.state.billing.payment.ExistingPsMenuItemState
import ru.valvonex.models.screen.state.billing.payment.GooglePlayMenuItemState
import ru.valvonex.models.screen.state.billing.payment.PayByNewBankCardState
import ru.valvonex.models.screen.state.billing.payment.PayByNewSberPayState
import ru.valvonex.models.screen.state.billing.payment.PayByNewSbpState
import ru.valvonex.models.screen.state.billing.payment.PaymentErrorState
import ru.valvonex.models.screen.state.billing.payment.PaymentLoaderState
import ru.valvonex.models.screen.state.billing.payment.PaymentState
import ru.valvonex.models.screen.state.billing.payment.PsMenuItemState
import ru.valvonex.models.screen.state.billing.sharing.SharingWarningData
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultReplacementStageState
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.models.screen.state.certificate.CertificateActivationState
import ru.valvonex.models.screen.state.choosecontentquality.ChooseContentQualityHeaderState
import ru.valvonex.models.screen.state.choosecontentquality.ChooseContentQualityScreenState
import ru.valvonex.models.screen.state.choosecontentquality.QualityOption
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState
import ru.valvonex.models.screen.state.contentcard.AllEpisodesButtonsItemState
import ru.valvonex.models.screen.state.contentcard.AllEpisodesPageState
import ru.valvonex.models.screen.state.contentcard.BackgroundExpandTrailerEnabledState
import ru.valvonex.models.screen.state.contentcard.BackgroundImageVisibilityState
import ru.valvonex.models.screen.state.contentcard.BackgroundMuteState
import ru.valvonex.models.screen.state.contentcard.BackgroundVideoDurationState
import ru.valvonex.models.screen.state.contentcard.BackgroundVideoPlayPauseState
import ru.valvonex.models.screen.state.contentcard.BackgroundVideoProgressState
import ru.valvonex.models.screen.state.contentcard.BannerBlockState
import ru.valvonex.models.screen.state.contentcard.BroadcastItemState
import ru.valvonex.models.screen.state.contentcard.BroadcastsBlockState
import ru.valvonex.models.screen.state.contentcard.BundleBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
import ru.valvonex.models.screen.state.contentcard.ContentCardPageState
import ru.valvonex.models.screen.state.contentcard.ContentCardPagesState
import ru.valvonex.models.screen.state.contentcard.ContentShieldItemState
import ru.valvonex.models.screen.state.contentcard.CountryFilterItemState
import ru.valvonex.models.screen.state.contentcard.CreatorsBlockItemState
import ru.valvonex.models.screen.state.contentcard.CreatorsBlockState
import ru.valvonex.models.screen.state.contentcard.CreatorsItemState
import ru.valvonex.models.screen.state.contentcard.DetailsBlockState
import ru.valvonex.models.screen.state.contentcard.DownloadActionItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.models.screen.state.contentcard.GenreFilterItemState
import ru.valvonex.models.screen.state.contentcard.InformerItemState
import ru.valvonex.models.screen.state.contentcard.InformerItemStateV2
import ru.valvonex.models.screen.state.contentcard.LanguagesItemState
import ru.valvonex.models.screen.state.contentcard.LeftBlockState
import ru.valvonex.models.screen.state.contentcard.MedallionBlockItemState
import ru.valvonex.models.screen.state.contentcard.MedallionBlockState
import ru.valvonex.models.screen.state.contentcard.MetaBlockState
import ru.valvonex.models.screen.state.contentcard.MetaItemState
import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState
import ru.valvonex.models.screen.state.contentcard.NewSeasonsScrollToEpisodeState
import ru.valvonex.models.screen.state.contentcard.NotificationActionItemState
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusState
import ru.valvonex.models.screen.state.contentcard.PapirusTabBlockState
import ru.valvonex.models.screen.state.contentcard.QualitiesItemState
import ru.valvonex.models.screen.state.contentcard.RatingBlockState
import ru.valvonex.models.screen.state.contentcard.RightBlockState
import ru.valvonex.models.screen.state.contentcard.SeasonItemState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockItemState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockState
import ru.valvonex.models.screen.state.contentcard.ShowMatchGuideState
import ru.valvonex.models.screen.state.contentcard.SubtitlesItemState
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState
import ru.valvonex.models.screen.state.contentcard.TechShieldsBlockState
import ru.valvonex.models.screen.state.contentcard.TitleBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerExpandTrailerEnabledState
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerMuteState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState
import ru.valvonex.models.screen.state.contentcard.TrailerTechShieldsItemState
import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockState
import ru.valvonex.models.screen.state.contentcard.WatchLaterActionItemState
import ru.valvonex.models.screen.state.contentcard.main.MainBlockState
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaPersonsItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaRatingItemState
import ru.valvonex.models.screen.state.contentcard.main.PromoShieldItemState
import ru.valvonex.models.screen.state.contentcard.main.ThreeReasonsItemState
import ru.valvonex.models.screen.state.contentcard.persons.PersonsBlockState
import ru.valvonex.models.screen.state.contentcard.persons.PersonsItemState
import ru.valvonex.models.screen.state.continuewatch.ContinueWatchState
import ru.valvonex.models.screen.state.drmnotsupported.DrmNotSupportedState
import ru.valvonex.models.screen.state.editprofile.EditProfileState
import ru.valvonex.models.screen.state.flowonboarding.FlowOnboardingState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityContextMenuState
import ru.valvonex.models.screen.state.infinity.InfinityFlowCollectionItemState
import ru.valvonex.models.screen.state.infinity.InfinityFlowContentHorizontalBlockItemState
import ru.valvonex.models.screen.state.infinity.InfinityFlowSingleItemState
import ru.valvonex.models.screen.state.infinity.InfinityNavbarScreenState
import ru.valvonex.models.screen.state.infinity.InfinityPlayStopState
import ru.valvonex.models.screen.state.infinity.InfinityRateContentState
import ru.valvonex.models.screen.state.infinity.InfinityTabState
import ru.valvonex.models.screen.state.infinity.InfinityTabsState
import ru.valvonex.models.screen.state.infinity.InfinityVideoItemFocusedState
import ru.valvonex.models.screen.state.landing.LandingAdvantageState
import ru.valvonex.models.screen.state.landing.LandingFeatureState
import ru.valvonex.models.screen.state.landing.LandingState
import ru.valvonex.models.screen.state.landing.ListLandingAdvantageState
import ru.valvonex.models.screen.state.landing.ListLandingState
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingCopyrightBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingFeatureBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingMainBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingPlayerState
import ru.valvonex.models.screen.state.landing.SegmentedLandingPostersBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingState
import ru.valvonex.models.screen.state.landing.TableLandingAdvantageState
import ru.valvonex.models.screen.state.landing.TableLandingState
import ru.valvonex.models.screen.state.landing.TabularLandingWarningState
import ru.valvonex.models.screen.state.landing.UpsaleLandingState
import ru.valvonex.models.screen.state.livestream.BroadcastState
import ru.valvonex.models.screen.state.livestream.HomerButtonState
import ru.valvonex.models.screen.state.livestream.LiveStreamBroadcastItemState
import ru.valvonex.models.screen.state.livestream.LiveStreamBroadcastsBlockState
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState
import ru.valvonex.models.screen.state.livestream.LiveStreamOtherBroadcastsBlockState
import ru.valvonex.models.screen.state.livestream.LiveStreamTimerState
import ru.valvonex.models.screen.state.livestream.LiveStreamWatchAlsoBlockState
import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState
import ru.valvonex.models.screen.state.livestream.StreamMuteState
import ru.valvonex.models.screen.state.livestream.StreamPipState
import ru.valvonex.models.screen.state.livestream.StreamProgressState
import ru.valvonex.models.screen.state.livestream.StreamRenderedFrameState
import ru.valvonex.models.screen.state.payment.AmountExceedPsMenuItemState
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.models.screen.state.payment.ChooseSubscriptionOptionState
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsLoginStubState
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsPsMethodState
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsState
import ru.valvonex.models.screen.state.paymentresult.PaymentErrorResultScreenState
import ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultLoadingState
import ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultScreenState
import ru.valvonex.models.screen.state.profileactionresult.ProfileActionResultState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState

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
            VersionContext::class.java to VersionContextObjectMap(),
        CertificateRulesButtonState::class.java to CertificateRulesButtonStateObjectMap(),
        SimpleTitleItemState::class.java to SimpleTitleItemStateObjectMap(),
        FlowVolumeState::class.java to FlowVolumeStateObjectMap(),
        PurchaseOptionsState::class.java to PurchaseOptionsStateObjectMap(),
        ChooseAccountPopupInitData::class.java to ChooseAccountPopupInitDataObjectMap(),
        HtmlTextScreenTitleState::class.java to HtmlTextScreenTitleStateObjectMap(),
        ContentCardPageState::class.java to ContentCardPageStateObjectMap(),
        SharingWhoIsAcceptingInitData::class.java to SharingWhoIsAcceptingInitDataObjectMap(),
        UserNameEmailState::class.java to UserNameEmailStateObjectMap(),
        HomerButtonState::class.java to HomerButtonStateObjectMap(),
        ImageState::class.java to ImageStateObjectMap(),
        EditProfileState::class.java to EditProfileStateObjectMap(),
        DownloadsCatalogItemState::class.java to DownloadsCatalogItemStateObjectMap(),
        CertificateActivationInitData::class.java to CertificateActivationInitDataObjectMap(),
        PaymentExplanationState::class.java to PaymentExplanationStateObjectMap(),
        DownloadsOnboardingState::class.java to DownloadsOnboardingStateObjectMap(),
        BroadcastChannelLogoState::class.java to BroadcastChannelLogoStateObjectMap(),
        ProfileAvatarItemState::class.java to ProfileAvatarItemStateObjectMap(),
        GenreItemState::class.java to GenreItemStateObjectMap(),
        CollectionItemState::class.java to CollectionItemStateObjectMap(),
        StatementButtonState::class.java to StatementButtonStateObjectMap(),
        BuyButtonState::class.java to BuyButtonStateObjectMap(),
        ReceiptInfoScreenState::class.java to ReceiptInfoScreenStateObjectMap(),
        CatalogBlockState::class.java to CatalogBlockStateObjectMap(),
        MetaAdditionalItemState::class.java to MetaAdditionalItemStateObjectMap(),
        ChangePaymentMethodResultInitData::class.java to ChangePaymentMethodResultInitDataObjectMap(),
        SharingOnboardingInitData::class.java to SharingOnboardingInitDataObjectMap(),
        PreviewState::class.java to PreviewStateObjectMap(),
        TvChannelPlayerAddState::class.java to TvChannelPlayerAddStateObjectMap(),
        SendSubscriptionInvitationResultScreenState::class.java to SendSubscriptionInvitationResultScreenStateObjectMap(),
        LanguagesItemState::class.java to LanguagesItemStateObjectMap(),
        ShowAdultProfileFromChildInitData::class.java to ShowAdultProfileFromChildInitDataObjectMap(),
        LandingFeatureState::class.java to LandingFeatureStateObjectMap(),
        MetaPersonsItemState::class.java to MetaPersonsItemStateObjectMap(),
        InfinityRateContentState::class.java to InfinityRateContentStateObjectMap(),
        NotificationActionItemState::class.java to NotificationActionItemStateObjectMap(),
        ForceRenewResultState::class.java to ForceRenewResultStateObjectMap(),
        CreatorsState::class.java to CreatorsStateObjectMap(),
        PaymentErrorResultInitData::class.java to PaymentErrorResultInitDataObjectMap(),
        InfinityFlowCollectionItemState::class.java to InfinityFlowCollectionItemStateObjectMap(),
        EpisodesBlockState::class.java to EpisodesBlockStateObjectMap(),
        FavouriteHistoryItemsState::class.java to FavouriteHistoryItemsStateObjectMap(),
        FadingContentImagesState::class.java to FadingContentImagesStateObjectMap(),
        ModalInformerState::class.java to ModalInformerStateObjectMap(),
        TrailerAspectRatioState::class.java to TrailerAspectRatioStateObjectMap(),
        LocationChangedState::class.java to LocationChangedStateObjectMap(),
        NewSeasonsScrollToEpisodeState::class.java to NewSeasonsScrollToEpisodeStateObjectMap(),
        LiveSearchHorizontalItemState::class.java to LiveSearchHorizontalItemStateObjectMap(),
        BackgroundColorState::class.java to BackgroundColorStateObjectMap(),
        AuthContext::class.java to AuthContextObjectMap(),
        ContentMetaState::class.java to ContentMetaStateObjectMap(),
        MetaQualitiesItemState::class.java to MetaQualitiesItemStateObjectMap(),
        UnsubscribeTrimSubscriptionTimeInitData::class.java to UnsubscribeTrimSubscriptionTimeInitDataObjectMap(),
        SeasonsBlockState::class.java to SeasonsBlockStateObjectMap(),
        SubscriptionState::class.java to SubscriptionStateObjectMap(),
        StreamControlsInfoState::class.java to StreamControlsInfoStateObjectMap(),
        FlowOnboardingState::class.java to FlowOnboardingStateObjectMap(),
        CollectionScreenItemsState::class.java to CollectionScreenItemsStateObjectMap(),
        ButtonItemState::class.java to ButtonItemStateObjectMap(),
        TrailerState::class.java to TrailerStateObjectMap(),
        AdultProfileInitData::class.java to AdultProfileInitDataObjectMap(),
        SessionDiedState::class.java to SessionDiedStateObjectMap(),
        InfinityVideoItemFocusedState::class.java to InfinityVideoItemFocusedStateObjectMap(),
        DetailRateItemState::class.java to DetailRateItemStateObjectMap(),
        DetailItemState::class.java to DetailItemStateObjectMap(),
        ContentShieldItemState::class.java to ContentShieldItemStateObjectMap(),
        SegmentedLandingCopyrightBlockState::class.java to SegmentedLandingCopyrightBlockStateObjectMap(),
        CollectionSortCheckedState::class.java to CollectionSortCheckedStateObjectMap(),
        PaymentState::class.java to PaymentStateObjectMap(),
        AgeConfirmationInitData::class.java to AgeConfirmationInitDataObjectMap(),
        SharingWarningData::class.java to SharingWarningDataObjectMap(),
        ModernPromoItemState::class.java to ModernPromoItemStateObjectMap(),
        TargetStorageSelectionScreenInitData::class.java to TargetStorageSelectionScreenInitDataObjectMap(),
        CreatorsBlockState::class.java to CreatorsBlockStateObjectMap(),
        PlayerProblemItemState::class.java to PlayerProblemItemStateObjectMap(),
        PaymentSuccessResultLoadingState::class.java to PaymentSuccessResultLoadingStateObjectMap(),
        UnsubscribeSvpkPollButtonsState::class.java to UnsubscribeSvpkPollButtonsStateObjectMap(),
        FilterModel::class.java to FilterModelObjectMap(),
        DownloadChooseScreenInitData::class.java to DownloadChooseScreenInitDataObjectMap(),
        PopupConstructorState::class.java to PopupConstructorStateObjectMap(),
        FavouriteItemState::class.java to FavouriteItemStateObjectMap(),
        CatalogItemState::class.java to CatalogItemStateObjectMap(),
        SubscriptionPaymentData::class.java to SubscriptionPaymentDataObjectMap(),
        RecommendationRateScreenState::class.java to RecommendationRateScreenStateObjectMap(),
        CreatorItemState::class.java to CreatorItemStateObjectMap(),
        UnsubscribePollAnswerState::class.java to UnsubscribePollAnswerStateObjectMap(),
        TrailerExpandTrailerEnabledState::class.java to TrailerExpandTrailerEnabledStateObjectMap(),
        LogoutState::class.java to LogoutStateObjectMap(),
        QualityItemState::class.java to QualityItemStateObjectMap(),
        LinkLoaderState::class.java to LinkLoaderStateObjectMap(),
        CurrentTabState::class.java to CurrentTabStateObjectMap(),
        BundleItemState::class.java to BundleItemStateObjectMap(),
        TileItemState::class.java to TileItemStateObjectMap(),
        LogTileState::class.java to LogTileStateObjectMap(),
        TvChannelItemState::class.java to TvChannelItemStateObjectMap(),
        SubscriptionInitData::class.java to SubscriptionInitDataObjectMap(),
        BundleInitData::class.java to BundleInitDataObjectMap(),
        TileListState::class.java to TileListStateObjectMap(),
        RemoveAllDownloadsState::class.java to RemoveAllDownloadsStateObjectMap(),
        InfinityFlowContentHorizontalBlockItemState::class.java to InfinityFlowContentHorizontalBlockItemStateObjectMap(),
        TvCategoriesState::class.java to TvCategoriesStateObjectMap(),
        CancelAutoRenewalResultScreenState::class.java to CancelAutoRenewalResultScreenStateObjectMap(),
        SuperVpkInitData::class.java to SuperVpkInitDataObjectMap(),
        QuickLinkItemState::class.java to QuickLinkItemStateObjectMap(),
        SimultaneousViewsRestrictionInitData::class.java to SimultaneousViewsRestrictionInitDataObjectMap(),
        PaymentSuccessResultScreenState::class.java to PaymentSuccessResultScreenStateObjectMap(),
        PersonScreenInitData::class.java to PersonScreenInitDataObjectMap(),
        DownloadChooseState::class.java to DownloadChooseStateObjectMap(),
        PoolSvpkInitData::class.java to PoolSvpkInitDataObjectMap(),
        TvChannelProgramTabState::class.java to TvChannelProgramTabStateObjectMap(),
        ContentRecommendationsState::class.java to ContentRecommendationsStateObjectMap(),
        SharingOnboardingFromStbInitData::class.java to SharingOnboardingFromStbInitDataObjectMap(),
        RecommendationsVisibilityState::class.java to RecommendationsVisibilityStateObjectMap(),
        SearchInputState::class.java to SearchInputStateObjectMap(),
        TvChannelPlayerScreenState::class.java to TvChannelPlayerScreenStateObjectMap(),
        ErrorState::class.java to ErrorStateObjectMap(),
        ContactsState::class.java to ContactsStateObjectMap(),
        BlocksCarouselItemState::class.java to BlocksCarouselItemStateObjectMap(),
        PlayerProblemTabState::class.java to PlayerProblemTabStateObjectMap(),
        SomethingWentWrongInitData::class.java to SomethingWentWrongInitDataObjectMap(),
        BroadcastStreamStatusState::class.java to BroadcastStreamStatusStateObjectMap(),
        BroadcastThumbItemState::class.java to BroadcastThumbItemStateObjectMap(),
        NewSeasonsBlockState::class.java to NewSeasonsBlockStateObjectMap(),
        TvChannelProgramState::class.java to TvChannelProgramStateObjectMap(),
        InfinityPlayStopState::class.java to InfinityPlayStopStateObjectMap(),
        DeviceLimiterResultState::class.java to DeviceLimiterResultStateObjectMap(),
        ButtonsState::class.java to ButtonsStateObjectMap(),
        DownloadsOnboardingPageState::class.java to DownloadsOnboardingPageStateObjectMap(),
        TrailerTechShieldsItemState::class.java to TrailerTechShieldsItemStateObjectMap(),
        StatementInputInitialState::class.java to StatementInputInitialStateObjectMap(),
        MiniPromoItemState::class.java to MiniPromoItemStateObjectMap(),
        EpisodeState::class.java to EpisodeStateObjectMap(),
        SortDropdownState::class.java to SortDropdownStateObjectMap(),
        UpsaleLandingState::class.java to UpsaleLandingStateObjectMap(),
        ForeignCountryInitData::class.java to ForeignCountryInitDataObjectMap(),
        SemanticSearchScreenInitData::class.java to SemanticSearchScreenInitDataObjectMap(),
        SupportPhonesState::class.java to SupportPhonesStateObjectMap(),
        SomethingWentWrongSupportInfoState::class.java to SomethingWentWrongSupportInfoStateObjectMap(),
        SubscriptionOnboardingInitData::class.java to SubscriptionOnboardingInitDataObjectMap(),
        LinkPaymentMethodResultInitData::class.java to LinkPaymentMethodResultInitDataObjectMap(),
        StageTournamentState::class.java to StageTournamentStateObjectMap(),
        TvChannelProgramItemState::class.java to TvChannelProgramItemStateObjectMap(),
        BalanceState::class.java to BalanceStateObjectMap(),
        BannerState::class.java to BannerStateObjectMap(),
        SearchSuggestsState::class.java to SearchSuggestsStateObjectMap(),
        ResultState::class.java to ResultStateObjectMap(),
        SharingAcceptorGiftResultScreenState::class.java to SharingAcceptorGiftResultScreenStateObjectMap(),
        SearchCatalogScreenInitData::class.java to SearchCatalogScreenInitDataObjectMap(),
        TvChannelInitData::class.java to TvChannelInitDataObjectMap(),
        AdditionalMaterialsItemState::class.java to AdditionalMaterialsItemStateObjectMap(),
        QualityOption::class.java to QualityOptionObjectMap(),
        BackgroundVideoDurationState::class.java to BackgroundVideoDurationStateObjectMap(),
        WatchAlsoBlockState::class.java to WatchAlsoBlockStateObjectMap(),
        SelectedTabState::class.java to SelectedTabStateObjectMap(),
        RemoveAllButtonState::class.java to RemoveAllButtonStateObjectMap(),
        NotificationChannelState::class.java to NotificationChannelStateObjectMap(),
        InfinityRateContentInitData::class.java to InfinityRateContentInitDataObjectMap(),
        PersonsItemState::class.java to PersonsItemStateObjectMap(),
        ShowProfilesOnStartState::class.java to ShowProfilesOnStartStateObjectMap(),
        SegmentedLandingMainBlockState::class.java to SegmentedLandingMainBlockStateObjectMap(),
        ProfileNotificationsAndPromotionsState::class.java to ProfileNotificationsAndPromotionsStateObjectMap(),
        LinkBankCardState::class.java to LinkBankCardStateObjectMap(),
        BroadcastsBlockState::class.java to BroadcastsBlockStateObjectMap(),
        LiveStreamBroadcastItemState::class.java to LiveStreamBroadcastItemStateObjectMap(),
        FlowStartPlayingState::class.java to FlowStartPlayingStateObjectMap(),
        TvChannelProgramDayState::class.java to TvChannelProgramDayStateObjectMap(),
        CollectionFiltersInfoState::class.java to CollectionFiltersInfoStateObjectMap(),
        SegmentedLandingBlockState::class.java to SegmentedLandingBlockStateObjectMap(),
        BroadcastUpdatingScreenState::class.java to BroadcastUpdatingScreenStateObjectMap(),
        RateContentPopupScreenInitData::class.java to RateContentPopupScreenInitDataObjectMap(),
        CreatorsBlockItemState::class.java to CreatorsBlockItemStateObjectMap(),
        HtmlTextState::class.java to HtmlTextStateObjectMap(),
        ScreenInitData::class.java to ScreenInitDataObjectMap(),
        EpisodesBlockItemState::class.java to EpisodesBlockItemStateObjectMap(),
        AllEpisodesPageState::class.java to AllEpisodesPageStateObjectMap(),
        SharingUserState::class.java to SharingUserStateObjectMap(),
        UnsubscribeSvpkFlowResultInitData::class.java to UnsubscribeSvpkFlowResultInitDataObjectMap(),
        BroadcastScreenState::class.java to BroadcastScreenStateObjectMap(),
        ButtonsRowBlockState::class.java to ButtonsRowBlockStateObjectMap(),
        StorageRecyclerState::class.java to StorageRecyclerStateObjectMap(),
        BannerBlockState::class.java to BannerBlockStateObjectMap(),
        RatingBlockState::class.java to RatingBlockStateObjectMap(),
        NotificationsSettingsState::class.java to NotificationsSettingsStateObjectMap(),
        DrmNotSupportedState::class.java to DrmNotSupportedStateObjectMap(),
        AmountExceedNewInitData::class.java to AmountExceedNewInitDataObjectMap(),
        LinkPaymentMethodResultScreenState::class.java to LinkPaymentMethodResultScreenStateObjectMap(),
        FiltersLoadingState::class.java to FiltersLoadingStateObjectMap(),
        PurchasesScreenState::class.java to PurchasesScreenStateObjectMap(),
        BankCardState::class.java to BankCardStateObjectMap(),
        PaymentInitData::class.java to PaymentInitDataObjectMap(),
        TabDeleteModeState::class.java to TabDeleteModeStateObjectMap(),
        SubscriptionsManagementState::class.java to SubscriptionsManagementStateObjectMap(),
        SuperVpkTimerState::class.java to SuperVpkTimerStateObjectMap(),
        ScreenLoadingOverlayState::class.java to ScreenLoadingOverlayStateObjectMap(),
        PersonTabState::class.java to PersonTabStateObjectMap(),
        FlowKidsAccountState::class.java to FlowKidsAccountStateObjectMap(),
        PlayerScreenErrorsInitData::class.java to PlayerScreenErrorsInitDataObjectMap(),
        BundleBlockState::class.java to BundleBlockStateObjectMap(),
        LongClickContentRateState::class.java to LongClickContentRateStateObjectMap(),
        SharingErrorResultInitData::class.java to SharingErrorResultInitDataObjectMap(),
        CheckableFilterItemState::class.java to CheckableFilterItemStateObjectMap(),
        SupportInfoState::class.java to SupportInfoStateObjectMap(),
        ContentCardState::class.java to ContentCardStateObjectMap(),
        LiveSearchHorizontalState::class.java to LiveSearchHorizontalStateObjectMap(),
        BroadcastScreenInitData::class.java to BroadcastScreenInitDataObjectMap(),
        SegmentedLandingPlayerState::class.java to SegmentedLandingPlayerStateObjectMap(),
        PersonsBlockState::class.java to PersonsBlockStateObjectMap(),
        MainScreenPreviewState::class.java to MainScreenPreviewStateObjectMap(),
        CollectionHeaderState::class.java to CollectionHeaderStateObjectMap(),
        RemoteWarningState::class.java to RemoteWarningStateObjectMap(),
        UnsubscribePollState::class.java to UnsubscribePollStateObjectMap(),
        GenresBlockState::class.java to GenresBlockStateObjectMap(),
        UserDataState::class.java to UserDataStateObjectMap(),
        OnlyStereoSoundState::class.java to OnlyStereoSoundStateObjectMap(),
        ExistingPsMenuItemState::class.java to ExistingPsMenuItemStateObjectMap(),
        SuggestionItemState::class.java to SuggestionItemStateObjectMap(),
        WatchLaterActionItemState::class.java to WatchLaterActionItemStateObjectMap(),
        PayByNewSbpState::class.java to PayByNewSbpStateObjectMap(),
        ListLandingState::class.java to ListLandingStateObjectMap(),
        LiveStreamBroadcastsBlockState::class.java to LiveStreamBroadcastsBlockStateObjectMap(),
        FavouritePurchasesItemsState::class.java to FavouritePurchasesItemsStateObjectMap(),
        ConfirmEmailProfileState::class.java to ConfirmEmailProfileStateObjectMap(),
        PayByNewSberPayState::class.java to PayByNewSberPayStateObjectMap(),
        DetailsBlockState::class.java to DetailsBlockStateObjectMap(),
        SearchPresetsState::class.java to SearchPresetsStateObjectMap(),
        ReferralProgramScreenState::class.java to ReferralProgramScreenStateObjectMap(),
        DeviceLimiterState::class.java to DeviceLimiterStateObjectMap(),
        LiveStreamMainBlockState::class.java to LiveStreamMainBlockStateObjectMap(),
        PaymentResultContentData::class.java to PaymentResultContentDataObjectMap(),
        OnboardingContext::class.java to OnboardingContextObjectMap(),
        VoiceSearchState::class.java to VoiceSearchStateObjectMap(),
        UserIdsState::class.java to UserIdsStateObjectMap(),
        RatePlaybackState::class.java to RatePlaybackStateObjectMap(),
        ProfilePropagandaState::class.java to ProfilePropagandaStateObjectMap(),
        CloseButtonState::class.java to CloseButtonStateObjectMap(),
        ChangeCardSuccessPayload::class.java to ChangeCardSuccessPayloadObjectMap(),
        CatalogScreenInitData::class.java to CatalogScreenInitDataObjectMap(),
        CountryFilterItemState::class.java to CountryFilterItemStateObjectMap(),
        SubscriptionsManagementCategoryState::class.java to SubscriptionsManagementCategoryStateObjectMap(),
        BroadcastChannelLogoItemState::class.java to BroadcastChannelLogoItemStateObjectMap(),
        CollectionScreenInitData::class.java to CollectionScreenInitDataObjectMap(),
        NotStartedBroadcastState::class.java to NotStartedBroadcastStateObjectMap(),
        GenreFilterItemState::class.java to GenreFilterItemStateObjectMap(),
        PaymentLoaderState::class.java to PaymentLoaderStateObjectMap(),
        SharingErrorInfo::class.java to SharingErrorInfoObjectMap(),
        InformerItemStateV2::class.java to InformerItemStateV2ObjectMap(),
        AmountExceedPsMenuItemState::class.java to AmountExceedPsMenuItemStateObjectMap(),
        ContinueWatchState::class.java to ContinueWatchStateObjectMap(),
        DownloadProgressState::class.java to DownloadProgressStateObjectMap(),
        SeasonItemState::class.java to SeasonItemStateObjectMap(),
        TimerState::class.java to TimerStateObjectMap(),
        ChatContentState::class.java to ChatContentStateObjectMap(),
        PromotionsBlockState::class.java to PromotionsBlockStateObjectMap(),
        NewTvPromoItemState::class.java to NewTvPromoItemStateObjectMap(),
        ProfileNotificationsState::class.java to ProfileNotificationsStateObjectMap(),
        ListLandingAdvantageState::class.java to ListLandingAdvantageStateObjectMap(),
        ForeignCountryTitleState::class.java to ForeignCountryTitleStateObjectMap(),
        TabCheckedItemsState::class.java to TabCheckedItemsStateObjectMap(),
        LiveStreamOtherBroadcastsBlockState::class.java to LiveStreamOtherBroadcastsBlockStateObjectMap(),
        InfinityTabsState::class.java to InfinityTabsStateObjectMap(),
        FavouriteDownloadsItemsState::class.java to FavouriteDownloadsItemsStateObjectMap(),
        ButtonsBlockState::class.java to ButtonsBlockStateObjectMap(),
        FavouriteUnfinishedItemsState::class.java to FavouriteUnfinishedItemsStateObjectMap(),
        OtherBundleState::class.java to OtherBundleStateObjectMap(),
        PapirusBlockState::class.java to PapirusBlockStateObjectMap(),
        TitleState::class.java to TitleStateObjectMap(),
        SearchQueryState::class.java to SearchQueryStateObjectMap(),
        InformerItemState::class.java to InformerItemStateObjectMap(),
        LinkPaymentMethodInitData::class.java to LinkPaymentMethodInitDataObjectMap(),
        CatalogFilterScreenState::class.java to CatalogFilterScreenStateObjectMap(),
        DeleteModeState::class.java to DeleteModeStateObjectMap(),
        PagesScreenInitData::class.java to PagesScreenInitDataObjectMap(),
        ReportProblemInitData::class.java to ReportProblemInitDataObjectMap(),
        TrailerInfoState::class.java to TrailerInfoStateObjectMap(),
        FlowGuideState::class.java to FlowGuideStateObjectMap(),
        AddPhoneButtonState::class.java to AddPhoneButtonStateObjectMap(),
        PaymentErrorInfo::class.java to PaymentErrorInfoObjectMap(),
        SharingOnboardingFromQrScreenState::class.java to SharingOnboardingFromQrScreenStateObjectMap(),
        InfinityContextMenuState::class.java to InfinityContextMenuStateObjectMap(),
        PopupConstructorInitData::class.java to PopupConstructorInitDataObjectMap(),
        GdprAgreementState::class.java to GdprAgreementStateObjectMap(),
        LongClickContentScreenInitData::class.java to LongClickContentScreenInitDataObjectMap(),
        ChooseSubscriptionOptionInitData::class.java to ChooseSubscriptionOptionInitDataObjectMap(),
        VolumeState::class.java to VolumeStateObjectMap(),
        SettingsSavedInitData::class.java to SettingsSavedInitDataObjectMap(),
        ReceiptInfoScreenInitData::class.java to ReceiptInfoScreenInitDataObjectMap(),
        MetaBlockState::class.java to MetaBlockStateObjectMap(),
        PaymentErrorState::class.java to PaymentErrorStateObjectMap(),
        BackgroundVideoPlayPauseState::class.java to BackgroundVideoPlayPauseStateObjectMap(),
        RecyclerWithPurchaseState::class.java to RecyclerWithPurchaseStateObjectMap(),
        HistoryItemState::class.java to HistoryItemStateObjectMap(),
        TableLandingState::class.java to TableLandingStateObjectMap(),
        StorageItemState::class.java to StorageItemStateObjectMap(),
        GenresScreenInitData::class.java to GenresScreenInitDataObjectMap(),
        SpeedtestInfoState::class.java to SpeedtestInfoStateObjectMap(),
        HeaderState::class.java to HeaderStateObjectMap(),
        LoginInitData::class.java to LoginInitDataObjectMap(),
        PurchaseOptionState::class.java to PurchaseOptionStateObjectMap(),
        ChangePaymentMethodInitData::class.java to ChangePaymentMethodInitDataObjectMap(),
        TabularLandingWarningState::class.java to TabularLandingWarningStateObjectMap(),
        RecommendationRateScreenInitData::class.java to RecommendationRateScreenInitDataObjectMap(),
        TrailerMuteState::class.java to TrailerMuteStateObjectMap(),
        TvChannelsState::class.java to TvChannelsStateObjectMap(),
        BroadcastButtonState::class.java to BroadcastButtonStateObjectMap(),
        StreamRenderedFrameState::class.java to StreamRenderedFrameStateObjectMap(),
        LandingInformerModel::class.java to LandingInformerModelObjectMap(),
        PincodeState::class.java to PincodeStateObjectMap(),
        SuggestItemState::class.java to SuggestItemStateObjectMap(),
        ReportPlayerProblemInitData::class.java to ReportPlayerProblemInitDataObjectMap(),
        TabsScreenState::class.java to TabsScreenStateObjectMap(),
        DownloadStartSerialTabState::class.java to DownloadStartSerialTabStateObjectMap(),
        DownloadsCatalogSerialState::class.java to DownloadsCatalogSerialStateObjectMap(),
        SubscriptionsManagementSubscriptionState::class.java to SubscriptionsManagementSubscriptionStateObjectMap(),
        RefereeState::class.java to RefereeStateObjectMap(),
        PapirusTabBlockState::class.java to PapirusTabBlockStateObjectMap(),
        BackgroundMuteState::class.java to BackgroundMuteStateObjectMap(),
        ReferralProgramTermState::class.java to ReferralProgramTermStateObjectMap(),
        InformerState::class.java to InformerStateObjectMap(),
        FlowDpadHorizontalState::class.java to FlowDpadHorizontalStateObjectMap(),
        BroadcastMaterialsState::class.java to BroadcastMaterialsStateObjectMap(),
        ChooseAccountState::class.java to ChooseAccountStateObjectMap(),
        PapirusState::class.java to PapirusStateObjectMap(),
        BrandingBlockState::class.java to BrandingBlockStateObjectMap(),
        LoadingButtonState::class.java to LoadingButtonStateObjectMap(),
        CheckedItemsState::class.java to CheckedItemsStateObjectMap(),
        NotificationTopicState::class.java to NotificationTopicStateObjectMap(),
        FlowPlayerPositionState::class.java to FlowPlayerPositionStateObjectMap(),
        FunctionalSectionItemScreenState::class.java to FunctionalSectionItemScreenStateObjectMap(),
        NotificationState::class.java to NotificationStateObjectMap(),
        LoaderState::class.java to LoaderStateObjectMap(),
        Bullet::class.java to BulletObjectMap(),
        TvControlsState::class.java to TvControlsStateObjectMap(),
        SharingWhoIsAcceptingScreenState::class.java to SharingWhoIsAcceptingScreenStateObjectMap(),
        DownloadStatusType::class.java to DownloadStatusTypeObjectMap(),
        WhoIsWatchingInitData::class.java to WhoIsWatchingInitDataObjectMap(),
        ShowStartInformerState::class.java to ShowStartInformerStateObjectMap(),
        PurchaseItemState::class.java to PurchaseItemStateObjectMap(),
        DeleteAccountResultScreenState::class.java to DeleteAccountResultScreenStateObjectMap(),
        DownloadStartSerialState::class.java to DownloadStartSerialStateObjectMap(),
        SearchTypeState::class.java to SearchTypeStateObjectMap(),
        BackgroundImageVisibilityState::class.java to BackgroundImageVisibilityStateObjectMap(),
        ShowMatchGuideState::class.java to ShowMatchGuideStateObjectMap(),
        AgeConfirmationState::class.java to AgeConfirmationStateObjectMap(),
        DeleteAccountResultInitData::class.java to DeleteAccountResultInitDataObjectMap(),
        UnsubscribeSvpkFlowResultScreenState::class.java to UnsubscribeSvpkFlowResultScreenStateObjectMap(),
        RightBlockState::class.java to RightBlockStateObjectMap(),
        AllEpisodesButtonsItemState::class.java to AllEpisodesButtonsItemStateObjectMap(),
        ChooseSubscriptionOptionState::class.java to ChooseSubscriptionOptionStateObjectMap(),
        OtherBundlesState::class.java to OtherBundlesStateObjectMap(),
        PlaceState::class.java to PlaceStateObjectMap(),
        LocationChangedInitData::class.java to LocationChangedInitDataObjectMap(),
        BundlePurchaseOptionsState::class.java to BundlePurchaseOptionsStateObjectMap(),
        PaymentSuccessResultSubscriptionData::class.java to PaymentSuccessResultSubscriptionDataObjectMap(),
        ContentCardPagesState::class.java to ContentCardPagesStateObjectMap(),
        ShareSubsActionInitData::class.java to ShareSubsActionInitDataObjectMap(),
        SubtitlesItemState::class.java to SubtitlesItemStateObjectMap(),
        DeleteAccountPopupScreenState::class.java to DeleteAccountPopupScreenStateObjectMap(),
        UserlistMotivationState::class.java to UserlistMotivationStateObjectMap(),
        TrailerProgressState::class.java to TrailerProgressStateObjectMap(),
        SharingOnboardingScreenState::class.java to SharingOnboardingScreenStateObjectMap(),
        DownloadStartState::class.java to DownloadStartStateObjectMap(),
        DownloadActionItemState::class.java to DownloadActionItemStateObjectMap(),
        ChooseContentQualityInitData::class.java to ChooseContentQualityInitDataObjectMap(),
        LongClickContentScreenState::class.java to LongClickContentScreenStateObjectMap(),
        BroadcastItemState::class.java to BroadcastItemStateObjectMap(),
        PaymentErrorResultSubscriptionData::class.java to PaymentErrorResultSubscriptionDataObjectMap(),
        FlowItemState::class.java to FlowItemStateObjectMap(),
        DownloadLocationState::class.java to DownloadLocationStateObjectMap(),
        OnboardingTileState::class.java to OnboardingTileStateObjectMap(),
        FlowAllowedToStartPlaybackState::class.java to FlowAllowedToStartPlaybackStateObjectMap(),
        NotStartedBroadcastInitData::class.java to NotStartedBroadcastInitDataObjectMap(),
        DeviceLimiterResultInitData::class.java to DeviceLimiterResultInitDataObjectMap(),
        TvChannelInfoState::class.java to TvChannelInfoStateObjectMap(),
        PaymentMethodsLoginStubState::class.java to PaymentMethodsLoginStubStateObjectMap(),
        CancelAutoRenewalResultInitData::class.java to CancelAutoRenewalResultInitDataObjectMap(),
        SegmentedLandingFeatureBlockState::class.java to SegmentedLandingFeatureBlockStateObjectMap(),
        LandingState::class.java to LandingStateObjectMap(),
        SharingLeaveGroupResultScreenState::class.java to SharingLeaveGroupResultScreenStateObjectMap(),
        CatalogFilterItemState::class.java to CatalogFilterItemStateObjectMap(),
        ReceiptItemState::class.java to ReceiptItemStateObjectMap(),
        WebViewState::class.java to WebViewStateObjectMap(),
        BroadcastPlayerInitData::class.java to BroadcastPlayerInitDataObjectMap(),
        InfinityFlowSingleItemState::class.java to InfinityFlowSingleItemStateObjectMap(),
        DownloadsState::class.java to DownloadsStateObjectMap(),
        KeyboardPaddingState::class.java to KeyboardPaddingStateObjectMap(),
        SubscriptionsManagementSubscriptionPostersState::class.java to SubscriptionsManagementSubscriptionPostersStateObjectMap(),
        NewContentItemState::class.java to NewContentItemStateObjectMap(),
        LiveStreamTimerState::class.java to LiveStreamTimerStateObjectMap(),
        MetaGenreItemState::class.java to MetaGenreItemStateObjectMap(),
        FlowVideoSizeState::class.java to FlowVideoSizeStateObjectMap(),
        RemoveAllDownloadsInitData::class.java to RemoveAllDownloadsInitDataObjectMap(),
        DrmNotSupportedInitData::class.java to DrmNotSupportedInitDataObjectMap(),
        FaqDetailsState::class.java to FaqDetailsStateObjectMap(),
        AuthDependentProfileState::class.java to AuthDependentProfileStateObjectMap(),
        SearchPresetItemState::class.java to SearchPresetItemStateObjectMap(),
        LoginButtonState::class.java to LoginButtonStateObjectMap(),
        CertificateActivationResultInitData::class.java to CertificateActivationResultInitDataObjectMap(),
        LandingAdvantageState::class.java to LandingAdvantageStateObjectMap(),
        ModalInformerScreenInitData::class.java to ModalInformerScreenInitDataObjectMap(),
        InfoDescriptionState::class.java to InfoDescriptionStateObjectMap(),
        SimultaneousViewsRestrictionState::class.java to SimultaneousViewsRestrictionStateObjectMap(),
        SectionItemScreenState::class.java to SectionItemScreenStateObjectMap(),
        BroadcastShareButtonState::class.java to BroadcastShareButtonStateObjectMap(),
        TrailerBlockState::class.java to TrailerBlockStateObjectMap(),
        DeviceLimitOrShareSubState::class.java to DeviceLimitOrShareSubStateObjectMap(),
        ContentSynopsisState::class.java to ContentSynopsisStateObjectMap(),
        CatalogSerialTab::class.java to CatalogSerialTabObjectMap(),
        HistoryRecyclerState::class.java to HistoryRecyclerStateObjectMap(),
        PaymentMethodsState::class.java to PaymentMethodsStateObjectMap(),
        StreamMuteState::class.java to StreamMuteStateObjectMap(),
        CatalogFilterBlockState::class.java to CatalogFilterBlockStateObjectMap(),
        FaqState::class.java to FaqStateObjectMap(),
        BroadcastState::class.java to BroadcastStateObjectMap(),
        HtmlTextInitData::class.java to HtmlTextInitDataObjectMap(),
        PaymentStatementState::class.java to PaymentStatementStateObjectMap(),
        FaqDetailState::class.java to FaqDetailStateObjectMap(),
        SubscriptionBadgeState::class.java to SubscriptionBadgeStateObjectMap(),
        SupportPhoneItemState::class.java to SupportPhoneItemStateObjectMap(),
        BlockState::class.java to BlockStateObjectMap(),
        ActionsBlockState::class.java to ActionsBlockStateObjectMap(),
        ChooseContentQualityScreenState::class.java to ChooseContentQualityScreenStateObjectMap(),
        WatchLaterItemState::class.java to WatchLaterItemStateObjectMap(),
        FlowVpnForbiddenState::class.java to FlowVpnForbiddenStateObjectMap(),
        LeftBlockState::class.java to LeftBlockStateObjectMap(),
        BackgroundVideoProgressState::class.java to BackgroundVideoProgressStateObjectMap(),
        BroadcastElseState::class.java to BroadcastElseStateObjectMap(),
        StreamPipState::class.java to StreamPipStateObjectMap(),
        InfinityTabState::class.java to InfinityTabStateObjectMap(),
        LinkPaymentMethodState::class.java to LinkPaymentMethodStateObjectMap(),
        LiveSearchRecommendsHorizontalState::class.java to LiveSearchRecommendsHorizontalStateObjectMap(),
        RemoveCardState::class.java to RemoveCardStateObjectMap(),
        LiveStreamWatchAlsoBlockState::class.java to LiveStreamWatchAlsoBlockStateObjectMap(),
        TrailerContentInfoState::class.java to TrailerContentInfoStateObjectMap(),
        GooglePlayMenuItemState::class.java to GooglePlayMenuItemStateObjectMap(),
        RefreshState::class.java to RefreshStateObjectMap(),
        MainBlockState::class.java to MainBlockStateObjectMap(),
        DescriptionState::class.java to DescriptionStateObjectMap(),
        FlowVideoEndState::class.java to FlowVideoEndStateObjectMap(),
        GoToDownloadsState::class.java to GoToDownloadsStateObjectMap(),
        PaymentErrorResultScreenState::class.java to PaymentErrorResultScreenStateObjectMap(),
        OpenPlayerParams::class.java to OpenPlayerParamsObjectMap(),
        LinkPsMenuItemState::class.java to LinkPsMenuItemStateObjectMap(),
        ApplicationIconsState::class.java to ApplicationIconsStateObjectMap(),
        FakeCollectionItemState::class.java to FakeCollectionItemStateObjectMap(),
        DownloadsCatalogState::class.java to DownloadsCatalogStateObjectMap(),
        SeasonPaymentVariantsScreenItemsState::class.java to SeasonPaymentVariantsScreenItemsStateObjectMap(),
        UnsubscribeSvpkPollButtonState::class.java to UnsubscribeSvpkPollButtonStateObjectMap(),
        ReportPlayerProblemState::class.java to ReportPlayerProblemStateObjectMap(),
        ChooseContentQualityHeaderState::class.java to ChooseContentQualityHeaderStateObjectMap(),
        ScrollScreenState::class.java to ScrollScreenStateObjectMap(),
        TvChannelState::class.java to TvChannelStateObjectMap(),
        LinkErrorState::class.java to LinkErrorStateObjectMap(),
        ProfileActionResultState::class.java to ProfileActionResultStateObjectMap(),
        SearchQueryIconState::class.java to SearchQueryIconStateObjectMap(),
        BufferingState::class.java to BufferingStateObjectMap(),
        MedallionBlockState::class.java to MedallionBlockStateObjectMap(),
        PersonTabsAndContent::class.java to PersonTabsAndContentObjectMap(),
        StatementPopupInitData::class.java to StatementPopupInitDataObjectMap(),
        ThreeReasonsItemState::class.java to ThreeReasonsItemStateObjectMap(),
        ContinueWatchInitData::class.java to ContinueWatchInitDataObjectMap(),
        PaymentSuccessResultInitData::class.java to PaymentSuccessResultInitDataObjectMap(),
        BroadcastInfoState::class.java to BroadcastInfoStateObjectMap(),
        SegmentedLandingState::class.java to SegmentedLandingStateObjectMap(),
        CollectionRecyclerState::class.java to CollectionRecyclerStateObjectMap(),
        DownloadsCatalogSerialInitData::class.java to DownloadsCatalogSerialInitDataObjectMap(),
        AcceptSubscriptionInvitationResultScreenState::class.java to AcceptSubscriptionInvitationResultScreenStateObjectMap(),
        PromoShieldItemState::class.java to PromoShieldItemStateObjectMap(),
        NotificationsState::class.java to NotificationsStateObjectMap(),
        TvPlayerModeState::class.java to TvPlayerModeStateObjectMap(),
        FlowModalState::class.java to FlowModalStateObjectMap(),
        SettingsState::class.java to SettingsStateObjectMap(),
        NoConnectionState::class.java to NoConnectionStateObjectMap(),
        SuperVpkState::class.java to SuperVpkStateObjectMap(),
        PayByNewBankCardState::class.java to PayByNewBankCardStateObjectMap(),
        SeasonsBlockItemState::class.java to SeasonsBlockItemStateObjectMap(),
        TrailerPlayerState::class.java to TrailerPlayerStateObjectMap(),
        DownloadChooseQualityItemState::class.java to DownloadChooseQualityItemStateObjectMap(),
        LinkSberPayState::class.java to LinkSberPayStateObjectMap(),
        TableLandingAdvantageState::class.java to TableLandingAdvantageStateObjectMap(),
        ConfirmEmailButtonState::class.java to ConfirmEmailButtonStateObjectMap(),
        ForceRenewErrorInfo::class.java to ForceRenewErrorInfoObjectMap(),
        SomethingWentWrongState::class.java to SomethingWentWrongStateObjectMap(),
        MedallionBlockItemState::class.java to MedallionBlockItemStateObjectMap(),
        LimitedUserDevice::class.java to LimitedUserDeviceObjectMap(),
        ProfitState::class.java to ProfitStateObjectMap(),
        FilterScreenInitData::class.java to FilterScreenInitDataObjectMap(),
        PsMenuItemState::class.java to PsMenuItemStateObjectMap(),
        SelectedInfoState::class.java to SelectedInfoStateObjectMap(),
        TextBadge::class.java to TextBadgeObjectMap(),
        ReceiptsListScreenState::class.java to ReceiptsListScreenStateObjectMap(),
        CertificateActivationState::class.java to CertificateActivationStateObjectMap(),
        TitleBlockState::class.java to TitleBlockStateObjectMap(),
        PagesScreenState::class.java to PagesScreenStateObjectMap(),
        GdprAgreementScreenInitData::class.java to GdprAgreementScreenInitDataObjectMap(),
        OnlyWifiDownloadRestrictionState::class.java to OnlyWifiDownloadRestrictionStateObjectMap(),
        MetaRatingItemState::class.java to MetaRatingItemStateObjectMap(),
        BroadcastStartTimeState::class.java to BroadcastStartTimeStateObjectMap(),
        PromoItemState::class.java to PromoItemStateObjectMap(),
        ReferralModalInformerState::class.java to ReferralModalInformerStateObjectMap(),
        DownloadChooseLangItemState::class.java to DownloadChooseLangItemStateObjectMap(),
        QualitiesItemState::class.java to QualitiesItemStateObjectMap(),
        SubscriptionsManagementPostersState::class.java to SubscriptionsManagementPostersStateObjectMap(),
        WatchLaterScreenItemsState::class.java to WatchLaterScreenItemsStateObjectMap(),
        DownloadStartSerialEpisodeState::class.java to DownloadStartSerialEpisodeStateObjectMap(),
        ProfileAvatarState::class.java to ProfileAvatarStateObjectMap(),
        ContentLoadingState::class.java to ContentLoadingStateObjectMap(),
        ContentCardAllEpisodesPopupInitData::class.java to ContentCardAllEpisodesPopupInitDataObjectMap(),
        PlayPauseState::class.java to PlayPauseStateObjectMap(),
        CollectionSortDataState::class.java to CollectionSortDataStateObjectMap(),
        ChatPaymentMethodState::class.java to ChatPaymentMethodStateObjectMap(),
        TvChannelPlayerState::class.java to TvChannelPlayerStateObjectMap(),
        CertificateActivationResultState::class.java to CertificateActivationResultStateObjectMap(),
        SegmentedLandingPostersBlockState::class.java to SegmentedLandingPostersBlockStateObjectMap(),
        BroadcastDescriptionState::class.java to BroadcastDescriptionStateObjectMap(),
        SendSubscriptionInvitationQrScreenState::class.java to SendSubscriptionInvitationQrScreenStateObjectMap(),
        RateContentState::class.java to RateContentStateObjectMap(),
        ReferralProgramTileState::class.java to ReferralProgramTileStateObjectMap(),
        SharingErrorResultScreenState::class.java to SharingErrorResultScreenStateObjectMap(),
        ContentScreenInitData::class.java to ContentScreenInitDataObjectMap(),
        PaymentMethodsPsMethodState::class.java to PaymentMethodsPsMethodStateObjectMap(),
        MainBetaState::class.java to MainBetaStateObjectMap(),
        StreamProgressState::class.java to StreamProgressStateObjectMap(),
        PosterFooter::class.java to PosterFooterObjectMap(),
        MetaItemState::class.java to MetaItemStateObjectMap(),
        TvCategoryItemState::class.java to TvCategoryItemStateObjectMap(),
        InfinityNavbarScreenState::class.java to InfinityNavbarScreenStateObjectMap(),
        FlowScreenInitData::class.java to FlowScreenInitDataObjectMap(),
        ForcePlayerHorizontalOrientationState::class.java to ForcePlayerHorizontalOrientationStateObjectMap(),
        LoadingState::class.java to LoadingStateObjectMap(),
        LinkSbpState::class.java to LinkSbpStateObjectMap(),
        CollectionState::class.java to CollectionStateObjectMap(),
        InfinityContextMenuInitData::class.java to InfinityContextMenuInitDataObjectMap(),
        ActionsState::class.java to ActionsStateObjectMap(),
        LandingInitData::class.java to LandingInitDataObjectMap(),
        PromotionState::class.java to PromotionStateObjectMap(),
        SemanticSearchHeaderState::class.java to SemanticSearchHeaderStateObjectMap(),
        TestScreenInitData::class.java to TestScreenInitDataObjectMap(),
        FlowUiImprovementsState::class.java to FlowUiImprovementsStateObjectMap(),
        TabScreenState::class.java to TabScreenStateObjectMap(),
        CreatorsItemState::class.java to CreatorsItemStateObjectMap(),
        TechShieldsBlockState::class.java to TechShieldsBlockStateObjectMap(),
        RecommendationsScreenInitData::class.java to RecommendationsScreenInitDataObjectMap(),
        PersonState::class.java to PersonStateObjectMap(),
        WhoIsWatchingState::class.java to WhoIsWatchingStateObjectMap(),
        SubscriptionsTileState::class.java to SubscriptionsTileStateObjectMap(),
        ScrollState::class.java to ScrollStateObjectMap(),
        ReportProblemResultState::class.java to ReportProblemResultStateObjectMap(),
        PersonItemState::class.java to PersonItemStateObjectMap(),
        InfinityBlockState::class.java to InfinityBlockStateObjectMap(),
        BackgroundExpandTrailerEnabledState::class.java to BackgroundExpandTrailerEnabledStateObjectMap(),
        StatementSubtitleState::class.java to StatementSubtitleStateObjectMap(),
        DownloadViaWiFiOnlyState::class.java to DownloadViaWiFiOnlyStateObjectMap(),
        FavouriteWatchLaterItemsState::class.java to FavouriteWatchLaterItemsStateObjectMap(),
        AmountExceedNewState::class.java to AmountExceedNewStateObjectMap(),
        BundleRecyclerState::class.java to BundleRecyclerStateObjectMap(),
        BroadcastChannelsLogosState::class.java to BroadcastChannelsLogosStateObjectMap(),
        FlowPagerState::class.java to FlowPagerStateObjectMap(),
        ZenvirenChatState::class.java to ZenvirenChatStateObjectMap(),
        DeviceInfoState::class.java to DeviceInfoStateObjectMap(),
        FlowRenderedFrameState::class.java to FlowRenderedFrameStateObjectMap(),
        EditProfileInitData::class.java to EditProfileInitDataObjectMap(),
        UserAuthorizedState::class.java to UserAuthorizedStateObjectMap(),
        AcceptSubscriptionInvitationResultInitData::class.java to AcceptSubscriptionInvitationResultInitDataObjectMap(),
        SendSubscriptionInvitationScreenState::class.java to SendSubscriptionInvitationScreenStateObjectMap(),
        UnsubscribePollButtonsState::class.java to UnsubscribePollButtonsStateObjectMap(),
        SynopsisBlockState::class.java to SynopsisBlockStateObjectMap(),
        FavouriteContinueWatchItemsState::class.java to FavouriteContinueWatchItemsStateObjectMap(),
        SearchFocusState::class.java to SearchFocusStateObjectMap(),
        FadingState::class.java to FadingStateObjectMap(),
        UnfinishedItemState::class.java to UnfinishedItemStateObjectMap(),
        WebViewInitData::class.java to WebViewInitDataObjectMap(),
        CertificateActivationResultReplacementStageState::class.java to CertificateActivationResultReplacementStageStateObjectMap(),
        PaymentMethodState::class.java to PaymentMethodStateObjectMap(),
        ChangePaymentMethodResultScreenState::class.java to ChangePaymentMethodResultScreenStateObjectMap(),
        AdditionalMaterialsBlockState::class.java to AdditionalMaterialsBlockStateObjectMap()
    ).toTypedArray())
}
