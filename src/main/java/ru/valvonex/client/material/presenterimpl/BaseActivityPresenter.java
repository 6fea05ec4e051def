/*
 * Base activity presenter that also acts as an Android Handler callback; its handleMessage reads
 * the message code but reports every message unhandled by returning false.
 */
package ru.valvonex.client.material.presenterimpl;

import android.os.Handler;
import android.os.Message;

import ru.valvonex.client.material.presenter.ActivityPresenter;

/**
 * Базовая имплементация для {@link ActivityPresenter}
 */
public abstract class BaseActivityPresenter<VM> implements ActivityPresenter<VM>, Handler.Callback {

    @Override
    public boolean handleMessage(Message message) {
        final int what = message.what;
        return false;
    }
}
