package ru.valvonex.models.screen.initdata

/**
 * The main screen as a child profile sees it (its pages come from PageId.MainChild), put at the
 * root of the main tab once the child popup is done (ChildPopupScreenPresenter). The flag tells
 * that the child profile is the active one; the main screen picks its page from the user
 * controller, so nothing reads the flag yet.
 */
class ChildMainInitData(
    @JvmField
    var isChildProfileActive: Boolean = false,
) : ScreenInitData()
