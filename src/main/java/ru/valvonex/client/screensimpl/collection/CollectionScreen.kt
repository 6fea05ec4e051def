/*
 * The screen drives a tiled collection page from presenter states and reports user actions back as
 * fired events. onViewCreated wires view listeners that turn taps, long clicks, scroll-to-end and
 * visible-range changes into events. subscribeToScreenStates maps each incoming state type to
 * updates of the binding, the adapter and the sort dropdown. onStart and onStop attach and detach
 * the adapter, the long-click touch listener and the app bar listener, and carry the list scroll
 * position across a stop in a shared Bundle. onStart reads mRecyclerLongClickListener, a lateinit
 * that is only assigned in onViewCreated, so onStart must not run before it.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.AdapterView.OnItemClickListener
import android.widget.RelativeLayout
import androidx.gridlayout.widget.GridLayout
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.adapter.ModernCollectionAdapter
import ru.valvonex.client.screens.event.BrandingVisibleEvent
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.SortDropdownClickEvent
import ru.valvonex.client.screens.event.SortDropdownDismissEvent
import ru.valvonex.client.screens.event.SortSelectedEvent
import ru.valvonex.client.screensimpl.collection.event.FiltersButtonClickEvent
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.screenbasecollection.databinding.CollectionScreenLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.OnLoadNewDataListener
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.UiKitDropDown
import ru.valvonex.uikit.UiKitDropDownAdapter
import ru.valvonex.uikit.UiKitDropDownAdapter.UiKitDropDownContentItem
import ru.valvonex.uikit.UiKitDropDownList
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.ViewUtils

/**
 * Класс представления страницы с плиткой. Используется и для обычных
 * плиток, с простым текстовым заголовком, и для страницы, которая
 * содержит в заголовке изображение вместо текста.
 */
@SuppressLint("ClickableViewAccessibility")
class CollectionScreen : BaseCoroutineScreen<CollectionScreenLayoutBinding>(
	CollectionScreenPresenter::class.java,
	R.layout.collection_screen_layout
) {

	/**
	 * Created on first use and kept for the screen's lifetime; onStop detaches it from the list
	 * and onStart reattaches it, so its items survive a stop and start.
	 */
	private val mAdapter by lazy { ModernCollectionAdapter() }

	/**
	 * Rebuilt in every onViewCreated, bound to that binding's recycler.
	 */
	private lateinit var mRecyclerLongClickListener: RecyclerLongClickListener

	/**
	 * Passes the clicked adapter position on unchanged; it is reassigned to the adapter on every
	 * items state.
	 */
	private val mAdapterItemClickListener: (Int) -> Unit = {
		fireEvent(CollectionItemClickEvent(it))
	}

	/**
	 * Null until a sort data state builds it, and set back to null in onStop, so every use goes
	 * through a safe call.
	 */
	private var mUiKitDropDown: UiKitDropDown? = null

	/**
	 * Written in onStop, then read in onStart and when a non-empty items state arrives.
	 */
	private val mItemsScrollState = Bundle()

	override fun onStart() {
		useLayoutBinding { binding ->
			val recycler = binding.recycler
			ViewUtils.applyAdapter(recycler, mAdapter)
			val adapter = mAdapter
			// The position is restored here only if the adapter already holds items; otherwise the
			// items state handler restores it once a non-empty list arrives.
			if (adapter?.itemCount ?: 0 > 0) {
				ViewUtils.restoreScrollPosition(recycler, mItemsScrollState)
			}
			recycler.addOnItemTouchListener(mRecyclerLongClickListener)
			binding.appBar.addOnOffsetChangedListener(mOnOffsetChangedListener)
		}
	}

	override fun onStop(goingToBackground: Boolean) {
		// The blurer is started by each header state, so it is stopped here and runs again only
		// after the next header state.
		mTabBlurer.stop()
		useLayoutBinding { binding ->
			binding.appBar.removeOnOffsetChangedListener(mOnOffsetChangedListener)
			val recycler = binding.recycler
			// The scroll position is saved while the adapter is still attached, before the next
			// line removes it.
			ViewUtils.saveScrollPosition(recycler, mItemsScrollState)
			ViewUtils.applyAdapter(recycler, null)
			ApplyImageToViewCallback.clearBitmapAndRecycle(binding.brandingImage)
			recycler.removeOnItemTouchListener(mRecyclerLongClickListener)
		}

		// The dismiss listener is cleared before closing, and the reference is then dropped, so a
		// sort click does nothing until a new sort data state builds another dropdown.
		mUiKitDropDown?.run {
			setOnDismissListener(null)
			dismiss()
		}
		mUiKitDropDown = null
	}

	override fun onViewCreated(binding: CollectionScreenLayoutBinding, oldBinding: CollectionScreenLayoutBinding?) {
		binding.toolbar.setOnLeftBtnClickListener { fireEvent(ToolBarBackClickEvent()) }
		val recycler = binding.recycler
		recycler.mOnLoadScroolToEndListeners.add(OnLoadNewDataListener { fireEvent(LoadNewDataEvent(it)) })
		recycler.addOnVisibleItemsListener { first, last, _ -> fireEvent(ItemsVisibleScreenEvent(first, last)) }
		binding.filtersButton.setOnClickListener { fireEvent(FiltersButtonClickEvent) }

		// касания по заголовку передаются списку
		val header = binding.header
		// Returning true claims the whole gesture for the header, so the later events of the same
		// touch keep arriving here and are forwarded to the list.
		header.setOnTouchListener { _, event ->
			binding.recycler.onTouchEvent(event)
			true
		}

		// A non-null oldBinding means the views were recreated; the blurer still tied to the old
		// views is stopped.
		if (oldBinding != null) {
			mTabBlurer.stop()
		}

		// The anchor is marked checked even when no dropdown exists yet; the popup's dismiss
		// listener is what unchecks it.
		binding.sortPopupAnchor.setOnClickListener {
			fireEvent(SortDropdownClickEvent())
			mUiKitDropDown?.show()
			useLayoutBinding { it.sortPopupAnchor.setChecked(true) }
		}

		mRecyclerLongClickListener = RecyclerLongClickListener(recycler, object : RecyclerLongClickListener.LongClickListener {
			// Context clicks are deliberately ignored; only long clicks produce an event.
			override fun onContextClick(position: Int, properties: ViewProperties) {

			}

			override fun onLongClick(position: Int, properties: ViewProperties) {
				fireEvent(CollectionItemLongClickEvent(position, properties))
			}
		})

		// Every column spec and both grid types use grid type 5. The branding container starts at
		// column 0 and spans every column, while the text and filter rows start at column 1 and
		// span the fill column count.
		ViewUtils.applyColumnSpec(binding.brandingContainer, 0, GridHelper.getAllColumnsCount(5, binding.root.context), GridLayout.FILL)
		ViewUtils.applyColumnSpec(binding.title, 1, GridHelper.getFillColumnsCount(5, binding.root.context), GridLayout.FILL)
		ViewUtils.applyColumnSpec(binding.about, 1, GridHelper.getFillColumnsCount(5, binding.root.context), GridLayout.FILL)
		ViewUtils.applyColumnSpec(binding.filterSortContainer, 1, GridHelper.getFillColumnsCount(5, binding.root.context), GridLayout.FILL)
		ViewUtils.applyColumnSpec(binding.subtitle, 1, GridHelper.getFillColumnsCount(5, binding.root.context), GridLayout.FILL)

		header.setGridType(5)
		recycler.setGridType(5)
	}

	override fun onViewDestroy(binding: CollectionScreenLayoutBinding) {
	}

	/**
	 * One flow is returned for each state type, and each flow applies only its own state to the
	 * views.
	 */
	override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
		return arrayOf<Flow<*>>(
			session.ofType(CollectionScreenItemsState::class.java)
				.onEach { itemsState ->
					// перед тем как загрузить в адаптер новые данные, обнуляем инфу о предыдущей загрузке
					mAdapter.setItems(null)
					// The list is cleared first and its last notified count is reset to -1, so the
					// next count is treated as new.
					mAdapter.mOnItemClickListener = mAdapterItemClickListener
					useLayoutBinding { binding -> binding.recycler.mLastNotifiedItemsCount = -1 }

					mAdapter.setItems(itemsState.items)
					useLayoutBinding { binding ->
						binding.recycler.notifyShowedAgain()

						// If the first item is functional, scrolling is turned off; an empty list
						// gives false too, because firstOrNull returns null.
						val canScroll = itemsState.items.firstOrNull()?.let { !it.isFunctional } ?: false
						val recycler = binding.recycler
						recycler.setCanScroll(canScroll)
						if (itemsState.items.isNotEmpty()) {
							ViewUtils.restoreScrollPosition(recycler, mItemsScrollState)
						}
					}
				},

			session.ofType(CollectionHeaderState::class.java)
				.onEach { headerState ->
					useLayoutBinding { binding -> binding.setHeader(headerState) }
					// The blurer starts only after the header has been applied, and it starts
					// again on every header state.
					useLayoutBinding { binding -> mTabBlurer.start(binding.recycler, binding.toolbar) }
				},

			session.ofType(CollectionSortDataState::class.java)
				.onEach { sortDataState ->
					useLayoutBinding { binding -> binding.setSort(sortDataState) }
					useLayoutBinding { binding ->

						val items = Array<UiKitDropDownAdapter.UiKitDropDownItem>(sortDataState.items?.size ?: 0) { i ->
							UiKitDropDownContentItem(sortDataState.items?.get(i)).apply {
								// The first entry becomes the title row; for three sort items,
								// index 0 is the title and indices 1 and 2 are selectable. Null
								// items give an empty array.
								isTitle = i == 0
							}
						}

						val dropDownAdapter = UiKitDropDownAdapter(binding.root.context, items)

						val list = UiKitDropDownList(binding.root.context).apply {
							setAdapter(dropDownAdapter)
							onItemClickListener = OnItemClickListener { _, _, position, _ ->
								fireEvent(SortSelectedEvent(position))
								mUiKitDropDown?.dismiss()
							}
						}

						// Each sort data state replaces the stored dropdown with a fresh one built
						// on the current binding.
						mUiKitDropDown = UiKitDropDown(binding.root.context, binding.sortPopupAnchor, dropDownAdapter, true, false, list).apply {
							mVerticalOffset = binding.root.context.resources.getDimensionPixelSize(R.dimen.dropdown_offset_top)
							// Dismissing the popup unchecks the anchor that the click handler
							// checked, and reports the close.
							mPopup.setOnDismissListener {
								fireEvent(SortDropdownDismissEvent())
								binding.sortPopupAnchor.setChecked(false)
							}
						}
					}
				},

			session.ofType(CollectionSortCheckedState::class.java)
				.onEach { sortCheckedState ->
					useLayoutBinding { binding -> binding.setSortSelection(sortCheckedState) }
					// Before any sort data state, there is no dropdown and the selection only
					// reaches the binding.
					mUiKitDropDown?.setSelectedPosition(sortCheckedState.selectedPosition)
				},

			session.ofType(CollectionFiltersInfoState::class.java)
				.onEach { filtersInfoState ->
					useLayoutBinding { binding ->
						binding.setFilters(filtersInfoState)
						binding.filtersButton.isIconBulbVisible = filtersInfoState.isFiltersBulbVisible
					}
					useLayoutBinding { binding ->
						(binding.sortPopupAnchor.layoutParams as RelativeLayout.LayoutParams).apply {
							// On windows at least 600dp wide, the sort anchor is placed to the
							// right of the filters button; otherwise it is aligned to the parent's
							// end.
							if (ScreenUtils.isWindowWidth600dp(binding.root.context.resources)) {
								addRule(RelativeLayout.RIGHT_OF, binding.filtersButton.id)
							} else {
								addRule(RelativeLayout.ALIGN_PARENT_END)
							}
						}
					}

				}
		)
	}


	/**
	 * Each color resource is followed by readColors, so the background color is read before the
	 * foreground color is set.
	 */
	private val mTabBlurer = Blurer().apply {
		mBackgroundColorRes = R.color.black
		readColors()
		mForegroundColorRes = R.color.colorPrimary
		readColors()
	}

	private val mOnOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
		useLayoutBinding { binding ->
			binding.getHeader()?.apply {
				// Only pages with branding report it. With an app bar 400 px tall, an offset of
				// -150 gives 150 < 200 and the branding counts as visible; an offset of -250
				// counts as hidden.
				if (hasBranding) {
					this@CollectionScreen.fireEvent(
						BrandingVisibleEvent(
							Math.abs(verticalOffset) < appBarLayout.height / 2
						)
					)
				}
			}
		}
	}
}
