/*
 * Drives the profile screen: taps on its views become events sent through fireEvent, and state
 * objects from the shared flows are drawn into ProfileScreenLayoutBinding. onViewCreated sets the
 * click listeners and tells the scroll view which views to watch. onStart attaches the visibility
 * listeners and the tile adapter and clears the visibility history; onStop detaches them and frees
 * the avatar bitmaps. The SubscriptionsTileState collector sets a flag that
 * ProfileScreenVisibilityListener checks before it reports the subscription tile.
 */
package ru.valvonex.client.screensimpl.profile

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.event.ActivateCertificateClickEvent
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.client.screens.event.LogoutButtonClickEvent
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.profile.adapter.TileListAdapter
import ru.valvonex.client.screensimpl.profile.events.AddEmailButtonClickEvent
import ru.valvonex.client.screensimpl.profile.events.AddPhoneButtonClickEvent
import ru.valvonex.client.screensimpl.profile.events.ConfirmEmailButtonClickEvent
import ru.valvonex.client.screensimpl.profile.events.NotificationsClickEvent
import ru.valvonex.client.screensimpl.profile.events.OnboardingClickEvent
import ru.valvonex.client.screensimpl.profile.events.ProfileChooseEvent
import ru.valvonex.client.screensimpl.profile.events.ProfileEditClickEvent
import ru.valvonex.client.screensimpl.profile.events.ReferralProgramClickEvent
import ru.valvonex.client.screensimpl.profile.events.SubscriptionTileClickEvent
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.ContactsState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.OnboardingTileState
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.ReferralProgramTileState
import ru.valvonex.models.screen.state.ScrollState
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.models.screen.state.TileListState
import ru.valvonex.screenprofile.R
import ru.valvonex.screenprofile.databinding.ProfileScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class ProfileScreen
    : BaseCoroutineScreen<ProfileScreenLayoutBinding>(
    ProfileScreenPresenter::class.java,
    R.layout.profile_screen_layout
) {
    // Created once for each screen instance. onStart attaches it and onStop detaches it, so the
    // same adapter, with the items it already holds, is reused on every start.
    private val mTileListAdapter = TileListAdapter(getAutoSubscriptionProvider())
    // Two separate instances of one class. Each instance implements both callbacks, but onStart
    // registers this one only for the visible callback and the next one only for the invisible
    // callback.
    private val mOnViewVisibleListener = ProfileScreenVisibilityListener(this)
    private val mOnViewInvisibleListener = ProfileScreenVisibilityListener(this)

    // Written by the SubscriptionsTileState collector and read in the visibility callbacks, so it
    // is volatile to keep the latest value visible to both. It stays false until a state with
    // isLoading false arrives, and it drops back to false if a loading state comes later.
    @Volatile
    var mIsSubscriptionsTileStateLoaded = false

    override fun onScrollToTop() {
        // fling(0) replaces any running fling with a zero-velocity one before fullScroll jumps to
        // the top, so momentum left from the user's swipe does not carry on after the jump.
        useLayoutBinding { binding ->
            binding.scrollView.fling(0)
            binding.scrollView.fullScroll(View.FOCUS_UP)
        }
    }

    // Runs the setup that onStop undoes. The listeners and the adapter are attached here rather
    // than in onViewCreated so that they exist only while the screen is started.
    override fun onStart() {
        useLayoutBinding { binding ->
            binding.scrollView.apply {
                setOnViewVisibleListener(mOnViewVisibleListener)
                setOnViewInvisibleListener(mOnViewInvisibleListener)
            }
            binding.tilesList.adapter = mTileListAdapter
            // Reset the visibility history so every listened view is reported anew
            binding.scrollView.mViewsVisibility.apply {
                // mViewsToListen is filled by listenViews in onViewCreated. If it is still null
                // here, the history also becomes null.
                Assert.assertNotNull(mViewsToListen)
                // A new BooleanArray holds only false, with one slot per watched view in the order
                // the views were passed to listenViews.
                mViewsVisibilityHistory = mViewsToListen?.let { BooleanArray(it.size) }
            }
        }
    }

    // Clearing both listeners stops visibility events from firing while the screen is stopped.
    // Setting the adapter to null releases the tile views.
    override fun onStop(finishing: Boolean) {
        useLayoutBinding { binding ->
            binding.scrollView.apply {
                setOnViewVisibleListener(/* listener = */ null)
                setOnViewInvisibleListener(/* listener = */ null)
            }
            binding.tilesList.apply {
                ViewUtils.applyAdapter(
                    /* view = */ this,
                    /* adapter = */ null
                )
            }
            binding.profilesBlock.apply {
                // Clears and recycles the bitmaps of the same five avatar views that get click
                // listeners in onViewCreated.
                ApplyImageToViewCallback.clearBitmapAndRecycle(
                    avatar1.avatar.getProfileImageView(),
                    avatar2.avatar.getProfileImageView(),
                    avatar3.avatar.getProfileImageView(),
                    avatar4.avatar.getProfileImageView(),
                    avatar5.avatar.getProfileImageView()
                )
            }
        }
    }

    override fun onViewCreated(
        binding: ProfileScreenLayoutBinding,
        lastBinding: ProfileScreenLayoutBinding?
    ) {
        // The list sits inside scrollView, so turning off its nested scrolling leaves all
        // scrolling to the outer view.
        binding.tilesList.isNestedScrollingEnabled = false

        binding.loginButton.setOnClickListener { fireEvent(LoginClickEvent()) }
        binding.logoutButton.setOnClickListener { fireEvent(LogoutButtonClickEvent()) }
        binding.addEmailButton.setOnClickListener { fireEvent(AddEmailButtonClickEvent()) }
        binding.confirmation.setOnClickListener { fireEvent(ConfirmEmailButtonClickEvent()) }
        binding.addPhoneButton.setOnClickListener { fireEvent(AddPhoneButtonClickEvent()) }
        binding.subscription.setOnClickListener { fireEvent(SubscriptionTileClickEvent()) }
        binding.referralProgram.setOnClickListener { fireEvent(ReferralProgramClickEvent()) }
        binding.notificationsAndPromotions.setOnClickListener {
            fireEvent(
                NotificationsClickEvent()
            )
        }
        binding.certificateActivation.setOnClickListener {
            fireEvent(
                ActivateCertificateClickEvent()
            )
        }
        binding.editProfileButton.setOnClickListener { fireEvent(ProfileEditClickEvent()) }
        // A safe call, because data binding makes a field nullable when the view is missing from
        // some layout variants. Both edit buttons fire the same event.
        binding.editProfileButtonMain?.setOnClickListener { fireEvent(ProfileEditClickEvent()) }

        binding.profilesBlock.apply {
            // Indexes follow the avatar numbering: avatar1 sends 0 and avatar5 sends 4.
            avatar1.setOnClickListener { fireEvent(ProfileChooseEvent(0)) }
            avatar2.setOnClickListener { fireEvent(ProfileChooseEvent(1)) }
            avatar3.setOnClickListener { fireEvent(ProfileChooseEvent(2)) }
            avatar4.setOnClickListener { fireEvent(ProfileChooseEvent(3)) }
            avatar5.setOnClickListener { fireEvent(ProfileChooseEvent(4)) }


            // Inside profilesBlock.apply, root is profilesBlock.root, not binding.root.
            // ProfileScreenVisibilityListener compares against that exact view to detect the
            // profiles panel.
            val panelVisibleViews = arrayOf(root, binding.loginButton, binding.subscription)
            binding.scrollView.apply {
                listenViews(*panelVisibleViews)
                // The offset is the platform's status_bar_height dimension, read by name, so it
                // matches the device instead of a fixed value.
                setTopOffset(
                    ResourceUtils.getAndroidDimensionPixelSize(
                        binding.root.context,
                        "status_bar_height"
                    )
                )
            }
        }

        binding.onboarding.setOnClickListener {
            fireEvent(OnboardingClickEvent())
        }
    }

    override fun onViewDestroy(binding: ProfileScreenLayoutBinding) {
    }

    // Each flow picks one state type with ofType and applies it, and most of them are logged
    // first. ScrollState is collected twice, so a single event with needToScroll set triggers both
    // onScrollToTop and the smooth scroll at the end.
    override fun subscribeToScreenStates(sharedFlowsHolder: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> {
        return arrayOf(
            sharedFlowsHolder
                .ofType<AuthDependentProfileState>()
                .onEach(FlowUtils.logFlow())
                .onEach {
                    // tileListMarginBottom is a dimension resource id, which is turned into pixels
                    // here before it is set as the list's bottom margin.
                    useLayoutBinding { binding ->
                        binding.setAuthDependentState(it)
                        binding.tilesList.apply {
                            ViewUtils.setMarginBottom(
                                /* view = */ this,
                                /* margin = */ context.resources.getDimensionPixelSize(
                                    it.tileListMarginBottom
                                )
                            )
                        }
                    }
                },
            sharedFlowsHolder
                .ofType<TileListState>()
                .onEach(FlowUtils.logFlow())
                .onEach {
                    // Goes straight to the adapter field, not through useLayoutBinding, so the
                    // items stay in the adapter that onStart reattaches.
                    mTileListAdapter.setItems(it.items)
                },
            sharedFlowsHolder
                .ofType<ContactsState>()
                .onEach(FlowUtils.logFlow())
                .onEach {
                    useLayoutBinding { binding ->
                        binding.setContactsState(it)
                        // Asks for a new layout pass on the mail view after the contacts state
                        // changes what the view shows.
                        binding.mail.requestLayout()
                    }
                },
            sharedFlowsHolder
                .ofType<ScrollState>()
                .filter { it.needToScroll }
                .onEach(FlowUtils.logFlow())
                .onEach { onScrollToTop() },
            sharedFlowsHolder
                .ofType<SubscriptionsTileState>()
                .onEach(FlowUtils.logFlow())
                .onEach {
                    useLayoutBinding { binding ->
                        binding.setSubscriptionsTileState(it)
                    }
                    // Set after the binding update, so the visibility listener starts reporting
                    // the tile only after a loaded state has been applied.
                    mIsSubscriptionsTileStateLoaded = !it.isLoading
                },
            sharedFlowsHolder
                .ofType<BalanceState>()
                .onEach(FlowUtils.logFlow())
                .onEach {
                    useLayoutBinding { binding ->
                        binding.setBalanceState(it)
                    }
                },
            sharedFlowsHolder
                .ofType<ProfileNotificationsAndPromotionsState>()
                .onEach {
                    useLayoutBinding { binding ->
                        binding.setNotificationsAndPromotionsState(it)
                    }
                },
            sharedFlowsHolder
                .ofType<ProfileNotificationsState>()
                .onEach {
                    // Only the unread indicator on the notifications tile comes from this state.
                    useLayoutBinding { binding ->
                        binding.notificationsAndPromotions.hasBulb = it.hasUnread
                    }
                },
            sharedFlowsHolder
                .ofType<LoginButtonState>()
                .onEach(FlowUtils.logFlow())
                .onEach {
                    useLayoutBinding { binding ->
                        binding.setLoginButtonState(it)
                    }
                },
            sharedFlowsHolder
                .ofType<ProfileListState>()
                .onEach {
                    useLayoutBinding { binding ->
                        binding.setProfilesState(it)
                        // The same state goes both to the binding variable and to the profiles
                        // block's own setState.
                        binding.profilesBlock.setState(it)
                    }
                },
            sharedFlowsHolder
                .ofType<ReferralProgramTileState>()
                .onEach {
                    useLayoutBinding { binding ->
                        binding.setReferralProgramTileState(it)
                    }
                },
            sharedFlowsHolder
                .ofType<OnboardingTileState>()
                .onEach {
                    useLayoutBinding { binding ->
                        binding.setOnboardingTileState(it)
                    }
                },
            sharedFlowsHolder
                .ofType<ScrollState>()
                .onEach {
                    if (!it.needToScroll) return@onEach
                    // Scrolls by the negative of the current offsets, which brings both to 0 over
                    // 333 ms. For example, scrollX 0 and scrollY 1200 give dx 0 and dy -1200.
                    useLayoutBinding { binding ->
                        binding.scrollView.apply {
                            // The public three-argument form scrolls without nested scrolling
                            smoothScrollBy(
                                /* dx = */ 0 - scrollX,
                                /* dy = */ 0 - scrollY,
                                /* duration = */ 333,
                            )
                        }
                    }
                }
        )
    }
}
