/*
 * Shows a see-also collection whose presenter is built from a factory and a content array, both
 * kept in the fragment arguments. createFragment serializes the array and title into the bundle,
 * and getPresenter later reads them back under the same keys and passes them to the factory.
 */
package ru.valvonex.client.material.viewmodel;

import android.os.Bundle;

import java.io.Serializable;

import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.SeeAlsoPresenterFactory;
import ru.valvonex.client.material.presenterimpl.filmserialcard.PresentersFactoryImpl;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.utils.Assert;

/**
 * Фрагмент блока "Смотрите также"
 * <p/>
 * В фрагмент передаётся список CardlistContent'ов.
 */
public final class SeeAlsoFragment extends BaseCollectionFragment {
    @Override
    protected final ActivityPresenter getPresenter(final Serializable serializable, final Bundle bundle) {
        return ((SeeAlsoPresenterFactory) serializable).getSeeAlsoPresenter(
                bundle.getString("title"),
                PersistCache.readArrFromArgs(bundle, "key_content_infos", CardlistContent.class));
    }

    public static SeeAlsoFragment createFragment(final CardlistContent [] contentInfos, final String title) {
        final SeeAlsoFragment fragment = new SeeAlsoFragment();
        final PresentersFactoryImpl presenterFactory = new PresentersFactoryImpl();
        final Bundle bundle = new Bundle();

        // A null array fails here, before anything is written to the bundle.
        Assert.assertNotNull(contentInfos);
        PersistCache.writeToArgs(contentInfos, bundle, CardlistContent.class, "key_content_infos");

        bundle.putString("title", title);
        // The factory goes into the same bundle as the content, so both are kept with the
        // arguments.
        bundle.putSerializable("KEY_PRESENTER_FACTORY", presenterFactory);
        fragment.setArguments(bundle);
        return fragment;
    }
}
