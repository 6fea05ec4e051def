/*
 * Loads the About screen's text through model messages and tells a listener when it is ready.
 * load() sends request 1196 through the inherited sendModelMessage, and the reply arrives as
 * message 1197 in handleMessage, which stores the text and calls the listener. getText() returns
 * null until that reply is handled, so callers should read it from onDataReady.
 */
package ru.valvonex.client.material.presenterimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;

import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.presenter.AboutPresenter;
import ru.valvonex.client.utils.Utils;

public final class AboutPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements Handler.Callback, AboutPresenter {

    /**
     * If this is still null when the reply arrives, the text is stored but nobody is notified.
     */
    private DataReadyListener mDataReadyListener;
    private Spanned mAboutText;

    @Override
    public Spanned getText() {
        return mAboutText;
    }

    @Override
    public String getTextAppversion(Context context) {
        return Utils.getVersionNameAndCode(context);
    }

    @Override
    public void setDataReadyListener(final DataReadyListener listener) {
        mDataReadyListener = listener;
    }

    @Override
    public void load() {
        // request the about text from the model
        sendModelMessage(1196, null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // about text delivered by the model
            case 1197:
                // The cast assumes the model puts a Spanned in obj for this message code.
                mAboutText = (Spanned) msg.obj;
                if (mDataReadyListener != null) {
                    mDataReadyListener.onDataReady();
                }
                break;
        }
        // Returns false for every message, including the handled reply.
        return false;
    }
}
