// Stand-in for the ad SDK's load error (ad network not rebuilt).
package app.request;

public final class LoadError {
}
