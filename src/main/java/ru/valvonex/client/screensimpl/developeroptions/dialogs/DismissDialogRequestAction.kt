/*
 * The two outcomes a dialog close request can carry: dismiss or confirm.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs

enum class DismissDialogRequestAction {
    DISMISS,
    CONFIRM,
}
