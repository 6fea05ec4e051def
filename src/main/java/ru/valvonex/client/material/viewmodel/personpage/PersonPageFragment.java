/*
 * Shows a person's page: a bio header with name, English name, short bio, portrait and a progress
 * indicator is placed above the base class's list of the person's videos. The Person travels
 * through the fragment arguments under "key_person". createFragment writes it there, and both
 * presenters read it back: the page presenter in getPresenter, the videos presenter in
 * beforeTransition. Person info is requested each time the presenter starts. onPersonInfoReady
 * moves its work onto the UI thread and refreshes the header, the portrait and the title. The
 * portrait is loaded in onStartInner and released in onStopInner.
 */
package ru.valvonex.client.material.viewmodel.personpage;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MaterialPersonFragmentBinding;
import ru.valvonex.client.databinding.PersonBioLayoutBinding;
import ru.valvonex.client.material.presenter.personpage.PersonPagePresenter;
import ru.valvonex.client.material.presenter.personpage.PersonPagePresenterFactory;
import ru.valvonex.client.material.presenter.personpage.PersonPageVideosPresenter;
import ru.valvonex.client.material.presenterimpl.personpage.PersonPagePresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.collectionspage.BaseCollectionsPageFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ViewUtils;

public final class PersonPageFragment extends BaseCollectionsPageFragment<PersonPagePresenter, MaterialPersonFragmentBinding>
        implements PersonPagePresenter.OnPersonInfoReadyListener {

    /**
     * Header binding, created in getFirstExtraViews and set to null in onDestroy; applyAvatar and
     * unapplyAvatar use it without a null check, so it must exist when they run.
     */
    private PersonBioLayoutBinding mPersonBioLayoutBinding;
    /**
     * Progress view inside the header, visible only while the person info is not ready.
     */
    private View mProgress;

    @Override
    protected final int getLayoutId() {
        return 2131558610;
    }

    @Override
    protected final void beforeTransition(Context context, MaterialPersonFragmentBinding materialPersonFragmentBinding, Bundle bundle) {
        // The videos presenter gets the same Person the page presenter was built from, read from
        // the arguments under the shared key.
        super.beforeTransition(context, materialPersonFragmentBinding, bundle);

        ((PersonPageVideosPresenter) mCollectionsPresenter).setPerson(PersistCache.readFromArgs(getArguments(), "key_person", Person.class));
    }

    @Override
    protected final PersonPagePresenter getPresenter(final Serializable factory, Bundle arguments) {
        final PersonPagePresenterFactory factory2 = (PersonPagePresenterFactory) factory;
        // The factory arrives as a Serializable and is cast back; initPresenters receives it
        // before the page presenter is requested from it.
        initPresenters(factory2);
        return factory2.getPersonPagePresenter(PersistCache.readFromArgs(arguments, "key_person", Person.class));
    }

    @Override
    protected final Toolbar onProvideToolbar(MaterialPersonFragmentBinding binding) {
        return binding.toolBar;
    }

    public static PersonPageFragment createFragment(final Person person) {
        final PersonPageFragment personPageFragment = new PersonPageFragment();
        final PersonPagePresenterFactory factory = new PersonPagePresenterFactoryImpl();
        // The Person is written into the same bundle that init returns, so the presenters can read
        // it later from the fragment's arguments.
        final Bundle bundle = personPageFragment.init(factory);
        PersistCache.writeToArgs(person, bundle, Person.class, "key_person");
        personPageFragment.setArguments(bundle);
        return personPageFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and cleared in onDestroy, so callbacks stop reaching the fragment once
        // it is destroyed.
        mPresenter.setOnPersonInfoReadyListener(this);
    }

    @Override
    protected final void onStartPresenter(boolean screenPresenterRecreated) {
        super.onStartPresenter(screenPresenterRecreated);
        mPresenter.loadPersonInfo();
    }

    @Override
    protected final List<View> getFirstExtraViews(Context context) {
        final List<View> firstViews = super.getFirstExtraViews(context);
        final LayoutInflater layoutInflater = LayoutInflater.from(mLayoutBinding.mRoot.getContext());
        // Inflated without a parent and not attached; the base class receives the root through the
        // returned list, and a null binding or root leaves the list unchanged.
        mPersonBioLayoutBinding = DataBindingUtil.inflate(layoutInflater, 2131558665, null, false);
        if (mPersonBioLayoutBinding != null) {
            // Fills the header from whatever the presenter holds now; onPersonInfoReady fills it
            // again once the info arrives.
            applyPersonBio();
            View root = mPersonBioLayoutBinding.getRoot();
            if (root != null) {
                // mProgress must be assigned before updateProgress reads it.
                mProgress = root.findViewById(R.id.progress_bar);
                updateProgress();
                firstViews.add(root);
            }
        }
        return firstViews;
    }

    private void updateProgress() {
        boolean visible = !mPresenter.isPersonInfoReady();
        ViewUtils.setViewVisible(mProgress, visible, View.GONE);
    }

    @Override
    protected final void onStartInner(final boolean screenPresentersCreated) {
        super.onStartInner(screenPresentersCreated);
        applyAvatar();
    }

    private void applyAvatar() {
        Resources res = mPersonBioLayoutBinding.getRoot().getResources();

        // The requested size and default drawable are set on the callback before it is handed to
        // the presenter.
        final int width = res.getDimensionPixelSize(2131166273);
        final int height = res.getDimensionPixelSize(2131166272);

        ApplyImageToViewCallback callback = new ApplyImageToViewCallback(mPersonBioLayoutBinding.portraitView);
        callback.initSizes(width, height);
        callback.mDefaultDrawableResId = 2131231348;

        mPresenter.loadPortrait(callback);
        // The shared-element transition name is set on the portrait so the transition can match
        // it.
        ViewCompat.setTransitionName(mPersonBioLayoutBinding.portraitView, mTransitionSharedElementName);
    }

    private void unapplyAvatar() {
        ApplyImageToViewCallback.clearBitmapAndRecycle(mPersonBioLayoutBinding.portraitView);
    }

    @Override
    protected final void onStopInner(boolean screenPresentersDestroyed) {
        super.onStopInner(screenPresentersDestroyed);
        // The portrait bitmap is released on each stop and loaded again on the next start by
        // applyAvatar.
        unapplyAvatar();
    }

    private void applyPersonBio() {
        final String engName = mPresenter.getEngName();
        final String bio = mPresenter.getShortBio();

        mPersonBioLayoutBinding.name.setText(mPresenter.getName());
        // An empty value skips both the text and the visibility change, leaving the view as
        // inflated or as set by an earlier call.
        if (!TextUtils.isEmpty(engName)) {
            mPersonBioLayoutBinding.nameEng.setText(engName);
            ViewUtils.setViewVisible(mPersonBioLayoutBinding.nameEng, true, View.GONE);
        }
        if (!TextUtils.isEmpty(bio)) {
            mPersonBioLayoutBinding.bioTextView.setText(bio);
            ViewUtils.setViewVisible(mPersonBioLayoutBinding.bioLayout, true, View.GONE);
        }
        // Passes the bio text view to the presenter on click; each call to applyPersonBio replaces
        // the earlier listener.
        mPersonBioLayoutBinding.bioLayout.setOnClickListener(view -> mPresenter.onReadMoreClick(this.mPersonBioLayoutBinding.bioTextView));

    }

    @Override
    protected final CharSequence getTitleText() {
        // The person's name is trimmed to a limit read from an integer resource.
        return ViewUtils.trimToolbarTitle(1, mPresenter.getName(), getResources().getInteger(2131427361));
    }

    @Override
    protected final void onApplyActionBar(ActionBar supportActionBar) {
        super.onApplyActionBar(supportActionBar);
        supportActionBar.setTitle(ViewUtils.trimToolbarTitle(1, mPresenter.getName(), getResources().getInteger(2131427361)));
        mLayoutBinding.toolBar.setNavigationIcon(2131231139);
    }

    @Override
    protected final RecyclerView getCollectionsRecyclerView() {
        return mLayoutBinding.filmsRecyclerView;
    }

    @Override
    public final void onDestroy() {
        // The listener is cleared and the header binding dropped before the base class tears down.
        mPresenter.setOnPersonInfoReadyListener(null);
        mPersonBioLayoutBinding = null;
        super.onDestroy();
    }

    @Override
    public final void reloadPage() {
        // A reload is only possible once the collections presenter exists.
        if (mCollectionsPresenter != null) {
            ((PersonPageVideosPresenter) mCollectionsPresenter).loadPersonVideos();
        }
    }

    @Override
    public final void onPersonInfoReady() {
        // All view updates happen inside the block posted to the UI thread, whatever thread
        // reports readiness.
        BaseUtils.runOnUiThread(() -> {
            updateProgress();
            if (mPersonBioLayoutBinding != null) {
                applyPersonBio();
                // The portrait is cleared and requested again so it reflects the info just loaded.
                unapplyAvatar();
                applyAvatar();
            }
            final CharSequence titleText = getTitleText();
            // The title is set only when an action bar is present and the title is not null.
            if(mSupportActionBar!=null && (titleText != null)) {
                mSupportActionBar.setTitle(titleText);
            }
        });
    }
}
