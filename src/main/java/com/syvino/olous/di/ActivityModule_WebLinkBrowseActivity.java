/*
 * Registers WebLinkBrowseActivity's subcomponent with dagger.android. The abstract @Binds method
 * maps the activity class to the subcomponent Builder inside the multibound
 * AndroidInjector.Factory map. Each injection creates a new subcomponent from it, which sets the
 * activity's injected members.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.createpost.WebLinkBrowseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_WebLinkBrowseActivity.WebLinkBrowseActivitySubcomponent.class
)
public abstract class ActivityModule_WebLinkBrowseActivity {
  private ActivityModule_WebLinkBrowseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WebLinkBrowseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebLinkBrowseActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WebLinkBrowseActivitySubcomponent
      extends AndroidInjector<WebLinkBrowseActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebLinkBrowseActivity> {}
  }
}
