/*
 * Finds the welcome-screen video URL and the size at which to draw it so that it fills the screen.
 * Each version pair the runner emits builds an RPC context for the start-guide content id, and
 * that context fetches the content over JSON-RPC. The URL of the first file is then probed for its
 * dimensions, and those dimensions are scaled against the display size. The result is a Pair of
 * URL and scaled Point, and the whole chain is subscribed on the computation scheduler.
 */
package ru.valvonex.client.tv.domain.usecase.video;

import android.app.Activity;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import androidx.core.util.Pair;
import android.view.Display;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.light.BaseIviJsonRpc;
import ru.valvonex.mapi.light.IviJsonRpc;
import ru.valvonex.mapi.light.RpcContextFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.utils.ArrayUtils;

public final class GetWelcomeScreenVideoUseCase extends UseCase {

    /**
     * Emits pairs of app version and VersionInfo; it is the only source that starts the chain.
     */
    private final VersionInfoProvider.Runner mRunner;
    final UserController mUserController;
    final AbTestsManager mAbTestsManager;
    /**
     * Used only to read the default display's size when scaling.
     */
    final Activity mActivity;

    public GetWelcomeScreenVideoUseCase(final PostExecutionThread postExecutionThread,
                                        final VersionInfoProvider.Runner runner,
                                        final UserController userController,
                                        final AbTestsManager abTestsManager,
                                        final Activity activity) {
        super(postExecutionThread);
        mRunner = runner;
        mUserController = userController;
        mAbTestsManager = abTestsManager;
        mActivity = activity;
    }

    @Override
    public Observable buildUseCaseObservable(final Object object) {
        return mRunner.fromVersion()
                      .map(pair -> {
                          VersionInfo versionInfo = pair.second;
                          // The content to play comes from the version parameters, not from the
                          // argument, which this method ignores.
                          int contentId = versionInfo.parameters.start_guide_content_id;
                          // The context is created with the base app version, and then the fields
                          // from the emitted pair are written over it.
                          RpcContext context = RpcContextFactory.create(AppConfiguration.getBaseAppVersion(),
                                                                        mUserController.getCurrentUser(),
                                                                        contentId);
                          // pair.first is the actual app version and supplies the value used for
                          // this request.
                          context.actualAppVersion = pair.first;
                          context.actualSubsiteId = versionInfo.subsite_id;
                          context.versionInfo = versionInfo;
                          context.contentid = contentId;
                          return context;
                      })
                      .map(context -> {
                          //noinspection unchecked
                          return BaseIviJsonRpc.getInstance(IviJsonRpc.class)
                                           .contentGet(context,
                                                       context.contentid,
                                                       false,
                                                       mAbTestsManager.getUserAbBucket(),
                                                       RequestSignatureKeysHolder.getKeys(context.baseAppVersion));
                      })
                      .map(contentFull -> {
                          // Only the first file is used. If the files array is empty the URL
                          // becomes an empty string, which is still passed to the metadata step.
                          return !ArrayUtils.isEmpty(contentFull.files) ? contentFull.files[0].url : "";
                      })
                      .map(videoUrl -> {
                          // Display size in pixels, used as the target that the video must cover.
                          Display display = mActivity.getWindowManager().getDefaultDisplay();
                          Point size = new Point();
                          display.getSize(size);


                          MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                          final int width;
                          final int height;
                          try {
                              // Reads the media at the URL to get its stored width and height.
                              retriever.setDataSource(videoUrl, new HashMap<>());
                              // If a dimension is absent from the metadata, Integer.valueOf throws
                              // NumberFormatException and the stream ends with that error.
                              width = Integer.valueOf(retriever.extractMetadata(
                                      MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                              height = Integer.valueOf(retriever.extractMetadata(
                                      MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                          } finally {
                              // Released in finally, so the retriever is freed even when reading
                              // or parsing fails.
                              retriever.release();
                          }
                          // scale the video to cover the whole screen while keeping its aspect ratio
                          float videoRatio = (float) width / (float) height;
                          float screenRatio = (float) size.x / (float) size.y;
                          Point realSize = new Point();
                          // The side of the video with less room relative to the screen is matched
                          // to the screen, and the other side overflows. On a 1920x1080 screen
                          // (ratio 1.78), a 1000x1000 video (ratio 1.0) becomes 1920x1920. A
                          // 2000x1000 video (ratio 2.0) takes the else branch and becomes
                          // 2160x1080.
                          if (screenRatio > videoRatio) {
                              realSize.x = size.x;
                              realSize.y = (int) ((float) size.x / videoRatio);
                          } else {
                              realSize.x = (int) ((float) size.y * videoRatio);
                              realSize.y = size.y;
                          }

                          // Output contract: the first element is the URL and the second is the
                          // cover size in pixels.
                          return new Pair<>(videoUrl, realSize);
                      })
                      .subscribeOn(Schedulers.computation());
    }
}
