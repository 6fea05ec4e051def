/*
 * Shows a one-field form whose title, subtitle, hint and button text depend on an int screen type
 * from the arguments, and passes all input to an injected StatementPresenter. The type is read
 * during injection and given to the Dagger module, so the presenter built there is tied to it.
 * Field edits and button clicks go to the presenter, setOldCredentials lets it fill the field, and
 * the presenter is bound and unbound with the view and disposed on stop.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.statement;

import ru.valvonex.client.R;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.databinding.FragmentSimpleFieldBinding;
import ru.valvonex.client.tv.di.statement.send.DaggerStatementComponent;
import ru.valvonex.client.tv.di.statement.send.StatementModule;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.send.StatementPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.send.StatementView;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseSimpleFieldFragment;
import ru.valvonex.client.utils.RxViewUtils;

public final class StatementFragment extends BaseSimpleFieldFragment implements StatementView {
    /**
     * Stores the type under the "type" key that initializeDaggerComponent reads back; a fragment
     * created without these arguments would fail there on a null Bundle.
     */
    public static Fragment newInstance(int type) {
        final Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Fragment fragment = new StatementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject public StatementPresenter mStatementPresenter;
    @Inject public RxViewUtils mRxViewUtils;

    private int mScreenType;

    @Override
    public void onCreateView(FragmentSimpleFieldBinding layoutBinding) {
        super.onCreateView(layoutBinding);

        // Runs after super.onCreateView so the base class handles the binding first; each text
        // change goes to the presenter, and each press of the action button asks it to save.
        mRxViewUtils.textChanges(getField()).subscribe(s -> mStatementPresenter.onFieldTextChange(s));
        RxViewUtils.clicks(getActionButton()).subscribe(o -> mStatementPresenter.saveCredentials());
    }

    @Override
    public void initializeDaggerComponent() {
        // mScreenType is set only here; the name getters below read it, and before this runs they
        // see 0 and pick the second string of each pair.
        mScreenType = getArguments().getInt("type");
        DaggerStatementComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .statementModule(new StatementModule(mScreenType))
                .build()
                .inject(this);
    }

    @Override
    public void setOldCredentials(String oldValue) {
        getField().setText(oldValue);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStatementPresenter.initialize(null);
    }

    @Override
    public void onAttachView() {
        mStatementPresenter.bind(this);
    }

    @Override
    public void onDetachView() {
        mStatementPresenter.unbind();
    }

    @Override
    public void onStopInner() {
        mStatementPresenter.dispose();
    }

    @Override
    public int getTitleName() {
        // Type 1 selects the first string of each pair; any other value, including the default 0,
        // selects the second.
        return mScreenType == 1 ? R.string.statement : R.string.statement_2;
    }

    @Override
    public int getSubtitleName() {
        return mScreenType == 1 ? R.string.statement_3 : R.string.statement_4;
    }

    @Override
    public int getFieldHintName() {
        return mScreenType == 1 ? R.string.statement_5 : R.string.statement_6;
    }

    @Override
    public int getButtonName() {
        return mScreenType == 1 ? R.string.statement_7 : R.string.statement_8;
    }
}
