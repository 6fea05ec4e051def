package ru.valvonex.billing.interactors;

import javax.inject.Inject;

import ru.valvonex.tools.StringResourceWrapper;

/**
 * Holds four injected collaborators in public final fields. They are assigned once in the
 * constructor and cannot be reassigned later.
 */
public class PlayChangeSubscriptionInteractor {
    public final StringResourceWrapper mStrings;
    public final PlayProductIdBySkuInteractor mPlayProductIdBySkuInteractor;
    public final PlayPurchaser mPlayPurchaser;
    public final PlayPurchaseTokenBySkuInteractor mPlayPurchaseTokenBySkuInteractor;

    @Inject
    public PlayChangeSubscriptionInteractor(StringResourceWrapper strings,
                                            PlayProductIdBySkuInteractor playProductIdBySkuInteractor,
                                            PlayPurchaser playPurchaser,
                                            PlayPurchaseTokenBySkuInteractor playPurchaseTokenBySkuInteractor) {
        mStrings = strings;
        mPlayProductIdBySkuInteractor = playProductIdBySkuInteractor;
        mPlayPurchaser = playPurchaser;
        mPlayPurchaseTokenBySkuInteractor = playPurchaseTokenBySkuInteractor;
    }
}
