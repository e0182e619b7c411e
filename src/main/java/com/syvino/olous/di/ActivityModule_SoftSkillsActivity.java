/*
 * Binds SoftSkillsActivity.class to the builder of a dedicated injection subcomponent inside the
 * class-keyed AndroidInjector.Factory multibinding.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.editprofile.SoftSkillsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_SoftSkillsActivity.SoftSkillsActivitySubcomponent.class
)
public abstract class ActivityModule_SoftSkillsActivity {
  /**
   * Never constructed; Dagger reads only its declarations.
   */
  private ActivityModule_SoftSkillsActivity() {}

  /**
   * A fresh subcomponent comes from this builder on every SoftSkillsActivity injection.
   */
  @Binds
  @IntoMap
  @ClassKey(SoftSkillsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SoftSkillsActivitySubcomponent.Builder builder);

  /**
   * Fields it injects must be bound in this subcomponent or in one of its ancestors.
   */
  @Subcomponent
  public interface SoftSkillsActivitySubcomponent
      extends AndroidInjector<SoftSkillsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SoftSkillsActivity> {}
  }
}
