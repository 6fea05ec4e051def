/*
 * Wraps a function as a Runnable, and classId decides how run executes it. Ids 0, 2, 3 and 9 call
 * it directly. Ids 1, 6 and 7 first read a static member, then call it. Ids 4, 5 and 8 hand it to
 * a helper, and any other id goes to the BaseFragment helper.
 */
package ru.valvonex

import android.os.Handler
import androidx.compose.ui.Actual_androidKt
import com.yandex.div.histogram.DefaultTaskExecutor
import com.yandex.div.internal.util.UiThreadHandler
import ru.valvonex.client.screensimpl.contentcard.MatchGuideController
import ru.valvonex.exodownloader.`SingleExoDownloadJob$$ExternalSyntheticLambda1`
import ru.valvonex.utils.Assert
import ru.welsavia.channelone.tv1player.player.BaseFragment

class FunctionRunnable(
    val classId: Int,
    val function: () -> Unit,
) : Runnable {
    /**
     * Because when is used as an expression with an else branch, no id throws here, and unknown
     * ids fall through to the final helper.
     */
    override fun run() = when (classId) {
        0 -> function()
        1 -> {
            // Touches the shared handler so its holder class is initialized first
            val handler: Handler = Actual_androidKt.handler
            function()
        }
        2 -> function()
        3 -> function()
        4 -> DefaultTaskExecutor.`$r8$lambda$Vq9fd_cjjnGuJmxywOXVDxAdGrc`(function)
        5 -> UiThreadHandler.`$r8$lambda$Fti3F_cuSvTv_Fy9e4WesnXFYyc`(function)
        6 -> {
            // Forces class initialization of MatchGuideController
            val clinit = MatchGuideController.`$r8$clinit`
            function()
        }
        7 -> {
            // Same steps as case 6.
            val clinit = MatchGuideController.`$r8$clinit`
            function()
        }
        // Wraps the function with the argument 1, then passes it to Assert.safe.
        8 -> Assert.safe(`SingleExoDownloadJob$$ExternalSyntheticLambda1`(1, function))
        9 -> function()
        else -> BaseFragment.`$r8$lambda$d0EC1zm4YC1h3yraAajBunVn71k`(function)
    }
}
