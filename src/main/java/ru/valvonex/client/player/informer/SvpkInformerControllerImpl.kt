/*
 * Shows a design-system informer inside a ComposeView that the user can swipe away or close, and
 * hides the view after a set number of seconds. showInformer makes the view visible, sets its
 * Compose content, then schedules the hide. During composition the close callback on the passed
 * parameters is replaced, so both the close button and a swipe end up hiding the view.
 */
package ru.valvonex.client.player.informer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.DismissValue
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsInformer
import ru.valvonex.uikit.compose.ds.DsKitInformerNew
import ru.valvonex.uikit.compose.ds.DsKitInformerParametersNew
import ru.valvonex.uikit.compose.isTablet
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.utils.ViewUtils

class SvpkInformerControllerImpl(private val view: ComposeView) :
    SvpkInformerController {

    /**
     * The caller's dkipn is changed in place: its closeButtonClick is overwritten with a hide
     * action while the content composes.
     */
    fun showInformer(
        dkipn: DsKitInformerParametersNew,
        timeSeconds: Int
    ) {
        view.apply {
            ViewUtils.setViewVisible(this, true)

            setContent {
                val isTablet = isTablet()
                // Width of at least 512 dp is treated as landscape and gets a fixed 360 dp
                // informer; narrower screens stretch to full width.
                val isLandscape = screenWidthDp() >= 512.dp
                // Outer padding in dp: 32 on tablets, 16 otherwise.
                val padding = if (isTablet) 32f else 16f

                // Any swipe past the default state runs closeButtonClick, which by then holds the
                // hide lambda set in dismissContent. Returning true always accepts the new dismiss
                // state.
                val swipeDismissState = rememberDismissState { value ->
                    if (value != DismissValue.Default) {
                        dkipn.closeButtonClick?.invoke()
                    }
                    true
                }

                SwipeToDismiss(
                    state = swipeDismissState,
                    modifier = Modifier.recomposeTrafficLight().testTag("SvpkInformerSwipeToDismiss"),
                    background = {},
                    dismissContent = {
                        dkipn.closeButtonClick = { ViewUtils.setViewVisible(view, false) }
                        DsKitInformerNew(
                            parameters = dkipn,
                            testTag = "SvpkInformer",
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .padding(padding.dp)
                                .run {
                                    if (isLandscape) {
                                        width(360.dp)
                                    } else {
                                        fillMaxWidth()
                                    }
                                }.wrapContentHeight(),
                            bgMode = DsInformer.BgMode.Solid,
                            isLink = DsInformer.IsLink.No,
                            size = if (isTablet) {
                                DsInformer.Size.Duke
                            } else {
                                DsInformer.Size.Ross
                            },
                            stackPosition = DsInformer.StackPosition.None,
                            style = DsInformer.Style.Carer,
                        )
                    }
                )
            }
            // The hide is posted on the view itself with seconds converted to milliseconds, so 5
            // becomes 5000 ms. It is scheduled whether or not the user swipes or closes first.
            postDelayed({ ViewUtils.setViewVisible(this, false) }, (timeSeconds * 1000L))
        }
    }
}
