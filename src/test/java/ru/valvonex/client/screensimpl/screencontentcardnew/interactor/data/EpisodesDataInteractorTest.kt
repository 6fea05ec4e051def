/*
 * Builds an EpisodesDataInteractor by hand over a ContentInfoRepositoryImpl that is wired to the
 * started app's cache manager and version info provider. It then checks that a season with
 * episode_count 0 loads as an empty list, taken from the flow's first emission.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.modelrepository.flow.ContentInfoRepositoryImpl
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason

/** The content card's season episodes, asked for in batches: a season of no episodes loads as an empty list. */
@RunWith(RobolectricTestRunner::class)
class EpisodesDataInteractorTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aSeasonOfNoEpisodesLoadsAnEmptyList() {
        val component = AppScreens.start()
        // A fresh ContentParamsHolder is used, so no content parameters are set beforehand.
        val interactor = EpisodesDataInteractor(ContentInfoRepositoryImpl(component.cacheManager(), component.versionInfoProvider()), ContentParamsHolder())
        val season = ContentCardSeason().also { it.number = 3; it.episode_count = 0 }

        // The 10-second withTimeout fails the test if the flow never emits, instead of letting
        // runBlocking hang. first() takes only the first emission.
        assertEquals(emptyList<ContentCardEpisode>(), runBlocking { withTimeout(10_000) { interactor.load(season).first() } })
    }
}
