/*
 * Fragment screen for choosing content filters that hands every decision to an injected
 * FilterPresenter and only renders what it is told. Arguments written by newInstance are read back
 * in initializeDaggerComponent to build the component that injects the presenter. onCreateView
 * then wires the views and calls initialize. The presenter pushes state back through
 * setAdapterData, updateData, setAdditionalFiltersData and setFooterText, while clicks and
 * checkbox changes go to it. Attach binds the presenter, detach clears its bound flag, stop
 * disposes it, and back press asks it to close.
 */
package ru.valvonex.client.tv.ui.fragment.filters

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.EnumMap

import javax.inject.Inject

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitFragmentFiltersBinding
import ru.valvonex.client.tv.di.filter.DaggerFilterComponent
import ru.valvonex.client.tv.di.filter.FilterModule
import ru.valvonex.client.tv.presentation.presenter.filter.FilterPresenter
import ru.valvonex.client.tv.presentation.view.FilterView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.state.CheckableFilterItemState
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitCheckBox
import ru.valvonex.uikit.UiKitCheckableView
import ru.valvonex.utils.ViewUtils

class FiltersFragment : BaseTvFragment<UikitFragmentFiltersBinding>(), FilterView, BackPressHandler {
    /**
     * Replaced on each setAdapterData call; both updateData overloads read it, so they throw if
     * called before the first setAdapterData.
     */
    lateinit var mAdapter: FiltersGridAdapter

    @Inject
    lateinit var mFilterPresenter: FilterPresenter
    /**
     * Maps each additional filter type to its checkbox; filled in onCreateView and read by
     * setAdditionalFiltersData and enableAdditionalFilter.
     */
    lateinit var mAdditionalFiltersViews: EnumMap<FilterType.Additional, UiKitCheckBox>

    override fun getLayoutID(): Int = R.layout.uikit_fragment_filters

    override fun hideUnusedComponents() {
        ViewUtils.setViewVisible(mLayoutBinding.selectedItemsText, false)
        ViewUtils.setViewVisible(mLayoutBinding.clearFiltersButton, false)
        ViewUtils.setViewVisible(mLayoutBinding.checkboxContainer, false)
    }


    /**
     * Runs before injection, so it can use only the arguments. A missing bundle or filter throws,
     * while a missing collection yields null.
     */
    override fun initializeDaggerComponent() {
        val arguments: Bundle = getArguments()!!
        // The screen type picks the FilterModule constructor below; newInstance always writes 1.
        val screenType: Int = arguments.getInt("key_screen_type")
        val filter: Filter = PersistCache.readFromArgs(arguments, "key_filter", Filter::class.java) as Filter
        val info: CollectionInfo? =
            PersistCache.readFromArgs(arguments, "key_collection", CollectionInfo::class.java) as CollectionInfo?
        // Screen type 2 also carries a filter type
        val filterModule: FilterModule =
            if (screenType == 2) FilterModule(
                arguments.getInt("key_screen_type"),
                filter,
                FilterType.values()
                    .get(arguments.getInt("key_filter_type")),
                info
            ) else FilterModule(arguments.getInt("key_screen_type"), filter, info)
        // The built component injects mFilterPresenter into this fragment, so the presenter is
        // usable only after this call.
        DaggerFilterComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .filterModule(filterModule)
            .build()
            .inject(this)
    }


    /**
     * The checkbox map is filled before initialize, so any view callback made from there already
     * finds the checkboxes.
     */
    override fun onCreateView(binding: UikitFragmentFiltersBinding) {
        val filtersBinding: UikitFragmentFiltersBinding = binding as UikitFragmentFiltersBinding
        // An EnumMap keyed by the enum class; types not put here resolve to null and are skipped
        // by both readers.
        mAdditionalFiltersViews = EnumMap<FilterType.Additional, UiKitCheckBox>(FilterType.Additional::class.java)
        mAdditionalFiltersViews.put(FilterType.Additional.FREE_OR_SUBSCRIPTION, filtersBinding.freeCheckBox!!)
        mAdditionalFiltersViews.put(FilterType.Additional.ORIGINAL_LANGUAGE, filtersBinding.languageCheckBox!!)
        mAdditionalFiltersViews.put(FilterType.Additional.SUBTITLES, filtersBinding.subtitlesCheckBox!!)
        filtersBinding.clearFiltersButton.setOnClickListener(View.OnClickListener { v: View? ->
            mFilterPresenter.clearFilters()
        })
        filtersBinding.showResultsButton.setOnClickListener(View.OnClickListener { v: View? ->
            mFilterPresenter.showResults()
        })
        mFilterPresenter.initialize()
    }


    override fun onAttachView() {
        mFilterPresenter.bind(this)
    }


    /**
     * Only the presenter's bound flag is cleared here; nothing else about the binding is reset.
     */
    override fun onDetachView() {
        mFilterPresenter.mIsBinded = false
    }


    override fun onStartInner() {
        mFilterPresenter.onStart()
    }


    /**
     * Paired with onStartInner: start calls the presenter's onStart and stop calls dispose.
     */
    override fun onStopInner() {
        mFilterPresenter.dispose()
    }

    /**
     * Builds a fresh adapter on each call and routes expand-button clicks to
     * showFullFiltersFragment and item toggles to onChangeItem.
     */
    override fun setAdapterData(
        itemsCount: Int,
        filtersList: MutableList<CheckableFilterItemState>
    ) {
        mAdapter = FiltersGridAdapter(filtersList)
        mAdapter.mFiltersButtonListener = object : FiltersGridAdapter.FiltersButtonListener {
            override fun onButtonClick(type: FilterType) {
                mFilterPresenter.showFullFiltersFragment(type)
            }
        }
        mAdapter.mFiltersChangeItemListener = object : FiltersGridAdapter.FiltersChangeItemListener {
            override fun onChangeItem(checked: Boolean, state: CheckableFilterItemState) {
                mFilterPresenter.onChangeItem(checked, state)
            }
        }
        // Stable ids are enabled before the adapter is attached, as RecyclerView requires.
        mAdapter.setHasStableIds(true)
        val recyclerView: RecyclerView = mLayoutBinding.gridFilters
        // In a horizontal grid the span count is the number of rows, so itemsCount sets the rows,
        // and the decorator gets the same value to space items.
        recyclerView.setLayoutManager(
            GridLayoutManager(
                getActivity(),
                itemsCount,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        val decorator: RecyclerView.ItemDecoration =
            FiltersGridDecorator(itemsCount, getResources().getDimensionPixelSize(R.dimen.margin_between_buttons))
        recyclerView.addItemDecoration(decorator)
        recyclerView.setAdapter(mAdapter)
        // With no item animator, notifyItemChanged redraws a cell in place without a change
        // animation.
        recyclerView.setItemAnimator(null)
        // Focus is requested on the grid once it has its layout manager and adapter.
        recyclerView.requestFocus()
    }


    override fun updateData(position: Int) {
        mAdapter.notifyItemChanged(position)
    }

    override fun setAdditionalFiltersData(options: Array<CheckableFilterItemState>) {
        for (option: CheckableFilterItemState? in options) {
            // Each option id is used as an index into FilterType.Additional.values(); an index
            // outside that range throws, and a type with no checkbox is skipped.
            val checkBox: UiKitCheckBox? = mAdditionalFiltersViews.get(FilterType.Additional.values()[option!!.id])
            if (checkBox != null) {
                checkBox.setTitle(option.title)
                checkBox.setEnabled(option.enabled)
                checkBox.setChecked(option.checked, false)
                // The listener captures this option object, so toggles report it as it was passed
                // here until the next setAdditionalFiltersData call.
                checkBox.setOnCheckChangeListener(UiKitCheckableView.OnCheckedChangeListener { _, isChecked: Boolean -> mFilterPresenter.onAdditionalFilterSelected(option, isChecked) })

                ViewUtils.setViewVisible(checkBox, true)
            }
        }
    }

    /**
     * Swaps the list on the existing adapter and refreshes every position except expand buttons.
     * For example, with [item, item, expand] only positions 0 and 1 are notified. No insertions or
     * removals are signalled, so the new list is expected to keep the old size.
     */
    override fun updateData(filtersList: MutableList<CheckableFilterItemState>) {
        val adapter: FiltersGridAdapter = mAdapter
        adapter.mFiltersList = filtersList
        for (i in 0..<filtersList.size) {
            if (filtersList.get(i).viewType != CheckableFilterItemState.ViewType.EXPAND_BUTTON) {
                adapter.notifyItemChanged(i)
            }
        }
    }

    override fun setFooterText(text: String?) {
        mLayoutBinding.selectedItemsText.setText(text)
    }

    companion object {
        @JvmStatic
        fun newInstance(filter: Filter, info: CollectionInfo?): FiltersFragment {
            val args: Bundle = Bundle()
            args.putInt("key_screen_type", 1)
            PersistCache.writeToArgs(filter, args, Filter::class.java, "key_filter")
            if (info != null) {
                PersistCache.writeToArgs(info, args, CollectionInfo::class.java, "key_collection")
            } else {
                PersistCache.clearFromArgs(args, "key_collection")
            }

            val fragment: FiltersFragment = FiltersFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Types without a registered checkbox are ignored.
     */
    override fun enableAdditionalFilter(additionalType: FilterType.Additional, enabled: Boolean) {
        val checkBox: UiKitCheckBox? = mAdditionalFiltersViews.get(additionalType)
        if (checkBox != null) {
            checkBox.setEnabled(enabled)
        }
    }

    /**
     * Always consumes the back press and leaves the actual closing to the presenter.
     */
    override fun handleBackPressed(): Boolean {
        mFilterPresenter.close()
        return true
    }
}
