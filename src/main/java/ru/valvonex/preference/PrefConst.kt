package ru.valvonex.preference

/**
 * Preference keys that more than one class reads or writes.
 */
object PrefConst {
    /** Set once the TV long-tap guide has been offered; it is offered at most once. */
    const val PREF_TIP_LONG_TAP_GUIDE_SHOWN = "pref_tip_long_tap_guide_shown"

    /** Set once the user's own tab of the tab bar has been clicked; the tab bar redraws its items when it changes. */
    const val PREF_MY_IVI_ITEM_CLICKED = "pref_my_tab_item_clicked"
}
