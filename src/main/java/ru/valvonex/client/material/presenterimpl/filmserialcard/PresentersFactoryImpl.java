/*
 * Builds the presenters for card, collection, text, login and profile screens from one class that
 * implements all their factory interfaces. Each getter constructs a fresh presenter on every call
 * and caches nothing. Most presenters get their arguments passed straight through. The film/serial
 * presenter and the two static helpers rebuild the content and its tracking context from a
 * fragment's argument Bundle through PersistCache. Film/serial presenters get a new repository
 * instance per call rather than a shared one.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.os.Bundle;

import ru.valvonex.client.material.listeners.OnBundleLoadListener;
import ru.valvonex.client.material.presenter.BundlePresenterFactory;
import ru.valvonex.client.material.presenter.CollectionPresenter;
import ru.valvonex.client.material.presenter.CollectionPresenterFactory;
import ru.valvonex.client.material.presenter.SeeAlsoPresenterFactory;
import ru.valvonex.client.material.presenter.TextPresenter;
import ru.valvonex.client.material.presenter.TextPresenterFactory;
import ru.valvonex.client.material.presenter.bundlepage.BundlePresenter;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenter;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenterFactory;
import ru.valvonex.client.material.presenter.filmserialcard.AwardsPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.AwardsPresenterFactory;
import ru.valvonex.client.material.presenter.filmserialcard.ContentDescriptionPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.ContentDescriptionPresenterFactory;
import ru.valvonex.client.material.presenter.filmserialcard.CreatorsPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.CreatorsPresenterFactory;
import ru.valvonex.client.material.presenter.filmserialcard.FilmSerialFragmentPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.FilmSerialFragmentPresenterFactory;
import ru.valvonex.client.material.presenter.filmserialcard.ReviewsPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.ReviewsPresenterFactory;
import ru.valvonex.client.material.presenter.filmserialcard.TrailersPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.TrailersPresenterFactory;
import ru.valvonex.client.material.presenter.loginbycode.LoginCodeConfirmationPresenter;
import ru.valvonex.client.material.presenter.loginbycode.LoginCodeConfirmationPresenterFactory;
import ru.valvonex.client.material.presenter.profilepage.StatementPresenter;
import ru.valvonex.client.material.presenter.profilepage.StatementPresenterFactory;
import ru.valvonex.client.material.presenterimpl.BundlePresenterImpl;
import ru.valvonex.client.material.presenterimpl.BundlesPresenterImpl;
import ru.valvonex.client.material.presenterimpl.TextPresenterImpl;
import ru.valvonex.client.material.presenterimpl.bundlespage.BundlesRepository;
import ru.valvonex.client.material.presenterimpl.enterpage.EnterPagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.loginbycode.LoginByCodeRepositoryImpl;
import ru.valvonex.client.material.presenterimpl.loginbycode.LoginCodeConfirmationPresenterImpl;
import ru.valvonex.client.material.presenterimpl.profilepage.StatementPresenterImpl;
import ru.valvonex.client.model.PaymentAwaiter;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;

public final class PresentersFactoryImpl implements CollectionPresenterFactory,
        SeeAlsoPresenterFactory,
        TextPresenterFactory,
        EnterPagePresenterFactory,
        AwardsPresenterFactory,
        CreatorsPresenterFactory,
        ReviewsPresenterFactory,
        TrailersPresenterFactory,
        FilmSerialFragmentPresenterFactory,
        ContentDescriptionPresenterFactory,
        StatementPresenterFactory,
        LoginCodeConfirmationPresenterFactory,
        BundlePresenterFactory {

    @Override
    public CollectionPresenter getCollectionPresenter( CollectionInfo collectionInfo,  int position,  GrootContentContext grootContentContext) {
        // A new presenter per call, so two screens showing the same collection do not share
        // loading state.
        return new CollectionPresenterImpl(collectionInfo, position, grootContentContext);
    }

    @Override
    public CollectionPresenter getSeeAlsoPresenter( String parentTitle,  CardlistContent[] elements) {
        return new SeeAlsoPresenterImpl(parentTitle, elements);
    }

    @Override
    public CollectionPresenter getBundlesPresenter( BundlesRepository bundlesRepository,  String screenTitle) {
        return new BundlesPresenterImpl(bundlesRepository, screenTitle);
    }

    @Override
    public TextPresenter getTextPresenter( String title,  String text) {
        return new TextPresenterImpl(title, text);
    }

    @Override
    public TrailersPresenter getTrailersPresenter( IContent content,  GrootContentContext grootContentContext) {
        return new TrailersPresenterImpl(content, grootContentContext);
    }

    @Override
    public CreatorsPresenter getCreatorsPresenter( IContent content,  GrootContentContext grootContentContext) {
        return new CreatorsPresenterImpl(content, grootContentContext);
    }

    @Override
    public AwardsPresenter getAwardsPresenter( IContent content,  GrootContentContext grootContentContext) {
        return new AwardsPresenterImpl(content, grootContentContext);
    }

    @Override
    public ReviewsPresenter getReviewsPresenter( IContent content,  GrootContentContext grootContentContext) {
        return new ReviewsPresenterImpl(content, grootContentContext);
    }

    @Override
    public EnterPagePresenter getEnterPagePresenter() {
        return new EnterPagePresenterImpl();
    }

    @Override
    public StatementPresenter getStatementPresenter() {
        return new StatementPresenterImpl();
    }

    @Override
    public FilmSerialFragmentPresenter getFilmSerialFragmentPresenter(Bundle bundle) {
        // Reads both the content and its context from the Bundle and gives the presenter its own
        // new repository, so disposing one card's queue check cannot affect another card.
        return new FilmSerialFragmentPresenterImpl(getContent(bundle), getGrootContentContext(bundle), new FilmSerialCardRepositoryImpl());
    }

    @Override
    public ContentDescriptionPresenter getContentDescriptionPresenter( IContent content,  GrootContentContext grootContentContext,  ActionParams actionParams, boolean playIfCanContent, boolean isFromDeepLink) {
        // Besides a fresh repository, this presenter receives the UserController and
        // PaymentAwaiter singletons, so all description presenters see the same user and payment
        // state.
        return new ContentDescriptionPresenterImpl(content, new FilmSerialCardRepositoryImpl(),
                grootContentContext, UserController.getInstance(), PaymentAwaiter.getInstance(), actionParams, playIfCanContent, isFromDeepLink);
    }

    @Override
    public LoginCodeConfirmationPresenter getLoginCodeConfirmationPresenter() {
        // Each confirmation presenter is paired with a new repository instance.
        return new LoginCodeConfirmationPresenterImpl(new LoginByCodeRepositoryImpl());
    }

    @Override
    public BundlePresenter getBundlePresenter( CollectionInfo bundleInfo,  int position,  GrootContentContext grootContentContext,  OnBundleLoadListener listener) {
        return new BundlePresenterImpl(bundleInfo, position, grootContentContext, listener);
    }


    /**
     * The concrete content class is read by name from the Bundle so that PersistCache can restore
     * the right subtype. Any failure to resolve it falls back to Content, and so does a missing
     * key, since Class.forName rejects null. Example: a Bundle holding only the content data is
     * read back as Content. The result is cast to IContent, so the stored class must implement it.
     */
    public static IContent getContent(final Bundle bundle) {
        Class<?> contentClass;
        try {
            contentClass = Class.forName(bundle.getString("key_content_class"));
        } catch (Exception ex) {
            contentClass = Content.class;
        }
        return (IContent) PersistCache.readFromArgs(bundle, "key_content_info", contentClass);
    }

    public static GrootContentContext getGrootContentContext(Bundle bundle) {
        // Unlike getContent there is no fallback here; the value is whatever PersistCache returns
        // for the key.
        return PersistCache.readFromArgs(bundle, "key_groot_content_context", GrootContentContext.class);
    }
}
