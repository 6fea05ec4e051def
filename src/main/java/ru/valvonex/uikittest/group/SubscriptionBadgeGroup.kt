/*
 * Builds the SubscriptionBadge test group from one test per combination of style, size and brand,
 * giving 3 × 5 × 5 = 75 tests. createTest captures one entry from each map. Its inflate creates a
 * new UiKitSubscriptionBadge and applies the style, size and brand values in that order. The title
 * shows the three keys.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.uikit.UiKitSubscriptionBadge
import ru.valvonex.uikittest.BaseUiKitTestGroup
import ru.valvonex.uikittest.UiKitTest

@StabilityInferred(parameters = 0)
class SubscriptionBadgeGroup : BaseUiKitTestGroup(
    title = "SubscriptionBadge",
    description = "Бейдж подписок. Состоит из подложки и логотипа бренда",
) {
    /**
     * Each map pairs a label used only in test titles with an integer handed unchanged to a badge
     * setter; mapOf keeps insertion order, so tests are added in the order listed.
     */
    private val mStyles: Map<String, Int> = mapOf(
        Pair("LINUS", 2132020173),
        Pair("ERWIN", 2132020171),
        Pair("MAWU", 2132020174)
    )

    private val mSizes: Map<String, Int> = mapOf(
        Pair("AZOM", 2132020165),
        Pair("ALORS", 2132020164),
        Pair("OKITA", 2132020166),
        Pair("RASRO", 2132020167),
        Pair("SHUTU", 2132020168)
    )

    private val mBrands: Map<String, Int> = mapOf(
        Pair("IVI", 2132020158),
        Pair("AMEDIATEKA", 2132020156),
        Pair("PARAMOUNT", 2132020159),
        Pair("START", 2132020162),
        Pair("CURRENCY_RUBLE", 2132020157)
    )

    /**
     * Must stay below the maps, since property initializers and init blocks run in textual order.
     */
    init {
        // One test for every combination of style, size and brand
        for (style in mStyles.entries) {
            for (size in mSizes.entries) {
                for (brand in mBrands.entries) {
                    addTest(createTest(style, size, brand))
                }
            }
        }
    }

    private fun createTest(
        style: Map.Entry<String, Int>,
        size: Map.Entry<String, Int>,
        brand: Map.Entry<String, Int>
    ): UiKitTest = object : UiKitTest() {
        override val title: String = "style = ${style.key}, size ${size.key}, brand = ${brand.key}"

        override fun inflate(context: Context, layout: FrameLayout): View {
            val badge = UiKitSubscriptionBadge(context)
            badge.setStyle(style.value)
            badge.setSize(size.value)
            badge.setBrand(brand.value)
            return badge
        }
    }
}
