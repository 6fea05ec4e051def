/*
 * Player fragment that builds its own launch arguments and wires a click listener onto the live
 * stream controls. newInstance fills the arguments bundle and stores the listener on the new
 * instance. onViewCreated then attaches that stored listener to the controls view and, when the TV
 * flag is set, hides the controls' buttons. showDialogSafely is overridden with an empty body, so
 * calls to it show nothing.
 */
package ru.valvonex.vitrinatv

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import androidx.fragment.app.DialogFragment
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment

class ValvoroTvFragment : ValvoroTVPlayerFragment() {

    /**
     * Set by newInstance before any view exists and read in onViewCreated; while it is null the
     * controls get a null listener.
     */
    private var mPlayerOnClickListener: OnClickListener? = null
    override fun showDialogSafely(dialog: DialogFragment, tag: String) {}

    companion object {
        @JvmStatic
        fun newInstance(configUrl: String,
                        isTvUi: Boolean,
                        clickListener: OnClickListener
        ): ValvoroTvFragment {
            val args = Bundle().apply {
                putString("arg_remote_config_url", configUrl)
                putBoolean("arg_close_activity_when_negative", false)
                putBoolean("arg_is_tv", isTvUi)
                putInt("arg_res_live_stream_controls", R.layout.valvoro_tv_layout_live_stream_controls)
            }
            return ValvoroTvFragment().apply {
                arguments = args
                setOnPlayerClickListener(clickListener)
                setCloseActivityOnRelease(false)
                configurePaddings(0, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findViewById returns null when the inflated layout has no view with this id, so both
        // uses below check for null.
        val streamControlsView: ValvoroTvStreamControlsView? = view.findViewById(R.id.live_stream_controls)
        if (streamControlsView != null) {
            streamControlsView.setOnClickListener(mPlayerOnClickListener)
        }

        // The arguments null check keeps requireArguments from throwing; the flag defaults to
        // false, so buttons stay visible unless isTvUi was true.
        if (arguments != null && requireArguments().getBoolean("arg_is_tv", false)) {
            if (streamControlsView != null) {
                streamControlsView.hideButtons()
            }
        }
    }

    fun setOnPlayerClickListener(onPlayerClickListener: OnClickListener) {
        mPlayerOnClickListener = onPlayerClickListener
    }
}
