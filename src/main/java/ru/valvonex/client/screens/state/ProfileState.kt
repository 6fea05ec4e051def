package ru.valvonex.client.screens.state

import kotlin.jvm.JvmField
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value
import ru.valvonex.uikit.avatar.UiKitAvatarPillar
import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock
import ru.valvonex.uikit.poster.UiKitTextBadge

/**
 * The field defaults match the full constructor's defaults. Only profileId, pillarType and
 * uprightType differ between the two constructors.
 */
class ProfileState : ScreenState {

    /**
     * ИД профиля.
     */
    @Value
    @JvmField
    var profileId: Long = -1

    /**
     * Доступность профиля.
     */
    @Value
    @JvmField
    var isEnabled: Boolean = true

    /**
     * Ресурс для аватарки фоном при загрузке или отсутствии аватарки.
     */
    @Value
    @JvmField
    var imgResourceId: Int = -1

    /**
     * Тип аватарки на карточке профиля или плейсхолдере.
     */
    @Value
    @JvmField
    var pillarType: UiKitAvatarPillar.Type? = null

    /**
     * строка с текстом
     */
    @Value
    @JvmField
    var title: String? = null

    /**
     * Текст бейджа.
     */
    @Value
    @JvmField
    var textBadge: String? = null

    /**
     * Стиль бейджа текущего профиля.
     */
    @Value
    @JvmField
    var badgeStyle: UiKitTextBadge.Style? = null

    /**
     * Текущий профиль или нет.
     */
    @Value
    @JvmField
    var isChosen = false

    /**
     * Мастер-профиль или нет.
     */
    @Value
    @JvmField
    var isMaster = false

    /**
     * Профиль ребенка или нет.
     */
    @Value
    @JvmField
    var isChild = false

    /**
     * Данные профиля для отрисовки его аватарки.
     */
    @Value
    @JvmField
    var avatar: ProfileAvatar? = null

    /**
     * Включен ли пин-код для профиля.
     */
    @Value
    @JvmField
    var isPinCodeEnabled = false

    /**
     * Возраст профиля (если указан).
     */
    @Value
    @JvmField
    var age: Int? = null

    /**
     * Переносится ли профиль.
     */
    @Value
    @JvmField
    var inTransfer: Boolean = false
    
    /**
     * Тип аватарки на карточке профиля.
     */
    @Value
    @JvmField
    var uprightType: UiKitAvatarUprightBlock.Type? = null

    /**
     * Leaves profileId and imgResourceId at -1 and both avatar types null.
     */
    constructor() : super()

    /**
     * profileId, pillarType and uprightType are required and cannot be null here. Every other
     * argument defaults to the same value its field starts with.
     */
    constructor(
        profileId: Long,
        pillarType: UiKitAvatarPillar.Type,
        uprightType: UiKitAvatarUprightBlock.Type,
        title: String? = null,
        textBadge: String? = null,
        badgeStyle: UiKitTextBadge.Style? = null,
        isChosen: Boolean = false,
        isMaster: Boolean = false,
        isChild: Boolean = false,
        isEnabled: Boolean = true,
        avatar: ProfileAvatar? = null,
        imgResourceId: Int = -1,
        isPinCodeEnabled: Boolean = false,
        age: Int? = null,
        inTransfer: Boolean = false
    ) : super() {
        this.profileId = profileId
        this.pillarType = pillarType
        this.uprightType = uprightType
        this.title = title
        this.textBadge = textBadge
        this.badgeStyle = badgeStyle
        this.isChosen = isChosen
        this.isMaster = isMaster
        this.isChild = isChild
        this.isEnabled = isEnabled
        this.avatar = avatar
        this.imgResourceId = imgResourceId
        this.isPinCodeEnabled = isPinCodeEnabled
        this.age = age
        this.inTransfer = inTransfer
    }

    /**
     * An empty companion object lets extension functions be declared on ProfileState.Companion.
     */
    companion object
}
