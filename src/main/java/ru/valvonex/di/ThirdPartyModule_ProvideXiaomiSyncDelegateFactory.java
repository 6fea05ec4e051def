/*
 * Dagger factory for the sync delegate type: every get() constructs a new instance with its
 * no-argument constructor and passes it through checkNotNull, which throws NullPointerException
 * with the given message on null.
 */
package ru.valvonex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.client.player.XiaomiSyncsDelegate;

public final class ThirdPartyModule_ProvideXiaomiSyncDelegateFactory implements Factory<XiaomiSyncsDelegate> {
    private final ThirdPartyModule module;

    public ThirdPartyModule_ProvideXiaomiSyncDelegateFactory(ThirdPartyModule module) {
        this.module = module;
    }

    @Override
    public XiaomiSyncsDelegate get() {
        XiaomiSyncsDelegate XiaomiSyncsDelegate =
                new XiaomiSyncsDelegate();
        return Preconditions.checkNotNull(XiaomiSyncsDelegate, "Cannot return null from a non-@Nullable @Provides method");
    }
}
