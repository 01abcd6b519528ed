/*
 * Implements one asynchronous pipeline step whose meaning is chosen by kind, reading first, second
 * and third with kind-specific types. Kind 0 sends a JSON message to a web view and returns a
 * future that a registered callback completes later. Any other kind builds and loads a banner web
 * view, wraps it in a frame and component, and returns a future of that component. A kind paired
 * with the wrong argument types throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.client.AdSizeParcel;
import app.client.ClientConfig;
import app.runtime.AdRuntime;
import app.util.AdUtils;
import app.util.FrameConfig;
import app.webview.WebViewHolder;

/**
 * Async step whose work depends on {@code kind}: 0 invokes a JS function on a web view and
 * waits for its callback, any other value renders an ad web view into a frame.
 */
public final class SwitchingFunction implements AsyncTransform {

	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;

	public SwitchingFunction(final Object first, final Object second,
			final Object third, final int kind) {

		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final AsyncResult apply(final Object input) throws WebViewException {

		switch (kind) {

			case 0: {
				JsInvoker invoker = (JsInvoker) first;
				String functionName = (String) second;
				JSONObject args = (JSONObject) third;
				JsTarget target = (AdWebView) input;
				JsCallbackRegistry callbacks = invoker.callbacks;
				// Fails fast with NullPointerException if the invoker has no registry, before any
				// id is registered.
				Objects.requireNonNull(callbacks);
				ResultFuture future = new ResultFuture();
				AdUtils utils = AdRuntime.instance.utils;
				// A random id keeps concurrent calls from sharing one callback slot.
				String callbackId = UUID.randomUUID().toString();
				// The result arrives through the callback registered under this id.
				callbacks.register(callbackId, new JsResultCallback(future));
				try {
					JSONObject message = new JSONObject();
					message.put("id", callbackId);
					message.put("args", args);
					target.invoke(functionName, message);
				} catch (Exception e) {
					// If building or sending the message throws, the future fails at once instead
					// of waiting on the callback.
					future.setException(e);
				}
				// Returned before any reply arrives; the caller sees completion only through the
				// future.
				return future;
			}

			default: {
				BannerRenderer renderer = (BannerRenderer) first;
				ServerTransaction transaction = (ServerTransaction) second;
				AdConfiguration configuration = (AdConfiguration) third;
				AdSizeParcel adSize = AdSizes.resolve(renderer.context, configuration.adSizes);
				AdWebView webView = renderer.webViewFactory.create(adSize, configuration,
						(ResponseInfo) transaction.response.info);
				boolean closeFlag = configuration.closeFlag;
				((AdWebViewImpl) webView).setCloseFlag(closeFlag);
				FeatureFlag flag = Flags.frameWrapperEnabled;
				FrameLayout layout;
				// The frame factory is used only when both the client-wide flag and the
				// configuration allow it; otherwise a plain AdFrameLayout is built from the mapped
				// FrameConfig.
				if ((Boolean) ClientConfig.instance.flags.get(flag) && configuration.wrapInFrame) {
					layout = FrameFactory.create(renderer.context, (View) webView, configuration);
				} else {
					Context context = renderer.context;
					FrameConfig frameConfig = (FrameConfig) renderer.frameConfigMapper.apply(configuration);
					View view = (View) webView;
					layout = new AdFrameLayout(context, view, frameConfig);
				}
				ComponentFactory factory = renderer.componentFactory;
				AdModule module = new AdModule(transaction, configuration, null);
				WebViewHolder holder = new WebViewHolder(webView);
				SizeSpec sizeSpec = AdSizes.toSizeSpec(adSize);
				AdComponent component = factory.create(module,
						new ViewModule(layout, webView, holder, sizeSpec));
				// Binds the web view to the component before listeners are added and before
				// loading starts.
				component.webViewBinder().attach(webView, false, null);
				ListenerSet listeners = component.eventListeners();
				WebViewEventListener listener = new WebViewEventListener(webView);
				AdExecutor executor = AdExecutors.defaultExecutor;
				listeners.addListener(listener, executor);
				component.webViewBinder();
				WebContent content = configuration.content;
				AsyncResult result = WebViewLoader.load(webView, content.url, content.html);
				// When requested, the web view is refreshed on the renderer's executor after the
				// load future completes.
				if (configuration.refreshAfterLoad) {
					Runnable runnable = () -> webView.refresh();
					Executor rendererExecutor = renderer.executor;
					((ResultFuture) result).addListener(runnable, rendererExecutor);
				}
				// WebViewTask also waits on the load future, so it runs after loading whether or
				// not refreshAfterLoad is set.
				WebViewTask task = new WebViewTask(renderer, webView, 1);
				Executor rendererExecutor = renderer.executor;
				((ResultFuture) result).addListener(task, rendererExecutor);
				// The caller receives the component only after loading completes, through
				// ComponentResult applied on the default executor.
				return FutureUtils.transform(result, new ComponentResult(component), executor);
			}
		}
	}
}
