package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.tools.StringResourceWrapper

/**
 * Presenter-scoped holder of the navigation, download, string, A/B test, season and homer-button
 * dependencies for the actions block. It declares no behaviour of its own.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class NewActionsNavigationInteractor @Inject constructor(
    val navigator: Navigator,
    val intentStarter: IntentStarter,
    val handleDownloadInteractor: HandleDownloadInteractor,
    val strings: StringResourceWrapper,
    val abTestsManager: AbTestsManager,
    val seasonsDataInteractor: SeasonDataInteractor,
    val homerButtonsInteractor: HomerButtonsInteractor,
)
