/*
 * Groups a local URL handler, an overlay handler and a URI holder; only the first is fixed after
 * construction.
 */
package app.core;

public final class Triple {

	public final Object first;
	public Object second;
	public Object third;

	public Triple(final LocalUrlHandler localUrlHandler, final LocalOverlayHandler localOverlayHandler,
			final UriHolder uri) {

		this.first = localUrlHandler;
		this.second = localOverlayHandler;
		this.third = uri;
	}
}
