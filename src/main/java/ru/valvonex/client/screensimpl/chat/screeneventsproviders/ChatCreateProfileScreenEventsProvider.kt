/*
 * Turns chat events for the profile-creation scenario into state-machine requests and reports to
 * the Rocket profiles interactor. getScreenEvents builds four flows from one collector session:
 * the kids checkbox toggle, throttled profile creation, enabling of the create button, and retry.
 * Each flow reads the presenter's current mChatScreenState when an event arrives and passes a
 * request to presenter.fire. Adult profiles go through onboarding before the success state is
 * requested. Child profiles get the success state right away.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import java.util.Locale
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
import ru.valvonex.client.screensimpl.chat.events.ChatButtonEnabledEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.CreateProfileInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileInputNameInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatProfilesItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatCreateProfileState
import ru.valvonex.client.screensimpl.chat.state.profiles.ChatProfileInputNameState
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/**
 * Only getScreenEvents and getPostfix use the injected collaborators, and no state is kept between
 * calls, so one instance can build flows for several sessions.
 */
class ChatCreateProfileScreenEventsProvider @Inject constructor(
    val mChatEventInteractor: ChatEventInteractor,
    val mCreateProfileInteractor: CreateProfileInteractor,
    val mProfileInputNameInteractor: ProfileInputNameInteractor,
    val mRocketProfilesInteractor: RocketProfilesInteractor,
    val mChatContextDataInteractor: ChatContextDataInteractor,
    val mNavigator: Navigator,
    val mStringResourceWrapper: StringResourceWrapper,
    val mUserController: UserController,
    val mChatRepository: ChatStateMachineRepository,
    val mProfilesController: ProfilesController,
) {

    // phone number is preferred, e-mail is used when no phone is set
    fun getPostfix() = if (mUserController.currentUser.msisdn.isNotEmpty()) {
        // The stored msisdn is reformatted through PhoneFormatter before it goes into the string.
        mStringResourceWrapper.getString(
            2131952338,
            PhoneFormatter.getFormattedNumber(mUserController.currentUser.msisdn),
        )
    } else {
        // An empty msisdn such as "" sends control here, and the email is passed unformatted.
        mStringResourceWrapper.getString(
            2131952337,
            mUserController.currentUser.email,
        )
    }

    /**
     * The scenario filters read data.currentScenario for each event rather than once, so a
     * scenario change after this call takes effect on the next event.
     */
    fun getScreenEvents(
        presenter: ChatPresenter,
        data: ChatContextData,
        session: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<Any>> {
        val kidsChangeCheckEvent = session
            .ofType<ChatEvents.CheckChangedEvent>()
            .filter { data.currentScenario is ChatContextData.ScenarioType.CreateProfile }
            .onEach {
                // The checkbox's checked value is the payload, so the state machine gets the new
                // value rather than a toggle.
                val switchCreateProfileRequestParams = ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.SWITCH_CREATE_PROFILE,
                    payload = it.checked,
                )
                // The state request is fired before the next onEach reports the checkbox, because
                // onEach blocks run in order for each event.
                presenter.fire(
                    mChatEventInteractor.mRepository.request(switchCreateProfileRequestParams),
                    ChatEvents.CheckChangedEvent::class.java
                )
            }
            .onEach { mRocketProfilesInteractor.createProfileCheckbox(it.checked) }

        val profileCreateEvent = session
            .ofType<ChatEvents.CreateProfile>()
            .run {
                // Taps that arrive within DEFAULT_THROTTLE_TIME milliseconds of an accepted tap
                // are dropped, so a double tap starts only one creation request.
                FlowUtils.throttleFirst(
                    this,
                    ChatPresenter.DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
            }
            .onEach {
                val adapterPos = it.adapterPos
                // With no screen state, the event is ignored and nothing is reported.
                val chatScreenState = presenter.mChatScreenState ?: return@onEach

                val items = chatScreenState.items
                // The name input is found by its unique tag, and the item with that tag must be a
                // ChatProfileInputNameState or the cast fails.
                val profileInputState = items.firstOrNull { item ->
                    item.provideUniqueTag() == ChatProfilesItemProvider.Default.INPUT_NAME.getUid()
                } as ChatProfileInputNameState? ?: return@onEach

                // adapterPos must point at a ChatButtonState in the current items.
                val profileButton = chatScreenState.items[adapterPos] as ChatButtonState
                // Any button action other than CREATE_CHILD_PROFILE takes the adult path with
                // onboarding.
                val isChildProfileCreated = profileButton.buttonAction ==
                        ChatButtonState.ButtonAction.CREATE_CHILD_PROFILE
                val trim = profileInputState.inputText.trim()
                // A name such as "  Kid " becomes "Kid", while "   " trims to empty and drops the
                // event before the click is reported.
                val profileName = trim.ifEmpty { null } ?: return@onEach
                mRocketProfilesInteractor.createProfileButtonClick()
                // The state passed with the request has the input item and then the pressed button
                // (adapterPos) set to loading.
                presenter.fire(
                    mCreateProfileInteractor
                        .doBusinessLogic(
                            CreateProfileInteractor.Parameters(
                                name = profileName,
                                isChild = isChildProfileCreated,
                            )
                        )
                        .flatMap { profile ->
                            if (!isChildProfileCreated) {
                                // The second lambda opens onboarding. The third builds the success
                                // request, keyed by PROFILE_ON_BOARDING_PASSED.
                                presenter.startForResult(
                                    ScreenResultKeys.PROFILE_ON_BOARDING_PASSED,
                                    { mNavigator.showProfileOnBoarding() },
                                    {
                                        // getPostfix runs inside this lambda, so the postfix uses
                                        // the user data held at that moment.
                                        mChatRepository
                                            .request(ChatStateMachineRepository.Parameters(
                                                ChatStateMachineRepository.Event.SHOW_CREATE_PROFILE_SUCCESS,
                                                payload = ChatCreateProfileState(
                                                    profile,
                                                    getPostfix()
                                                )
                                            ))
                                            .doOnNext {
                                                // показываем сообщение об успешном создании профиля после онбординга
                                                mRocketProfilesInteractor.createProfileSuccessSection()
                                            }
                                    }
                                )
                                // The adult path emits nothing into fire; the success state comes
                                // only from the result lambda above.
                                Observable.empty()
                            } else {
                                // Child profiles skip onboarding and request the success state as
                                // soon as creation emits.
                                mChatRepository
                                    .request(ChatStateMachineRepository.Parameters(
                                        ChatStateMachineRepository.Event.SHOW_CREATE_PROFILE_SUCCESS,
                                        payload = ChatCreateProfileState(profile, getPostfix())
                                    ))
                                    .doOnNext {
                                        mRocketProfilesInteractor.createProfileSuccessSection()
                                    }
                            }
                        },
                    ChatEvents.CreateProfile::class.java,
                    chatScreenState.setItemLoadingState(items.indexOf(profileInputState))
                        .setItemLoadingState(adapterPos)
                )
            }

        val buttonEnableEvent = session
            .ofType<ChatButtonEnabledEvent>()
            .filter {
                // This filter also lets AuthInChat events through, unlike the other flows in this
                // method.
                data.currentScenario is ChatContextData.ScenarioType.CreateProfile ||
                        data.currentScenario is ChatContextData.ScenarioType.AuthInChat
            }
            .distinctUntilChanged { old, new -> old.profileName == new.profileName }
            .onEach {
                // A return@onEach ends only this block. The event still reaches the filter and
                // report below.
                val chatScreenState = presenter.mChatScreenState ?: return@onEach

                val items = chatScreenState.items
                // If the create button is not among the items, no request is fired, but a
                // non-empty name is still reported below.
                val profileButton = items.firstOrNull { item ->
                    item.provideUniqueTag() == ChatProfilesItemProvider.Create.CREATE_PROFILE_BUTTON.getUid()
                } as ChatButtonState? ?: return@onEach

                val isEnable = it.profileName.isNotEmpty()
                // A request is fired only when the enabled state changes. For example, a disabled
                // button with name "" gives false == false, and nothing is fired.
                if (profileButton.isEnabled != isEnable) {
                    presenter.fire(
                        mChatEventInteractor.mRepository
                            .request(
                                ChatStateMachineRepository.Parameters(
                                    ChatStateMachineRepository.Event.CHANGE_ADD_PROFILE_BUTTON_ENABLED,
                                    payload = isEnable
                                )
                            ),
                        ChatButtonEnabledEvent::class.java
                    )
                }
            }
            .filter { it.profileName.isNotEmpty() }
            .onEach {
                // This runs for each distinct non-empty name. Typing "A" then "Ab" reports twice
                // even if the button stayed enabled.
                mRocketProfilesInteractor.createProfileButtonEnableSection()
            }

        val retryClickEvent = session
            .ofType<ChatEvents.RetryEvent>()
            .filter { data.currentScenario is ChatContextData.ScenarioType.CreateProfile }
            .onEach {
                // The flag is set on the interactor's chatContextData, not on the data parameter,
                // before the input-name logic runs again.
                mChatContextDataInteractor.chatContextData.isNeedShowRegisterCallToAction = false
                // The observable from doBusinessLogic(false) is fired under RetryEvent so its
                // result replaces the failed step.
                mProfileInputNameInteractor
                    .doBusinessLogic(false)
                    .let { presenter.fire(it, ChatEvents.RetryEvent::class.java) }
            }
            .onEach {
                // Retry analytics expect a failure id set by an earlier failed attempt. Its name
                // is lowercased with the root locale to form the section name.
                Assert.assertNotNull(mRocketProfilesInteractor.mFailUiId)
                // The page comes from mCreationUiId and the section from mFailUiId, while the
                // button always carries the TRY_AGAIN id.
                mRocketProfilesInteractor.mRocket.click(
                    RocketUiFactory.primaryButton(RocketProfilesInteractor.UiId.TRY_AGAIN.id),
                    mRocketProfilesInteractor.getCreateProfilePage(mRocketProfilesInteractor.mCreationUiId),
                    RocketUiFactory.createProfileSection(
                        mRocketProfilesInteractor.mFailUiId?.name?.lowercase(Locale.ROOT)
                    )
                )
            }

        // The operators on these flows run only while the caller collects them.
        return arrayOf(
            kidsChangeCheckEvent,
            profileCreateEvent,
            buttonEnableEvent,
            retryClickEvent,
        )
    }
}
