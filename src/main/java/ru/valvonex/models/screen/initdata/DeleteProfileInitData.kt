/*
 * A single isPopup argument sets both isPopup and hideNavigation at construction.
 */
package ru.valvonex.models.screen.initdata

class DeleteProfileInitData(
    isPopup: Boolean,
) : ScreenInitData() {
    init {
        hideNavigation = isPopup
        this.isPopup = isPopup
    }
}
