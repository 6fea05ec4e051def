/*
 * Checks CatalogFiltersStateFactory.createScreenState on one fixed FilterModel from model, varying
 * only its years items and the second argument. The first test traces the checked count and the
 * blocks' order. The second shows how a leading years item with intValue 0 changes that count.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.FilterModel
import ru.valvonex.models.screen.state.CheckableFilterItemState

/** The catalog filter screen's state: how many filters are on, and its blocks in their order. */
class CatalogFiltersStateFactoryTest {

    /**
     * Every item is built enabled, and intValue defaults to 1, so only an explicit 0 marks the
     * leading years item that the second test needs.
     */
    private fun item(type: FilterType, title: String, checked: Boolean = false, intValue: Int = 1) =
        CheckableFilterItemState().also {
            it.type = type
            it.title = title
            it.checked = checked
            it.intValue = intValue
            it.enabled = true
        }

    /**
     * This is the fixed part of every count: one additional, two genres and two ratings checked,
     * the country unchecked, and the quality and sort arrays empty.
     */
    private fun model(years: Array<CheckableFilterItemState>) = FilterModel().also {
        it.additionalFilters = arrayOf(item(FilterType.ADDITIONAL, "free", checked = true))
        it.genresFilters = arrayOf(item(FilterType.GENRES, "drama", checked = true), item(FilterType.GENRES, "comedy", checked = true))
        it.countriesFilters = arrayOf(item(FilterType.COUNTRIES, "france"))
        it.qualityFilters = arrayOf()
        it.ratingFilters = arrayOf(item(FilterType.RATING, "7", checked = true), item(FilterType.RATING, "8", checked = true))
        it.yearsFilters = years
        it.sortFilters = arrayOf()
    }

    @Test
    fun eachCheckedItemCountsButRatingAndYearsCountOnceAndBlocksKeepTheirOrder() {
        val state = CatalogFiltersStateFactory.createScreenState(
            model(arrayOf(item(FilterType.YEARS, "2020", checked = true), item(FilterType.YEARS, "2021", checked = true))), true)

        // 1 additional + 2 genres + 1 for both ratings + 1 for both years = 5.
        assertEquals(5, state.checkedItemsCount)
        assertTrue(state.hasCheckedItems)
        // This mirrors the true passed as createScreenState's second argument.
        assertTrue(state.isNewFilters)
        // Block ids are the filter types' ordinals. QUALITIES keeps a block though its array is
        // empty, and no SORT block appears.
        assertEquals(
            listOf(FilterType.ADDITIONAL, FilterType.GENRES, FilterType.YEARS, FilterType.RATING, FilterType.COUNTRIES, FilterType.QUALITIES).map { it.ordinal },
            state.blocks.map { it.id })
        assertEquals(listOf("drama", "comedy"), state.blocks[1].items.map { it.title })
    }

    @Test
    fun aLeadingYearsItemOfValueZeroCountsOnlyWhileUnchecked() {
        val allYears = item(FilterType.YEARS, "all", checked = true, intValue = 0)
        val years = arrayOf(allYears, item(FilterType.YEARS, "2020"))
        // With the zero-valued leading item checked, years adds nothing: 1 + 2 + 1 = 4.
        assertEquals(4, CatalogFiltersStateFactory.createScreenState(model(years), false).checkedItemsCount)

        allYears.checked = false
        val state = CatalogFiltersStateFactory.createScreenState(model(years), false)
        // Once it is unchecked, years counts once again, giving 5, and isNewFilters follows the
        // false passed in.
        assertEquals(5, state.checkedItemsCount)
        assertFalse(state.isNewFilters)
    }
}
