package ru.valvonex.client.screensimpl.modalinformer.repository;

import android.support.v4.util.Pair;

import io.reactivex.functions.Function;

import ru.valvonex.mapi.Requester;

public final class LandingRequestFunction implements Function {
    private final GetModalInformerBlockRepository repository;
    private final GetModalInformerBlockRepository.Parameters parameters;

    /**
     * The input must be a Pair whose first element is an Integer version. Any other input throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object versionInfoPair) {
        return Requester.getLandingRx((Integer) ((Pair) versionInfoPair).first, parameters.siteSection, null, 0, null,
                repository.mICacheManager);
    }

    public LandingRequestFunction(GetModalInformerBlockRepository repository, GetModalInformerBlockRepository.Parameters parameters) {
        this.repository = repository;
        this.parameters = parameters;
    }
}
