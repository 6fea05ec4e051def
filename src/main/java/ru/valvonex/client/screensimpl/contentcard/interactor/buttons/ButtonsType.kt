/*
 * Lists the kinds of buttons block; ButtonsRocketInteractor treats SUBSCRIBE and UNAVAILABLE
 * specially and every other value alike.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

/**
 * Тип блока кнопок
 *
 * @see ButtonsTypeDataInteractor
 */
enum class ButtonsType {
    SUBSCRIBE,
    BUY_PREORDER,
    CANCEL_PREORDER,
    UNAVAILABLE,

    WATCH_PURCHASED,
    WATCH_AVOD_ONLY,
    WATCH_SVOD_AVOD,
    BUY_SVOD_ONLY,
    BUY_TVOD_EST_ONLY,
    BUY_SVOD_TVOD_EST,
    BUY_PACKAGE
}
