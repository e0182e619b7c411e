/*
 * Callback that receives a typed result, progress updates, or bare completion.
 */
package com.syvino.olous.ui.messaging.DSWebView;

public interface CompletionHandler<T> {
    void complete(T result);

    void setProgressData(T progress);

    void complete();
}
