/*
 * Registers a per-instance injection subcomponent for KeySkillsActivity by putting its builder
 * into the class-keyed map of AndroidInjector factories.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.editprofile.KeySkillsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_KeySkillsActivity.KeySkillsActivitySubcomponent.class
)
public abstract class ActivityModule_KeySkillsActivity {
  /**
   * Nothing creates this module; Dagger uses only its abstract binding.
   */
  private ActivityModule_KeySkillsActivity() {}

  /**
   * The map key is the exact class, so the entry is found for KeySkillsActivity itself and not for
   * its subclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(KeySkillsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      KeySkillsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface KeySkillsActivitySubcomponent
      extends AndroidInjector<KeySkillsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<KeySkillsActivity> {}
  }
}
