/*
 * Builds a RocketEventFlyweight for an event name by checking the providers that must be present
 * and copying each argument into a field of the new object. Each call returns a new instance;
 * nothing is cached or shared between calls.
 */
package ru.valvonex.rocket;

import ru.valvonex.utils.Assert;

public class RocketFlyweightFactory {


    public static RocketEventFlyweight create(
            final String name,
            final Rocket.VersionProvider versionProvider,
            final Rocket.TimestampDeltaProvider serverTimestampDeltaProvider,
            final Rocket.DeviceProvider deviceProvider,
            final Rocket.UserProvider userProvider,
            final Rocket.AbTestsProvider abTestsProvider,
            final Rocket.UtmProvider utmProvider,
            final Rocket.NotificationProvider notificationProvider,
            final Rocket.MemInfoProvider memInfoProvider,
            final Rocket.FingerprintProvider fingerprintProvider,
            final Rocket.DetailsProvider detailsProvider,
            final Rocket.ConnectionInfoProvider connectionInfoProvider) {

        // The name, details provider and connection-info provider are not asserted, so any of them
        // may be null and is stored as given.
        Assert.assertNotNull(versionProvider);
        Assert.assertNotNull(serverTimestampDeltaProvider);
        Assert.assertNotNull(deviceProvider);
        Assert.assertNotNull(userProvider);
        Assert.assertNotNull(abTestsProvider);
        Assert.assertNotNull(utmProvider);
        Assert.assertNotNull(notificationProvider);
        Assert.assertNotNull(memInfoProvider);
        Assert.assertNotNull(fingerprintProvider);

        RocketEventFlyweight jsonEvent = new RocketEventFlyweight();

        jsonEvent.mName = name;
        jsonEvent.mVersionProvider = versionProvider;
        jsonEvent.mServerTimestampDeltaProvider = serverTimestampDeltaProvider;
        jsonEvent.mDeviceProvider = deviceProvider;
        jsonEvent.mUserProvider = userProvider;
        jsonEvent.mAbTestsProvider = abTestsProvider;
        jsonEvent.mUtmProvider = utmProvider;
        jsonEvent.mNotificationProvider = notificationProvider;
        jsonEvent.mMemInfoProvider = memInfoProvider;
        jsonEvent.mFingerprintProvider = fingerprintProvider;
        jsonEvent.mDetailsProvider = detailsProvider;
        jsonEvent.connectionInfoProvider = connectionInfoProvider;

        // None of the providers is called here; the flyweight only keeps references to them, so
        // their values are read only when the flyweight's own code calls them.
        return jsonEvent;
    }

}
