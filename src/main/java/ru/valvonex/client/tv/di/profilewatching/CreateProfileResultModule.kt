/*
 * Puts the result screen's inputs into the graph: the profile, the child and error flags, an
 * optional error message and a screen type code, plus the presenter binding. These values are
 * fixed when the module is constructed and are shared by everything in one component instance.
 */
package ru.valvonex.client.tv.di.profilewatching

import androidx.annotation.Nullable

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ProfileResultPresenter
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ProfileResultPresenterImpl
import ru.valvonex.models.profile.Profile

@Module
class CreateProfileResultModule(
    private val mProfile: Profile?,
    private val mIsChild: Boolean,
    private val mHasError: Boolean,
    private val mErrorMessage: String?,
    private val mScreenType: Int
) {

    @PresenterScope
    @Provides
    fun provideCreateProfileResultPresenter(presenter: ProfileResultPresenterImpl): ProfileResultPresenter {
        return presenter
    }

    @PresenterScope
    @Provides
    @Nullable
    fun provideErrorMessage(): String? {
        return mErrorMessage
    }

    @PresenterScope
    @Provides
    @Named("hasError")
    fun provideHasError(): Boolean {
        return mHasError
    }

    @PresenterScope
    @Provides
    @Named("isChild")
    fun provideIsChild(): Boolean {
        return mIsChild
    }

    @PresenterScope
    @Provides
    @Nullable
    fun provideProfile(): Profile? {
        return mProfile
    }

    @PresenterScope
    @Provides
    fun provideScreenType(): Int {
        return mScreenType
    }
}
