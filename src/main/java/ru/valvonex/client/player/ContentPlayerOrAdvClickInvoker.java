/*
 * Holds three untyped values and uses them in one of two ways, depending on which callback fires.
 * As a navigator invoker it opens the content card, unless the content id is -1, and then opens
 * the player for a video. As a version-info listener it expands macros in an ad click URL and runs
 * a click task, whose final URL goes back to the ad dialogs controller's listener. Each callback
 * casts the same fields to different types, so an instance must be built with the values for the
 * callback it is registered with, or the cast throws ClassCastException.
 */
package ru.valvonex.client.player;

import android.app.Activity;

import ru.valvonex.adv.UrlMacroTransformer;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.factories.ContentCardScreenInitDataFactory;
import ru.valvonex.logging.L;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.modelrepository.AdvClickTask;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

public final class ContentPlayerOrAdvClickInvoker implements Navigator.NavigatorInvoker, VersionInfoProvider.SuccessVersionInfoListener {
    /**
     * Holds the redirect interactor for navigation, or the ad dialogs controller for version info.
     */
    public final Object first;
    /**
     * Holds the Content for navigation, or the raw click URL string for version info.
     */
    public final Object second;
    /**
     * Holds the Video to play for navigation, or the Adv for version info.
     */
    public final BaseValue third;

    public ContentPlayerOrAdvClickInvoker(Object first, Object second, BaseValue third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // ru.valvonex.client.appcore.entity.Navigator.NavigatorInvoker
    public void invokeNavigation() {
        PlayContentRedirectInteractor playContentRedirectInteractor = (PlayContentRedirectInteractor) this.first;
        IContent iContent = (Content) this.second;
        Video video = (Video) this.third;
        int id = iContent.getId();
        Navigator navigator = playContentRedirectInteractor.mNavigator;
        // An id of -1 is the only case where the card screen is skipped and only the player opens.
        if (id != -1) {
            // This runs before openPlayer, so the card request always comes ahead of the player
            // request.
            navigator.showContentScreen(ContentCardScreenInitDataFactory.create(iContent));
        }
        navigator.openPlayer(VideoPlayerUtils.createVideoPlayerArgs(video), true);
    }

    @Override // ru.valvonex.modelrepository.VersionInfoProvider.SuccessVersionInfoListener
    public void onVersionInfo(int requestId, VersionInfo result) {
        String url = (String) this.second;
        // isIma is judged against the version info just received, so this work cannot run before
        // the callback.
        boolean isIma = ((Adv) this.third).isIma(result);
        PlayerAdvDialogsController playerAdvDialogsController = (PlayerAdvDialogsController) this.first;
        Activity activity = playerAdvDialogsController.mActivity;
        // Macros in the URL are filled in using the controller's server time provider.
        UrlMacroTransformer urlMacroTransformer = new UrlMacroTransformer(playerAdvDialogsController.mServerTimeProvider);
        // Any exception from transform, the task's constructor or execute is logged and dropped,
        // so onClickTaskComplete is not reached through this path.
        try {
            new AdvClickTask(activity, urlMacroTransformer.transform(url), isIma,
                    redirectedUrl -> playerAdvDialogsController.mPlayerAdvListener.onClickTaskComplete(redirectedUrl)).execute(new Void[0]);
        } catch (Exception e) {
            L.ee(e);
        }
    }
}
