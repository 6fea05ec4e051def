package ru.valvonex.client.media

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * A panel that PlayerPanelInflater inflates and adds to its root view. Binding is the data binding
 * type that initPanel receives.
 */
abstract class PlayerPanel<Binding: ViewDataBinding?> {
    /**
     * id root view в который будем вставлять [PlayerPanel]
     */
    abstract fun providePanelRootViewId(): Int

    /**
     * layout id для [PlayerPanel]
     */
    abstract fun providePanelLayoutId(): Int

    /**
     * параметры лейаута для [PlayerPanel]
     */
    abstract fun providePanelLayoutParams(): ViewGroup.LayoutParams?

    /**
     * обработка [Binding] после инфлейта
     */
    abstract fun initPanel(binding: Binding)
}
