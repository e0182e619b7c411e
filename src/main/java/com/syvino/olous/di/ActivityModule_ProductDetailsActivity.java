/*
 * Gives ProductDetailsActivity its own injection subcomponent and publishes the builder in the
 * class-keyed AndroidInjector.Factory map for the dispatching injector.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.products.ProductDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_ProductDetailsActivity.ProductDetailsActivitySubcomponent.class
)
public abstract class ActivityModule_ProductDetailsActivity {
  /**
   * Private, so the module has no instances.
   */
  private ActivityModule_ProductDetailsActivity() {}

  /**
   * Each ProductDetailsActivity injection builds a new subcomponent through this entry, so scoped
   * objects don't carry over between instances.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ProductDetailsActivitySubcomponent
      extends AndroidInjector<ProductDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProductDetailsActivity> {}
  }
}
