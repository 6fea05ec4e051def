/*
 * Holds the directors and actors of one content card and serves them to the view by position. The
 * pack starts empty and is replaced when a handler message delivers a loaded one. When that
 * message arrives, the pack is swapped in, the loaded flag is set and every registered listener is
 * told, so later count, name and avatar calls see the new data. Clicks on a valid position open
 * that person through the base class, and sendGrootEvent reports an artists click once version
 * info is available.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;

import ru.valvonex.client.material.listeners.PersonsLoadedListener;
import ru.valvonex.client.material.presenter.filmserialcard.CreatorsPresenter;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CreatorsPack;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.cardcontent.GrootArtistsClick;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

final class CreatorsPresenterImpl extends BaseFilmSerialCardContentPresenter implements Handler.Callback, CreatorsPresenter {

    /**
     * Keeps listeners in insertion order, and a listener added twice is notified once.
     * Notification happens only when the load message arrives, so a listener added afterwards
     * should check isCreatorsLoaded.
     */
    private final Collection<PersonsLoadedListener> mCreatorsLoadedListeners = new LinkedHashSet<PersonsLoadedListener>();

    /**
     * Volatile so that a read from another thread sees the value written in handleMessage.
     */
    private volatile boolean mIsCreatorsLoaded = false;

    /**
     * Starts as a fresh pack so the getters never dereference null before loading. They treat a
     * null array as zero entries.
     */
    private CreatorsPack mCreatorsPack = new CreatorsPack();

    CreatorsPresenterImpl(IContent content, GrootContentContext grootContentContext) {
        super(content, grootContentContext);
    }

    @Override
    public final boolean isCreatorsLoaded() {
        return mIsCreatorsLoaded;
    }

    @Override
    public final int getDirectorsCount() {
        return mCreatorsPack.directors != null ? mCreatorsPack.directors.length : 0;
    }

    @Override
    public final int getActorsCount() {
        return mCreatorsPack.actors != null ? mCreatorsPack.actors.length : 0;
    }

    @Override
    public final String getDirectorName(int pos) {
        // A position at or past the end yields null instead of throwing.
        return mCreatorsPack.directors != null && pos < mCreatorsPack.directors.length ? mCreatorsPack.directors[pos].name : null;
    }

    @Override
    public final String getActorName(int pos) {
        return mCreatorsPack.actors != null && pos < mCreatorsPack.actors.length ? mCreatorsPack.actors[pos].name : null;
    }

    @Override
    public final String getDirectorNameOriginal(int pos) {
        return mCreatorsPack.directors != null && pos < mCreatorsPack.directors.length ? mCreatorsPack.directors[pos].eng_title : null;
    }

    @Override
    public final String getActorNameOriginal(int pos) {
        return mCreatorsPack.actors != null && pos < mCreatorsPack.actors.length ? mCreatorsPack.actors[pos].eng_title : null;
    }

    @Override
    public final void loadDirectorAvatarDrawable(int pos, ApplyImageToViewCallback callback) {
        if (mCreatorsPack.directors != null && pos < mCreatorsPack.directors.length) {
            // For a position past the end nothing is loaded and the callback is never called, so
            // the caller must not wait on it.
            ImageFetcher.getInstance().loadImage(mCreatorsPack.directors[pos].getAvatar(), callback);
        }
    }

    @Override
    public final void loadActorAvatarDrawable(int pos, ApplyImageToViewCallback callback) {
        if (mCreatorsPack.actors != null && pos < mCreatorsPack.actors.length) {
            ImageFetcher.getInstance().loadImage(mCreatorsPack.actors[pos].getAvatar(), callback);
        }
    }

    @Override
    public final void onDirectorClick(int pos, View view) {
        // Unlike the getters, the click handlers also reject negative positions, so a stray click
        // is ignored.
        if (mCreatorsPack.directors != null && pos >= 0 && pos < mCreatorsPack.directors.length) {
            showPerson(mCreatorsPack.directors[pos], view);
        }
    }

    @Override
    public final void onActorClick(int pos, View view) {
        if (mCreatorsPack.actors != null && pos >= 0 && pos < mCreatorsPack.actors.length) {
            showPerson(mCreatorsPack.actors[pos], view);
        }
    }

    @Override
    public final void addCreatorsLoadedListener(PersonsLoadedListener creatorsLoadedListener) {
        if (creatorsLoadedListener != null) {
            mCreatorsLoadedListeners.add(creatorsLoadedListener);
        }
    }

    @Override
    public final void removeCreatorsLoadedListener(PersonsLoadedListener creatorsLoadedListener) {
        mCreatorsLoadedListeners.remove(creatorsLoadedListener);
    }

    @Override
    public final void clearCreatorsLoadedListeners() {
        mCreatorsLoadedListeners.clear();
    }

    @Override
    public final void sendGrootEvent() {
        // Tracking waits until the base class supplies the app version and version info, since the
        // event needs the subsite id.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                GrootHelper.trackGroot(new GrootArtistsClick(appVersion, versionInfo.subsite_id, getGrootContentContext(), mContent.hasReviews(), mContent.hasTrailer()));
            }
        });
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // The base class handles its own messages first; this class only adds the creators case.
        super.handleMessage(msg);
        switch (msg.what) {
            // content creators loaded
            case 1052:
                // msg.obj must be a CreatorsPack or the cast throws. The pack is replaced before
                // the flag is set and listeners run, so they read the new data.
                mCreatorsPack = (CreatorsPack) msg.obj;
                mIsCreatorsLoaded = true;
                for (PersonsLoadedListener listener : mCreatorsLoadedListeners) {
                    listener.onPersonsLoaded();
                }
                break;
            default:
                break;
        }
        // Returning false lets the Handler also run its own handleMessage for this message.
        return false;
    }

}
