/*
 * Supplies the Google API client builder, which reads the options object passed to buildClient as
 * a ClientKey. An options object of any other type fails that cast with a ClassCastException
 * before anything else runs.
 */
package connection;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        ClientKey clientKey = (ClientKey) obj;
        throw null;
    }
}
