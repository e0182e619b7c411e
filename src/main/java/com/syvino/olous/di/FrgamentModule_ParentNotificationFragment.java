/*
 * Lets ParentNotificationFragment receive its dependencies. The builder of the nested subcomponent
 * is put into a map keyed by the fragment's class, and a lookup there produces the subcomponent
 * that injects that fragment.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.Activities.ParentNotificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_ParentNotificationFragment.ParentNotificationFragmentSubcomponent.class)
public abstract class FrgamentModule_ParentNotificationFragment {
  private FrgamentModule_ParentNotificationFragment() {}

  /**
   * The class key must equal the subcomponent's type parameter, or the lookup returns a factory
   * for the wrong type.
   */
  @Binds
  @IntoMap
  @ClassKey(ParentNotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ParentNotificationFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ParentNotificationFragmentSubcomponent extends AndroidInjector<ParentNotificationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ParentNotificationFragment> {}
  }
}
