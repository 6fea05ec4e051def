/*
 * Drives the screen where the user picks which profiles get a pincode, through one state of the
 * chat state machine. On a first enter it builds the whole `list`: a message, one plank per
 * visible profile, an action button, and then either a skip button or an explanatory text,
 * depending on the flags. On an update it swaps only the plank of the changed profile and
 * refreshes whether the button is enabled. The state can then move on to setting the pincode or to
 * the profile creation success screen.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatSetPincodeItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatEnablePincodePlankState
import ru.valvonex.client.screensimpl.chat.state.ChatEnablePincodeState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

internal object ChatEnablePincodeScenario {
    fun setup(
        receiver: StateMachineDSL<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>,
        list: ArrayList<ChatItemState>,
        resources: ResourcesWrapper
    ) = with(receiver) {
        state(ChatStateMachineRepository.State.ENABLE_PINCODE_FOR_PROFILES) {
            // Only ENABLE_PINCODE_FOR_PROFILES_EVENT does anything here; any other event leaves
            // the list untouched.
            onEnter { event: ChatStateMachineRepository.Event?, payload: Any, isUpdate: Boolean ->
                when (event) {
                    ChatStateMachineRepository.Event.ENABLE_PINCODE_FOR_PROFILES_EVENT -> {
                        val enablePincodeState = payload as ChatEnablePincodeState
                        val isNextStepPincode = enablePincodeState.isNextStepPincode
                        val profileStates = enablePincodeState.profileStates
                        // The elvis operator binds tighter than ||, so the button is enabled when
                        // any profile switch is checked or when the next step is not pincode. For
                        // example, null profiles with isNextStepPincode true give false.
                        val isActionEnabled = profileStates?.any { it.isSwitcherChecked } ?: false || isNextStepPincode.not()

                        when (isUpdate.not()) {
                            true -> {
                                list.clear()
                                list.add(ChatSetPincodeItemProvider.Default.ENABLE_PINCODE_MESSAGE.create(resources, enablePincodeState.isChildPincodeMandatory))
                                // Hidden profiles get no plank, but each plank still carries the
                                // profile's original index, not its row position.
                                profileStates?.forEachIndexed { index, profileState ->
                                    when {
                                        profileState.isVisible -> {
                                            list.add(
                                                ChatSetPincodeItemProvider.Default.ENABLE_PINCODE_PLANK.create(
                                                    resources,
                                                    profileState to index
                                                )
                                            )
                                        }
                                    }
                                }
                                list.add(
                                    ChatSetPincodeItemProvider.Default.ENABLE_PINCODE_BUTTON.create(resources, isNextStepPincode).apply {
                                        isEnabled = isActionEnabled
                                    }
                                )
                                // The skip button and the mandatory text exclude each other: the
                                // text appears when a child pincode is mandatory, and the skip
                                // button only when it is optional during profile creation.
                                if (enablePincodeState.isChildPincodeMandatory.not() && enablePincodeState.isProfileCreation) {
                                    list.add(ChatSetPincodeItemProvider.Default.ENABLE_PINCODE_SKIP_BUTTON.create(resources, null))
                                }
                                if (enablePincodeState.isChildPincodeMandatory) {
                                    list.add(ChatSetPincodeItemProvider.Default.ENABLE_PINCODE_TEXT.create(resources, null))
                                }
                            }
                            false -> {
                                // the first item is the message, so profile planks start at index 1
                                val profileCellIndex = (profileStates?.take(enablePincodeState.indexOfChanged)?.count { it.isVisible }
                                    ?: enablePincodeState.indexOfChanged).plus(1)
                                // The bounds check skips the replacement when the row is past the
                                // end of the list.
                                if (list.size > profileCellIndex) {
                                    // The row is replaced with a new plank from copy() instead of
                                    // being changed in place.
                                    val cellState = list[profileCellIndex].copy() as ChatEnablePincodePlankState
                                    cellState.profileStates = enablePincodeState.profileStates!![enablePincodeState.indexOfChanged]
                                    list[profileCellIndex] = cellState
                                }
                                list.updateChatItem(ChatSetPincodeItemProvider.Default.ENABLE_PINCODE_BUTTON) { (it as ChatButtonState).apply {
                                    isEnabled = isActionEnabled
                                } }
                            }
                        }
                    }
                    else -> {}
                }
            }
            // A self transition on the same event is what lets later switch changes reach the
            // update branch.
            to(ChatStateMachineRepository.Event.ENABLE_PINCODE_FOR_PROFILES_EVENT, ChatStateMachineRepository.State.ENABLE_PINCODE_FOR_PROFILES)
            to(ChatStateMachineRepository.Event.SET_PINCODE_EVENT, ChatStateMachineRepository.State.SET_PINCODE)
            to(ChatStateMachineRepository.Event.SHOW_CREATE_PROFILE_SUCCESS, ChatStateMachineRepository.State.PROFILE_CREATE_SUCCESSFUL)
        }
    }
}
