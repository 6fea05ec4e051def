/*
 * Drives the informer demos of the UI kit preview screen. subscribeToScreenEvents maps each
 * InformerShowEvent type to an informer shown through UiKitInformerController: an error, a
 * success, a button informer, or an ongoing download. The download informer is configured once in
 * the constructor into mDownloadBuilder; mUpdateInformerTask, posted on the main-thread handler,
 * then rewrites that builder's progress and subtitle and pushes an updated informer every 4
 * seconds until it removes it after 100 steps. mCurrentProgress is shared between those runs and
 * keeps counting even if the informer disappears before the cycle ends.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer;

import android.os.Handler;
import android.util.Log;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.screensimpl.uikitpreviewer.event.InformerShowEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screenpreviewer.R;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.uikit.informer.InformerModel;
import ru.valvonex.utils.ThreadUtils;

public class PreviewerScreenPresenter extends BaseScreenPresenter<ScreenInitData> {

    /**
     * Every progress step is posted to this handler, so the progress task always runs on the main
     * thread.
     */
    private final Handler mHandler = ThreadUtils.MAIN_THREAD_HANDLER;
    private final UiKitInformerController mInformerController;
    /**
     * Shared with the progress task: its fields are rewritten in place on each step and build() is
     * called again, so it keeps the tag, title, icon and click action set in the constructor.
     */
    private final InformerModel.Builder mDownloadBuilder;
    private final DrawableResourceWrapper mDrawableWrapper;
    /**
     * Counts steps from 0 to 100; it is reset to 0 only when the task passes 100, so a restarted
     * download continues from the last value.
     */
    private int mCurrentProgress;

    public PreviewerScreenPresenter(Rocket rocket,
                                    ScreenResultProvider screenResultProvider,
                                    UiKitInformerController informerController,
                                    DrawableResourceWrapper drawableResourceWrapper,
                                    BaseScreenDependencies baseScreenDependencies) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mInformerController = informerController;
        mDrawableWrapper = drawableResourceWrapper;
        // This tag identifies the download informer to hasInformer, updateInformer and
        // removeInformer, so all of them must use the same string.
        final InformerModel.Builder downloadBuilder = new InformerModel.Builder("download_informer_tag");
        downloadBuilder.mTitle = "Загрузка Пираты Карибского моря: Мертвецы не рассказывают сказки";
        downloadBuilder.mSubtitle = "0 МБ из 100 МБ";
        mDownloadBuilder = downloadBuilder
                .withIcon(mDrawableWrapper.getDrawable(R.drawable.ui_kit_download_32_red))
                .withClickEvent(() -> Log.d("INFORMER", "click"));
        // Set on the builder returned by withIcon and withClickEvent, so it applies to every
        // informer later built from mDownloadBuilder.
        mDownloadBuilder.mIsOngoing = true;
    }

    @Override
    public RocketUIElement provideRocketPage() {
        return RocketUiFactory.justType(UIType.main_page);
    }

    @Override
    public void onInited() {
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onLeave() {
    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> screenEvents) {
        // One stream is returned; doOnNext only performs side effects, so events pass through
        // unchanged.
        return new Observable[]{
                screenEvents.ofType(InformerShowEvent.class)
                        .doOnNext(event -> {
                            // Types 0 to 3 select an informer; any other value matches no case and
                            // shows nothing.
                            switch (event.type) {
                                case 0: {
                                    final InformerModel.Builder builder = new InformerModel.Builder("download_error_tag");
                                    builder.mTitle = "Email уже зарегистрирован";
                                    builder.mSubtitle = "Обратитесь в поддержку, если хотите объединить аккаунты";
                                    final InformerModel.Builder errorBuilder = builder
                                            .withIcon(mDrawableWrapper.getDrawable(R.drawable.ui_kit_warning_32_white));
                                    // Set on the builder returned by withIcon, so the error flag
                                    // is part of the model that is built next.
                                    errorBuilder.mIsError = true;
                                    mInformerController.showInformer(errorBuilder.build());
                                    break;
                                }
                                case 1: {
                                    // Built anew on each event, unlike the download informer, so
                                    // nothing carries over between success events.
                                    final InformerModel.Builder builder = new InformerModel.Builder("download_success_tag");
                                    builder.mTitle = "Загрузка завершена";
                                    builder.mSubtitle = "Пираты Карибского моря: Мертвецы не рассказывают сказки";
                                    mInformerController.showInformer(builder
                                            .withIcon(mDrawableWrapper.getDrawable(R.drawable.ui_kit_success_32_green))
                                            .withClickEvent(() -> Log.d("INFORMER", "click"))
                                            .build());
                                    break;
                                }
                                case 2:
                                    // Guarding on the tag stops a second download informer and a
                                    // second progress chain while one is on screen.
                                    if (!mInformerController.hasInformer("download_informer_tag")) {
                                        mInformerController.showInformer(mDownloadBuilder.build());
                                        // Removing before posting keeps a single pending chain: if
                                        // the informer was dismissed while a step was still
                                        // scheduled, that 4-second callback is dropped and the new
                                        // post runs at once, continuing from mCurrentProgress.
                                        mHandler.removeCallbacks(mUpdateInformerTask);
                                        mHandler.post(mUpdateInformerTask);
                                    }
                                    break;
                                case 3: {
                                    final InformerModel.Builder builder = new InformerModel.Builder("download_error_tag");
                                    builder.mTitle = "Это информер с кнопкой";
                                    builder.mSubtitle = "Здесь может быть много длинного текста, который никто не будет читать";
                                    mInformerController.showInformer(builder
                                            .withButton("Кнопка", () -> Log.d("INFORMER", "button click"))
                                            .build());
                                    break;
                                }
                            }
                        })
        };
    }

    // Simulates download progress: one step every 4 seconds up to 100, then removes the informer
    private final Runnable mUpdateInformerTask = new Runnable() {
        @Override
        public void run() {
            // Example: starting from 0, the first run sets progress 1 and subtitle "1 МБ из 100
            // МБ"; the hundredth run, 396 seconds later, sets 100, and the next run at 400 seconds
            // takes the else branch.
            if (mCurrentProgress < 100) {
                mCurrentProgress++;
                mDownloadBuilder.mProgress = mCurrentProgress;
                mDownloadBuilder.mSubtitle = mCurrentProgress + " МБ из 100 МБ";
                // Updating only while the informer exists means a dismissed informer is not
                // brought back, yet the step still counts and the next one is scheduled.
                if (mInformerController.hasInformer("download_informer_tag")) {
                    mInformerController.updateInformer("download_informer_tag", mDownloadBuilder.build());
                }
                mHandler.postDelayed(this, 4000);
            } else {
                // Resetting before removal lets the next type 2 event start a download from 0
                // again.
                mCurrentProgress = 0;
                mInformerController.removeInformer("download_informer_tag");
            }
        }
    };
}
