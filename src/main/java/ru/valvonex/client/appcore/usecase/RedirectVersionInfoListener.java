/*
 * Version-info listener that acts only when the received parameters carry a flow_config. It then
 * starts the handler's mSuperVpkController with another screen, passing a RedirectFlowFunction
 * that carries the handler and the three ints.
 */
package ru.valvonex.client.appcore.usecase;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;

public final class RedirectVersionInfoListener implements VersionInfoProvider.SuccessVersionInfoListener {
    public final UseCaseRedirect.RedirectHandler handler;
    public final int first;
    public final int second;
    public final int third;

    public RedirectVersionInfoListener(UseCaseRedirect.RedirectHandler handler, int first, int second, int third) {
        this.handler = handler;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onVersionInfo(int i, VersionInfo versionInfo) {
        final UseCaseRedirect.RedirectHandler handler = this.handler;
        // With no flow_config nothing is started. A null versionInfo or null parameters throws
        // NullPointerException here.
        if (versionInfo.parameters.flow_config != null) {
            handler.mSuperVpkController.startWithAnotherScreen( new RedirectFlowFunction(handler, this.first, this.second, this.third));
        }
    }


}
