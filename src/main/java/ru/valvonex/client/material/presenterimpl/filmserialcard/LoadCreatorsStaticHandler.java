/*
 * Stateless consumer held in one shared $instance; it ignores the value it receives and calls the
 * presenter's static _lambda$loadCreators$2$ContentDescriptionPresenterImpl$786b7c60.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Consumer;

final class LoadCreatorsStaticHandler implements Consumer {
  static final Consumer $instance = new LoadCreatorsStaticHandler();

  private LoadCreatorsStaticHandler() {
  }

  @Override
  public void accept(Object obj) throws Exception {
    ContentDescriptionPresenterImpl._lambda$loadCreators$2$ContentDescriptionPresenterImpl$786b7c60();
  }
}
