package virus.scan;

/**
 * One scanner rule: a package rule holds the text an app's package or name is matched against, a
 * content rule the bytes searched for in a file.
 */
public final class ThreatSignature {
    public final String name;
    public final String packageText;
    public final String pattern;

    public ThreatSignature(String name, String packageText, String pattern) {
        this.name = name;
        this.packageText = packageText;
        this.pattern = pattern;
    }
}
