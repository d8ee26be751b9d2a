/*
 * Turns raw touch events into drag and fling actions on the ImageAttacher reached through the
 * listener. One active pointer is tracked, with its last position and a VelocityTracker covering
 * the gesture from down to up or cancel. Moves past the touch slop translate the attacher's
 * supplementary matrix unless the scale detector is in progress. A fast release starts a
 * FlingRunnable bounded by the displayed image rectangle. The parent view is allowed or forbidden
 * to intercept touches depending on the attacher's edge state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewTouchHandler {
    /**
     * -1 means no pointer is down; the pointer index is refreshed from this id after every event.
     */
    public int activePointerId = -1;
    public int activePointerIndex = 0;
    public boolean isDragging;
    public final ImageAttacher.GestureListener listener;
    public float lastX;
    public float lastY;
    public final float minFlingVelocity;
    public final ScaleGestureDetector scaleDetector;
    public final float touchSlop;
    /**
     * Obtained on ACTION_DOWN and recycled on ACTION_UP or ACTION_CANCEL, so it is null between
     * gestures.
     */
    public VelocityTracker velocityTracker;

    public PhotoViewTouchHandler(Context ctx, ImageAttacher.GestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(ctx);
        this.minFlingVelocity = (float) configuration.getScaledMinimumFlingVelocity();
        // Both thresholds come from ViewConfiguration, already scaled for the screen density.
        this.touchSlop = (float) configuration.getScaledTouchSlop();
        this.listener = listener;
        this.scaleDetector = new ScaleGestureDetector(ctx, new ScaleGestureListener(this));
    }

    public final void onTouchEvent(MotionEvent ev) {
        float focusX;
        float f;
        float focusY;
        float dx;
        float dy;

        // Masking with 255 keeps the action code without the pointer index: 0 down, 1 up, 2 move,
        // 3 cancel, 6 secondary pointer up.
        switch (ev.getAction() & 255) {
            case 0:
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                // The stored index can be invalid for this event, for example -1 when the pointer
                // id is not found. The catch then falls back to the first pointer's coordinates.
                try {
                    focusX = ev.getX(activePointerIndex);
                } catch (Exception e) {
                    focusX = ev.getX();
                }
                lastX = focusX;
                try {
                    focusY = ev.getY(activePointerIndex);
                } catch (Exception e2) {
                    focusY = ev.getY();
                }
                lastY = focusY;
                // A new gesture never starts as a drag; the move branch must first see the finger
                // travel past the touch slop.
                isDragging = false;
                break;
            case 1:
                activePointerId = -1;
                // A fling is considered only when the gesture became a drag; a tap that never
                // passed the slop just releases the tracker.
                if (isDragging && velocityTracker != null) {
                    try {
                        f = ev.getX(activePointerIndex);
                    } catch (Exception e3) {
                        f = ev.getX();
                    }
                    lastX = f;
                    try {
                        f = ev.getY(activePointerIndex);
                    } catch (Exception e4) {
                        f = ev.getY();
                    }
                    lastY = f;
                    velocityTracker.addMovement(ev);
                    // Units of 1000 give velocities in pixels per second. The larger absolute
                    // component is compared with the minimum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    float vX = velocityTracker.getXVelocity();
                    float vY = velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        ImageAttacher attacher = listener.attacher;
                        PhotoView imageView = attacher.imageView;
                        // A new FlingRunnable replaces the attacher's previous one on every fling.
                        ImageAttacher.FlingRunnable flingRunner = attacher.new FlingRunnable(imageView.getContext());
                        attacher.flingRunner = flingRunner;
                        // The usable view size excludes padding on both sides, so fling bounds are
                        // measured against the content area.
                        int viewWidth2 = (imageView.getWidth() - imageView.getPaddingLeft()) - imageView.getPaddingRight();
                        int viewHeight2 = (imageView.getHeight() - imageView.getPaddingTop()) - imageView.getPaddingBottom();
                        // Velocities are negated because the scroller moves an offset equal to
                        // minus the image's left and top edges. That offset changes opposite to
                        // the finger.
                        int velocityX = (int) (-vX);
                        int velocityY = (int) (-vY);
                        // Any running fling is cancelled before the display matrix is read, so the
                        // bounds use the image's current position.
                        attacher.cancelFling();
                        Matrix tempMatrix = attacher.getDisplayMatrix();
                        RectF rect = attacher.displayRect;
                        Drawable drawable = imageView.getDrawable();
                        RectF rectF3 = null;
                        if (drawable != null) {
                            // Mapping the drawable's intrinsic bounds through the display matrix
                            // gives the image rectangle on screen. With no drawable there are no
                            // bounds and the scroller is left unset.
                            rect.set(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
                            tempMatrix.mapRect(rect);
                            rectF3 = rect;
                        }
                        RectF rectF4 = rectF3;
                        if (rectF4 != null) {
                            int startX = Math.round(-rectF4.left);
                            int minX;
                            int maxX;
                            float f7 = (float) viewWidth2;
                            // Example: image width 1500, view width 1000, left edge at -200 gives
                            // startX 200, minX 0 and maxX 500. An image no wider than the view
                            // pins min and max to startX, so it cannot travel horizontally.
                            if (f7 < rectF4.width()) {
                                maxX = Math.round(rectF4.width() - f7);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-rectF4.top);
                            int minY;
                            int maxY;
                            float f8 = (float) viewHeight2;
                            if (f8 < rectF4.height()) {
                                maxY = Math.round(rectF4.height() - f8);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            flingRunner.currentX = startX;
                            flingRunner.currentY = startY;
                            if (startX != maxX || startY != maxY) {
                                flingRunner.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // The runnable is posted even when no bounds were found, so it runs with
                        // the scroller it was created with.
                        imageView.post(attacher.flingRunner);
                    }
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                }
                break;
            case 2:
                try {
                    dx = ev.getX(activePointerIndex);
                } catch (Exception e5) {
                    dx = ev.getX();
                }
                try {
                    dy = ev.getY(activePointerIndex);
                } catch (Exception e6) {
                    dy = ev.getY();
                }
                // The deltas are measured from the last handled position, which is only advanced
                // below while dragging. Movement under the slop therefore accumulates until the
                // threshold is crossed.
                float dx2 = dx - lastX;
                float dy2 = dy - lastY;
                if (!isDragging) {
                    // Example: slop 8 with deltas 6 and 6 gives a distance of about 8.49, which
                    // starts dragging.
                    isDragging = ((double) touchSlop) <= Math.sqrt((double) ((dx2 * dx2) + (dy2 * dy2)));
                }
                if (isDragging) {
                    ImageAttacher attacher2 = listener.attacher;
                    PhotoViewTouchHandler touchHandler = attacher2.touchHandler;
                    // While a pinch is in progress, drags do not translate the image.
                    if (!touchHandler.scaleDetector.isInProgress()) {
                        attacher2.suppMatrix.postTranslate(dx2, dy2);
                        attacher2.checkAndDisplayMatrix();
                        ViewParent parent = attacher2.imageView.getParent();
                        // Intercepting is only considered when the attacher allows it and no scale
                        // gesture or scale flag is active. A move of at least 1px away from the
                        // matching edge state, or horizontalEdge 2, hands touches back to the
                        // parent.
                        if (attacher2.allowParentIntercept && !touchHandler.scaleDetector.isInProgress() && !attacher2.isScaleFlag) {
                            // Let the parent take over once the image is scrolled to an edge
                            if (attacher2.horizontalEdge == 2 || (attacher2.horizontalEdge == 0 && dx2 >= 1.0f) || (attacher2.horizontalEdge == 1 && dx2 <= -1.0f) || (attacher2.verticalEdge == 0 && dy2 >= 1.0f) || (attacher2.verticalEdge == 1 && dy2 <= -1.0f)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else if (parent != null) {
                            // When interception is not allowed or a scale is underway, the parent
                            // is told not to intercept, keeping the drag in this view.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    lastX = dx;
                    lastY = dy;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                        break;
                    }
                }
                break;
            case 3:
                // A cancel ends the gesture without a fling, dropping the active pointer and the
                // tracker.
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                }
                break;
            case 6:
                // Bits 8 to 15 of the action hold the index of the pointer that went up.
                int pointerIndex = (ev.getAction() & 65280) >> 8;
                if (ev.getPointerId(pointerIndex) == activePointerId) {
                    // If the lifted pointer was the active one, tracking switches to the other of
                    // the first two pointers. The last position is reset to it so the next move
                    // does not jump.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                    break;
                }
                break;
        }

        // With no active pointer, the index is looked up for pointer id 0.
        activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
    }
}
