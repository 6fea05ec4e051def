/*
 * Maps the loaded meta-genre models into the meta-genres page state, combining them with the
 * presenter's currently checked meta genres.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.MetaGenresStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.MetaGenresInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.MetaGenresPageState

internal class SubscriptionOnboardingScreenPresenterShowMetaGenresPage1(private val outer: SubscriptionOnboardingScreenPresenter) :
    Function<Array<MetaGenresInteractor.MetaGenreModel>?, MetaGenresPageState?> {
    @Throws(Throwable::class)
    override fun apply(result: Array<MetaGenresInteractor.MetaGenreModel>): MetaGenresPageState {
        // Checked items are read from the presenter on each call, so re-applying after selection
        // changes reflects them.
        return MetaGenresStateFactory.create(result, outer.mMetaGenresCheckedItems)
    }
}
