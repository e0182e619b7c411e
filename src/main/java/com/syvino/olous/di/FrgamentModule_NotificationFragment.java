/*
 * Lets NotificationFragment receive its dependencies. Its subcomponent builder is registered in a
 * class-keyed map of injector factories, so when an injector is requested for this class, the
 * builder creates a subcomponent that performs the injection.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.Activities.NotificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_NotificationFragment.NotificationFragmentSubcomponent.class)
public abstract class FrgamentModule_NotificationFragment {
  private FrgamentModule_NotificationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationFragment> {}
  }
}
