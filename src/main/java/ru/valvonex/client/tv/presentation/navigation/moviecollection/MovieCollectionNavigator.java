/*
 * Navigation contract for opening a content item's details page, optionally from a source view.
 */
package ru.valvonex.client.tv.presentation.navigation.moviecollection;

import androidx.annotation.Nullable;
import android.view.View;

import ru.valvonex.models.content.IContent;

public interface MovieCollectionNavigator {
    void navigateToDetails(IContent content, @Nullable View ownerView);
}
