/*
 * On a back event, first decides whether any changed option needs a restart, then updates each
 * option the filter passes from the preferences manager, and finally either restarts the app or
 * closes the current screen.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.client.utils.developer.DeveloperOptionCompanionLambda0
import ru.valvonex.utils.apprestarter.AppRestarter
import java.util.stream.Stream

class DeveloperOptionsScreenPresenterSubscribeToScreenEvents1(
    private val presenter: DeveloperOptionsScreenPresenter
) : suspend (BackEvent) -> Unit {
    override suspend fun invoke(event: BackEvent) {
        val preferencesManager = presenter.preferencesManager
        val appRestarter: AppRestarter = presenter.appRestarter
        // 1 if any changed option requires an app restart
        var restartNeeded = 0
        // Stops at the first option that both needs a restart and differs from its initial value;
        // the check runs before any update, so it sees the options as they were when the back
        // event arrived.
        val iterator = DeveloperOption.entries.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                restartNeeded = 0
                break
            }
            val option = iterator.next()
            if (option.needToRestartAfterChange() && option.isDiffToInitial) {
                restartNeeded = 1
                break
            }
        }
        val stream: Stream<DeveloperOption> = DeveloperOption.entries.stream()
        // The options whose value differs from the initial one are updated from the preferences.
        val filterFunction = DeveloperOptionCompanionLambda0(0)
        val filteredStream = stream.filter { filterFunction(it) as Boolean }
        filteredStream.forEach { it.update(preferencesManager) }
        // Restarting and closing exclude each other: when a restart is needed, the screen is not
        // closed here.
        if (restartNeeded != 0) {
            appRestarter.restart()
        } else {
            presenter.navigator.closeCurrent()
        }
        return Unit
    }
}
