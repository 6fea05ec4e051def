package ru.valvonex.client.tv.ui.fragment.player

import androidx.core.util.Pair

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorImpl
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.client.appcore.usecase.BaseUseCaseNoConnectionShowHide
import ru.valvonex.client.tv.domain.usecase.pages.GetUnfinishedUseCase
import ru.valvonex.models.tv.TvChannel

object PlayerFragmentHandlers {
    /**
     * pair.first must be a Number; it is narrowed to Int before the lookup.
     */
    fun getNavigationUnfinishedContentProviderHandler(useCase: GetUnfinishedUseCase) = Function<Pair<*, *>, Any> { pair ->
        useCase.mUserRepository.getLastWatched((pair.first as Number).toInt())
                .map { lastWatched -> lastWatched }
    }

    fun onChannelClickedHandler(channel: TvChannel) = object : NavigatorTransaction {
        override fun doAll(navigator: Navigator) {
            // The navigator must be a NavigatorImpl, or the cast throws.
            val navigatorImpl = navigator as NavigatorImpl
            // The player is closed before the channel player opens.
            navigatorImpl.closePlayerFragment()
            navigatorImpl.showTvChannelPlayer(channel)
        }
    }

    /**
     * The throwable is ignored; any error shows the no-connection popup.
     */
    fun notConnectionWarnHandler(useCase: BaseUseCaseNoConnectionShowHide) = Consumer<Throwable> {
        useCase.showNoConnection()
    }
}
