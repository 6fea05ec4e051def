/*
 * Offers offer-tile samples: six are inflated from their own layouts, and test_7 reuses the first
 * layout to show a changing discount. Style and background image come from each layout, as the
 * titles say. The code only adds a click listener and picks one or two grid columns. The six share
 * mOfferTileClickListener, which toggles the tile, while test_7 installs its own listener that
 * keeps a discount counter.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.View
import android.view.ViewGroup

import ru.valvonex.uikit.UiKitOfferTile
import ru.valvonex.uikittest.BaseUiKitTestGroup
import ru.valvonex.uikittest.R
import ru.valvonex.uikittest.annotation.DesignTest
import ru.valvonex.uikittest.annotation.DesignTestContainer

class OfferTileGroup : BaseUiKitTestGroup("OfferTile", "Тайл с ценой подписки") {

    @DesignTest(title = "style = bon, bgImageStyle = ephemera")
    @DesignTestContainer(gridColumns = 1)
    fun test_1(context: Context, root: ViewGroup): View {
        val view = inflate(context, R.layout.offer_tile_test_1, root, false)
        view.setOnClickListener(mOfferTileClickListener)
        return view
    }

    @DesignTest(title = "style = veld, bgImageStyle = kakabel, priceStrikeout")
    @DesignTestContainer(gridColumns = 2)
    fun test_2(context: Context, root: ViewGroup): View {
        val view = inflate(context, R.layout.offer_tile_test_2, root, false)
        view.setOnClickListener(mOfferTileClickListener)
        return view
    }

    @DesignTest(title = "style = bon, bgImageStyle = mihael")
    @DesignTestContainer(gridColumns = 1)
    fun test_3(context: Context, root: ViewGroup): View {
        val view = inflate(context, R.layout.offer_tile_test_3, root, false)
        view.setOnClickListener(mOfferTileClickListener)
        return view
    }

    @DesignTest(title = "style = veld, bgImageStyle = eremiel")
    @DesignTestContainer(gridColumns = 2)
    fun test_4(context: Context, root: ViewGroup): View {
        val view = inflate(context, R.layout.offer_tile_test_4, root, false)
        view.setOnClickListener(mOfferTileClickListener)
        return view
    }

    @DesignTest(title = "style = bon, bgImageStyle = samuel")
    @DesignTestContainer(gridColumns = 1)
    fun test_5(context: Context, root: ViewGroup): View {
        val view = inflate(context, R.layout.offer_tile_test_5, root, false)
        view.setOnClickListener(mOfferTileClickListener)
        return view
    }

    @DesignTest(title = "style = bon, bgImageStyle = raziel")
    @DesignTestContainer(gridColumns = 1)
    fun test_6(context: Context, root: ViewGroup): View {
        val view = inflate(context, R.layout.offer_tile_test_6, root, false)
        view.setOnClickListener(mOfferTileClickListener)
        return view
    }

    @DesignTest(title = "style = bon, Процент скидки меняется при клике")
    @DesignTestContainer(gridColumns = 2)
    fun test_7(context: Context, root: ViewGroup): View {
        // Reuses offer_tile_test_1, so this sample looks like test_1 until it is clicked.
        val view = inflate(context, R.layout.offer_tile_test_1, root, false)
        view.setOnClickListener(object : View.OnClickListener {
            // The counter lives in this anonymous listener, so each tile that test_7 builds counts
            // on its own and starts again from 0.
            private var mDiscount = 0

            override fun onClick(v: View) {
                // Steps by 10 and wraps below 100: clicks give 10, 20, …, 90, then (90 + 10) % 100
                // = 0. So the first click shows 10% and the tenth shows 0%.
                mDiscount = (mDiscount + 10) % 100

                (v as UiKitOfferTile).setDiscount(mDiscount)
                showToast(v.getContext(), mDiscount.toString() + "%")
            }
        })
        return view
    }

    @JvmField
    val mOfferTileClickListener = View.OnClickListener { view ->
        val offerTile = view as? UiKitOfferTile
        offerTile?.toggle()
    }
}
