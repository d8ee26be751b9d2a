/*
 * Wraps an existing view in a FrameLayout that takes the view's place, and returns a LoadService
 * that lays status views over it. The shared manager from getInstance carries the factory, and
 * wrapView copies it into each service. switchStatus then asks that factory for a
 * GlobalLoadingStatusView for each status code, caches one view per code, and keeps only the
 * current one in the container.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvorix.repair.widget.gloading.GlobalLoadingStatusView;

@SuppressWarnings("all")
public final class StatusLayoutManager {
    public static volatile StatusLayoutManager instance;

    /**
     * Double-checked locking: the unlocked null test skips the lock once the instance exists, and
     * the second test stops two racing threads from each building one.
     */
    public static StatusLayoutManager getInstance() {
        if (instance == null) {
            synchronized (StatusLayoutManager.class) {
                if (instance == null) {
                    instance = new StatusLayoutManager();
                }
            }
        }
        return instance;
    }

    public final StatusLayoutManager.LoadService wrapView(View view) {
        Context context = view.getContext();
        FrameLayout wrapLayout = new FrameLayout(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            wrapLayout.setLayoutParams(params);
        }
        // The wrapper takes the view's layout params and its old child index, so it fills the same
        // slot. A view with no parent is wrapped but not attached anywhere.
        if (view.getParent() != null) {
            ViewGroup mParent = (ViewGroup) view.getParent();
            int index = mParent.indexOfChild(view);
            mParent.removeView(view);
            mParent.addView(wrapLayout, index);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wrapLayout.addView(view, layoutParams);
        StatusLayoutManager.LoadService service = new StatusLayoutManager.LoadService();
        service.viewCache = new SparseArray<>(4);
        // Copies the factory reference as it is now, so a later change to the manager's factory
        // does not reach this service. A null factory makes switchStatus do nothing.
        service.factory = factory;
        service.context = view.getContext();
        service.container = wrapLayout;
        return service;
    }

    public LoadingStatusViewFactory factory;

    public static final class LoadService {
        public SparseArray<View> viewCache;
        public LoadingStatusViewFactory factory;
        public Context context;
        public FrameLayout container;

        public int status;
        public GlobalLoadingStatusView currentView;
        public Object tag;
        public Runnable retryAction;

        public final void switchStatus(int status) {
            SparseArray<View> cache = viewCache;
            LoadingStatusViewFactory factory = this.factory;
            FrameLayout container = this.container;
            // A new service has status 0, so switchStatus(0) returns here at once. The new status
            // is stored only after the null checks pass.
            if (this.status == status) {
                return;
            }
            Context context = this.context;
            if (factory == null || context == null || container == null) {
                return;
            }
            int previousStatus = this.status;
            this.status = status;

            // The factory gets the view last cached for this status, or else the current view, to
            // reuse. For example, the first switch from 1 to 2 passes it the status-1 view.
            View convertView = cache.get(status);
            if (convertView == null) {
                convertView = currentView;
            }

            try {
                GlobalLoadingStatusView newCustomView = factory.createView(this, convertView, status);
                if (newCustomView == currentView && container.indexOfChild(newCustomView) >= 0) {
                    if (container.indexOfChild(newCustomView) != container.getChildCount() - 1) {
                        // if the custom view already added to container as a child view, must bring to front
                        // 如果可复用的View已经添加在Container内，则需要把View移到最前面，防止被同级别的View遮盖
                        newCustomView.bringToFront();
                    }
                } else {
                    if (currentView != null) {
                        container.removeView(currentView);
                    }
                    // The maximum elevation draws the status view above the wrapped view whatever
                    // their child order.
                    newCustomView.setElevation(Float.MAX_VALUE);
                    container.addView(newCustomView);
                    ViewGroup.LayoutParams params = newCustomView.getLayoutParams();
                    if (params != null) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }

                currentView = newCustomView;
                cache.put(status, newCustomView);
            } catch (Exception e) {
                this.status = previousStatus;
                if (currentView != null && container.indexOfChild(currentView) < 0) {
                    container.addView(currentView);
                }
            }
        }

    }

}
