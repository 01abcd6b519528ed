package connection;

import apiclient.Api;

/**
 * Options type that ClientBuilder casts its options argument to.
 */
public final class ClientKey implements Api.Options {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
