package ru.valvonex.client.tv.ui.fragment.player

import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper

import ru.valvonex.client.R
import ru.valvonex.client.dialog.ErrorHelper

object PlayerFragmentDeferredTask {
    fun onSkipButtonClickedHandler(fragment: PlayerFragment) = Runnable {
        fragment.mErrorHelper!!.`onError$enumunboxing$`(7,
                ErrorHelper.DialogButtonConfig(R.string.ok, fragment.mErrorDialogOkButtonClickListener))
    }

    fun maybeFinishPrepareHandler(wrapper: HlsSampleStreamWrapper) = Runnable {
        wrapper.maybeFinishPrepare()
    }
}
