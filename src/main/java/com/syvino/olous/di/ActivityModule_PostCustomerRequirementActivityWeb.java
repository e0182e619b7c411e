/*
 * Registers WebViewLinkActivity for injection: its class key maps to the builder of a subcomponent
 * that injects WebViewLinkActivity instances.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.vendor.WebViewLinkActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_PostCustomerRequirementActivityWeb.WebViewLinkActivitySubcomponent.class
)
public abstract class ActivityModule_PostCustomerRequirementActivityWeb {
  /**
   * Never constructed; only read by Dagger.
   */
  private ActivityModule_PostCustomerRequirementActivityWeb() {}

  /**
   * The key comes from the ClassKey annotation, not from the module's name, so this entry is found
   * for WebViewLinkActivity instances.
   */
  @Binds
  @IntoMap
  @ClassKey(WebViewLinkActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewLinkActivitySubcomponent.Builder builder);

  /**
   * It injects one WebViewLinkActivity and draws its bindings from the parent component.
   */
  @Subcomponent
  public interface WebViewLinkActivitySubcomponent
      extends AndroidInjector<WebViewLinkActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewLinkActivity> {}
  }
}
