/*
 * Turns a click on a promo into navigation: the promo's kind is tested in a fixed order (content
 * or compilation, season, collection, then object id 22) and the first match picks the Navigator
 * screen. A null promo does nothing, and so does a promo that matches none of the checks.
 */
package ru.valvonex.client.tv.redesign.presentaion.utils;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.promo.Promo;

public final class ClickHelper {

    public static void handlePromoClick (final Promo promo, final Navigator navigator) {
        if (promo != null) {
            if (promo.isContentOrCompilation()) {
                IContent content = (IContent)promo.objectInfoUserListContent;
                navigator.showContentScreen(content);
            } else if (promo.isSeason()) {
                UserlistContent content = promo.objectInfoUserListContent;
                // Assigns the season number on the promo's own content object, so the promo keeps
                // that value after the screen opens.
                content.season = promo.getSeasonNumber();
                navigator.showContentScreen(content);
            } else if (promo.isCollection()) {
                CollectionInfo collation = promo.objectInfoCollectionInfo;
                if (collation.purchasable) {
                    navigator.showBundleScreen(collation.id);
                } else {
                    navigator.showCollectionScreen(collation);
                }
            } else if (promo.getObjectId() == 22) {
                navigator.showTvChannelsFragment();
            }
        }
    }
}
