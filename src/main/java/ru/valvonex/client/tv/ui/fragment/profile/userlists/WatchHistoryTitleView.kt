/*
 * Title bar for the watch history grid; it inflates a data-bound layout into itself and shows a
 * motivation block according to its type. The motivationType property keeps its value in the
 * binding and shows the register button only for REGISTRATION. setRegisterClickListener routes
 * that button's clicks.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitWatchHistoryTitleBinding
import ru.valvonex.utils.ViewUtils

class WatchHistoryTitleView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Every constructor ends here; the binding is inflated before motivationType is set because
     * the setter reads mBinding, and starting at NONE hides the register button.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.uikit_watch_history_title, this, true)
        motivationType = MotivationType.NONE
    }

    val mBinding: UikitWatchHistoryTitleBinding

    var motivationType: MotivationType
        get() = mBinding.mMotivationType
        set(motivationType) {
            ViewUtils.setViewVisible(mBinding.regButton, motivationType === MotivationType.REGISTRATION)
            mBinding.setMotivationType(motivationType)
        }

    fun setRegisterClickListener(listener: View.OnClickListener) {
        mBinding.regButton.setOnClickListener(listener)
    }

}
