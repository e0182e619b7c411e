package com.syvino.olous.ui.messaging.DSWebView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a two-way JavaScript bridge.
 * <p>
 * Page to app: the page calls {@code _dsbridge.call(name, arg)}, where name is "method" or
 * "namespace.method" and arg is a JSON string {"data": value, "callback": "fnName"}. The method is
 * looked up on the object registered with {@link #addJavascriptObject} for that namespace; it must
 * carry @JavascriptInterface. A method (Object, CompletionHandler) runs on the main thread and
 * answers through the handler, which calls window[fnName](result) in the page; a method (Object)
 * runs at once and its result is returned by call(). The value passed is the parsed "data"
 * (JSONObject, String, Boolean, number...).
 * <p>
 * App to page: {@link #callHandler} runs the page function window._dsbridgeHandlers[name] with the
 * given arguments and hands its result, read as a JSON object, to the OnReturnValue.
 */
public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context) {
        super(context);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /**
     * Registers object under namespace (null or "" for calls without a namespace), replacing any
     * object registered there before.
     */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * Calls the page handler method with args. handler receives the handler's result when it is a
     * JSON object (or a string holding one); other results, and a missing handler, are not reported.
     */
    public void callHandler(String method, Object[] args, final OnReturnValue<JSONObject> handler) {
        JSONArray params = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                params.put(arg);
            }
        }
        final String script = "(function(){var h=window._dsbridgeHandlers&&window._dsbridgeHandlers["
                + JSONObject.quote(method) + "];return h?h.apply(null," + params + "):null;})()";
        runOnMain(() -> evaluateJavascript(script, value -> {
            JSONObject result = toJsonObject(value);
            if (result != null && handler != null) {
                handler.onValue(result);
            }
        }));
    }

    private static JSONObject toJsonObject(String value) {
        if (value == null) {
            return null;
        }
        try {
            Object parsed = new JSONTokener(value).nextValue();
            if (parsed instanceof String) {
                parsed = new JSONTokener((String) parsed).nextValue();
            }
            return parsed instanceof JSONObject ? (JSONObject) parsed : null;
        } catch (JSONException e) {
            return null;
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private void callPage(String function, Object value, boolean withValue) {
        if (function == null || function.isEmpty()) {
            return;
        }
        String argument = withValue ? (value == null ? "null" : toJsLiteral(value)) : "";
        final String script = "window[" + JSONObject.quote(function) + "]&&window[" + JSONObject.quote(function) + "](" + argument + ")";
        runOnMain(() -> evaluateJavascript(script, null));
    }

    private static String toJsLiteral(Object value) {
        Object wrapped = JSONObject.wrap(value);
        if (wrapped == JSONObject.NULL) {
            return "null";
        }
        if (wrapped instanceof Boolean || wrapped instanceof Number
                || wrapped instanceof JSONObject || wrapped instanceof JSONArray) {
            return String.valueOf(wrapped);
        }
        return JSONObject.quote(String.valueOf(wrapped == null ? value : wrapped));
    }

    private static Method findMethod(Object target, String name, boolean async) {
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            boolean shape = async
                    ? types.length == 2 && types[1] == CompletionHandler.class
                    : types.length == 1;
            if (method.getName().equals(name) && shape && method.isAnnotationPresent(JavascriptInterface.class)) {
                return method;
            }
        }
        return null;
    }

    /** The object the page reaches as window._dsbridge. */
    public final class Bridge {

        @JavascriptInterface
        public String call(String name, String argument) {
            String namespace = "";
            String methodName = name;
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                namespace = name.substring(0, dot);
                methodName = name.substring(dot + 1);
            }
            Object data = null;
            String callback = null;
            try {
                JSONObject arg = new JSONObject(argument);
                data = arg.opt("data");
                callback = arg.optString("callback", null);
            } catch (JSONException e) {
                Log.w(TAG, "Bad bridge argument for " + name);
            }
            if (data == JSONObject.NULL) {
                data = null;
            }
            Object target = javaScriptObjects.get(namespace);
            if (target == null) {
                Log.w(TAG, "No object registered for namespace '" + namespace + "'");
                return "";
            }
            Method async = findMethod(target, methodName, true);
            if (async != null) {
                final Object value = data;
                final String fn = callback;
                CompletionHandler<Object> handler = new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object result) {
                        callPage(fn, result, true);
                    }

                    @Override
                    public void setProgressData(Object progress) {
                        callPage(fn, progress, true);
                    }

                    @Override
                    public void complete() {
                        callPage(fn, null, false);
                    }
                };
                mainHandler.post(() -> invoke(async, target, value, handler));
                return "";
            }
            Method sync = findMethod(target, methodName, false);
            if (sync != null) {
                Object result = invoke(sync, target, data);
                return result == null ? "" : String.valueOf(result);
            }
            Log.w(TAG, "No @JavascriptInterface method " + name);
            return "";
        }
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Bridge call " + method.getName() + " failed", e);
            return null;
        }
    }
}
