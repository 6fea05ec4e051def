/*
 * Shows the settings screen: the parental PIN rows, a profiles block and switches for player
 * no-cache, stereo-only sound and profiles. Dagger injects SettingsPresenter. The fragment binds
 * to it on attach, initializes it and wires the PIN rows when the view is created, and calls
 * onStart and dispose around start and stop. The presenter pushes state back through the
 * SettingsView setters. Each switch setter removes its listener, applies the state, then
 * reattaches the listener, so that a value set in code is not reported back as a user change.
 */
package ru.valvonex.client.tv.ui.fragment.settings

import ru.valvonex.client.appcore.AppComponentHolder
import android.view.View

import javax.inject.Inject

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentSettingsScreenBinding
import ru.valvonex.client.tv.di.profile.settings.DaggerSettingsComponent
import ru.valvonex.client.tv.presentation.presenter.settings.SettingsPresenter
import ru.valvonex.client.tv.presentation.view.SettingsView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.utils.ViewUtils

class SettingsFragment : BaseTvFragment<FragmentSettingsScreenBinding>(), SettingsView {

    override fun getLayoutID(): Int = R.layout.fragment_settings_screen

    @Inject
    lateinit var mPresenter: SettingsPresenter

    override fun initializeDaggerComponent() {
        DaggerSettingsComponent
                .builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .build()
                .inject(this)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    override fun onCreateView(binding: FragmentSettingsScreenBinding) {
        // The non-null assertion throws if the fragment has no context at this point.
        setTitle(context!!.getString(R.string.settings_feature_title))

        // initialize runs before the click listeners are set, so any state it pushes does not
        // depend on them.
        mPresenter.initialize()

        with(binding) {
            enterPinSettings.setOnClickListener { mPresenter.onSetOrChangePinClicked() }
            enablePinSettings.setOnClickListener { mPresenter.onEnablePinClicked() }
        }
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun setPlayerNoCacheSwitcher(checked: Boolean) {
        val uikitSwitcher = mLayoutBinding.playerNoCacheSwitch.switcher.apply {
            // The listener is cleared first so that setChecked cannot call
            // onPlayerNoCacheCheckedChanged for a value the presenter itself supplied.
            setOnCheckChangeListener(null)
            setChecked(checked, false)
        }
        uikitSwitcher.setOnCheckChangeListener { _, isChecked ->
            mPresenter.onPlayerNoCacheCheckedChanged(isChecked)
        }
    }

    override fun setOnlyStereoSoundSwitcher(checked: Boolean) {
        val uikitSwitcher = mLayoutBinding.onlyStereoSoundSwitch.switcher.apply {
            setOnCheckChangeListener(null)
            setChecked(checked, false)
        }
        uikitSwitcher.setOnCheckChangeListener { _, isChecked ->
            mPresenter.onOnlyStereoSoundCheckedChanged(isChecked)
        }
    }

    override fun setProfilesSwitcherEnabled(enabled: Boolean) {
        // This only enables or disables the switch. Its checked state is left as it was.
        mLayoutBinding.profilesSwitch.switcher.isEnabled = enabled
    }

    override fun setProfilesSwitcher(checked: Boolean) {
        val uikitSwitcher = mLayoutBinding.profilesSwitch.switcher.apply {
            setOnCheckChangeListener(null)
            setChecked(checked, false)
        }
        // The new checked value is ignored, because onProfilesCheckedChanged takes no argument.
        uikitSwitcher.setOnCheckChangeListener { _, _ -> mPresenter.onProfilesCheckedChanged() }
    }

    override fun setPinTitle(pinSet: Boolean, blockVisible: Boolean) {
        // The parental gate block and the enter-PIN row follow blockVisible. The enable-PIN row
        // below depends on pinSet alone. With pinSet true and blockVisible false, the first two
        // rows are hidden while that row is made visible.
        ViewUtils.setViewVisible(mLayoutBinding.parentalGateBlock, View.GONE, blockVisible)
        ViewUtils.setViewVisible(mLayoutBinding.enterPinSettings, View.GONE, blockVisible)

        val title = mLayoutBinding.enterPinSettings
        // The same row reads as change PIN once a PIN is set, and as enter PIN before that.
        title.title = if (pinSet) getString(R.string.change_parental_gate_pin)
        else getString(R.string.enter_parental_gate_pin)
        ViewUtils.setViewVisible(mLayoutBinding.enablePinSettings, View.GONE, pinSet)
    }

    override fun showProfilesBlock() {
        with(mLayoutBinding) {
            ViewUtils.setViewVisible(profilesTitle, true)
            ViewUtils.setViewVisible(profilesSwitch, true)
        }
    }

    override fun hideProfilesBlock() {
        with(mLayoutBinding) {
            ViewUtils.setViewVisible(profilesTitle, false)
            ViewUtils.setViewVisible(profilesSwitch, false)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = SettingsFragment()
    }
}
