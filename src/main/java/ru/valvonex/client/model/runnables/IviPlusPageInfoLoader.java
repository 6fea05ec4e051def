/*
 * Fills one shared MainIviPlusInfo by handing LinearExecutor, in list order, the promo, new and
 * popular loaders and then a sender that posts the info to the view through the Presenter. All
 * three loaders write into the same info object, and the sender is placed after them. canLoadElse
 * is cleared once execute returns.
 */
package ru.valvonex.client.model.runnables;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.client.model.value.MainIviPlusInfo;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.VersionInfo;

public class IviPlusPageInfoLoader implements Runnable {

    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final MainIviPlusInfo mInfo;
    private final Runnable mSender = new Runnable() {
        @Override
        public void run() {
            Presenter.getInst().sendViewMessage(1101, mInfo);
        }
    };

    public IviPlusPageInfoLoader(final int appVersion, final VersionInfo versionInfo, final MainIviPlusInfo info) {
        this.mAppVersion = appVersion;
        this.mVersionInfo = versionInfo;
        this.mInfo = info;
    }

    @Override
    public void run() {
        new LinearExecutor(getLoaders()).execute();
        mInfo.canLoadElse = false;
    }

    public Collection<Runnable> getLoaders() {
        final Collection<Runnable> loaders = new ArrayList<>();
        loaders.add(new LoaderIviPlusPromo(mAppVersion, mVersionInfo, this.mInfo));
        loaders.add(new LoaderIviPlusNew(mAppVersion, this.mInfo));
        loaders.add(new LoaderIviPlusPopular(mAppVersion, this.mInfo));
        loaders.add(mSender);
        return loaders;
    }
}
