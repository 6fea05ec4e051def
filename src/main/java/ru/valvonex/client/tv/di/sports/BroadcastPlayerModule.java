/*
 * Module that carries the broadcast id given at construction into the graph and binds the
 * BroadcastPlayerPresenter interface to its injected implementation.
 */
package ru.valvonex.client.tv.di.sports;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastPlayerPresenter;
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastPlayerPresenterImpl;

@Module
public class BroadcastPlayerModule {
    /**
     * Fixed for the module's lifetime, so every int injected from this module sees this value.
     */
    private final int mBroadcastId;

    public BroadcastPlayerModule(int broadcastId) {
        mBroadcastId = broadcastId;
    }

    @PresenterScope
    @Provides
    public int getBroadcastId() {
        return mBroadcastId;
    }

    @PresenterScope
    @Provides
    public BroadcastPlayerPresenter provideBroadcastPlayerPresenter(BroadcastPlayerPresenterImpl playerPresenter) {
        return playerPresenter;
    }
}
