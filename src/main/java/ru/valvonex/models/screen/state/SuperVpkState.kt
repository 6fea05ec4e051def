/*
 * Holds the state of a super VPK screen as marked fields, most of them nullable, plus a secondary
 * constructor for the title and button flags. withData copies bullets and texts from a
 * SuperVpkData into the numbered bullet, icon and text fields. The visibility checks read the
 * fields that withData fills, so the numbered values stay null until withData has been given data.
 */
package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

import ru.valvonex.constants.VpkType
import ru.valvonex.models.SimpleIcon
import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.VpkBadge
import ru.valvonex.models.popupnotification.VpkBottomBlock
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.models.popupnotification.VpkText
import ru.valvonex.models.popupnotification.VpkTimer
import ru.valvonex.models.popupnotification.VpkTopBlock
import ru.valvonex.processor.Value
import ru.valvonex.utils.StringUtils

class SuperVpkState() : ScreenState() {

    @field:Value(jsonKey = "main_background_url")
    @JvmField
    var backgroundMainImg: String? = null

    @field:Value(jsonKey = "title_background_url")
    @JvmField
    var backgroundTitleImg: String? = null

    @field:Value(jsonKey = "top_block")
    @JvmField
    var topBlock: VpkTopBlock? = null

    @field:Value(jsonKey = "bottom_block")
    @JvmField
    var bottomBlock: VpkBottomBlock? = null

    @field:Value
    var type: VpkType? = null

    @field:Value
    var backgroundImageUrl: String? = null

    @JvmField
    var badge: VpkBadge? = null

    @field:Value
    var primaryTitle: String? = null

    @field:Value
    var otherTitle: String? = null

    @field:Value
    var icon: String? = null

    @field:Value
    var title: String? = null

    @field:Value
    var description: String? = null

    @field:Value
    var hasButtons: Boolean = false

    @field:Value
    var hasOnlyOneButton: Boolean = false

    @field:Value
    var linkTitle: String? = null

    @field:Value
    var vpkTexts: Array<VpkText>? = null

    @field:Value
    var bullet1: String? = null

    @field:Value
    var bullet2: String? = null

    @field:Value
    var bullet3: String? = null

    @field:Value
    var bullet1Icon: String? = null

    @field:Value
    var bullet2Icon: String? = null

    @field:Value
    var bullet3Icon: String? = null

    @field:Value
    var vpkBullets: Array<VpkBullet>? = null

    @field:Value
    var text1: String? = null

    @field:Value
    var text2: String? = null

    @field:Value
    var text3: String? = null

    @field:Value
    var backgroundVideoUrl: String? = null

    @field:Value
    var primaryButtonHasGradient: Boolean? = null

    @field:Value
    var backgroundIconUrl: SimpleIcon? = null

    @field:Value
    var backgroundImageType: SuperVpkImageType? = null

    @field:Value
    var timer: VpkTimer? = null

    /**
     * Sets only these six fields; every other field keeps its declared default, such as null or
     * false.
     */
    constructor(
        backgroundImageUrl: String?,
        title: String?,
        primaryTitle: String?,
        otherTitle: String?,
        hasButtons: Boolean,
        hasOnlyOneButton: Boolean,
    ) : this() {
        this.backgroundImageUrl = backgroundImageUrl
        this.title = title
        this.primaryTitle = primaryTitle
        this.otherTitle = otherTitle
        this.hasButtons = hasButtons
        this.hasOnlyOneButton = hasOnlyOneButton
    }

    /**
     * Visible only when bullet1 holds a non-empty string, which withData writes from the first
     * bullet's parsed text.
     */
    fun isBullet1Visible(): Boolean {
        return ! bullet1.isNullOrEmpty()
    }

    fun isBullet2Visible(): Boolean {
        return ! bullet2.isNullOrEmpty()
    }

    fun isBullet3Visible(): Boolean {
        return ! bullet3.isNullOrEmpty()
    }

    /**
     * Visible when text1 is non-empty or vpkTexts has any element, so a one-element vpkTexts whose
     * text is null still counts.
     */
    fun isText1Visible(): Boolean {
        return ! text1.isNullOrEmpty() || vpkTexts?.isNotEmpty() == true
    }

    /**
     * Visible when text2 is non-empty or vpkTexts has more than one element: size 2 compared with
     * 1 gives 1, while size 1 gives 0.
     */
    fun isText2Visible(): Boolean {
        return ! text2.isNullOrEmpty() || vpkTexts?.size?.compareTo(1) == 1
    }

    /**
     * Does nothing for null data. Otherwise both arrays are replaced outright, even by null, but
     * the numbered fields are overwritten only by non-null values, so entries missing from the new
     * data keep their earlier text and icon.
     */
    fun withData(data: SuperVpkData?) {
        if (data != null) {
            vpkBullets = data.bullets
            // Takes at most the first three bullets; getOrNull pads shorter arrays with null, so a
            // two-bullet array yields null for the third and entries past three are ignored.
            val (bullet1, bullet2, bullet3) = when (vpkBullets != null) {
                true -> {
                    Triple(
                        vpkBullets?.getOrNull(0),
                        vpkBullets?.getOrNull(1),
                        vpkBullets?.getOrNull(2),
                    )
                }
                false -> Triple(null, null, null)
            }
            vpkTexts = data.texts
            // Same pattern for texts, keeping only each entry's text string.
            val texts = when (vpkTexts != null) {
                true -> {
                    Triple(
                        vpkTexts?.getOrNull(0)?.text,
                        vpkTexts?.getOrNull(1)?.text,
                        vpkTexts?.getOrNull(2)?.text,
                    )
                }
                false -> Triple(null, null, null)
            }
            // The destructured local bullet1 shadows the field, so the field needs the qualified
            // this; inside apply the bullet is the nearest receiver, so its members win over
            // same-named members of the state.
            bullet1?.apply {
                text?.let {
                    this@SuperVpkState.bullet1 = StringUtils.parseLandingText(it)
                }
                icon?.let {
                    bullet1Icon = it
                }
            }
            bullet2?.apply {
                text?.let {
                    this@SuperVpkState.bullet2 = StringUtils.parseLandingText(it)
                }
                icon?.let {
                    bullet2Icon = it
                }
            }
            bullet3?.apply {
                text?.let {
                    this@SuperVpkState.bullet3 = StringUtils.parseLandingText(it)
                }
                icon?.let {
                    bullet3Icon = it
                }
            }
            // Texts are parsed the same way; a null entry leaves text1, text2 or text3 unchanged.
            texts.first?.let {
                text1 = StringUtils.parseLandingText(it)
            }
            texts.second?.let {
                text2 = StringUtils.parseLandingText(it)
            }
            texts.third?.let {
                text3 = StringUtils.parseLandingText(it)
            }
        }
    }
}
