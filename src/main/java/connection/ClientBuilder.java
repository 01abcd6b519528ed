package connection;

import android.content.Context;
import android.os.Looper;

import apiclient.Api;
import apiclient.ApiClient;

import common.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        // The options argument must be a ClientKey; any other type fails this cast.
        ClientKey clientKey = (ClientKey) obj;
        throw null;
    }
}
