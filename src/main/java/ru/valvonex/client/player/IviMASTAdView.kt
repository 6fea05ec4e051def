package ru.valvonex.client.player

import android.content.Context
import android.view.KeyEvent

import com.dalmebex.mast.MASTAdView
import com.dalmebex.mast.mraid.NativeWebView

class IviMASTAdView(context: Context?) : MASTAdView(context)
{
    override fun dispatchKeyEvent(event: KeyEvent): Boolean
    {
        // Keep focus on the ad's web view; the back key is not dispatched
        (getWebView() as NativeWebView).requestFocus()
        // For the back key, super is never called and false marks the event unhandled.
        return event.keyCode != KeyEvent.KEYCODE_BACK && super.dispatchKeyEvent(event)
    }
}
