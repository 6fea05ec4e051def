/*
 * Applies one of three in-place updates to a mutable screen or block state and returns Unit, so
 * callers see only the changed object they passed in. Either constructor captures a source, a
 * payload, an extra value and two flags; invoke casts each one to the type its branch needs, so
 * each value and the state must match the chosen branch or a ClassCastException is thrown. The
 * pincode branch builds its subtitle through PinCodeScreenStateFactory.getPostfix. The other
 * branches fill additional-material items or the watch-later, download and share actions from
 * ProductOptions.
 */
package ru.valvonex.client.screensimpl.factory

import java.io.Serializable

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsStateInteractor
import ru.valvonex.client.screensimpl.pincode.states.PincodeScreenState
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions.NewActionsStateInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardAdditionalData
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.phone.PinRecoveryMethod
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState
import ru.valvonex.models.screen.state.contentcard.ShareActionItemState
import ru.valvonex.models.screen.state.contentcard.WatchLaterActionItemState
import ru.valvonex.models.screen.state.newcontentcard.actions.NewActionsBlockState
import ru.valvonex.models.screen.state.newcontentcard.actions.NewDownloadActionItemState
import ru.valvonex.models.user.User
import ru.valvonex.modelutils.DownloadUtils
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

/**
 * State updater shared by several screens; [classId] selects the filled state:
 * 0 - pincode screen, 1 - additional materials block, otherwise - actions block.
 */
class PinCodeScreenStateLambda0 : Function1<Any?, Any?> {

    /**
     * Cast to PinRecoveryMethod in branch 0 and to ProductOptions in every other branch.
     */
    private val extra: Serializable?
    private val isSet: Boolean
    /**
     * Holds a nullable User, a list of ContentCardAdditionalData, or a ContentCardModel, depending
     * on classId.
     */
    private val payload: Any?
    private val classId: Int
    /**
     * Sets the timer and other-button text for the pincode, takes the first tab-name choice for
     * additional materials, and skips the download and share states for actions.
     */
    private val isOn: Boolean
    /**
     * A StringResourceWrapper in branch 0, otherwise the interactor whose strings (and colors) the
     * branch reads.
     */
    private val source: Any?

    constructor (source: Any?, isSet: Boolean, payload: BaseValue?, extra: Serializable?, isOn: Boolean, classId: Int) {
        this.classId = classId
        this.source = source
        this.isSet = isSet
        this.payload = payload
        this.extra = extra
        this.isOn = isOn
    }

    /**
     * This constructor fixes classId to 1, so it can only build the additional-materials updater.
     */
    constructor (source: AdditionalMaterialsStateInteractor, additionalMaterialsData: List<*>, productOptions: ProductOptions, isSet: Boolean, isOn: Boolean) {
        this.classId = 1
        this.source = source
        this.payload = additionalMaterialsData
        this.extra = productOptions
        this.isSet = isSet
        this.isOn = isOn
    }

    /**
     * Needed for the unchecked cast of payload to List<ContentCardAdditionalData>, which checks
     * only that it is a List.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? {
        val isOn = isOn
        val productOptions: Serializable? = extra
        val isSet = isSet
        when (classId) {
            0 -> {
                val stringResourceWrapper = source as StringResourceWrapper
                val user = payload as User?
                val pinRecoveryMethod = productOptions as PinRecoveryMethod?
                val pincodeScreenState = state as PincodeScreenState
                // isSet picks both the title and the subtitle form, and later the primary button
                // and the confirmation flag.
                pincodeScreenState.screenTitle = stringResourceWrapper.getString(if (isSet) 2131954489 else 2131954481)
                pincodeScreenState.screenSubtitle = if (isSet) {
                    // In this case user must be non-null or `!!` throws; a null e-mail becomes an
                    // empty argument.
                    stringResourceWrapper.getString(2131954500, user!!.email ?: "")
                } else {
                    // getPostfix gets hasTimer, pincodeRemoved and pinResetScreen all false, so it
                    // returns the plain e-mail form when the method is EMAIL or there is no method
                    // and no msisdn, and the plain phone form otherwise.
                    stringResourceWrapper.getString(
                        2131954499,
                        PinCodeScreenStateFactory.getPostfix(
                            stringResourceWrapper,
                            user,
                            pinRecoveryMethod,
                            false,
                            false,
                            false))
                }
                // This branch always hides the input, unlike the factory's typical state.
                pincodeScreenState.isInputVisible = false
                pincodeScreenState.primaryButtonTitle = stringResourceWrapper.getString(if (isSet) 2131954485 else 2131954498)
                pincodeScreenState.otherButtonTitle = stringResourceWrapper.getString(if (isOn) 2131954491 else 2131954488)
                // The same isOn flag also picked otherTitle above, so the timer and its button
                // text stay in step.
                pincodeScreenState.hasTimer = isOn
                pincodeScreenState.isNeedConfirm = isSet
                return Unit
            }

            1 -> {
                val additionalMaterialsStateInteractor = source as AdditionalMaterialsStateInteractor
                val additionalMaterials = payload as List<ContentCardAdditionalData>
                val options = productOptions as ProductOptions
                val additionalMaterialsBlockState = state as AdditionalMaterialsBlockState
                val strings = additionalMaterialsStateInteractor.strings
                // The block subtitle appears only when options has no purchases and at least one
                // material is paid; otherwise it is cleared to null.
                additionalMaterialsBlockState.subtitle =
                    if (!ArrayUtils.notEmpty(options.purchases) && additionalMaterials.any { it.is_paid }) {
                        strings.getString(2131952778)
                    } else {
                        null
                    }
                // One item state per material, in list order; an empty list gives an empty array.
                additionalMaterialsBlockState.states = Array(additionalMaterials.size) { index ->
                    val data = additionalMaterials[index]
                    val colors = additionalMaterialsStateInteractor.colors
                    val itemState = AdditionalMaterialsItemState()
                    itemState.id = data.additional_data_id
                    itemState.viewType = RecyclerViewTypeImpl.CONTENT_CARD_ADDITIONAL_MATERIAL_ITEM.viewType
                    itemState.setTitle(data.title)
                    itemState.setImageUrl(
                        data.preview?.url?.let { it + "/288x180/" + PosterUtils.getImageCompressionLevel(true) })
                    // Monetization labels are set only when options has no purchases.
                    if (!ArrayUtils.notEmpty(options.purchases)) {
                        val purchaseOptions = options.purchase_options
                        // A non-null but empty purchase_options list gives no label; a null list
                        // skips the subscription case and falls to the plain paid label.
                        if (purchaseOptions == null || purchaseOptions.isNotEmpty()) {
                            // A paid item gets the subscription label if any purchase option is a
                            // subscription.
                            if (data.is_paid && purchaseOptions != null && purchaseOptions.any { it.isSubscription() }) {
                                itemState.setMonetizationText(strings.getString(2131955145))
                                itemState.setMonetizationColorId(2131104057)
                                itemState.setMonetizationColor(colors.getColor(itemState.getMonetizationColorId()))
                            } else if (data.is_paid) {
                                itemState.setMonetizationText(strings.getString(2131955143))
                                itemState.setMonetizationColorId(2131099786)
                                itemState.setMonetizationColor(colors.getColor(itemState.getMonetizationColorId()))
                            }
                        }
                    }
                    // Only the first localization is read; a null or empty list gives no duration
                    // text.
                    val localization = data.localizations?.firstOrNull()
                    // Duration text: hours and minutes, hours, minutes or seconds
                    var subtitle: String? = if (localization != null) {
                        val duration = localization.duration
                        val minutes = duration / 60
                        val hours = duration / 3600
                        val restMinutes = minutes - hours * 60
                        // For 5400 s: minutes 90, hours 1, rest 30, so hours and minutes; 7200 s
                        // gives rest 0, hours only; 3600 s gives minutes 60, not over 60, so
                        // minutes text with 60; 45 s gives minutes 0, so seconds.
                        when {
                            minutes > 60 && restMinutes > 0 -> strings.getString(2131952809, hours, restMinutes)
                            minutes > 60 -> strings.getString(2131952808, hours)
                            minutes >= 1 -> strings.getString(2131952810, minutes)
                            else -> strings.getString(2131952811, duration)
                        }
                    } else {
                        null
                    }
                    if (itemState.getMonetizationText() != null) {
                        // The label follows the duration after two spaces, or becomes the subtitle
                        // alone when there is no duration.
                        subtitle = if (subtitle != null) subtitle + "  " + itemState.getMonetizationText() else itemState.getMonetizationText()
                    }
                    itemState.setSubtitle(subtitle)
                    // An item is locked exactly when it got a monetization label.
                    itemState.setLocked(itemState.getMonetizationText() != null)
                    itemState
                }
                additionalMaterialsBlockState.isVisible = additionalMaterials.isNotEmpty()
                // isOn takes precedence over isSet when both are true.
                additionalMaterialsBlockState.setTabName(
                    if (isOn) strings.getString(2131952775)
                    else if (isSet) strings.getString(2131952777)
                    else strings.getString(2131952776))
                // isSet alone sets the priority: 110 when true, 73 otherwise.
                additionalMaterialsBlockState.priority = if (isSet) 110 else 73
                return Unit
            }

            else -> {
                val newActionsStateInteractor = source as NewActionsStateInteractor
                val content = payload as ContentCardModel
                val options = productOptions as ProductOptions
                val actionsBlockState = state as NewActionsBlockState
                val hasPurchases = ArrayUtils.notEmpty(options.purchases)
                val strings = newActionsStateInteractor.strings
                // Watch-later is hidden only for content that is not preorderable, is fake, and
                // has no purchases.
                val isWatchLaterHidden = !content.preorderable && content.fake && !hasPurchases
                val watchLaterState = WatchLaterActionItemState()
                watchLaterState.setChecked(isSet)
                // The checked flag and the remove or add icon both follow isSet.
                watchLaterState.icon = if (isSet) SoleaTypedItem.favoriteRemove_20 else SoleaTypedItem.favorite_20
                watchLaterState.text = strings.getString(2131952113)
                watchLaterState.setInvisible(isWatchLaterHidden)
                actionsBlockState.setWatchLaterState(watchLaterState)
                // With isOn true, the download and share states are left as they already are in
                // the passed state.
                if (!isOn) {
                    val downloadState = NewDownloadActionItemState()
                    // BUY_EST and BUY_TVOD only add the paid shield and leave the disabled flag at
                    // its default.
                    when (DownloadUtils.getContentDownloadableStatus(content.toContent(), options)) {
                        DownloadUtils.DownloadableStatus.BUY_EST,
                        DownloadUtils.DownloadableStatus.BUY_TVOD -> downloadState.setHasPaidShield(true)
                        DownloadUtils.DownloadableStatus.DOWNLOAD_DISABLE -> downloadState.setDisabled(true)
                        DownloadUtils.DownloadableStatus.BUY_SUBSCRIPTION,
                        DownloadUtils.DownloadableStatus.DOWNLOADABLE -> downloadState.setDisabled(false)
                    }
                    actionsBlockState.setDownloadState(downloadState)
                    val shareState = ShareActionItemState()
                    shareState.setText(strings.getString(2131952108))
                    shareState.setHidden(false)
                    actionsBlockState.setShareState(shareState)
                }
                // Every call of this branch ends with the block visible and not loading, whatever
                // isOn was.
                actionsBlockState.setVisible(true)
                actionsBlockState.setLoading(false)
                return Unit
            }
        }
    }
}
