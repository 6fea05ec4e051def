/*
 * Adds wide and narrow close-button samples on top of the inherited baseTest1. Unlike the base
 * sample, these set commonStyle rather than style, so style stays at whatever the button sets on
 * its own.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitCloseButton
import ru.valvonex.uikittest.annotation.DesignTest

class CloseButtonGroup : BaseCloseButtonGroup() {

    @DesignTest(title = "CloseButtonWide")
    fun test1(context: Context, root: ViewGroup): UiKitCloseButton {
        val button = UiKitCloseButton(context)
        button.isFocusable = true
        // The commonStyle resource is the only thing that separates test1 from test2.
        button.commonStyle = R.style.closeButtonCommonStyleWide
        button.setOnClickListener(mTestClickListener)
        return button
    }

    @DesignTest(title = "CloseButtonNarrow")
    fun test2(context: Context, root: ViewGroup): UiKitCloseButton {
        val button = UiKitCloseButton(context)
        button.isFocusable = true
        button.commonStyle = R.style.closeButtonCommonStyleNarrow
        button.setOnClickListener(mTestClickListener)
        return button
    }
}
