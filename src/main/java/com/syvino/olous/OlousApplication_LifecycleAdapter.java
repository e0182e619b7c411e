/*
 * Routes lifecycle events to the application object: a stop event calls its background handler and
 * a start event its foreground handler. Every other event, and any call flagged onAny, returns
 * without doing anything.
 */
package com.syvino.olous;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OlousApplication_LifecycleAdapter implements GeneratedAdapter {
  final OlousApplication mReceiver;

  OlousApplication_LifecycleAdapter(OlousApplication receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    // With no logger, a matching handler always runs; with one, approveCall decides, so a handler
    // already recorded for this event is skipped rather than called twice.
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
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
