/*
 * Supplies the person page with a name, English name, bio excerpt, portrait and full bio text
 * taken from one Person. A Person opened from a URL scheme starts out incomplete. loadPersonInfo
 * then sends model message 3031 with the person's id, and the 3032 reply fills in the same Person,
 * sets mIsPersonInfoReady and calls the registered listener. Any other Person counts as ready at
 * once.
 */
package ru.valvonex.client.material.presenterimpl.personpage;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.client.material.presenter.personpage.PersonPagePresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class PersonPagePresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements
        Handler.Callback, PersonPagePresenter {
    private final Person mPerson;
    /**
     * Set only by the first matching 3032 reply. From then on, setOnPersonInfoReadyListener stops
     * storing new listeners.
     */
    private final AtomicBoolean mIsPersonInfoReady = new AtomicBoolean();
    private OnPersonInfoReadyListener mListener;

    public PersonPagePresenterImpl(Person person) {
        mPerson = person;
    }

    @Override
    public void setOnPersonInfoReadyListener(OnPersonInfoReadyListener listener) {
        if (mPerson != null && mPerson.isOpenFromUrlScheme && !mIsPersonInfoReady.get()) {
            mListener = listener;
        }
    }

    @Override
    public boolean isPersonInfoReady() {
        return mPerson != null && (!mPerson.isOpenFromUrlScheme || mIsPersonInfoReady.get());
    }

    @Override
    public void loadPersonInfo() {
        // A ready person with a listener is reported straight away. Otherwise message 3031 is
        // sent, which also happens for a ready person with no listener set.
        if (isPersonInfoReady() && mListener != null) {
            mListener.onPersonInfoReady();
        } else if (mPerson != null) {
            sendModelMessage(3031, mPerson.id);
        }
    }

    @Override
    public String getCurrentPageGrootName() {
        return "person";
    }

    @Override
    public void onReadMoreClick(View view) {
        ViewCompat.setTransitionName(view, "text_transition" + mPerson.name);
        showText(mPerson.name, Html.fromHtml(mPerson.bio).toString(), view);
    }

    @Override
    public void loadPortrait(ApplyImageToViewCallback callback) {
        ImageFetcher.getInstance().loadImage(mPerson.getAvatar(), callback);
    }

    @Override
    public String getName() {
        return mPerson != null ? mPerson.name : null;
    }

    @Override
    public String getEngName() {
        return mPerson != null ? mPerson.eng_title : null;
    }

    @Override
    public String getShortBio() {
        String shortBio = null;
        if (mPerson != null) {
            String bio = mPerson.bio;
            if (!TextUtils.isEmpty(bio)) {
                final int startIndex;
                final int endIndex;

                // The first <p> counts only if the first </p> comes after it. For example, "<p>Hi
                // &amp; bye</p>" gives startIndex 0 and endIndex 15, so substring(3, 15) is "Hi
                // &amp; bye", which Html.fromHtml turns into "Hi & bye".
                if (((startIndex = bio.indexOf("<p>")) != -1)
                        && ((endIndex = bio.indexOf("</p>")) != -1)
                        && endIndex > startIndex) {
                    shortBio = Html.fromHtml(bio.substring(startIndex + 3, endIndex)).toString();
                } else {
                    shortBio = removeTagsFromString(bio);
                    // Without such a pair, the tag-stripped text is cut to 300 characters plus an
                    // ellipsis, so any text of 300 or more characters ends up 301 long.
                    if (shortBio.length() >= 300) {
                        shortBio = shortBio.substring(0, Math.min(300, shortBio.length())) + "…";
                    }
                }
            }
        }
        return shortBio;
    }

    // Deletes every span from '<' up to the next '>'.
    private static String removeTagsFromString(String text) {
        // For example, "a<b>c</b>d" becomes "acd". A '<' with no '>' after it ends the loop and
        // stays in place, as in "x < y".
        final StringBuilder builder = new StringBuilder(text);
        int tagStart = 0;
        while (tagStart != -1) {
            tagStart = builder.indexOf("<");
            final int tagEnd = builder.indexOf(">", tagStart);
            if (tagStart != -1 && tagEnd != -1) {
                builder.delete(tagStart, tagEnd + 1);
            } else {
                break;
            }
        }
        return builder.toString();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3032:
                // The reply's person id arrives in arg1. Replies for another id, or for a person
                // not opened from a URL scheme, are ignored.
                if (mPerson != null && mPerson.isOpenFromUrlScheme && mPerson.id == msg.arg1) {
                    // compareAndSet lets only the first matching reply copy fields into mPerson,
                    // while the listener below is called on every matching reply.
                    if (mIsPersonInfoReady.compareAndSet(false, true)) {
                        final Person tempPerson = (Person) msg.obj;
                        mPerson.bio = tempPerson.bio;
                        mPerson.eng_title = tempPerson.eng_title;
                        mPerson.name = tempPerson.name;
                        mPerson.portrait = tempPerson.portrait;
                        mPerson.videos = tempPerson.videos;
                    }
                    if (mListener != null) {
                        mListener.onPersonInfoReady();
                    }
                }
                break;
        }
        return false;
    }
}
