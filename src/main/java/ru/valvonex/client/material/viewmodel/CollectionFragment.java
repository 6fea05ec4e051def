/*
 * Shows one collection as a fragment whose presenter is rebuilt from its argument bundle rather
 * than passed in directly. createFragment writes the collection info, its position, the content
 * context and a presenter factory into the arguments. getPresenter reads the same keys back and
 * asks the factory for the collection presenter, so both methods must agree on every key string.
 * On start, a fragment in the foreground also marks "collection" as the current block.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import java.io.Serializable;

import ru.valvonex.client.databinding.MaterialFilmSerialCardSeeAlsoLayoutBinding;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.CollectionPresenterFactory;
import ru.valvonex.client.material.presenterimpl.filmserialcard.PresentersFactoryImpl;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.utils.Assert;

public final class CollectionFragment extends BaseCollectionFragment {

    /**
     * The position is stored as given, with no range check, and handed unchanged to the presenter
     * factory later.
     */
    public static CollectionFragment createFragment(final CollectionInfo collectionInfo,
                                                    final int position,
                                                    final GrootContentContext contentContext) {
        final CollectionFragment fragment = new CollectionFragment();

        // The factory is stored as a plain Serializable, but getPresenter casts it to
        // CollectionPresenterFactory. Any object stored here must implement that interface, or the
        // cast throws ClassCastException.
        final Serializable presenterFactory = new PresentersFactoryImpl();

        final Bundle b = new Bundle();
        // Only the collection info is asserted non-null; the content context is written without a
        // check.
        Assert.assertNotNull(collectionInfo);
        PersistCache.writeToArgs(collectionInfo, b, CollectionInfo.class, "collection_infos");
        b.putInt("collection_position", position);
        PersistCache.writeToArgs(contentContext, b, GrootContentContext.class, "key_groot_content_context");
        b.putSerializable("KEY_PRESENTER_FACTORY", presenterFactory);

        fragment.setArguments(b);

        return fragment;
    }

    @Override
    protected final ActivityPresenter getPresenter(final Serializable factory, final Bundle arguments) {
        final CollectionPresenterFactory converter = (CollectionPresenterFactory) factory;
        // Each key read here must match the key written in createFragment, or the value comes back
        // missing.
        final CollectionInfo collectionInfo = PersistCache.readFromArgs(arguments, "collection_infos", CollectionInfo.class);
        // Bundle.getInt returns 0 when the key is absent, so a missing position silently becomes
        // the first item.
        final int position = arguments.getInt("collection_position");
        final GrootContentContext contentContext = PersistCache.readFromArgs(arguments, "key_groot_content_context", GrootContentContext.class);
        return converter.getCollectionPresenter(collectionInfo, position, contentContext);
    }

    @Override
    protected final void onStartInner(final boolean backFromBackStack) {
        super.onStartInner(backFromBackStack);
        // The current block id is only changed while the fragment is not in the background, so a
        // hidden fragment cannot overwrite another screen's block.
        if (!isOnBackground()) {
            GrootHelper.setCurrentBlockId("collection");
        }
    }

    @Override
    protected final void beforeTransition(final Context context, final MaterialFilmSerialCardSeeAlsoLayoutBinding layoutBinding, final Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);
    }

}
