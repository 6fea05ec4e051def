package ru.valvonex.client.tv.ui.base

import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import ru.valvonex.logging.L

/**
 * {@link PresenterSelector} that uses the class of a given item to select a Presenter to render it.
 */
class ClassPresenterSelector : PresenterSelector() {

    private val presenters: ArrayList<Presenter> = ArrayList()
    /**
     * Values are either a Presenter or a PresenterSelector, which is why the map is typed Any.
     */
    private val classMap: MutableMap<Class<*>, Any> = HashMap()
    private val fallbackPresenter: Presenter = FallbackPresenter()

    /**
     * Add a presenter for the given item class.
     * If the class was already registered, it will be overridden.
     */
    fun addClassPresenter(cls: Class<*>, presenter: Presenter) {
        classMap[cls] = presenter
        // A presenter registered for several classes stays in presenters only once, in order of
        // first registration.
        if (!presenters.contains(presenter)) {
            presenters.add(presenter)
        }
    }

    /**
     * Add a PresenterSelector to be used to select a Presenter for the given item's class.
     * If the class was already registered, it will be overridden.
     */
    fun addClassPresenterSelector(cls: Class<*>, selector: PresenterSelector) {
        classMap[cls] = selector
        // The selector's presenters are copied in now, so presenters it gains later are not listed
        // by getPresenters().
        for (presenter in selector.getPresenters()) {
            if (!presenters.contains(presenter)) {
                presenters.add(presenter)
            }
        }
    }

    /**
     * Returns the registered Presenter for the given item or its closest superclass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(item: Any): Presenter {
        // Walks from the item's own class up through its superclasses, and the nearest registered
        // class wins. For example, a registration for Object catches every item.
        var itemClass: Class<*>? = item.javaClass
        var presenterOrSelector: Any? = null
        do {
            val currentRes = classMap[itemClass]
            if (currentRes is PresenterSelector) {
                val presenter = (currentRes as PresenterSelector).getPresenter(item)
                if (presenter != null) {
                    return presenter
                }
            }
            presenterOrSelector = currentRes
            itemClass = itemClass!!.getSuperclass()
        } while (presenterOrSelector == null && itemClass != null)

        // When nothing is registered along the chain, the shared FallbackPresenter is returned. It
        // never appears in getPresenters().
        return (presenterOrSelector ?: fallbackPresenter) as Presenter
    }

    override fun getPresenters(): Array<Presenter> {
        return presenters.toTypedArray()
    }


    /**
     * Empty presenter used when no presenter is registered for the item's class.
     */
    private class FallbackPresenter : Presenter() {

        override fun onCreateViewHolder(viewGroup: ViewGroup): ViewHolder {
            return ViewHolder(View(viewGroup.getContext()))
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
            // The row renders as an empty View, and the only trace left is this log line with the
            // item's class name.
            L.e("Couldn't find presenter for class: " + item.javaClass.getName())
        }

        override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    }
}
