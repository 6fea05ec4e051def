package ru.valvonex.client.screensimpl.contentcard.interactor.medallions

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.guides.MatchGuideInteractor
import javax.inject.Inject

/**
 * Shares the presenter scope with MedallionsDataInteractor, so within one scope both use the same
 * instance.
 */
@BasePresenterScope
class MedallionsNavigationInteractor @Inject constructor(
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mDataInteractor: MedallionsDataInteractor,
    private val mMatchGuideInteractor: MatchGuideInteractor,
    private val mNavigator: Navigator,
) {
    /**
     * A creator medallion opens that person's page with the creator's role, as the persons block
     * does. Match and rating medallions, and a position with no loaded medallion, open nothing
     * here.
     */
    fun navigateToMedallionItem(position: Int) {
        if (!mDataInteractor.hasData(position)) return
        when (val item = mDataInteractor.getData(position)) {
            is MedallionItemModel.Creator -> mNavigator.showPersonScreen(item.creator.person, item.creator.personTypeId)
            else -> Unit
        }
    }
}
