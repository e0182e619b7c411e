/*
 * Binds ListCustomerRequirementsActivity to its own injection subcomponent by putting the
 * subcomponent's builder into the AndroidInjector.Factory map, where the map key is the activity
 * class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.vendor.ListCustomerRequirementsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_ListCustomerRequirementsActivity.ListCustomerRequirementsActivitySubcomponent.class
)
public abstract class ActivityModule_ListCustomerRequirementsActivity {
  /**
   * Never constructed; only the annotations matter.
   */
  private ActivityModule_ListCustomerRequirementsActivity() {}

  /**
   * If the map holds no entry for this key, injecting a ListCustomerRequirementsActivity fails, so
   * this binding is what enables it.
   */
  @Binds
  @IntoMap
  @ClassKey(ListCustomerRequirementsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ListCustomerRequirementsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ListCustomerRequirementsActivitySubcomponent
      extends AndroidInjector<ListCustomerRequirementsActivity> {
    /**
     * Dagger generates the concrete subclass; the activity is seeded into it before build()
     * creates the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ListCustomerRequirementsActivity> {}
  }
}
