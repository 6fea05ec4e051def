/*
 * Lists the four subscription fragments that this component can fill with presenters. Each inject
 * call assigns the presenter fields of the given fragment and leaves its other fields untouched.
 */
package ru.valvonex.client.tv.di.redesign.subscription;

import ru.valvonex.client.tv.redesign.ui.fragment.subscription.ManagingSubscriptionFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.subscription.UnsubscriptionConfirmFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.subscription.UnsubscriptionGalleryFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.subscription.UnsubscriptionPollFragment;

public interface ManagingSubscriptionComponent {
  void inject(ManagingSubscriptionFragment target);
  void inject(UnsubscriptionPollFragment target);
  void inject(UnsubscriptionConfirmFragment target);
  void inject(UnsubscriptionGalleryFragment target);
}
