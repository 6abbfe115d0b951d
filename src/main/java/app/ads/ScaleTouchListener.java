/*
 * Gives a view a press effect. On touch down it animates to 95% scale in 100 ms, and on up or
 * cancel it animates back to full size in 100 ms. The four mode branches are identical, so the
 * mode value does not change behavior. It always returns false and leaves the event unconsumed, so
 * the view's own click handling still runs.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final int mode;

    public ScaleTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Staying false is what lets click listeners set on the same view still fire.
        boolean handled;
        switch (this.mode) {
            case 0: {
                handled = false;
                int action = motionEvent.getAction();
                // Other actions such as moves leave the scale as it is.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // Starting a new scale animation replaces the running one, so a quick
                        // release cuts the shrink short and grows back from wherever it stopped.
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                    }
                } else {
                    view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start();
                }
                return handled;
            }
            case 1: {
                handled = false;
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                    }
                } else {
                    view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start();
                }
                return handled;
            }
            case 2: {
                handled = false;
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                    }
                } else {
                    view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start();
                }
                return handled;
            }
            default: {
                handled = false;
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                    }
                } else {
                    view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start();
                }
                return handled;
            }
        }
    }
}
