/*
 * Applies download start state emissions to the screen's layout binding. Each instance is an
 * RxJava Consumer whose classId picks one reaction: hiding the loading stub, showing the root
 * view, binding a DownloadStartState, or binding a LoadingButtonState.
 */
package valvovia.ru.ivi.client.screensimpl.downloadstart

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreen
import ru.valvonex.models.screen.state.DownloadStartState
import ru.valvonex.models.screen.state.LoadingButtonState
import ru.valvonex.screendownloadstart.databinding.DownloadStartScreenLayoutBinding
import ru.valvonex.utils.ViewUtils

class DownloadStartScreenStateConsumers(screen: DownloadStartScreen, classId: Int) : Consumer<Any> {
    // Selects which of the merged state consumers runs.
    @JvmField
    val classId: Int = classId

    @JvmField
    val screen: DownloadStartScreen = screen

    override fun accept(obj: Any) {
        when (classId) {
            0 -> {
                // The cast is kept even though the state's content is unused here, so any other
                // emitted type throws ClassCastException.
                obj as DownloadStartState
                ViewUtils.setViewVisible((screen.mLayoutBinding as DownloadStartScreenLayoutBinding).loadingStub, false)
            }
            1 -> {
                obj as DownloadStartState
                ViewUtils.setViewVisible((screen.mLayoutBinding as DownloadStartScreenLayoutBinding).root, true)
            }
            2 -> {
                val downloadStartState = obj as DownloadStartState
                (screen.mLayoutBinding as DownloadStartScreenLayoutBinding).setDownloadState(downloadStartState)
            }
            else -> {
                // Every classId above 2 lands here, so a stream subscribed with such an instance
                // must emit LoadingButtonState values.
                val loadingButtonState = obj as LoadingButtonState
                (screen.mLayoutBinding as DownloadStartScreenLayoutBinding).setLoadingState(loadingButtonState)
            }
        }
    }
}
