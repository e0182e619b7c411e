/*
 * Single-method callback that receives one value of type T.
 */
package com.syvino.olous.ui.messaging.DSWebView;

public interface OnReturnValue<T> {
    void onValue(T value);
}
