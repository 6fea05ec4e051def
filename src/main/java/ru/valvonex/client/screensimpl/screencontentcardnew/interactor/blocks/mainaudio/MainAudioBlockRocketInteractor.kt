/*
 * Bundles the content card rocket interactor with the content params holder, giving
 * MainAudioBlockInteractor one injected dependency for its title and poster analytics.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.mainaudio

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor

@BasePresenterScope
@StabilityInferred(parameters = 0)
class MainAudioBlockRocketInteractor @Inject constructor(
    val contentCardRocketInteractor: NewContentCardRocketInteractor,
    val contentParamsHolder: ContentParamsHolder
)
