/*
 * Relays each tag and message to whatever listener the target WebViewLoader holds at the moment of
 * the call.
 */
package app.core;

public final class ForwardingLogger implements MessageListener {

	public final WebViewLoader target;

	public ForwardingLogger(final WebViewLoader target) {

		this.target = target;
	}

	@Override
	public final void onMessage(final String tag, final String message) {

		target.messageListener.onMessage(tag, message);
	}
}
