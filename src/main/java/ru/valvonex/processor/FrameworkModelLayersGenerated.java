/*
 * Holds the framework's model-layer instances in one static array, created when the class is first
 * initialized.
 */
package ru.valvonex.processor;

import ru.valvonex.framework.media.base.MediaPlayerLayer;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.StatisticsLayer;

public final class FrameworkModelLayersGenerated {
  /**
   * There are two entries, kept in the order written.
   */
  public static Presenter.ModelLayerInterface[] MODEL_LAYERS = {new MediaPlayerLayer(),
      new StatisticsLayer(),
  };
}
