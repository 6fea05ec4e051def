package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.events.AvatarClickEvent
import ru.valvonex.client.screensimpl.chat.events.AvatarCollectionVisibleEvent
import ru.valvonex.client.screensimpl.chat.events.ChatButtonEnabledEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.MonthClickEvent
import ru.valvonex.client.screensimpl.chat.events.YearClickEvent
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatEnablePincodeInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAgeRestrictionsInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAvatarsInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.CreateProfileInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileAvatarInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileSettingsInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.SaveProfileSettingsInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
class ChatCreateProfileAdvancedScreenEventsProvider @Inject constructor(
    @JvmField val mChatEventInteractor: ChatEventInteractor,
    @JvmField val mChatCreateProfileInteractor: CreateProfileInteractor,
    @JvmField val mChatEnablePincodeInteractor: ChatEnablePincodeInteractor,
    @JvmField val mRocketProfilesInteractor: RocketProfilesInteractor,
    @JvmField val mRocketPincodeInteractor: RocketPincodeInteractor,
    @JvmField val mChatAvatarsInteractor: ChatAvatarsInteractor,
    @JvmField val mChatAgeRestrictionsInteractor: ChatAgeRestrictionsInteractor,
    @JvmField val mEditProfileAvatarInteractor: EditProfileAvatarInteractor,
    @JvmField val mEditProfileSettingsInteractor: EditProfileSettingsInteractor,
    @JvmField val mChatContextDataInteractor: ChatContextDataInteractor,
    @JvmField val mStringResourceWrapper: StringResourceWrapper,
    @JvmField val mNavigator: Navigator,
    @JvmField val mUserController: UserController,
    @JvmField val mSaveProfileSettingsInteractor: SaveProfileSettingsInteractor,
    @JvmField val mProfilesController: ProfilesController,
) {

    /**
     * Returns one flow per handled chat event. Every handler except EnableAgeButton drops its
     * events while data.isCreateProfileFinished is true, so nothing reaches the interactors in
     * that state.
     */
    fun getScreenEvents(
        presenter: ChatPresenter,
        data: ChatContextData,
        session: SharedFlowsHolder.CollectorSession
    ): Array<Flow<*>> {
        return arrayOf(

            //Показать коллекцию
            session
                .ofType(AvatarCollectionVisibleEvent::class.java)
                .filter { !data.isCreateProfileFinished }
                .onEach {
                    mChatAvatarsInteractor.getShowAvatarCollection(isShowAvatars = true)
                },

            //Выбрать аватарку
            session
                .ofType(AvatarClickEvent::class.java)
                .filter { !data.isCreateProfileFinished }
                .onEach {
                    mEditProfileAvatarInteractor.getAvatarSelected(
                        newAvatarResource = it.avatarResource,
                        remoteUrl = it.remoteUrl
                    )
                },

            //Испекция
            session.ofType(ChatEvents.CheckChangedEvent::class.java)
                .filter { !data.isCreateProfileFinished }
                .onEach {
                    // The button follows the checkbox before the inspection flag is stored. The
                    // pincode check in the next onEach runs only after both calls return.
                    presenter.setButtonEnable(it.isChecked)
                    mEditProfileSettingsInteractor.getCheckInspection(it.isChecked)
                }
                .onEach {
                    mChatEnablePincodeInteractor.getCheckEnablePincode()
                },

            //Запрос на изменения настроек профиля
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.GoToSettingsResult::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            )
                .filter { !data.isCreateProfileFinished }
                .onEach {
                    mChatContextDataInteractor
                        .getContextDataWhithResult(it.timeCode)
                        .filter { (data) -> data?.isNeedPinCode == true }
                }
                .onEach {
                    // Throttled to the first event per ChatPresenter.DEFAULT_THROTTLE_TIME
                    // milliseconds, so a double tap opens the pin check once.
                    presenter.goCheckPinProfile(it.timeCode)
                },

            //Запрос на выбор возрастной категории
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.GoToAgeSelectionEvent::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            )
                .filter { !data.isCreateProfileFinished }
                .onEach {
                    // The age selection screen is opened first, and the pin check for the context
                    // data is switched on only after that.
                    presenter.goToAgeSelection(mChatAgeRestrictionsInteractor.getAgeRestrictionData())
                }
                .onEach {
                    //Включить проверку возраста
                    mChatContextDataInteractor.getContextDataWhithPin()
                },

            //Кликнул на месяц
            session
                .ofType(MonthClickEvent::class.java)
                .filter { !data.isCreateProfileFinished }
                .onEach {
                    // Month and year numbers go to the interactor unchanged. No range check is
                    // done here.
                    mChatAgeRestrictionsInteractor.getAgeRestrictionChangeMonth(it.monthNumber)
                },

            //Кликнул на год
            session
                .ofType(YearClickEvent::class.java)
                .filter { !data.isCreateProfileFinished }
                .onEach {
                    mChatAgeRestrictionsInteractor.getAgeRestrictionChangeYear(it.yearNumber)
                },

            //Включить кнопку на экране выбора возрастной категории
            session
                .ofType(ChatEvents.EnableAgeButton::class.java)
                .onEach {
                    // This is the only handler not gated by isCreateProfileFinished.
                    presenter.enableRestrictionButton()
                    //Сохранить в интеракторе выбранную возрастную категорию
                    mChatAgeRestrictionsInteractor.getSaveAgeRestriction()
                },

            //Переход на экран завершения создания профиля
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.GoToAuthCreateProfileEvent::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            )
                .filter { !data.isCreateProfileFinished }
                .onEach {
                    // The alert model is applied before the pincode check runs again.
                    presenter.setPinScreenState(it.alertModel)
                }
                .onEach {
                    mChatEnablePincodeInteractor.getCheckEnablePincode()
                },

            //Клик на стрелку назад - возвращаем прошлый экран
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.BackClickEvent::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            )
                .filter { !data.isCreateProfileFinished }
                .onEach {
                    //Если это чекбокс, то надо вернуть взад
                    if (presenter.isNeedInspection) {
                        mEditProfileSettingsInteractor.getCheckInspection(!it.isLoading)
                        // The back click does anything here only when presenter.isNeedInspection
                        // is true. Otherwise the event is dropped.
                        presenter.goBack()
                    }

                },

            //Сохранить аватарку
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.SaveAvatarEvent::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            )
                .filter { !data.isCreateProfileFinished }
                .onEach {
                    // The save button state comes from the event itself and is set before the
                    // avatar save request.
                    presenter.setSaveButtonState(it.isCanClick)
                }
                .onEach {
                    //Запрос на создание профиля с новым аватаром
                    mEditProfileAvatarInteractor.getAvatarSave()
                },

            //Запрос на сохранение результатов создания профиля
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.SaveSettingsEvent::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            )
                .filter { !data.isCreateProfileFinished }
                .onEach {
                    presenter.setSaveButtonState(it.isCanClick)
                }
                .onEach {
                    // The profile data passed in comes from the avatar interactor, not from this
                    // event.
                    mEditProfileSettingsInteractor.getSaveSettings(
                        mEditProfileAvatarInteractor.getProfileData()
                    )
                },

            //Изменение статуса кнопки сохранить
            session
                .ofType(ChatButtonEnabledEvent::class.java)
                .filter { !data.isCreateProfileFinished }
                .distinctUntilChanged { old, new ->
                    old.isEnabled == new.isEnabled
                }
                .onEach {
                    // Events that repeat the previous isEnabled value are dropped. For example,
                    // true, true, false, true updates the button three times: true, false, true.
                    presenter.setSaveButtonState(it.isEnabled)
                }
                .filter { it.isEnabled }
                .onEach {
                    // The save result is shown only on a change to enabled. In the example above
                    // that happens twice.
                    presenter.showSaveProfileResult()
                }
        )
    }

    // A child profile is saved right away; otherwise the onboarding screen is shown first
    // and the settings are saved once it returns a result
    private fun createSettingsResultObservable(
        presenter: ChatPresenter,
        data: ChatProfileData
    ): Observable<*> {
        // A child profile is saved at once, and the caller receives the save chain.
        return if (data.isChild) {
            fireProfileSettingsSaved(data)
        } else {
            // The flag is set before onboarding starts, so the event handlers stop acting on the
            // shared context data while the result is pending.
            presenter.chatContextData.isCreateProfileFinished = true
            // The callback is built with classId 0. It runs fireProfileSettingsSaved when the
            // PROFILE_ON_BOARDING_PASSED result arrives.
            presenter.startForResult(
                ScreenResultKeys.PROFILE_ON_BOARDING_PASSED,
                { mNavigator.showProfileOnBoarding() },
                ChatCreateProfileAdvancedScreenEventsProviderExternalSyntheticLambda1(presenter, data, this)
            )
            // The save is fired from the callback instead, so the caller gets a stream that
            // completes with no items.
            Observable.empty<Any>()
        }
    }

    /**
     * Public so that the result callback can start the save after onboarding.
     */
    fun fireProfileSettingsSaved(
        newProfile: ChatProfileData
    ): Observable<*> {
        // The current user is read when this runs, which on the adult path is when the onboarding
        // result arrives.
        val user = mUserController.currentUser
        // Each saved result is passed on to the chat event interactor. If the save emits nothing,
        // no chat event follows.
        return mSaveProfileSettingsInteractor
            .doBusinessLogic(SaveProfileSettingsInteractor.Parameters(newProfile, user))
            .flatMap { mChatEventInteractor.doBusinessLogic(it) }
    }
}
