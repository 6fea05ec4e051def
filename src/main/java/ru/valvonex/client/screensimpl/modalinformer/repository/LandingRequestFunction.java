/*
 * An RxJava function that turns a version-info pair into a landing request, taking the pair's
 * first element as the Integer version and sending the parameters' site section as site_section.
 */
package ru.valvonex.client.screensimpl.modalinformer.repository;

import android.support.v4.util.Pair;

import java.util.HashMap;

import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.mapi.Requester;

public final class LandingRequestFunction implements Function {
    private final GetModalInformerBlockRepository repository;
    private final GetModalInformerBlockRepository.Parameters parameters;

    @Override
    public Object apply(Object versionInfoPair) {
        // The landing of the site section, requested as the landing repositories request it.
        final HashMap<String, String> params = new HashMap<>();
        // Read on each apply call, so changes to the shared Parameters after construction reach
        // later requests.
        params.put("site_section", String.valueOf(parameters.siteSection));
        // The input must be a Pair whose first element is an Integer, else the casts throw.
        return Requester.getLanding((Integer) ((Pair) versionInfoPair).first, params);
    }

    public LandingRequestFunction(GetModalInformerBlockRepository repository, GetModalInformerBlockRepository.Parameters parameters) {
        this.repository = repository;
        this.parameters = parameters;
    }
}
