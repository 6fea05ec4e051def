package ru.valvonex.client.tv.redesign.ui.fragment.search

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.domain.exception.ErrorBundle
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface
import ru.valvonex.client.tv.redesign.presentaion.view.search.SearchPresetsView
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel

/**
 * The TV search's presets: the 4K preset, as the navigator opens it (SearchPresetsFragment with its preset id), shows a tab
 * for each category that has 4K titles and lists the first tab's 4K titles.
 */
@RunWith(RobolectricTestRunner::class)
class SearchPresetsTest {

    @After
    fun stop() = AppScreens.stop()

    /** The rows the fragment would show (a row's items are replaced, as its setItems does). */
    private class Rows : SearchPresetsView {
        var tabs: List<String>? = null
        var contents = listOf<CardlistContent>()
        override fun clear() { contents = listOf() }
        override fun addTitleRow(title: String?, subTitle: String?) {}
        override fun addTabsRow(dataArray: Array<String>) { tabs = dataArray.toList() }
        override fun addStubRow(stubs: List<LoadingModel>?) {}
        override fun addContentRow(contentRows: List<CardlistContent>) { contents = contentRows.toList() }
        override fun sectionImpression() {}
        override fun setHasSubscription(hasSubscription: Boolean) {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showError(bundle: ErrorBundle?, retryInterface: RetryInterface?) {}
    }

    @Test
    fun the4kPresetListsTheCategoriesAnd4kTitles() {
        AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        val fragment = SearchPresetsFragment.newInstance(0)
        fragment.initializeDaggerComponent()
        val rows = Rows()
        fragment.mPresenter.mView = rows
        fragment.mPresenter.initialize(null)

        AppScreens.runUntil("the preset's titles") { rows.contents.isNotEmpty() }
        // films only: the stand-in's series and cartoons have no 4K title
        assertEquals(1, rows.tabs?.size)
        assertEquals(listOf(103, 105), rows.contents.map { it.id }.sorted())
    }
}
