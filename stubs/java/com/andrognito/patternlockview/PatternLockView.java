// Stand-in for the pattern-lock view library (com.andrognito.patternlockview), which no registry
// here serves: a 3x3 dot view the user draws on by touch; the finished dot list goes to the
// listeners, and clearPattern() wipes it.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import patternlock.PatternListener;

public class PatternLockView extends View {

    public static final class Dot {
        public final int row;
        public final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getId() {
            return row * 3 + column;
        }
    }

    private final List<PatternListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX;
    private float touchY;
    private boolean drawing;

    /**
     * This stub ignores attrs, so the grid is always 3x3 with fixed colours and line width. The
     * library reads its dot count, sizes and state colours from the view's XML attributes.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.parseColor("#9E9EA8"));
        linePaint.setColor(Color.parseColor("#5B92F8"));
        linePaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addPatternLockListener(PatternListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        drawing = false;
        invalidate();
        for (PatternListener l : listeners) {
            l.onPatternCleared();
        }
    }

    private float centerX(int column) {
        return getWidth() * (column + 0.5f) / 3;
    }

    private float centerY(int row) {
        return getHeight() * (row + 0.5f) / 3;
    }

    /** The dot whose cell holds the point, when the point is within a third of a cell of its centre. */
    private Dot dotAt(float x, float y) {
        int column = (int) (x * 3 / getWidth());
        int row = (int) (y * 3 / getHeight());
        if (column < 0 || column > 2 || row < 0 || row > 2) {
            return null;
        }
        float radius = Math.min(getWidth(), getHeight()) / 9f;
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        return dx * dx + dy * dy <= radius * radius ? new Dot(row, column) : null;
    }

    private void addDotAt(float x, float y) {
        Dot dot = dotAt(x, y);
        if (dot == null) {
            return;
        }
        for (Dot d : pattern) {
            if (d.getId() == dot.getId()) {
                return;
            }
        }
        pattern.add(dot);
        for (PatternListener l : listeners) {
            l.onPatternCellAdded();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                drawing = true;
                for (PatternListener l : listeners) {
                    l.onPatternStarted();
                }
                addDotAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addDotAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addDotAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                addDotAt(touchX, touchY);
                drawing = false;
                if (!pattern.isEmpty()) {
                    List<Dot> finished = new ArrayList<>(pattern);
                    for (PatternListener l : listeners) {
                        l.onPatternDetected(finished);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 24f;
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1);
            Dot b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), linePaint);
        }
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, linePaint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                canvas.drawCircle(centerX(column), centerY(row), radius, dotPaint);
            }
        }
        for (Dot dot : pattern) {
            canvas.drawCircle(centerX(dot.column), centerY(dot.row), radius * 1.5f, linePaint);
        }
    }
}
