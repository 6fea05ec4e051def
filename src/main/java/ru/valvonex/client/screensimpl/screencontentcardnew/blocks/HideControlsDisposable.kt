/*
 * When its Compose effect leaves composition, cancels whatever job the shared reference holds at
 * that moment. An empty reference makes disposal a no-op.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.runtime.DisposableEffectResult
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

private class HideControlsDisposable(
    private val currentHideControlsJob: AtomicReference<Job?>,
) : DisposableEffectResult {
    override fun dispose() {
        currentHideControlsJob.get()?.cancel()
    }
}
