/*
 * Builds one static array of the client's model-layer instances. Each instance is created once,
 * when the class is first initialized, and kept in the listed order.
 */
package ru.valvonex.processor;

import ru.valvonex.client.media.VideoLayer;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.RemoteLayer;
import ru.valvonex.client.model.ReportLayer;
import ru.valvonex.framework.model.Presenter;

public final class ClientModelLayersGenerated {
  /**
   * The field is public, static and not final, so code outside this class can replace the array or
   * its entries.
   */
  public static Presenter.ModelLayerInterface[] MODEL_LAYERS = {new VideoLayer(),
      new Database.DatabaseLayer(),
      new ReportLayer(),
      new RemoteLayer(),
  };
}
