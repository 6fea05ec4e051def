/*
 * Acts as one of two factories, chosen by mClassId when it is built. With id 0 it resolves a
 * BillingRepository from the wrapped Provider and returns a new GetAddCardUrlUseCase on each
 * get(). With any other id it returns UserControllerImpl's shared instance.
 */
package ru.valvonex.client.tv.domain.usecase.billing;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.utils.ParseUtils;

public final class GetAddCardUrlUseCase_Factory implements Provider {
  // Selects which merged factory this instance acts as.
  public final int mClassId;
  /**
   * Its real type depends on mClassId: a Provider for id 0, a ParseUtils otherwise. A mismatch
   * fails with ClassCastException in get().
   */
  public final Object mBillingRepositoryProvider;

  public GetAddCardUrlUseCase_Factory(Object mBillingRepositoryProvider, int classId) {
    this.mClassId = classId;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public final Object get() {
    switch (mClassId) {
      case 0: {
        BillingRepository repository = (BillingRepository) ((Provider) mBillingRepositoryProvider).get();
        return new GetAddCardUrlUseCase(repository);
      }
      default: {
        // A null dependency throws NullPointerException here, before the controller is looked up.
        Objects.requireNonNull((ParseUtils) mBillingRepositoryProvider);
        UserController instance = UserControllerImpl.getInstance();
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
      }
    }
  }
}
