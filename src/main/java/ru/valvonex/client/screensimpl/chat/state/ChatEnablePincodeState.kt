/*
 * Read-only settings for the enable-pincode step. When not given, profileStates is null, the three
 * flags are false and indexOfChanged is -1.
 */
package ru.valvonex.client.screensimpl.chat.state

class ChatEnablePincodeState(
    @JvmField val profileStates: Array<ChatProfileState>? = null,
    @JvmField val isChildPincodeMandatory: Boolean = false,
    @JvmField val isNextStepPincode: Boolean = false,
    @JvmField val isProfileCreation: Boolean = false,
    @JvmField val indexOfChanged: Int = -1
)
