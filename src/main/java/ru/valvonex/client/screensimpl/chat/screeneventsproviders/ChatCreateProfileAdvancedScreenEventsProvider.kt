/*
 * Builds the event pipelines for the advanced profile-creation chat screen and holds the helpers
 * its handlers call back into. getScreenEvents selects each event type from the collector session
 * and drops events once the shared ChatContextData has isCreateProfileFinished set. It then runs a
 * backend-side handler and a rocket-side handler in turn for each event. Handlers get this
 * provider and use its injected interactors and helpers, such as fireProfileSettingsSaved and
 * getPostfix. The companion's createSettingsResultObservable either saves a child profile at once
 * or opens onboarding first. In that second case, ChatCreateProfileResultCallback calls
 * fireProfileSettingsSaved once onboarding returns.
 */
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
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatCreateProfileState
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.tools.StringResourceWrapper

/**
 * The constructor parameters are public JvmFields because the handler objects and the result
 * callback read them directly from the provider instance, for example provider.mNavigator in the
 * companion.
 */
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
     * Returns one Flow per event type for the caller to collect. Within a flow, each event passes
     * through the onEach stages in order, so the backend handler's action finishes before the
     * rocket handler's action starts for that same event.
     */
    fun getScreenEvents(
        presenter: ChatPresenter,
        data: ChatContextData,
        session: SharedFlowsHolder.CollectorSession
    ): Array<Flow<*>> {
        // Each isCreateProfileFinished filter reads the flag when an event arrives, not when the
        // flow is built. Setting the flag later therefore stops these flows for every event after
        // that. The EnableAgeButton flow has no such filter and keeps working after completion.
        return arrayOf(

            //Показать коллекцию
            AvatarVisibleFilterFlow(session.ofType(AvatarCollectionVisibleEvent::class.java), data)
                .filter { !data.isCreateProfileFinished }
                .onEach(AvatarCollectionVisibleHandler(this, data)),

            //Выбрать аватарку
            AvatarClickFilterFlow(session.ofType(AvatarClickEvent::class.java), data)
                .filter { !data.isCreateProfileFinished }
                .onEach(AvatarClickHandler(this, data)),

            //Испекция
            session.ofType(ChatEvents.CheckChangedEvent::class.java)
                // The plain create-profile scenario handles its own checkbox.
                .filter { data.currentScenario is ChatContextData.ScenarioType.CreateProfileAdvanced }
                .filter { !data.isCreateProfileFinished }
                .onEach(CheckChangedHandler(presenter, data, this))
                .onEach(CheckChangedHandler1(this)::invoke),

            //Запрос на изменения настроек профиля
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.GoToSettingsResult::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            )
                .filter { !data.isCreateProfileFinished }
                .onEach(GoToSettingsResultHandler(data, presenter, this)::invoke)
                .onEach(GoToSettingsResultRocketHandler()),

            //Запрос на выбор возрастной категории
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.GoToAgeSelectionEvent::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            )
                .filter { !data.isCreateProfileFinished }
                .onEach(GoToAgeSelectionBackendHandler(presenter, data))
                .onEach(GoToAgeSelectionRocketHandler(data)),

            //Кликнул на месяц
            session
                .ofType(MonthClickEvent::class.java)
                .filter { !data.isCreateProfileFinished }
                .onEach(MonthClickRocketHandler(data)),

            //Кликнул на год
            session
                .ofType(YearClickEvent::class.java)
                .filter { !data.isCreateProfileFinished }
                .onEach(YearClickRocketHandler(data)),

            //Включить кнопку на экране выбора возрастной категории
            session
                .ofType(ChatEvents.EnableAgeButton::class.java)
                .onEach(EnableAgeButtonHandler(presenter, this)),

            //Переход на экран завершения создания профиля
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.GoToAuthCreateProfileEvent::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            )
                .filter { !data.isCreateProfileFinished }
                .onEach(GoToAuthCreateProfileHandler(presenter, data, this))
                .onEach(GoToAuthCreateProfileRocketHandler(this)),

            //Клик на стрелку назад - возвращаем прошлый экран
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.BackClickEvent::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            )
                .filter { !data.isCreateProfileFinished }
                .onEach(ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents23(presenter, data, this)::invoke),

            //Сохранить аватарку
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.SaveAvatarEvent::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            )
                .filter { !data.isCreateProfileFinished }
                .onEach(ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents25(presenter, this)::invoke)
                .onEach(ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents26(this, data)::invoke),

            //Запрос на сохранение результатов создания профиля
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.SaveSettingsEvent::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            )
                .filter { !data.isCreateProfileFinished }
                .onEach(SaveSettingsAgeHandler(presenter, data, this))
                .onEach(SaveSettingsRocketHandler(this, data)),

            //Изменение статуса кнопки сохранить
            ButtonEnabledFilterFlow(
                ButtonEnabledNameFilterFlow(session.ofType(ChatButtonEnabledEvent::class.java), data)
                    .filter { !data.isCreateProfileFinished }
                    .onEach(ButtonEnabledStateHandler(presenter, data, this))
            )
                // Events that repeat the previous profile name are reported once.
                .distinctUntilChanged(ButtonEnabledComparator)
                .onEach(ButtonEnabledRocketHandler(this))
        )
    }

    /**
     * Loads the avatars for a child or adult profile and moves the state machine to SELECT_AVATAR
     * with the saved name, marking the avatar at savedSelectedAvatarIndex as current.
     */
    fun createLoadAvatarsObservable(
        isChild: Boolean,
        savedProfileName: String,
        savedSelectedAvatarIndex: Int
    ): Observable<*> = mChatAvatarsInteractor
        .doBusinessLogic(ChatAvatarsInteractor.Parameters(isChild = isChild))
        .flatMap(LoadAvatarsMapper<Any, Any>(this, savedProfileName, savedSelectedAvatarIndex))

    /**
     * Builds the contact suffix for the success state. If msisdn is non-empty, the formatted phone
     * number goes into one string resource. Otherwise the email goes into a different resource.
     * For example, a user with an empty msisdn always gets the email variant, whatever the email
     * is.
     */
    fun getPostfix() = if (mUserController.currentUser.msisdn.isNotEmpty()) {
        // The phone number is passed through PhoneFormatter before insertion, while the email in
        // the other branch is inserted as stored.
        mStringResourceWrapper.getString(
            2131952338,
            PhoneFormatter.getFormattedNumber(mUserController.currentUser.msisdn),
        )
    } else {
        mStringResourceWrapper.getString(
            2131952337,
            mUserController.currentUser.email,
        )
    }

    /**
     * Chains the settings save and the state-machine event into one Observable.
     * ProfileSettingsSavedConsumer is called with each item the state-machine event emits.
     */
    fun fireProfileSettingsSaved(
        newProfile: ChatProfileData
    ): Observable<*> {
        // The user is read once here and reused for both the save parameters and the fallback
        // profile. getPostfix, however, reads currentUser again when the flatMap runs.
        val user = mUserController.currentUser
        // Each saved result moves the chat on to the creation success. If the save emits nothing,
        // no chat event follows.
        return mSaveProfileSettingsInteractor
            .doBusinessLogic(SaveProfileSettingsInteractor.Parameters(newProfile, user))
            .flatMap {
                // The success state shows newProfile.profile, or the user's active profile when
                // that is null. For example, if the saved data carries no profile, the state shows
                // the current active profile.
                mChatEventInteractor.doBusinessLogic(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_CREATE_PROFILE_SUCCESS,
                        payload = ChatCreateProfileState(newProfile.profile ?: user.activeProfile, getPostfix())
                    )
                )
            }
            .doOnNext(ProfileSettingsSavedConsumer(this))
    }

    /**
     * The companion function takes the provider as a parameter, so handlers can call it without
     * holding an instance reference of their own.
     */
    companion object {
        // A child profile is saved right away; otherwise the onboarding screen is shown first
        // and the settings are saved once it returns a result
        @JvmStatic
        fun createSettingsResultObservable(
            presenter: ChatPresenter,
            data: ChatProfileData,
            provider: ChatCreateProfileAdvancedScreenEventsProvider
        ): Observable<*> {
            return if (data.isChild) {
                // The returned Observable carries the save and the success event, so the caller's
                // subscription drives them.
                provider.fireProfileSettingsSaved(data)
            } else {
                // The flag is set before onboarding opens, so every flow filtered on it ignores
                // further taps while onboarding is shown. If chatContextData is null, the safe
                // call leaves nothing set.
                presenter.chatContextData?.isCreateProfileFinished = true
                // The callback is built with the advanced-provider constructor, so its onResult
                // takes the classId 0 branch and runs fireProfileSettingsSaved with this same
                // profile data.
                presenter.startForResult(
                    ScreenResultKeys.PROFILE_ON_BOARDING_PASSED,
                    { provider.mNavigator.showProfileOnBoarding() },
                    ChatCreateProfileResultCallback(presenter, data, provider)
                )
                // The caller gets an empty stream here because the save happens later, inside the
                // result callback, through presenter.fire.
                Observable.empty<Any>()
            }
        }
    }
}
