/*
 * Reads no tabs-item values: the StyleReader subclass, bound to the UiKitTabsItem styleable, has
 * empty readStyled and readCommon methods, so running it checks nothing.
 */
package ru.valvonex.uikit.generated.stylereaders.tabsItem

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader

class UiKitTabsItemHasExtraStyleReader(context: Context): StyleReader(context, R.styleable.UiKitTabsItem) {

    override fun readStyled(array: TypedArray) {
    }

    override fun readCommon(context: Context, resources: Resources) {
    }
}
