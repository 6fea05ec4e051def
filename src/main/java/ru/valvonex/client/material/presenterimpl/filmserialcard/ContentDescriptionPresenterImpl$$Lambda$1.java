package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Consumer;

final class ContentDescriptionPresenterImpl$$Lambda$1 implements Consumer {
  /**
   * Shared instance with no state; accept ignores its argument and calls a static method.
   */
  static final Consumer $instance = new ContentDescriptionPresenterImpl$$Lambda$1();

  private ContentDescriptionPresenterImpl$$Lambda$1() {
  }

  @Override
  public void accept(Object obj) throws Exception {
    ContentDescriptionPresenterImpl._lambda$loadCreators$2$ContentDescriptionPresenterImpl$786b7c60();
  }
}
