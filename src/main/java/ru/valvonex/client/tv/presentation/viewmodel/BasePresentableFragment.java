/*
 * Base fragment that builds its presenter from its arguments and ties it to the fragment
 * lifecycle. init packs the app version, a serialized VersionInfo and a serializable presenter
 * factory into the argument bundle, and onCreate reads the same keys back and asks the factory for
 * the presenter. onCreateView inflates the subclass layout through data binding and hands the
 * binding to the subclass, while onStart, onStop and onDestroy forward to the presenter, with
 * onDestroy dropping both references.
 */
package ru.valvonex.client.tv.presentation.viewmodel;

import android.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

import ru.valvonex.client.activity.MainActivity;
import ru.valvonex.client.tv.presentation.presenter.base.FragmentPresenter;
import ru.valvonex.client.tv.presentation.presenter.base.FragmentPresenterFactory;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.VersionInfo;

@Deprecated
public abstract class BasePresentableFragment<P extends FragmentPresenter, VB extends ViewDataBinding> extends Fragment {
    public VB mLayoutBinding;
    public P mPresenter;

    public interface ArgumentsSetter extends Serializable {
        void setArguments(Bundle arguments);
    }

    /**
     * Must be called before onCreate, which reads these keys; the setter receives the same bundle
     * before it is stored, so it can add entries of its own.
     */
    public final Fragment init(int appVersion, VersionInfo versionInfo, FragmentPresenterFactory<P> presenterFactory, ArgumentsSetter argumentsSetter) {
        Bundle args = new Bundle();
        args.putInt("app_version", appVersion);
        args.putByteArray("version_info", Serializer.toBytes(VersionInfo.class, versionInfo));
        args.putSerializable("presenter_factory", presenterFactory);
        argumentsSetter.setArguments(args);
        setArguments(args);
        return this;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        FragmentPresenterFactory<P> factory = (FragmentPresenterFactory) args.getSerializable("presenter_factory");
        this.mPresenter = factory.create(args.getInt("app_version"), Serializer.read(args.getByteArray("version_info"), VersionInfo.class), args);
    }

    public abstract void onCreateView(VB vb);

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mLayoutBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        onCreateView(this.mLayoutBinding);
        return this.mLayoutBinding.getRoot();
    }

    public void onStart() {
        super.onStart();
        // The hosting activity must be a MainActivity, or this cast throws ClassCastException.
        this.mPresenter.start((MainActivity) getActivity());
    }

    public void onStop() {
        this.mPresenter.stop();
        super.onStop();
    }

    public void onDestroy() {
        this.mPresenter.destroy();
        this.mPresenter = null;
        this.mLayoutBinding = null;
        super.onDestroy();
    }

    /**
     * True before onCreate has made the presenter, before the layout is inflated, and again after
     * onDestroy clears both references.
     */
    public final boolean isOnBackground() {
        return this.mPresenter == null || this.mLayoutBinding == null;
    }

    public abstract int getLayoutId();
}
