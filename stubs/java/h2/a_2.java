// Stand-in for the pattern-lock view library's pattern-to-string helper (minified h2.a_2), which no
// registry here serves: turns a drawn pattern into a string, each dot as row * 3 + column.
package h2;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class a_2 {

    public static String a(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder sb = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            sb.append(dot.getId());
        }
        return sb.toString();
    }
}
