/*
 * Loads the full video record for a trailer. It builds an RPC context from the base app version,
 * the current user and the site, overrides the context's version and subsite fields, and hands the
 * context to VideoLayer.
 */
package ru.valvonex.client.tv.domain.repository;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.media.VideoLayer;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.mapi.light.RpcContextFactory;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.rpc.RpcContext;

public final class TrailerVideoRepository {

  private final UserController mUserController;
  private final IAdvDatabase mDatabase;

  /**
   * Package-private, so code outside this package gets instances through
   * TrailerVideoRepository_Factory.
   */
  TrailerVideoRepository(UserController UserController,
                         IAdvDatabase database) {
    mUserController = UserController;
    mDatabase = database;
  }

  public final VideoFull getTrailerVideo(final int siteId,
                                         final int actualAppVersion,
                                         final VersionInfo versionInfo,
                                         final int videoId) throws Exception {
    // Failures while building this context propagate to the caller; failures of the VideoLayer call
    // below are printed and then rethrown.
    final RpcContext rpcContext = RpcContextFactory.create(
        AppConfiguration.getBaseAppVersion(), mUserController.getCurrentUser(), siteId
    );
    // These two assignments replace values in the context from the factory call, so the request
    // carries the caller's actual version and the subsite from versionInfo.
    rpcContext.actualAppVersion = actualAppVersion;
    rpcContext.actualSubsiteId = versionInfo.subsite_id;
    try {
      return VideoLayer.getTrailerVideo(videoId, rpcContext, mDatabase);
    } catch (final Exception e) {
      // The same exception object is rethrown after printing, so callers still see the original
      // failure.
      e.printStackTrace();
      throw e;
    }
  }
}
