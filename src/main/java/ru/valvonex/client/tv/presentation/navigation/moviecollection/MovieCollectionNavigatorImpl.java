/*
 * Collection-screen navigator that passes every details request unchanged, including a null owner
 * view, to the shared Navigator's film or serial page.
 */
package ru.valvonex.client.tv.presentation.navigation.moviecollection;

import androidx.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.models.content.IContent;

public final class MovieCollectionNavigatorImpl implements MovieCollectionNavigator {

    private final Navigator mNavigator;

    MovieCollectionNavigatorImpl(Navigator navigator) {
        mNavigator = navigator;
    }

    @Override
    public void navigateToDetails(IContent content, @Nullable View ownerView) {
        mNavigator.showFilmSerialPage(content, ownerView);
    }

}
