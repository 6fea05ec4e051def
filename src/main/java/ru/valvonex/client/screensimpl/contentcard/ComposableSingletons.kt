package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.contentcard.mainblocks.ContentCardMetaAdditional
import ru.valvonex.client.screensimpl.contentcard.mainblocks.ContentCardMetaPersons
import ru.valvonex.client.ui.ContentCardMetaStub
import ru.valvonex.client.ui.PosterGradient

/**
 * Composable lambdas of the content card screen that capture no state and are kept as singletons.
 */
internal object ContentCardScreenLambdas {

    /**
     * Captures no state, so this one instance can be reused on every composition.
     */
    val lambda_1: @Composable () -> Unit = {
        PosterGradient()
    }

    // Shows the additional meta block, or a stub while it is loading or incomplete
    val lambda_2: @Composable (AdditionalMetaData) -> Unit = { data ->
        if (data.metaQualities != null && data.metaAdditional != null && !data.isLoading) {
            // Both values are vals checked non-null just above, so they are passed here as
            // non-null.
            ContentCardMetaAdditional(data.metaAdditional, data.metaQualities)
        } else {
            // Also shown once loading has finished if either part is still null.
            ContentCardMetaStub(
                modifier = Modifier
                    .padding(top = 6.dp, bottom = 8.dp)
                    .size(width = 202.dp, height = 10.dp)
            )
        }
    }

    // Shows the persons meta block, or an empty spacer while it is loading or missing
    val lambda_3: @Composable (PersonsMetaData) -> Unit = { data ->
        val metaPersons = data.metaPersons
        if (metaPersons != null && !data.isLoading) {
            ContentCardMetaPersons(metaPersons)
        } else {
            // Keeps 15 dp of height in place of the persons block while it is loading or null.
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}
