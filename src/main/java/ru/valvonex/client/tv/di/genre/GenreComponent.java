package ru.valvonex.client.tv.di.genre;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.genre.GenreFragment;

@Component
@PresenterScope
public interface GenreComponent {
  /**
   * Fills GenreFragment's injected fields; repeated calls share one scoped presenter.
   */
  void inject(GenreFragment fragment);

  /** The redesigned genre screen (with its save flag) that the navigator opens. */
  void inject(ru.valvonex.client.tv.redesign.ui.fragment.genre.GenreFragment fragment);
}
