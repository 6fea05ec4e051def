/*
 * Runs the interests step of child profile setup: it shows twelve placeholders, loads the interest
 * collections for the child's age, and on save stores the checked collection ids in the shared
 * ChildSettingsData. That object is then set as the TV_CHILD_SETTINGS_DATA screen result before
 * popping back, and WhoIsWatchingPresenterImpl.onStart reads it there and saves it. Clicks,
 * impressions and cancel go to Rocket under an edit or create section chosen from isEdit. dispose
 * stops the loading use case that initialize starts.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import io.reactivex.rxjava3.core.ObservableSource
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.profilewatching.GetChildInterestsUseCase
import ru.valvonex.client.tv.presentation.model.profilewatching.LocalInterestModel
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUiFlyweight
import ru.valvonex.tools.StringResourceWrapper

class ChooseInterestPresenterImpl(
        private val mChildSettingsData: ChildSettingsData,
        private val mResultProvider: ScreenResultProvider,
        private val mStrings: StringResourceWrapper,
        private val mGetChildInterestsUseCase: GetChildInterestsUseCase,
        private val mNavigator: Navigator,
        private val mRocket: Rocket
) : ChooseInterestPresenter() {

    override fun initialize(params: Void?) {
        view.setTitle(title)
        if (mChildSettingsData.isEdit) {
            view.setSubtitle(mStrings.getString(R.string.profiles_step_3_of_3))
        } else {
            view.setSubtitle(mStrings.getString(R.string.profiles_step_4_of_4))
        }

        // Пустые элементы чтобы избежать смещения контента при подгрузке данных
        view.setList(List(TOTAL_ITEM_COUNT) { LocalInterestModel() })

        // The result arrives in InterestsObserver, which replaces the placeholders, and errors go
        // through its retry path.
        mGetChildInterestsUseCase.execute(
                InterestsObserver(),
                GetChildInterestsUseCase.Params(mChildSettingsData.yearsOld))
    }

    override fun onBackPressed() {
        mNavigator.closeCurrentFragment()
        mRocket.cancel(section)
    }

    override fun onItemClicked(model: LocalInterestModel) {
        val checkBox = RocketUiFlyweight("check_box").apply {
            mUiId = "collection"
            mUiTitle = model.title
            // A missing model gives collection id -1 in the event.
            mCollectionId = (model.model as CollectionInfo?)?.id ?: -1
        }
        // The checkbox state logged is whatever isChecked the model holds when the view calls
        // here.
        mRocket.click(
                checkBox,
                RocketBaseEvent.Details().apply { put(model.isChecked, CHECKBOX_STATE) },
                mRocket.provideLastPageInitiator(),
                section
        )
    }

    override fun onSaveButtonClicked(list: List<LocalInterestModel>) {
        // Example: items with ids 5, 8 and 9 where 5 and 9 are checked give [5, 9]. A checked item
        // with no model adds -1, and nothing checked gives an empty array.
        mChildSettingsData.collectionIds = list.filter { it.isChecked }
                .map { (it.model as CollectionInfo?)?.id ?: -1 }.toIntArray()
        // The result is set before popupTo so the screen returned to can consume it in its
        // onStart.
        mResultProvider.setScreenResult(
                ScreenResultKeys.TV_CHILD_SETTINGS_DATA,
                mChildSettingsData
        )
        mNavigator.popupTo()
        mRocket.click(
                RocketUiFactory.primaryButton(CONTINUE, mStrings.getString(R.string.profiles_choose_interest_button_title)),
                RocketBaseEvent.Details.EMPTY,
                mRocket.provideLastPageInitiator(),
                section
        )
    }

    override fun onStart() {
        mRocket.sectionImpression(section, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, mRocket.provideLastPageInitiator())
        // The continue button impression is nested under the section, matching how its click is
        // logged in onSaveButtonClicked.
        mRocket.sectionImpression(
                RocketUiFactory.primaryButton(CONTINUE, mStrings.getString(R.string.profiles_choose_interest_button_title)),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                mRocket.provideLastPageInitiator(),
                section
        )
    }

    // region: ---------------------- utils -----------------------------
    private val title: String
        get() = mStrings.getString(R.string.profiles_choose_interest_title)

    private val section: RocketUIElement get() {
        return if (mChildSettingsData.isEdit)
            RocketUiFactory.editProfileSection(UI_ID, title)
        else
            RocketUiFactory.createProfileSection(UI_ID, title)
    }
    // endregion: ---------------------------------------------------------

    private inner class InterestsObserver : RetryObserver<Any?>() {
        override fun onNext(result: Any?) {
            // Keeps at most TOTAL_ITEM_COUNT entries. 15 collections show 12, while 7 leave the
            // list shorter than the twelve placeholders it replaces.
            view.setList((result as List<CollectionInfo>).map { LocalInterestModel(it) }.take(TOTAL_ITEM_COUNT))
        }

        override fun retryWhen(error: Throwable): ObservableSource<*> = showErrorWithRetry(error)
    }

    companion object {
        /**
         * Used both for the placeholder count and as the cap on loaded collections.
         */
        private const  val TOTAL_ITEM_COUNT = 12
        private const val UI_ID = "kid_interests"
        private const val CHECKBOX_STATE = "checkbox_state"
        private const val CONTINUE = "continue"
    }

    override fun dispose() {
        mGetChildInterestsUseCase.dispose()
        disposeSubscriptions()
    }
}
