/*
 * Wires EditCvContactInfo into Android injection. A subcomponent typed to that class is declared,
 * and its builder is bound as the map value for EditCvContactInfo.class in the multibound factory
 * map.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.editprofile.EditCvContactInfo;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_EditCvContactInfo.EditCvContactInfoSubcomponent.class
)
public abstract class ActivityModule_EditCvContactInfo {
  private ActivityModule_EditCvContactInfo() {}

  @Binds
  @IntoMap
  @ClassKey(EditCvContactInfo.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditCvContactInfoSubcomponent.Builder builder);

  @Subcomponent
  public interface EditCvContactInfoSubcomponent
      extends AndroidInjector<EditCvContactInfo> {
    /**
     * Empty body; the inherited builder records the instance to inject and then builds the
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditCvContactInfo> {}
  }
}
