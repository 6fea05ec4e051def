/*
 * Base for settings list adapters in which every row uses one item layout and SettingItemBinding,
 * while subclasses fill rows by position. The two listener bases keep the presenter, and for
 * clicks a popup anchor view, so row listeners can pass events to the presenter without holding
 * the binding.
 */
package ru.valvonex.client.material.viewmodel.settings.adapters;

import android.view.View;
import android.widget.CompoundButton;

import ru.valvonex.client.databinding.SettingItemBinding;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;

public abstract class BaseSettingsAdapter<P extends ActivityPresenter>
        extends BasePresentableAdapter<P, SettingItemBinding> {

    public BaseSettingsAdapter(final P presenter) {
        super(presenter);
    }

    @Override
    protected final int getLayoutId() {
        // Final, so every subclass shares this row layout and its SettingItemBinding fields.
        return 2131558696;
    }

    protected abstract class BaseSettingItemOnClickListener
            implements View.OnClickListener {

        protected final P mPresenter;
        /**
         * View the presenter places a popup against, taken from the row when it was bound.
         */
        protected final View mPopupAnchorView;

        protected BaseSettingItemOnClickListener(final P presenter, final View popupAnchorView) {
            mPresenter = presenter;
            mPopupAnchorView = popupAnchorView;
        }
    }

    protected abstract class BaseSettingItemOnCheckedListener
            implements CompoundButton.OnCheckedChangeListener {

        protected final P mPresenter;

        protected BaseSettingItemOnCheckedListener(final P presenter) {
            mPresenter = presenter;
        }
    }
}
