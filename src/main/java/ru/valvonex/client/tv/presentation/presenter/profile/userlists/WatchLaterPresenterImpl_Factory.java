/*
 * Supplies WatchLaterPresenterImpl instances through the Dagger Factory interface. Six providers
 * are captured once at construction. Every get() resolves each of them and hands the results, in
 * constructor order, to a newly created presenter. The factory keeps no presenter between calls.
 * Any sharing of navigator, user controller, use case, Rocket, strings or click helper comes from
 * the scoping of their own bindings.
 */
package ru.valvonex.client.tv.presentation.presenter.profile.userlists;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchLaterUseCase;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Factory implementation for {@link WatchLaterPresenterImpl}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchLaterPresenterImpl_Factory implements Factory<WatchLaterPresenterImpl> {
    public final Provider<Navigator> mNavigatorProvider;

    public final Provider<UserController> mUserControllerProvider;

    public final Provider<GetUserWatchLaterUseCase> mGetUserWatchLaterUseCaseProvider;

    public final Provider<Rocket> mRocketProvider;

    public final Provider<StringResourceWrapper> mStringsProvider;

    /**
     * Last constructor argument. It gives the presenter its click helper for the pages it shows.
     */
    public final Provider<PagesClickHelper> mPagesClickHelperProvider;

    /**
     * Constructor for injectable arguments of {@link WatchLaterPresenterImpl}.
     */
    public WatchLaterPresenterImpl_Factory(Provider<Navigator> mNavigatorProvider,
            Provider<UserController> mUserControllerProvider,
            Provider<GetUserWatchLaterUseCase> mGetUserWatchLaterUseCaseProvider,
            Provider<Rocket> mRocketProvider, Provider<StringResourceWrapper> mStringsProvider,
            Provider<PagesClickHelper> mPagesClickHelperProvider) {
        // The six assignments keep the providers unresolved. Building this factory therefore
        // triggers no dependency creation.
        this.mNavigatorProvider = mNavigatorProvider;
        this.mUserControllerProvider = mUserControllerProvider;
        this.mGetUserWatchLaterUseCaseProvider = mGetUserWatchLaterUseCaseProvider;
        this.mRocketProvider = mRocketProvider;
        this.mStringsProvider = mStringsProvider;
        this.mPagesClickHelperProvider = mPagesClickHelperProvider;
    }

    @Override
    public final WatchLaterPresenterImpl get() {
        // Argument order is navigator, user controller, watch-later use case, Rocket, strings,
        // click helper. It must follow WatchLaterPresenterImpl's constructor exactly whenever that
        // signature changes.
        return new WatchLaterPresenterImpl(mNavigatorProvider.get(), mUserControllerProvider.get(), mGetUserWatchLaterUseCaseProvider.get(), mRocketProvider.get(), mStringsProvider.get(), mPagesClickHelperProvider.get());
    }
}
