/*
 * Adapts the three-flag full-screen callback into a no-argument click. It always passes false for
 * rotation and splits the captured full-screen flag by portrait or landscape.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

internal class StreamBlockKtPlayerControlsFullScreenLambda(
    val onFullScreenClick: (
        isFullScreenForRotate: Boolean,
        isPortraitNow: Boolean,
        isLandscapeNow: Boolean,
    ) -> Unit,
    val isFullScreen: Boolean,
    val isPortraitNow: Boolean,
) : Function0<Unit> {
    override operator fun invoke() {
        onFullScreenClick(
            false, // isFullScreenForRotate
            isFullScreen && isPortraitNow, // isPortraitNow
            isFullScreen && !isPortraitNow, // isLandscapeNow
        )
    }

}
