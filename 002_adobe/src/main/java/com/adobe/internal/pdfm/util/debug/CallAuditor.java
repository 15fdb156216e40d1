package com.adobe.internal.pdfm.util.debug;

import java.util.ArrayList;
import java.util.List;

/**
 * Records where the open acquisitions of a handle were made: each push keeps the calling frames
 * (as many as the level asks for) and each pop drops the latest, so that what is left shows the
 * callers that never released.
 */
public class CallAuditor {

    /**
     * This starts at 0. Push still keeps one frame at level 0 or below.
     */
    private int level;

    private final List<StackTraceElement[]> calls = new ArrayList<StackTraceElement[]>();

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Records the frames of the code that acquired the owner.
     */
    public synchronized void push(Object owner) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // frame 0 is this method and frame 1 the owner's acquire
        int from = Math.min(2, stack.length);
        // For example, at level 3 with 10 frames, frames 2 to 4 are kept. Math.max keeps at least
        // one frame when the stack is deep enough.
        int to = Math.min(from + Math.max(level, 1), stack.length);
        // A stack shorter than 2 frames gives an empty record.
        StackTraceElement[] frames = new StackTraceElement[to - from];
        System.arraycopy(stack, from, frames, 0, frames.length);
        calls.add(frames);
    }

    public synchronized void pop() {
        // A pop with nothing recorded does nothing, so extra releases are not counted.
        if (!calls.isEmpty()) {
            // The latest record is dropped, not the one of the caller that released. The records
            // left are correct in count but not always in caller.
            calls.remove(calls.size() - 1);
        }
    }

    /**
     * Keeps only the first count records.
     */
    public synchronized void clear(int count) {
        // A count of 0 or less empties the list.
        while (calls.size() > count) {
            calls.remove(calls.size() - 1);
        }
    }

    public synchronized String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < calls.size(); i++) {
            if (i > 0) {
                sb.append("; ");
            }
            StackTraceElement[] frames = calls.get(i);
            for (int j = 0; j < frames.length; j++) {
                if (j > 0) {
                    sb.append(" < ");
                }
                sb.append(frames[j]);
            }
        }
        return sb.append("]").toString();
    }
}
