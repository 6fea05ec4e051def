package ru.valvonex.client.appcore.cast.process;

/**
 * Пересылаем когда закончили играть на cast
 */
public class CastProcessEventDetachDelegate extends CastProcessEvent {

    /**
     * Detaching needs no data, so the payload is null and listeners must tolerate that.
     */
    public CastProcessEventDetachDelegate() {
        super(null);
    }
}
