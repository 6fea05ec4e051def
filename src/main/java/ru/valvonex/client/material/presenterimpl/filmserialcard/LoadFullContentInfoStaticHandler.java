/*
 * Stateless consumer shared through the single $instance, and the private constructor blocks other
 * instances. Each accepted value is dropped and the presenter's static
 * _lambda$loadFullContentInfo$14$ContentDescriptionPresenterImpl$786b7c60 is called with no
 * arguments.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Consumer;

final class LoadFullContentInfoStaticHandler implements Consumer {
    static final Consumer $instance = new LoadFullContentInfoStaticHandler();

    private LoadFullContentInfoStaticHandler() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        ContentDescriptionPresenterImpl._lambda$loadFullContentInfo$14$ContentDescriptionPresenterImpl$786b7c60();
    }
}
