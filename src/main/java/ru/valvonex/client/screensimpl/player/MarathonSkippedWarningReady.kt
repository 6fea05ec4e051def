/*
 * Sets the marathon controller's warning text and then publishes its state. OnMarathonSkippedReady
 * runs it on the IO scope.
 */
package ru.valvonex.client.screensimpl.player

/**
 * Публикует предупреждение марафона после пропуска блока.
 */
internal class MarathonSkippedWarningReady(
    private val delegate: PlayerScreenControllerDelegate,
    private val needShowDescription: Boolean,
    private val isRecap: Boolean,
) {

    suspend operator fun invoke() {
        delegate.marathonController.apply {
            // Without a description the text becomes null, which clears any earlier warning.
            // Otherwise the recap flag picks one of two string resources.
            marathonWarningText = if (needShowDescription) strings
                .getString(
                    if (isRecap)
                        2131954590
                    else
                        2131954589
                )
            else
                null
            publishState()
        }
    }
}
