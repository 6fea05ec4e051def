/*
 * Supplies a presenter-scoped graph for a broadcast detail screen: the constructor's BroadcastInfo
 * is handed out as is, and BroadcastDetailPresenterImpl is exposed under the
 * BroadcastDetailPresenter interface.
 */
package ru.valvonex.client.tv.di.sports

import dagger.Module
import dagger.Provides
import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastDetailPresenter
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastDetailPresenterImpl
import ru.valvonex.models.broadcast.BroadcastInfo

@Module
class BroadcastDetailModule(
        private val mBroadcastInfo: BroadcastInfo,
) {

    /**
     * Dagger builds the implementation, and this method returns it under the interface type.
     */
    @Provides
    @PresenterScope
    fun provideBroadcastDetailPresenter(presenter: BroadcastDetailPresenterImpl): BroadcastDetailPresenter {
        return presenter
    }

    @Provides
    @PresenterScope
    fun provideBroadcastInfo(): BroadcastInfo {
        return mBroadcastInfo
    }

}
