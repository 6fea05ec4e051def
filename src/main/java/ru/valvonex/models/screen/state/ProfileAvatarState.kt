/*
 * Extends BaseValue rather than ScreenState, holding a solid flag that defaults to true and a
 * nullable avatar image URL.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@Immutable
class ProfileAvatarState @JvmOverloads constructor(
    @Value var isSolid: Boolean = true,
    @Value var avatarImageUrl: String? = null
): BaseValue()
