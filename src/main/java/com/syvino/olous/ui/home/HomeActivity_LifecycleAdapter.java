/*
 * Routes lifecycle events to HomeActivity: ON_STOP calls onAppBackgrounded and ON_START calls
 * onAppForegrounded, and all other events are ignored. When a logger is given, each call runs only
 * if the logger approves it.
 */
package com.syvino.olous.ui.home;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HomeActivity_LifecycleAdapter implements GeneratedAdapter {
  final HomeActivity mReceiver;

  HomeActivity_LifecycleAdapter(HomeActivity receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Nothing is bound to ON_ANY, so the any-event pass returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // approveCall lets the logger refuse a second call of the same method for one event.
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        mReceiver.onAppBackgrounded();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
        mReceiver.onAppForegrounded();
      }
      return;
    }
  }
}
