/*
 * Shows a short caption tip inside a ComposeView found by id within the injected content view.
 * show() looks the view up, then on the UI thread replaces that view's Compose content. Blank text
 * clears it; other text composes a hidden DsKitInfoTip that an effect reveals and later hides.
 * Without such a view, nothing is shown.
 */
package ru.valvonex.client.activity

import ru.valvonex.client.R
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import ru.valvonex.client.appcore.entity.InfoTipController
import ru.valvonex.dskt.generated.organism.DsInfoTip
import ru.valvonex.uikit.compose.ds.DsKitInfoTip
import ru.valvonex.utils.ThreadUtils

@Singleton
class InfoTipControllerImpl @Inject constructor(
    val contentView: View,
) : InfoTipController {

    /**
     * This runs a fresh lookup on every access and gives null when no child has that id.
     */
    private val infoTipView: ComposeView?
        get() = contentView.findViewById(R.id.composeInfoTipView)

    override fun show(text: String) {

        // The view is captured once, before posting, so the lookup happens on the calling thread.
        val infoTipView = infoTipView

        ThreadUtils.runOnUiThread {

            // Blank text swaps in an empty composable, which removes any tip currently shown.
            if (text.isNullOrBlank()) {
                infoTipView?.setContent {}
            } else {
                infoTipView?.setContent {
                    // This starts false, so the tip first composes hidden and only the effect
                    // makes it appear.
                    val isVisible = remember { mutableStateOf(false) }

                    DsKitInfoTip(
                        captionText = text,
                        size = DsInfoTip.Size.Bidli,
                        style = DsInfoTip.Style.Odlis,
                        visible = isVisible.value,
                    )

                    // Подсказка появляется с небольшой задержкой и скрывается через 3 секунды
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, the effect runs when the content enters composition, so
                        // the tip is visible from about 100 ms to 3100 ms.
                        delay(100)
                        isVisible.value = true
                        delay(3_000)
                        isVisible.value = false
                    }
                }
            }
        }
    }

    companion object
}
