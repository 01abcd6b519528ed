/*
 * A mutable list of files that starts with the one file passed to the constructor.
 */
package spyware.detector.remove.anithacker;

import java.io.File;
import java.util.ArrayList;

public final class PathFileList extends ArrayList<File> {
    public PathFileList(File temp) {
        super();
        add(temp);
    }
}
