/*
 * Registers ActivitiesFragment with dagger.android. The fragment's subcomponent Builder goes into
 * the class-keyed map of AndroidInjector factories. When the fragment is injected, a new
 * subcomponent is built from it, seeded with the fragment instance.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.Activities.ActivitiesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_ActivitiesFragment.ActivitiesFragmentSubcomponent.class)
public abstract class FrgamentModule_ActivitiesFragment {
  private FrgamentModule_ActivitiesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ActivitiesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActivitiesFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ActivitiesFragmentSubcomponent extends AndroidInjector<ActivitiesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivitiesFragment> {}
  }
}
