/*
 * Collection screen for bundles. createFragment builds arguments holding a new bundles repository,
 * the content context and a presenter factory. getPresenter reads the repository back from the
 * arguments, creates a new one when none is found, and asks the factory for a bundles presenter
 * titled from resources.
 */
package ru.valvonex.client.material.viewmodel;

import android.os.Bundle;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.CollectionPresenterFactory;
import ru.valvonex.client.material.presenterimpl.bundlespage.BundlesRepository;
import ru.valvonex.client.material.presenterimpl.collectionspage.CollectionsRepositoryFactory;
import ru.valvonex.client.material.presenterimpl.filmserialcard.PresentersFactoryImpl;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.content.GrootContentContext;

public final class BundlesFragment extends BaseCollectionFragment {

    @Override
    protected ActivityPresenter getPresenter(Serializable presenterFactory, Bundle arguments) {
        BundlesRepository helper = PersistCache.readFromArgs(arguments, KEY_BUNDLES_HELPER, BundlesRepository.class);
        // Falls back to a new repository when the arguments hold none under KEY_BUNDLES_HELPER.
        if (helper == null) {
            helper = new CollectionsRepositoryFactory().createBundlesRepository();
        }
        return ((CollectionPresenterFactory) presenterFactory).getBundlesPresenter(helper, getResources().getString(R.string.home_page_bundles_title));
    }

    public BundlesFragment() {
    }

    private static final String KEY_BUNDLES_HELPER = "bundles_info";

    public static BundlesFragment createFragment(GrootContentContext context) {
        final BundlesFragment bundlesFragment = new BundlesFragment();
        final PresentersFactoryImpl presentersFactory = new PresentersFactoryImpl();
        final Bundle args = new Bundle();
        final BundlesRepository helper = new CollectionsRepositoryFactory().createBundlesRepository();
        // Stored under the key that getPresenter reads back.
        PersistCache.writeToArgs(helper, args, BundlesRepository.class, KEY_BUNDLES_HELPER);
        PersistCache.writeToArgs(context, args, GrootContentContext.class, "key_groot_content_context");
        // The factory is stored as a Serializable in the arguments, which Android keeps with the
        // fragment when it is recreated.
        args.putSerializable("KEY_PRESENTER_FACTORY", presentersFactory);
        bundlesFragment.setArguments(args);
        return bundlesFragment;
    }
}
