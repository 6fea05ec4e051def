/*
 * Root fragment type for these screens. Its back-press handler is final and always returns false.
 */
package ru.valvonex.client.material.viewmodel;

import androidx.fragment.app.Fragment;

import ru.valvonex.tools.view.interfaces.BackPressHandler;

public class BaseViewModelFragment extends Fragment implements MainActivityViewModel, BackPressHandler {
    @Override
    public final boolean handleBackPressed() {
        return false;
    }
}
