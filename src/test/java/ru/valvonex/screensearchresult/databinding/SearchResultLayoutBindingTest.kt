package ru.valvonex.screensearchresult.databinding

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.client.screensimpl.search.state.SuggestVisibilityState
import ru.valvonex.models.screen.state.NothingFoundState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.screensearchresult.R

/** The search results screen, inflated as BaseScreen does: it shows the query, the suggestions and "nothing found" as its presenter's states say, and typing goes back into the query state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchResultLayoutBindingTest {

    @Test
    fun theScreenShowsItsQueryAndNothingFoundAndTypingUpdatesTheQuery() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<SearchResultLayoutBinding>(activity.layoutInflater, R.layout.search_result_layout, null, false)
        val query = SearchQueryState.create("matrix")

        binding.setSearchQuery(query)
        binding.setNothingFoundState(NothingFoundState(true))
        binding.setSuggestVisibility(SuggestVisibilityState.create(false))
        binding.executePendingBindings()
        assertEquals("matrix", binding.searchInput.editText.text.toString())
        assertEquals(View.VISIBLE, binding.searchNothingFound.visibility)
        assertEquals(View.GONE, binding.recyclerSuggest.visibility)

        binding.searchInput.editText.setText("matrix 2")
        assertEquals("matrix 2", query.query)

        binding.setNothingFoundState(NothingFoundState(false))
        binding.setSuggestVisibility(SuggestVisibilityState.create(true))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.searchNothingFound.visibility)
        assertEquals(View.VISIBLE, binding.recyclerSuggest.visibility)
    }
}
