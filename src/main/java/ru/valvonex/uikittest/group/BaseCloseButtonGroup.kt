/*
 * Abstract base that holds the close-button sample styled closeButtonDefault, so every subclass,
 * such as CloseButtonGroup, inherits baseTest1 next to its own samples. The style is set through
 * the style property after construction, not through the constructor.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitCloseButton
import ru.valvonex.uikittest.BaseUiKitTestGroup
import ru.valvonex.uikittest.annotation.DesignTest

abstract class BaseCloseButtonGroup : BaseUiKitTestGroup("CloseButton", "Кнопка закрытия") {

    @DesignTest(title = "CloseButton with default style")
    fun baseTest1(context: Context, root: ViewGroup): UiKitCloseButton {
        val button = UiKitCloseButton(context)
        button.isFocusable = true
        button.style = R.style.closeButtonDefault

        button.setOnClickListener(mTestClickListener)
        return button
    }
}
