/*
 * Holds the texts, icon style, ids and two button setups for a popup shown when an unsubscribe
 * flow ends. Each button has a caption, an action, action parameters and a ui id. Every field is
 * nullable except needToShowMainPageAfterClick, which defaults to false. The no-argument
 * constructor leaves all fields at these defaults.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class UnsubscribeSvpkFlowResultInitData : PopupScreenInitData {

    @Value
    var parentPageUiId: String? = null

    @Value
    var parentPageUiTitle: String? = null

    @Value
    var primaryButtonCaption: String? = null

    @Value
    var otherButtonCaption: String? = null

    @Value
    var primaryButtonAction: Action? = null

    @Value
    var otherButtonAction: Action? = null

    @Value
    var primaryButtonActionParams: ActionParams? = null

    @Value
    var otherButtonActionParams: ActionParams? = null

    @Value
    var needToShowMainPageAfterClick: Boolean = false

    @Value
    var iconStyle: String? = null

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    /**
     * subscriptionId and ruleId are nullable Ints, so a missing value is null rather than a marker
     * number such as -1.
     */
    @Value
    var subscriptionId: Int? = null

    @Value
    var uiId: String? = null

    @Value
    var uiType: String? = null

    @Value
    var primaryButtonUiId: String? = null

    @Value
    var otherButtonUiId: String? = null

    @Value
    var errorMessage: String? = null

    @Value
    var ruleId: Int? = null

    constructor()

    /**
     * title, primaryButtonCaption, iconStyle, uiId, uiType and primaryButtonUiId have no defaults.
     * Defaulted parameters sit between them, so a Kotlin caller that skips any must pass the later
     * arguments by name.
     */
    constructor(
        title: String?,
        subtitle: String? = null,
        subscriptionId: Int? = null,
        primaryButtonCaption: String?,
        otherButtonCaption: String? = null,
        primaryButtonAction: Action? = null,
        otherButtonAction: Action? = null,
        primaryButtonActionParams: ActionParams? = null,
        otherButtonActionParams: ActionParams? = null,
        needToShowMainPageAfterClick: Boolean = false,
        iconStyle: String?,
        uiId: String?,
        uiType: String?,
        primaryButtonUiId: String?,
        otherButtonUiId: String? = null,
        errorMessage: String? = null,
        ruleId: Int? = null
    ) {
        // Each argument is copied into the property of the same name. parentPageUiId and
        // parentPageUiTitle are not parameters, so they stay null.
        this.primaryButtonCaption = primaryButtonCaption
        this.otherButtonCaption = otherButtonCaption
        this.primaryButtonAction = primaryButtonAction
        this.otherButtonAction = otherButtonAction
        this.primaryButtonActionParams = primaryButtonActionParams
        this.otherButtonActionParams = otherButtonActionParams
        this.needToShowMainPageAfterClick = needToShowMainPageAfterClick
        this.iconStyle = iconStyle
        this.title = title
        this.subtitle = subtitle
        this.subscriptionId = subscriptionId
        this.uiId = uiId
        this.uiType = uiType
        this.primaryButtonUiId = primaryButtonUiId
        this.otherButtonUiId = otherButtonUiId
        this.errorMessage = errorMessage
        this.ruleId = ruleId
    }
}
