/*
 * Navigation contract for the movie detail screen: details, purchase and subscription screens, the
 * player with a remote or local video, and trailer playback.
 */
package ru.valvonex.client.tv.presentation.navigation.moviedetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.tv.presentation.model.LocalVideoForPlay;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

public interface MovieDetailNavigator {

    void navigateToDetails(@NonNull IContent content, @Nullable View ownerView);

    void navigateToByContent(@NonNull IContent content);

    void navigateToPay(@NonNull PurchaseOption purchaseOption, @NonNull IContent content);

    void navigateToByIviPlus(@NonNull IContent content);

    /**
     * videoForWatch may be null; the implementation then starts playback from position 0.
     */
    void navigateToPlayer(@NonNull IContent content, @Nullable Video videoForWatch);

    void navigateToPlayer(@NonNull IContent content, @NonNull LocalVideoForPlay videoForPlay);

    void playTrailer(@NonNull IContent content);

}
