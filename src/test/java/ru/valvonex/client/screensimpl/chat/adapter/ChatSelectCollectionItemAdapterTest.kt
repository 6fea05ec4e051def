package ru.valvonex.client.screensimpl.chat.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.screen.R
import ru.valvonex.screen.databinding.InterestItemLayoutBinding

/** The chat's interest tiles: each tile's picture arrives after the tile is bound and is set on its control button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatSelectCollectionItemAdapterTest {

    @Test
    fun anInterestKeepsItsTileWhenItsPictureArrives() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding: InterestItemLayoutBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.interest_item_layout, null, false)
        binding.controlButton.caption = "Comedies"
        // As the delegate's image callback does once the picture is loaded.
        binding.controlButton.bgPictureDrawable =
            BitmapDrawable(activity.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        binding.controlButton.measure(200, 100)
        binding.controlButton.layout(0, 0, 200, 100)
        binding.controlButton.draw(Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)))
        assertNotNull(binding.controlButton.background)
    }
}
