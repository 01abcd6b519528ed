/*
 * Receives pattern-lock events: start, each added cell, clearing, and the finished list of dots.
 */
package patternlock;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternListener {
    void onPatternDetected(List<PatternLockView.Dot> pattern);
    void onPatternStarted();
    void onPatternCleared();
    void onPatternCellAdded();
}
