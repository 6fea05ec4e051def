/*
 * Maps section item states to view holders by looking up each item's viewType in a registry of
 * sections that addSection fills, keyed by the view type of each section's RecyclerViewType.
 * getItemRecyclerViewType resolves an item's section first, and createLayoutBindingViewHolder then
 * asks the section registered under the returned type to build the holder. Every viewType in the
 * items therefore needs a section added beforehand. A missing one is passed to Assert.fail and
 * logged, and is then replaced by an EmptySection.
 */
package ru.valvonex.client.screens.adapter;

import android.util.SparseArray;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.arch.screen.BaseCoroutineScreen;
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.section.EmptySection;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.models.screen.state.SectionItemScreenState;
import ru.valvonex.uikit.recycler.RecyclerViewType;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Tracer;

/**
 * Универсальный адаптер, позволяющий использовать один класс для всех хранимых секций
 */
public class UniversalAdapter extends BaseSubscriableAdapter<SectionItemScreenState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, SectionItemScreenState>> {

    /**
     * Raw SparseArray from view type int to Section, so each read casts the value back to Section.
     */
    public final SparseArray mSections= new SparseArray<>();

    public UniversalAdapter(final BaseScreen.AutoSubscriptionProvider provider) {
        super(provider);
    }

    public UniversalAdapter(final BaseCoroutineScreen.AutoSubscriptionProvider provider) {
        super(provider);
    }

    /**
     * A second section with the same view type replaces the first, because SparseArray.put
     * overwrites the key.
     */
    public final void addSection(final Section section) {
        mSections.put(section.getRecyclerViewType().getViewType(), section);
    }

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(final RecyclerViewType recyclerViewType, final ViewDataBinding binding) {
       // Relies on getItemRecyclerViewType having registered a section for every type it returned;
       // a type with none yields null here and then a NullPointerException.
       return ((Section)mSections.get(recyclerViewType.getViewType())).createViewHolder(binding);
    }

    /**
     * @return - уникальный id для каждого итема
     */
    @Override
    public final long getUniqueItemId(final int position, SectionItemScreenState item, SectionItemScreenState[] items) {
        // Stable ids come only from the state's id, so ids must differ across items; position and
        // array are ignored.
        return item.id;
    }


    @Override
    public final RecyclerViewType getItemRecyclerViewType(final int position, SectionItemScreenState screenState, SectionItemScreenState[] items) {
        Section section= (Section)mSections.get(screenState.viewType);
        RecyclerViewType section1 = null;
        if (section == null) {
            // Building the message indexes RecyclerViewTypeImpl.values() with the viewType, so a
            // value outside its ordinals throws ArrayIndexOutOfBoundsException here.
            Assert.fail(" null section for type " + screenState.viewType+", RecyclerViewType = "+RecyclerViewTypeImpl.values()[screenState.viewType].name()+", size="+mSections.size());
            for (int i = 0; i < mSections.size(); i++) {
                Tracer.logCallStack(" section type=", screenState, " value=", mSections.valueAt(i));
            }
            // неизвестный тип подменяется пустой секцией
            section = new EmptySection();
            // Registered under the unknown type, so later items of that type find the EmptySection
            // directly instead of reaching this branch again.
            mSections.put(screenState.viewType, section);

            // The item is then shown as PAGES_EMPTY_BLOCK, not under its own unknown type.
            section1 = RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK;
            // The empty block's type is added only when absent, which keeps a section already
            // registered for it; createLayoutBindingViewHolder looks up this returned type.
            if (mSections.indexOfKey(section1.getViewType()) < 0) {
                mSections.put(section1.getViewType(), section);
            }
        } else {
            section1 = section.getRecyclerViewType();
        }
        return section1;
    }

    @Override
    public final String toString() {
        // Runtime class name, "@", hashCode in hex and a trailing space.
        return getClass().getName()+"@"+Integer.toHexString(hashCode())+" ";
    }
}
