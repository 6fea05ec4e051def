/*
 * Reads string resources through the Context given at construction; an unknown id makes Android's
 * getString throw Resources.NotFoundException.
 */
package ru.valvonex.appcore.manager;

import android.content.Context;

public final class ResourceManagerImpl implements ResourceManager {

    private final Context mContext;

    ResourceManagerImpl(Context pContext) {
        mContext = pContext;
    }

    @Override
    public final String getString(int pStringResId) {
        return mContext.getResources().getString(pStringResId);
    }
}
