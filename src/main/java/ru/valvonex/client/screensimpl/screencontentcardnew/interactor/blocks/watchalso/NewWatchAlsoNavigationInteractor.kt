package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.watchalso

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.WatchAlsoRepository
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData

@BasePresenterScope
class NewWatchAlsoNavigationInteractor @Inject constructor(
    private val navigator: Navigator,
    private val watchAlsoRepository: WatchAlsoRepository,
    private val rocketInteractor: NewWatchAlsoRocketInteractor
) : BaseNavigationInteractor(navigator) {

    init {
        // Registered at construction, so long-click init data goes straight to toDetails for the
        // content it carries.
        registerInputHandler(LongClickContentScreenInitData::class.java) { initData ->
            toDetails(initData.content)
        }

    }
}
