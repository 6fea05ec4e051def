package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.popupnotification.VpkAnimation
import ru.valvonex.models.popupnotification.VpkClientBlock
import ru.valvonex.models.popupnotification.VpkImages
import ru.valvonex.models.popupnotification.VpkInformer
import ru.valvonex.models.popupnotification.VpkResultBlock
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.models.popupnotification.PopupNotificationIcon
import ru.valvonex.models.popupnotification.VpkBottomBlock
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.models.popupnotification.VpkStory
import ru.valvonex.models.popupnotification.VpkText
import ru.valvonex.models.popupnotification.VpkTimer
import ru.valvonex.models.popupnotification.VpkTopBlock
import ru.valvonex.models.popupnotification.VpkVideo
import ru.valvonex.models.supervpk.SuperVpkCloseActionData
import ru.valvonex.processor.Value

/**
 * Every field is nullable, so each block may be absent and needs a null check before use.
 */
class SuperVpkData : BaseValue() {
    @Value(jsonKey = "title")
    @JvmField
    var title: String? = null

    @Value(jsonKey = "sub_title")
    @JvmField
    var subTitle: String? = null

    @Value(jsonKey = "text")
    @JvmField
    var text: String? = null

    /**
     * The JSON key is url, not image_url. The property can be renamed, but the key must stay.
     */
    @Value(jsonKey = "url")
    @JvmField
    var imageUrl: String? = null

    @Value(jsonKey = "icon")
    @JvmField
    var icon: PopupNotificationIcon? = null

    @Value(jsonKey = "site_section")
    @JvmField
    var siteSection: Int? = null

    @Value(jsonKey = "background_icon")
    @JvmField
    var backgroundIcon: SimpleIcon? = null

    @Value(jsonKey = "background_img")
    @JvmField
    var backgroundImg: SimpleImageUrl? = null

    @Value(jsonKey = "background_video")
    @JvmField
    var backgroundVideo: SimpleImageUrl? = null

    @Value(jsonKey = "action")
    @JvmField
    var action: Action? = null

    @Value(jsonKey = "action_params")
    @JvmField
    var actionParams: ActionParams? = null

    @Value(jsonKey = "answers")
    @JvmField
    var answers: Array<SuperVpkAnswerData>? = null

    /**
     * Unlike the keyed fields around it, this has no explicit jsonKey. Check the mapper's default
     * before renaming it.
     */
    @JvmField
    @Value
    var stories: Array<VpkStory>? = null

    @Value
    @JvmField
    var controls: Array<ControlButton>? = null

    /**
     * buttons holds Control items, a different type from controls, which holds ControlButton
     * items.
     */
    @Value(jsonKey = "buttons")
    @JvmField
    var buttons: Array<Control>? = null

    /**
     * The keys end in _url, but each value maps to a SimpleImageUrl object.
     */
    @Value(jsonKey = "main_background_url")
    @JvmField
    var backgroundMainImg: SimpleImageUrl? = null

    @Value(jsonKey = "title_background_url")
    @JvmField
    var backgroundTitleImg: SimpleImageUrl? = null

    @Value(jsonKey = "subscription_id")
    @JvmField
    var subscriptionId: Int? = null

    @Value(jsonKey = "close_action")
    @JvmField
    var closeAction: SuperVpkCloseActionData? = null

    @Value(jsonKey = "texts")
    @JvmField
    var texts: Array<VpkText>? = null

    @Value(jsonKey = "badge")
    @JvmField
    var badge: VpkBadge? = null

    @Value(jsonKey = "bullets")
    @JvmField
    var bullets: Array<VpkBullet>? = null

    @Value(jsonKey = "top_block")
    @JvmField
    var topBlock: VpkTopBlock? = null

    @Value(jsonKey = "timer")
    @JvmField
    var timer: VpkTimer? = null

    @Value(jsonKey = "bottom_block")
    @JvmField
    var bottomBlock: VpkBottomBlock? = null

    /**
     * The error payload has its own type, with its own buttons and subscription id.
     */
    @Value(jsonKey = "error")
    @JvmField
    var error: SuperVpkDataError? = null

    /** The result screen's intro animation (its video and its still image). */
    @Value(jsonKey = "animation")
    @JvmField
    var animation: VpkAnimation? = null

    /** The result screen's offer block, below the client block. */
    @Value(jsonKey = "result_block")
    @JvmField
    var resultBlock: VpkResultBlock? = null

    /** The result screen's block about the client's own purchase. */
    @Value(jsonKey = "client_block")
    @JvmField
    var clientBlock: VpkClientBlock? = null

    /** The credit (payment) the result screen's receipt link opens. */
    @Value(jsonKey = "credit_id")
    @JvmField
    var creditId: Long? = null

    /** The billing flow the result screen ends, matched against the known flows' ids. */
    @Value(jsonKey = "billing_flow_id")
    @JvmField
    var billingFlowId: String? = null

    /** The quiz screen's slides. */
    @Value(jsonKey = "slides")
    @JvmField
    var slides: Array<VpkSlide>? = null

    /** The background images of the input and full-screen video screens, in both orientations. */
    @Value(jsonKey = "background_imgs")
    @JvmField
    var backgroundImgs: Array<OrientedImageUrls>? = null

    /** The input fields of the inputs screen. */
    @Value(jsonKey = "fields")
    @JvmField
    var fields: Array<SuperVpkField>? = null

    /** The full-screen offers' background videos, in both orientations. */
    @Value(jsonKey = "videos")
    @JvmField
    var videos: Array<VpkVideo>? = null

    /** The info offer's image. */
    @Value(jsonKey = "images")
    @JvmField
    var images: VpkImages? = null

    /** The full-screen video offer's informer title and subtitle. */
    @Value(jsonKey = "informer")
    @JvmField
    var informer: VpkInformer? = null

    /** The info offer's gradient colours. */
    @Value(jsonKey = "gradients")
    @JvmField
    var gradients: Array<String?>? = null

    /** The text under the full-screen offer's buttons. */
    @Value(jsonKey = "buttons_block_text")
    @JvmField
    var buttonsBlockText: String? = null

    /** The full-screen offer's background image for phones (backgroundImg is the tablet one). */
    @Value(jsonKey = "background_img_full_screen_url")
    @JvmField
    var backgroundImgFullScreenUrl: String? = null

    /** The player informer's delay before it shows and how long it stays, in seconds. */
    @Value(jsonKey = "time_to_show")
    @JvmField
    var timeToShow: Int? = null

    @Value(jsonKey = "time_to_live")
    @JvmField
    var timeToLive: Int? = null

    /** The player informer's outcomes (named "success" and "failure") and how long they stay. */
    @Value(jsonKey = "results")
    @JvmField
    var results: Array<SuperVpkDataResult>? = null

    @Value(jsonKey = "result_time_to_live")
    @JvmField
    var resultTimeToLive: Int? = null

    /** The onboarding's stickers (interests) to choose from. */
    @Value(jsonKey = "stickers")
    @JvmField
    var stickers: Array<SuperVpkSticker>? = null

    /** How many stickers the onboarding needs chosen before its button is enabled. */
    @Value(jsonKey = "min_stickers_num")
    @JvmField
    var minStickersNum: Int? = null

    /**
     * The collection the onboarding opens over the landing when it ends (the screen the offer is
     * related to); null opens the landing of the nav button. A plain field: the server's field list
     * (SuperVpkDataObjectMap) asks for no such key, so it is not read, written or parcelled and
     * stays null unless the app sets it.
     */
    @JvmField
    var vpkRelatedScreen: CollectionInfo? = null
}
