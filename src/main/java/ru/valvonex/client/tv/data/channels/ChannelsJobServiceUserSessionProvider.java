/*
 * Supplies request sessions for Requester by reading the user stored on a ChannelsJobService,
 * returning an empty string for each session while that service has no user.
 */
package ru.valvonex.client.tv.data.channels;

import ru.valvonex.mapi.Requester;

public final class ChannelsJobServiceUserSessionProvider implements Requester.UserSessionProvider {

    public final ChannelsJobService service;

    public ChannelsJobServiceUserSessionProvider(ChannelsJobService service) {
        this.service = service;
    }

    @Override
    public final String provideSession() {
        return service.mUser != null ? service.mUser.getSession(): "";
    }

    @Override
    public final String provideMasterSession() {
        return service.mUser != null ? service.mUser.getMasterSession(): "";
    }
}
