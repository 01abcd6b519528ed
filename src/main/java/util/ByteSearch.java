package util;

public final class ByteSearch {

    /** First index of the pattern in the bytes, each byte (0-255) compared with a char, or -1. */
    public static int indexOf(byte[] data, String pattern) {
        outer:
        for (int i = 0; i + pattern.length() <= data.length; i++) {
            for (int j = 0; j < pattern.length(); j++) {
                if ((data[i + j] & 0xFF) != pattern.charAt(j)) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
