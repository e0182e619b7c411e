/*
 * Enables member injection for CvGuide. A subcomponent typed to CvGuide is declared, and its
 * builder is placed in the class-keyed AndroidInjector factory map under CvGuide.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.editprofile.CvGuide;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_CvGuide.CvGuideSubcomponent.class
)
public abstract class ActivityModule_CvGuide {
  private ActivityModule_CvGuide() {}

  @Binds
  @IntoMap
  @ClassKey(CvGuide.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CvGuideSubcomponent.Builder builder);

  /**
   * Declared in this module's subcomponents list; the subcomponent injects the members of the
   * CvGuide instance it is built with.
   */
  @Subcomponent
  public interface CvGuideSubcomponent extends AndroidInjector<CvGuide> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CvGuide> {}
  }
}
