/*
 * Options type for a Google API that declares it carries options and overrides equality and
 * hashing.
 */
package connection;

import com.google.android.gms.common.api.Api;

public final class ClientKey implements Api.ApiOptions.HasOptions {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
