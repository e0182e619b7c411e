/*
 * Lets dagger.android inject WebConversation. A subcomponent extending
 * AndroidInjector<WebConversation> is declared on the module, and its Builder is bound into the
 * factory map under the WebConversation class. Injecting such an object builds and applies that
 * subcomponent.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.messaging.WebConversation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_WebConversation.WebConversationSubcomponent.class
)
public abstract class ActivityModule_WebConversation {
  private ActivityModule_WebConversation() {}

  @Binds
  @IntoMap
  @ClassKey(WebConversation.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebConversationSubcomponent.Builder builder);

  @Subcomponent
  public interface WebConversationSubcomponent extends AndroidInjector<WebConversation> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebConversation> {}
  }
}
