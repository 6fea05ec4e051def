/*
 * Reacts to events that move the chat machine into the AUTH state, rebuilding or extending the
 * greeting and the sign-in form in the shared chatItems list. The auth limit type from the
 * scenario captured at construction decides which form kind is used: full, email-only or
 * phone-only. A back press after an invalid email or phone marks the existing form as an error
 * instead of adding items. GO_TO_AUTH starts from an empty list, BACK refreshes the greeting in
 * place, and other forward events append to what is already shown.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.R

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType
import ru.valvonex.client.screensimpl.chat.extensions.setErrorState
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Обработчик событий для состояния [ChatStateMachineRepository.State.AUTH].
 */
internal class ChatAuthStateHandler(
    private val chatItems: ArrayList<ChatItemState>,
    private val currentScenario: ChatContextData.ScenarioType?,
    private val contextData: ChatContextData,
    private val resourcesWrapper: ResourcesWrapper,
    private val chatAuthContextMessageInteractor: ChatAuthContextMessageInteractor,
    private val mChatContextData: ChatContextData?,
) : (
        @ParameterName(name = "event") ChatStateMachineRepository.Event,
        @ParameterName(name = "params") Any?,
        @ParameterName(name = "isBackPress") Boolean
    ) -> Unit {

    /**
     * Branches by event: an invalid-input back press sets the form's error state; GO_TO_AUTH
     * clears, then adds the greeting and, for some scenarios, a form; BACK adds a form prefilled
     * from params; BIND_EMAIL adds only an email form; other events add the greeting plus a form.
     * Any other event arriving with isBackPress true changes nothing.
     */
    override fun invoke(
        event: ChatStateMachineRepository.Event,
        params: Any?,
        isBackPress: Boolean
    ) {
        // Both conditions are required. EMAIL_OR_PHONE_INVALID without a back press skips the
        // error path and falls into the generic branch, which appends a greeting and a form.
        val isEmailOrPhoneInvalid =
            isBackPress && event == ChatStateMachineRepository.Event.EMAIL_OR_PHONE_INVALID
        // Clearing comes before any item is added, so GO_TO_AUTH always rebuilds the chat from
        // scratch.
        if (event == ChatStateMachineRepository.Event.GO_TO_AUTH) {
            chatItems.clear()
        }
        // Scenarios other than AuthInChat, including null, count as ALL. For example, a CodeLogin
        // scenario gets the full form with both email and phone.
        val authLimitType = if (currentScenario is ScenarioType.AuthInChat) {
            currentScenario.authLimitType
        } else {
            ScenarioType.AuthInChat.AuthLimitType.ALL
        }

        // Errors go on the form kind that matches the limit type; any other limit value changes
        // nothing.
        if (isEmailOrPhoneInvalid) {
            when (authLimitType) {
                ScenarioType.AuthInChat.AuthLimitType.ALL -> chatItems.setErrorState(ChatAuthItemProvider.Auth.FORM)

                ScenarioType.AuthInChat.AuthLimitType.ONLY_EMAIL -> chatItems.setErrorState(ChatAuthItemProvider.Auth.FORM_ONLY_EMAIL)

                ScenarioType.AuthInChat.AuthLimitType.ONLY_PHONE -> chatItems.setErrorState(ChatAuthItemProvider.Auth.FORM_ONLY_PHONE)

                else -> Unit
            }
        } else {
            when (event) {
                ChatStateMachineRepository.Event.GO_TO_AUTH -> {
                    // Unlike the captured currentScenario, this reads the scenario at event time,
                    // so the greeting and the form check follow the current value.
                    val chatAuthScenarioType = contextData.currentScenario

                    ChatAuthScenario.addMessageGreeting(
                        chatItems,
                        chatAuthScenarioType,
                        resourcesWrapper.getString(R.string.sign_title),
                        chatAuthContextMessageInteractor.doBusinessLogic(contextData),
                        resourcesWrapper,
                        false
                    )

                    // Only these three scenario types get a form here; any other scenario shows
                    // just the greeting. The form kind still comes from the captured limit type.
                    if (contextData.currentScenario is ScenarioType.AuthInChat || contextData.currentScenario is ScenarioType.CodeLogin || (contextData.currentScenario is ChatContextData.ScenarioType.CreateProfileAdvanced)) {
                        when (authLimitType) {
                            ScenarioType.AuthInChat.AuthLimitType.ALL -> {
                                // The full form receives the phone-mask flag, which may be null;
                                // the single-field forms below get a null payload.
                                chatItems.add(
                                    ChatAuthItemProvider.Auth.FORM.create(
                                        resourcesWrapper,
                                        mChatContextData?.usePhoneMask
                                    ).apply {
                                        isFocused = true
                                    }
                                )
                            }

                            ScenarioType.AuthInChat.AuthLimitType.ONLY_EMAIL -> {
                                chatItems.add(
                                    ChatAuthItemProvider.Auth.FORM_ONLY_EMAIL.create(
                                        resourcesWrapper,
                                        null
                                    ).apply {
                                        isFocused = true
                                    }
                                )
                            }

                            ScenarioType.AuthInChat.AuthLimitType.ONLY_PHONE -> {
                                chatItems.add(
                                    ChatAuthItemProvider.Auth.FORM_ONLY_PHONE.create(
                                        resourcesWrapper,
                                        null
                                    ).apply {
                                        isFocused = true
                                    }
                                )
                            }

                            else -> Unit
                        }
                    } else Unit
                }

                // BACK does not clear the list, and params is passed to the form as its payload.
                // For the full form, params is paired with the phone-mask flag. The else arm also
                // covers ALL, so every limit type gets a form on BACK.
                ChatStateMachineRepository.Event.BACK -> {
                    when (authLimitType) {
                        ScenarioType.AuthInChat.AuthLimitType.ONLY_EMAIL -> chatItems.add(
                            ChatAuthItemProvider.Auth.FORM_ONLY_EMAIL.create(
                                resourcesWrapper,
                                params
                            ).apply {
                                isFocused = true
                            })

                        ScenarioType.AuthInChat.AuthLimitType.ONLY_PHONE -> chatItems.add(
                            ChatAuthItemProvider.Auth.FORM_ONLY_PHONE.create(
                                resourcesWrapper,
                                params
                            ).apply {
                                isFocused = true
                            })

                        else -> chatItems.add(
                            ChatAuthItemProvider.Auth.FORM.create(
                                resourcesWrapper,
                                params to mChatContextData?.usePhoneMask
                            ).apply {
                                isFocused = true
                            })
                    }

                    // No new greeting is added on BACK; the existing MESSAGE_GREETING item gets a
                    // fresh title and extra text and is made non-compact.
                    chatItems.updateChatItem(ChatAuthItemProvider.Auth.MESSAGE_GREETING, ChatAuthGreetingUpdate(
                        resourcesWrapper, chatAuthContextMessageInteractor, contextData
                    ))
                }

                else -> {
                    if (!isBackPress) {
                        // Binding an email shows only the email form with params as its payload,
                        // without a greeting, whatever the limit type.
                        if (event == ChatStateMachineRepository.Event.BIND_EMAIL) {
                            chatItems.add(
                                ChatAuthItemProvider.Auth.FORM_ONLY_EMAIL.create(
                                    resourcesWrapper, params
                                ).apply {
                                    isFocused = true
                                }
                            )
                        } else {
                            // Unlike GO_TO_AUTH, there is no scenario check and no clearing here,
                            // so the greeting and form are added after whatever items are already
                            // in the list.
                            val chatAuthScenarioType = contextData.currentScenario

                            ChatAuthScenario.addMessageGreeting(
                                chatItems,
                                chatAuthScenarioType,
                                resourcesWrapper.getString(R.string.sign_title),
                                chatAuthContextMessageInteractor.doBusinessLogic(contextData),
                                resourcesWrapper,
                                false
                            )
                            // The else arm covers ALL and any other limit value, so this path
                            // always adds exactly one form.
                            when (authLimitType) {
                                ScenarioType.AuthInChat.AuthLimitType.ONLY_EMAIL -> {
                                    chatItems.add(
                                        ChatAuthItemProvider.Auth.FORM_ONLY_EMAIL.create(
                                            resourcesWrapper,
                                            null
                                        ).apply {
                                            isFocused = true
                                        }
                                    )
                                }

                                ScenarioType.AuthInChat.AuthLimitType.ONLY_PHONE -> {
                                    chatItems.add(
                                        ChatAuthItemProvider.Auth.FORM_ONLY_PHONE.create(
                                            resourcesWrapper,
                                            null
                                        ).apply {
                                            isFocused = true
                                        }
                                    )
                                }

                                else -> {
                                    chatItems.add(
                                        ChatAuthItemProvider.Auth.FORM.create(
                                            resourcesWrapper,
                                            mChatContextData?.usePhoneMask
                                        ).apply {
                                            isFocused = true
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
