/*
 * Decides how playback continues for a content item, but only when the connection controller
 * reports that the action is available. It then either opens the player directly or first loads
 * the content's product options. After that load it opens the player, shows the content screen, or
 * lets the dialogs controller show an unavailable notice.
 */
package ru.valvonex.client.player;

import android.os.Bundle;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.LoaderProductOptions;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.IContent;

public final class MobileVideoPlayerUtils extends VideoPlayerUtils {

    public static void continuePlay(final int loaderRequestIdContentOptions, WhoAmI whoAmI,
                                    IContent content, Navigator navigator,
                                    DialogsController dialogsController, UserController userController,
                                    ConnectionController connectionController, Bundle showOnPlayerExtras) {
        if (connectionController.checkIsActionAvailable()) {
            // Options are loaded for fake content, for rental content with no free option, or for
            // subscription-only content with no ad-supported option when the user has no active
            // subscription. For example, subscription content without an ad option skips the load
            // and opens the player for a user who is subscribed.
            final boolean needLoadContentOptions = (content.isFake()
                    || (!content.hasFree() && content.hasTvod())
                    || content.hasSvod() && !content.hasAvod() && !userController.hasActiveSubscription());
            if (needLoadContentOptions) {
                final Runnable onLoadContentOptionsOkAction = () -> {
                    // If the dialogs controller shows an unavailable notice, nothing else happens.
                    // Otherwise purchased content opens the player and any other content opens its
                    // content screen.
                    if (!dialogsController.showUnavialableContentIfNeed(whoAmI, content)) {
                        if (content.isPurchased()) {
                            navigator.openPlayer(showOnPlayerExtras, true);
                        } else {
                            navigator.showContentScreen(content);
                        }
                    }
                };
                final ContentData contentData = new ContentData(content, null);
                LoaderProductOptions.loadProductOptions(loaderRequestIdContentOptions, contentData, onLoadContentOptionsOkAction);
            } else {
                navigator.openPlayer(showOnPlayerExtras, true);
            }
        }
    }

}
