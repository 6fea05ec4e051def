package ru.valvonex.vitrinatv

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.valvonex.screentvchannels.R
import ru.valvonex.utils.ObjectUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils
import ru.welsavia.channelone.tv1player.player.PlayerLiveFragmentBuilder
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment

class ValvoroTvImpl : ValvoroTv {
    @JvmField
    var mValvoroTvFragment: ValvoroTVPlayerFragment? = null
    @JvmField
    var mConfigUrl: String? = null
    override fun getConfigUrl(): String? {
        return mConfigUrl
    }

    override fun setSubsListener(listener: ValvoroTvPlayerController.MyValvoroTvSubsListener) {
        // Each setter does nothing while the fragment is unset. A listener passed before then is
        // not kept or re-sent later.
        if (mValvoroTvFragment != null) mValvoroTvFragment!!.setOnSubtitlesAvailableListener(listener)
    }

    override fun setQualityListener(listener: ValvoroTvPlayerController.MyValvoroTvQualityListener) {
        if (mValvoroTvFragment != null) mValvoroTvFragment!!.setOnFetchAvailableQualityListener(
            listener
        )
    }

    override fun setBufferingPlayerListener(listener: ValvoroTvPlayerController.MyValvoroTvBufferingListener) {
        if (mValvoroTvFragment != null) mValvoroTvFragment!!.setBufferingPlayerListener(listener)
    }

    override fun setValvoroTvPlayerListener(listener: ValvoroTvPlayerController.ValvoroTvListener) {
        if (mValvoroTvFragment != null) mValvoroTvFragment!!.setValvoroTVPlayerListener(listener)
    }

    /**
     * Puts the player fragment into the container [containerId] at once: the kept one while its
     * config url is [valvoroUrl], else a new one built from that remote config (with the [vlight]
     * overlay when given). The fragment leaves the cleanup list, so a pending cleanup does not
     * act on it, and [callback] gets it as the manager holds it.
     */
    fun addFragment(
        fragmentManager: FragmentManager,
        containerId: Int,
        valvoroUrl: String?,
        vlight: String?,
        callback: ((Fragment) -> Unit)?,
    ) {
        var fragment: ValvoroTVPlayerFragment? = mValvoroTvFragment
        if (fragment == null || !ObjectUtils.equals(mConfigUrl, valvoroUrl)) {
            val builder = PlayerLiveFragmentBuilder()
            builder.buildWithRemoteConfig(valvoroUrl)
            builder.setCloseFragmentWhenExitPressed(false)
            builder.addCustomControlsResource(R.layout.ivi_tv_controls_bottom_panel)
            builder.isPlayingInBackground(false)
            builder.isSoftwareAdRender(true)
            if (vlight != null) builder.setVlight(vlight)

            fragment = builder.getResult()
            mValvoroTvFragment = fragment
        }
        if (fragment == null) return
        OBJS_TO_CLEANUP.remove(fragment)
        mConfigUrl = valvoroUrl
        fragmentManager.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss()
        val added: Fragment? = fragmentManager.findFragmentById(fragment.id)
        if (added != null) callback?.invoke(added)
    }

    /**
     * Takes the player fragment out of the manager at once and hands it to the delayed cleanup
     * (10 s, restarted on every call), as the channel player screen does; nothing while unset.
     */
    fun removeFragment(fragmentManager: FragmentManager) {
        val fragment = mValvoroTvFragment ?: return
        val view = fragment.view
        fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        ViewUtils.disconnectView(view)
        OBJS_TO_CLEANUP.add(fragment)
        scheduleCleanup()
        mValvoroTvFragment = null
    }

    companion object {
        @JvmField
        val OBJS_TO_CLEANUP: MutableSet<Any?> = HashSet()
        @JvmField
        val CLEANUP_RUNNABLE =
            Runnable { OBJS_TO_CLEANUP.clear() }

        /** Clears the objects kept for cleanup 10 s from now; a new call restarts the delay. */
        @JvmStatic
        fun scheduleCleanup() {
            ThreadUtils.getMainThreadHandler().removeCallbacks(CLEANUP_RUNNABLE)
            ThreadUtils.getMainThreadHandler().postDelayed(CLEANUP_RUNNABLE, 10000L)
        }
    }
}
