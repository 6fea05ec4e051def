/*
 * Screen that lets the user pick between two posters, a boy picture on the left and a girl picture
 * on the right, and forwards each click and back press to an injected presenter. The presenter is
 * built with child settings read from the fragment arguments. It is bound when the view attaches
 * and drives the screen back through the image and title callbacks. Lifecycle hooks start it on
 * start and dispose it on stop.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching

import android.widget.ImageView

import androidx.databinding.ViewDataBinding

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.FragmentChooseGenderBinding
import ru.valvonex.client.tv.di.profilewatching.ChooseGenderModule
import ru.valvonex.client.tv.di.profilewatching.DaggerChooseGenderComponent
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseGenderPresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.ChooseGenderView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.utils.ResourceUtils

class ChooseGenderFragment : BaseTvFragment<ViewDataBinding>(), ChooseGenderView, BackPressHandler {

    @Inject
    lateinit var mChooseGenderPresenter: ChooseGenderPresenter

    override fun initializeDaggerComponent() {
        // Child settings are read from the arguments under this key and handed to the module, so
        // the presenter works on the data the caller passed in.
        val data = PersistCache.readFromArgs(arguments, "key_child_data",
                ChildSettingsData::class.java)
        DaggerChooseGenderComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .chooseGenderModule(ChooseGenderModule(data)).build().inject(this)
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_choose_gender
    }

    override fun onCreateView(binding: ViewDataBinding) {
        val binding = binding as FragmentChooseGenderBinding
        (mLayoutBinding as FragmentChooseGenderBinding).leftPoster.setOnClickListener { mChooseGenderPresenter.onLeftPosterClicked() }
        (mLayoutBinding as FragmentChooseGenderBinding).rightPoster.setOnClickListener { mChooseGenderPresenter.onRightPosterClicked() }
        // Initialization runs after both click listeners are wired, with no saved state passed.
        mChooseGenderPresenter.initialize(null)
    }

    override fun handleBackPressed(): Boolean {
        mChooseGenderPresenter.onBackPressed()
        // Returning true reports the back press as consumed; the presenter decides what happens
        // next.
        return true
    }

    override fun onAttachView() {
        mChooseGenderPresenter.bind(this)
    }

    override fun onDetachView() {
        // Detaching only clears the presenter's bound flag; the presenter itself is not released
        // here.
        mChooseGenderPresenter.mIsBinded = false
    }

    override fun onStartInner() {
        mChooseGenderPresenter.onStart()
    }

    override fun onStopInner() {
        // Stopping disposes the presenter, and onStart is called on it again at the next start.
        mChooseGenderPresenter.dispose()
    }

    override fun setLeftImage() {
        val imageView = (mLayoutBinding as FragmentChooseGenderBinding).leftPoster.imageView
        imageView.setImageDrawable(ResourceUtils.getDrawable(requireContext(), R.drawable.am_nyam_boy))
        // FIT_CENTER scales the whole picture into the poster without cropping it.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun setRightImage() {
        val imageView = (mLayoutBinding as FragmentChooseGenderBinding).rightPoster.imageView
        imageView.setImageDrawable(ResourceUtils.getDrawable(requireContext(), R.drawable.am_nyam_girl))
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun setRightTitle(title: String?) {
        (mLayoutBinding as FragmentChooseGenderBinding).rightPoster.setTitle(title)
    }

    override fun setLeftTitle(title: String?) {
        (mLayoutBinding as FragmentChooseGenderBinding).leftPoster.setTitle(title)
    }
}
