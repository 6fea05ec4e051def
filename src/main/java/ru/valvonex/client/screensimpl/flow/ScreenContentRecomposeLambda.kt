package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable

import ru.valvonex.client.arch.screen.BaseComposeScreen

/**
 * Recomposition entry point that calls [FlowScreen.ScreenContent] again with
 * the same provider.
 */
internal class ScreenContentRecomposeLambda(
  private val screen: FlowScreen,
  private val flowProvider: BaseComposeScreen.FlowProvider,
) {
  @Composable
  operator fun invoke() {
    // Always reuses the provider given at construction. A different provider needs a new instance.
    screen.ScreenContent(provider = flowProvider)
  }
}
