/*
 * Base for runnables that send each of several items in turn through sendInner, which subclasses
 * implement.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.logging.L;
import ru.valvonex.utils.ArrayUtils;

abstract class BaseUniversalSender<T> implements Runnable {
    private final T[] mDatas;

    protected BaseUniversalSender(T... datas) {
        mDatas = datas;
    }

    @Override
    public void run() {
        if (!ArrayUtils.isEmpty(mDatas)) {
            for (T data : mDatas) {
                try {
                    sendInner(data);
                } catch (Exception e) {
                    L.e(e);
                }
            }
        }
    }

    protected abstract void sendInner(T data) throws Exception;
}
