/*
 * Makes ChatNotificationFragment injectable. The module names a subcomponent extending
 * AndroidInjector<ChatNotificationFragment> and, through @Binds @IntoMap @ClassKey, contributes
 * its Builder to the factory map. dagger.android searches that map by class when a fragment asks
 * to be injected.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.Activities.ChatNotificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_ChatNotificationFragment.ChatNotificationFragmentSubcomponent.class)
public abstract class FrgamentModule_ChatNotificationFragment {
  /**
   * Private, as the module is never created.
   */
  private FrgamentModule_ChatNotificationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChatNotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatNotificationFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ChatNotificationFragmentSubcomponent extends AndroidInjector<ChatNotificationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatNotificationFragment> {}
  }
}
