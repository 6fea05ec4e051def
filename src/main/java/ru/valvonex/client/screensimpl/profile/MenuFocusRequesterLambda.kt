/*
 * Returns the DpadFocusRequester for a menu index, creating one and caching it in the shared map
 * on its first request.
 */
package ru.valvonex.client.screensimpl.profile

import java.util.concurrent.ConcurrentHashMap

import ru.valvonex.uikit.compose.DpadFocusManager
import ru.valvonex.uikit.compose.DpadFocusRequester

/** Compose-лямбда `{ index -> menuFocuses().getOrPut(index) { ... } }` lambda-parameter. */
private class MenuFocusRequesterLambda(
    private val menuFocuses: () -> ConcurrentHashMap<Int, DpadFocusRequester>,
    private val focusManager: DpadFocusManager.DpadFocusManagerLocal,
) : Function1<Int, DpadFocusRequester> {
    /**
     * getOrPut keeps one requester per index, so repeated calls for index 2 return the same
     * object. The map is fetched from menuFocuses() on each call.
     */
    override fun invoke(index: Int): DpadFocusRequester = menuFocuses().getOrPut(index) {
        // logTag embeds the index, for example navigationMenuItem#2.
        DpadFocusRequester(
            focusManager = focusManager,
            logTag = "navigationMenuItem#$index",
            callNative = true,
        )
    }
}
