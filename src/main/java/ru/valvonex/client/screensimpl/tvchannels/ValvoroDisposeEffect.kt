/*
 * Tears down the player fragment when the Compose effect is disposed. The fragment is released,
 * removed at once, and its view is disconnected. It is queued for cleanup only if the toggle
 * allows it, and the fragment reference is cleared. lastAddedUrl is always reset to null, so a
 * later attach can add the same url again.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentManager
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.logging.L
import ru.valvonex.utils.ViewUtils
import ru.valvonex.vitrinatv.ValvoroTvImpl

class ValvoroDisposeEffect(
    private val valvoroTv: ValvoroTvImpl,
    private val fragmentManager: FragmentManager,
    private val lastAddedUrl: MutableState<String?>,
) : DisposableEffectResult {
    override fun dispose() {
        valvoroTv.mValvoroTvFragment?.let { valvoroTvFragment ->
            valvoroTvFragment.release()
            // The view is captured before removal, so it can still be disconnected after the
            // fragment is gone.
            val view = valvoroTvFragment.view
            with(fragmentManager.beginTransaction()) {
                remove(valvoroTvFragment)
                // commitNowAllowingStateLoss applies the removal synchronously and does not throw
                // if the fragment manager has already saved its state.
                commitNowAllowingStateLoss()
            }
            ViewUtils.disconnectView(view)
            // Queue the fragment for deferred cleanup unless reflection is disabled
            if (AppConfiguration.FeatureToggles.Toggle.VTV_DISABLE_REFLECTION.isOff) {
                L.d("VTVImpl call addObjToClean")
                ValvoroTvImpl.OBJS_TO_CLEANUP.add(valvoroTvFragment)
            } else {
                L.d("VTVImpl skip call addObjToClean")
            }
            // Cleanup is scheduled in both branches, even when this fragment was not queued.
            ValvoroTvImpl.scheduleCleanup()
            valvoroTv.mValvoroTvFragment = null
        }
        // This reset runs even when no fragment existed.
        lastAddedUrl.value = null
    }
}
