/*
 * Turns clicks on the download start screen into screen events. One listener class serves several
 * views, and the classId given at construction decides which event is sent through
 * screen.fireEvent.
 */
package valvovia.ru.ivi.client.screensimpl.downloadstart

import android.view.View

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.GoDownloadEvent
import ru.valvonex.client.screens.event.ChooseDownloadEvent
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreen

class DownloadStartScreenClickEvents(screen: DownloadStartScreen, classId: Int) : View.OnClickListener {
    // Selects which of the merged click handlers runs.
    @JvmField
    val classId: Int = classId

    @JvmField
    val screen: DownloadStartScreen = screen

    override fun onClick(view: View) {
        // 0 fires a toolbar back event and 1 a go-download event. Any other value, not only 2,
        // fires a choose-download event.
        when (classId) {
            0 -> {
                screen.fireEvent(ToolBarBackClickEvent())
            }
            1 -> {
                screen.fireEvent(GoDownloadEvent())
            }
            else -> {
                screen.fireEvent(ChooseDownloadEvent())
            }
        }
    }
}
