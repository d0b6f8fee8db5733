/*
 * Declares three callbacks, each taking a single string such as a tag or JSON text.
 */
package com.hp.chinastoreapp.ui.widget;

public interface WebViewJavaScriptFunction {
    public void onJsFunctionCalled(String tag);

    public void bridge(String json);
    public void postMessage(String json);
}
