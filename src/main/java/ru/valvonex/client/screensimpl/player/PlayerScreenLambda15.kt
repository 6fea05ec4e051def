/*
 * Adapts a Boolean callback into one of two events fired on screen, with the event chosen by the
 * classId fixed at construction.
 */
package ru.valvonex.client.screensimpl.player

class PlayerScreenLambda15(
    val screen: PlayerScreen,
    val classId: Int
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // classId 0 ignores value and fires PlayPauseClickEvent; any other id hands value to
        // invoke3.
        when (classId) {
            0 -> {
                PlayerScreen.castBtnSize
                invoke2()
            }

            else -> {
                PlayerScreen.castBtnSize
                invoke3(value)
            }
        }
    }

    private fun invoke2() {
        screen.fireEvent(PlayPauseClickEvent())
    }

    private fun invoke3(isInPictureInPictureMode: Boolean) {
        // A false value fires PictureInPictureEvent(false), and a true value sends nothing.
        if (!isInPictureInPictureMode) {
            screen.fireEvent(PictureInPictureEvent(false))
        }
    }
}
