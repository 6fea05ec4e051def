/*
 * Offers plate-tile samples whose status, note, cashback and strikeout come from three layouts.
 * The code casts each inflated root to UiKitPlateTile and applies the same settings to all three:
 * bulb on, focusable, and the inherited mTestClickListener. All three use two grid columns.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.View
import android.view.ViewGroup

import ru.valvonex.uikit.UiKitPlateTile
import ru.valvonex.uikittest.BaseUiKitTestGroup
import ru.valvonex.uikittest.R
import ru.valvonex.uikittest.annotation.DesignTest
import ru.valvonex.uikittest.annotation.DesignTestContainer

class PlateTileGroup : BaseUiKitTestGroup("PlateTile",
        "Прямоугольный компонент с текстом, статусом и \"лампочкой\"") {

    @DesignTest(title = "status DEFAULT")
    @DesignTestContainer(gridColumns = 2)
    fun test1(context: Context, root: ViewGroup): View {
        // The cast requires the layout's root element to be a UiKitPlateTile; any other root
        // throws ClassCastException here.
        val plateTile = inflate(context, R.layout.plate_tile_test_1, root, false) as UiKitPlateTile
        // hasBulb is set in code after inflation, so it ends up true here whatever the layout set.
        plateTile.hasBulb = true
        plateTile.isFocusable = true
        plateTile.setOnClickListener(mTestClickListener)
        return plateTile
    }

    @DesignTest(title = "status ERROR, note")
    @DesignTestContainer(gridColumns = 2)
    fun test2(context: Context, root: ViewGroup): View {
        val plateTile = inflate(context, R.layout.plate_tile_test_2, root, false) as UiKitPlateTile
        plateTile.hasBulb = true
        plateTile.isFocusable = true
        plateTile.setOnClickListener(mTestClickListener)
        return plateTile
    }

    @DesignTest(title = "cashback, strikeout")
    @DesignTestContainer(gridColumns = 2)
    fun test3(context: Context, root: ViewGroup): View {
        val plateTile = inflate(context, R.layout.plate_tile_test_3, root, false) as UiKitPlateTile
        plateTile.hasBulb = true
        plateTile.isFocusable = true
        plateTile.setOnClickListener(mTestClickListener)
        return plateTile
    }
}
