package app.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Function;

import org.json.JSONObject;

import app.client.AdSizeParcel;
import app.util.FrameConfig;
import app.webview.WebViewHolder;

/*
 * Stand-in for the ad SDK's web-view layer (not served): the app shows no web ads.
 * The types the app's copies in app.core (SwitchingFunction, ForwardingLogger, ForwardingMap,
 * ArrayListSupplier, Triple) name, each with only the members those copies use. They are package
 * types of app.core kept together in this one file.
 */

interface ValueSupplier {
    Object get();
}

interface MessageListener {
    void onMessage(String tag, String message);
}

abstract class MapSupport {
    MapSupport(int expectedSize) {
    }
}

abstract class BackedMap extends ForwardingMap {
    final Map delegate = new HashMap();
}

interface AsyncTransform {
    AsyncResult apply(Object input) throws WebViewException;
}

interface AsyncResult {
}

class WebViewException extends Exception {
}

interface JsTarget {
    void invoke(String functionName, JSONObject message);
}

interface AdWebViewImpl {
    void setCloseFlag(boolean closeFlag);
}

/** A future that runs its listeners once it fails. */
class ResultFuture implements AsyncResult {
    private final List<Runnable> listeners = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();
    Exception exception;
    private boolean done;

    synchronized void setException(Exception e) {
        exception = e;
        done = true;
        for (int i = 0; i < listeners.size(); i++) {
            executors.get(i).execute(listeners.get(i));
        }
        listeners.clear();
        executors.clear();
    }

    synchronized void addListener(Runnable listener, Executor executor) {
        if (done) {
            executor.execute(listener);
        } else {
            listeners.add(listener);
            executors.add(executor);
        }
    }
}

class JsResultCallback {
    final ResultFuture future;

    JsResultCallback(ResultFuture future) {
        this.future = future;
    }
}

class JsCallbackRegistry {
    final Map<String, JsResultCallback> callbacks = new HashMap<>();

    void register(String id, JsResultCallback callback) {
        callbacks.put(id, callback);
    }
}

class JsInvoker {
    JsCallbackRegistry callbacks = new JsCallbackRegistry();
}

/** Loading a page needs the ad network, so the returned result stays pending. */
class WebViewLoader {
    MessageListener messageListener;

    static AsyncResult load(AdWebView webView, String url, String html) {
        return new ResultFuture();
    }
}

class WebContent {
    String url;
    String html;
}

class AdConfiguration {
    List<AdSizeParcel> adSizes = new ArrayList<>();
    boolean closeFlag;
    boolean wrapInFrame;
    boolean refreshAfterLoad;
    WebContent content = new WebContent();
}

class ResponseInfo {
}

class ServerResponse {
    Object info;
}

class ServerTransaction {
    ServerResponse response = new ServerResponse();
}

class SizeSpec {
    final AdSizeParcel size;

    SizeSpec(AdSizeParcel size) {
        this.size = size;
    }
}

class AdSizes {
    static AdSizeParcel resolve(Context context, List<AdSizeParcel> adSizes) {
        return adSizes.isEmpty() ? new AdSizeParcel() : adSizes.get(0);
    }

    static SizeSpec toSizeSpec(AdSizeParcel adSize) {
        return new SizeSpec(adSize);
    }
}

class FeatureFlag {
}

class Flags {
    static final FeatureFlag frameWrapperEnabled = new FeatureFlag();
}

class FrameFactory {
    static FrameLayout create(Context context, View view, AdConfiguration configuration) {
        FrameLayout layout = new FrameLayout(context);
        layout.addView(view);
        return layout;
    }
}

class AdFrameLayout extends FrameLayout {
    AdFrameLayout(Context context, View view, FrameConfig frameConfig) {
        super(context);
        addView(view);
    }
}

interface AdWebViewFactory {
    AdWebView create(AdSizeParcel adSize, AdConfiguration configuration, ResponseInfo info);
}

interface AdExecutor extends Executor {
}

class AdExecutors {
    static final AdExecutor defaultExecutor = Runnable::run;
}

class BannerRenderer {
    Context context;
    AdWebViewFactory webViewFactory;
    Function<AdConfiguration, Object> frameConfigMapper;
    ComponentFactory componentFactory;
    Executor executor;
}

class AdModule {
    AdModule(ServerTransaction transaction, AdConfiguration configuration, Object extra) {
    }
}

class ViewModule {
    ViewModule(FrameLayout layout, AdWebView webView, WebViewHolder holder, SizeSpec sizeSpec) {
    }
}

interface WebViewBinder {
    void attach(AdWebView webView, boolean flag, Object extra);
}

class ListenerSet {
    final Map<Object, Executor> listeners = new HashMap<>();

    void addListener(Object listener, Executor executor) {
        listeners.put(listener, executor);
    }
}

interface AdComponent {
    WebViewBinder webViewBinder();

    ListenerSet eventListeners();
}

interface ComponentFactory {
    AdComponent create(AdModule module, ViewModule viewModule);
}

class WebViewEventListener {
    final AdWebView webView;

    WebViewEventListener(AdWebView webView) {
        this.webView = webView;
    }
}

class WebViewTask implements Runnable {
    WebViewTask(BannerRenderer renderer, AdWebView webView, int kind) {
    }

    @Override
    public void run() {
    }
}

class ComponentResult {
    final AdComponent component;

    ComponentResult(AdComponent component) {
        this.component = component;
    }
}

/** The component is handed on once the load finishes; a failed load fails the result too. */
class FutureUtils {
    static AsyncResult transform(AsyncResult input, ComponentResult function, Executor executor) {
        ResultFuture output = new ResultFuture();
        ((ResultFuture) input).addListener(() -> output.setException(((ResultFuture) input).exception), executor);
        return output;
    }
}

class LocalUrlHandler {
}

class LocalOverlayHandler {
}

class UriHolder {
}
