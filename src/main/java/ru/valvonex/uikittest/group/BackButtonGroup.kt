/*
 * Offers two back-button samples that differ only in style. The first uses the constructor
 * defaults and the second passes backButtonEzi as defStyleRes. Both are made focusable and share
 * the inherited mTestClickListener.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitBackButton
import ru.valvonex.uikittest.BaseUiKitTestGroup
import ru.valvonex.uikittest.annotation.DesignTest

class BackButtonGroup : BaseUiKitTestGroup("BackButton", "Кнопка \"Назад\"") {

    @DesignTest(title = "style HUMET (default)")
    fun test1(context: Context, root: ViewGroup): UiKitBackButton {
        val view = UiKitBackButton(context)
        view.isFocusable = true
        view.setOnClickListener(mTestClickListener)
        return view
    }

    @DesignTest(title = "style EZI")
    fun test2(context: Context, root: ViewGroup): UiKitBackButton {

        // defStyleRes is passed by name, so any constructor parameters before it keep their
        // default values.
        val view = UiKitBackButton(context, defStyleRes = R.style.backButtonEzi)
        view.isFocusable = true
        view.setOnClickListener(mTestClickListener)
        return view

    }
}
