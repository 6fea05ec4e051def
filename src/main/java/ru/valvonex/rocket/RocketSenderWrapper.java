/*
 * Passes each send to the wrapped sender and then calls cacher.remove with the same URL, so an
 * exception from the sender skips the removal.
 */
package ru.valvonex.rocket;

public final class RocketSenderWrapper implements Rocket.Sender {
    private final Rocket.Sender sender;
    private final Rocket.Cacher cacher;

    RocketSenderWrapper(final Rocket.Sender sender, final Rocket.Cacher cacher) {
        this.sender = sender;
        this.cacher = cacher;
    }

    @Override
    public void send(final String rocket, final String url) {
        sender.send(rocket, url);
        cacher.remove(url);
    }
}
