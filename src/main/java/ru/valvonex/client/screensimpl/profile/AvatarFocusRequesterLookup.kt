/*
 * Returns the D-pad focus requester for one profile avatar. It looks the requester up by index in
 * a concurrent map and creates it on a miss, so each avatar keeps one requester across calls. The
 * map is fetched through the supplier on every call. A new requester's focusability comes from the
 * avatar pillar parameters at the same index.
 */
package ru.valvonex.client.screensimpl.profile

import java.util.concurrent.ConcurrentHashMap
import ru.valvonex.uikit.compose.DpadFocusManager
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.avatarpillar.AvatarBlock
import ru.valvonex.uikit.compose.ds.avatarpillar.DsKitAvatarPillarParameters

internal class AvatarFocusRequesterLookup(
    private val profileAvatarFocuses: () -> ConcurrentHashMap<Int, DpadFocusRequester>,
    private val focusManager: DpadFocusManager.DpadFocusManagerLocal,
    private val avatarPillarParams: ImmutableArray<DsKitAvatarPillarParameters>,
) : Function1<Int, DpadFocusRequester> {

    override fun invoke(index: Int): DpadFocusRequester {
        // getOrPut runs the factory only on a miss, so canFocus is set once, when the requester is
        // created. A cached requester is not updated if that avatar's block later becomes Stub or
        // stops being Stub.
        return profileAvatarFocuses().getOrPut(index) {
            // On a miss, the index must lie inside avatarPillarParams.array, because the apply
            // block reads that element.
            DpadFocusRequester(
                focusManager = focusManager,
                id = "profileAvatarIndex#" + index,
                canFocus = true
            ).apply {
                // Stub avatars cannot take focus
                canFocus = avatarPillarParams.array[index].avatarBlock != AvatarBlock.Stub
            }
        }
    }
}
