package ru.valvonex.models.screen.initdata

/**
 * Init data для экрана отправки инвайта в подписку.
 *
 * @param userId id старого аккаунта, с которого отправляется инвайт.
 * По нему определяем, является ли отправка инвайта с именного аккаунта или происходит активация цифры.
 */
class SendSubscriptionInvitationInitData @JvmOverloads constructor(
    @JvmField val userId: Long? = null
) : PopupScreenInitData() {

    /**
     * Является ли операция, с которой открыли экран, активацией цифры.
     */
    fun isNewActivation() = userId == null || userId == 0L
}
