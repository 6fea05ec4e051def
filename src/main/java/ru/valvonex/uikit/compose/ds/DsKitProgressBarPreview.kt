/*
 * Previews the style and size catalogue. Each map entry becomes a grey caption with the style's
 * class name, followed by a row of horizontal bars with one bar per size and rounding pair. Every
 * bar uses the same progress values and the default left-to-right direction, so only the tokens
 * differ between them.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valvonex.dskt.generated.organism.DsProgressBar

@Composable
@Preview
@Suppress("UNUSED")
private fun DsKitProgressBarPreview() {
    // Each pair is (size, isRoundingEnabled). A style may list the same size twice to show it with
    // rounding both off and on, and mapOf keeps insertion order, so the rows appear in the order
    // written.
    val data = mapOf(
        DsProgressBar.Style.Musta to listOf(
            DsProgressBar.Size.Akag to false,
        ),
        DsProgressBar.Style.Ussor to listOf(
            DsProgressBar.Size.Akag to true,
        ),
        DsProgressBar.Style.Agu to listOf(
            DsProgressBar.Size.Akag to true,
            DsProgressBar.Size.Kuzig to true,
        ),
        DsProgressBar.Style.Bunbu to listOf(
            DsProgressBar.Size.Akag to false,
            DsProgressBar.Size.Akag to true,
            DsProgressBar.Size.Kuzig to false,
            DsProgressBar.Size.Kuzig to true,
        ),
        DsProgressBar.Style.Gaallo to listOf(
            DsProgressBar.Size.Akag to false,
            DsProgressBar.Size.Akag to true,
            DsProgressBar.Size.Kuzig to false,
            DsProgressBar.Size.Kuzig to true,
        ),
        DsProgressBar.Style.Omlier to listOf(
            DsProgressBar.Size.Akag to true,
        ),
        DsProgressBar.Style.Nullon to listOf(
            DsProgressBar.Size.Akag to false,
            DsProgressBar.Size.Akag to true,
            DsProgressBar.Size.Kuzig to false,
            DsProgressBar.Size.Kuzig to true,
        ),
        DsProgressBar.Style.Isloh to listOf(
            DsProgressBar.Size.Akag to true,
        ),
        DsProgressBar.Style.Somnieh to listOf(
            DsProgressBar.Size.Kuzig to false,
            DsProgressBar.Size.Kuzig to true,
        ),
        DsProgressBar.Style.Baznur to listOf(
            DsProgressBar.Size.Kuzig to false,
            DsProgressBar.Size.Kuzig to true,
        ),
        DsProgressBar.Style.Gabda to listOf(
            DsProgressBar.Size.Kuzig to false,
            DsProgressBar.Size.Kuzig to true,
        ),
        DsProgressBar.Style.Zenussi to listOf(
            DsProgressBar.Size.Kuzig to true,
        ),
        DsProgressBar.Style.Gogyas to listOf(
            DsProgressBar.Size.Kuzig to true,
        ),
        DsProgressBar.Style.Domyu to listOf(
            DsProgressBar.Size.Kuzig to true,
        ),
        DsProgressBar.Style.Hube to listOf(
            DsProgressBar.Size.Kuzig to true,
        ),
    )
    // The black backdrop gives the style colours contrast, and 12dp padding keeps the rows off its
    // edges.
    Column(
        modifier = Modifier
            .background(Color.Black, RectangleShape)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        data.forEach { (style, sizes) ->
            Text(
                text = style.javaClass.simpleName,
                modifier = Modifier.padding(bottom = 8.dp),
                color = Color.Gray,
                fontSize = 8.sp,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Width comes before padding, so each bar gets 188dp of its 200dp slot and the
                // 12dp end and 16dp bottom gaps fall inside the slot. A 0.6 value bar is then
                // about 113dp long.
                sizes.forEach { (size, isRoundingEnabled) ->
                    val modifier = Modifier
                        .width(200.dp)
                        .padding(end = 12.dp, bottom = 16.dp)
                    // Titre and ad points stay null, so Kuzig entries compose the marker layer but
                    // it draws nothing. The fixed values 0.6, 0.8 and 0.73 keep the value, buffer
                    // and hover layers at distinct lengths so all three show.
                    DsKitProgressBar(
                        0.6f,
                        "",
                        modifier,
                        0.8f,
                        0.73f,
                        isRoundingEnabled,
                        sizeIn = size,
                        styleIn = style,
                    )
                }
            }
        }
    }
}
