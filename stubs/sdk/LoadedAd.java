/*
 * Builds its view on the first show that finds an attached window and reuses it on later shows,
 * while destroy() clears it so a later show builds a fresh one; the close button routes to
 * onClosed and any other click to onClicked.
 */
package sdk;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network's loaded ad (see README). It draws a plain placeholder: a solid
 * block with the placement id and a "Close" button. A click on the block is a click on the ad.
 */
public final class LoadedAd implements View.OnClickListener {

    public final String placementId;
    public final LoadCallback loadCallback;
    public InteractionCallback callback;
    public LinearLayout view;
    public Button closeButton;

    public LoadedAd(String placementId, LoadCallback loadCallback) {
        this.placementId = placementId;
        this.loadCallback = loadCallback;
    }

    /**
     * Adds the ad view to the container, or reports a render failure when the container is not in
     * a window's view tree (one being attached counts). A second show moves the same view.
     */
    public void show(ViewGroup container, InteractionCallback callback) {
        if (!container.getRootView().isAttachedToWindow()) {
            loadCallback.onRenderFailed(new LoadError(2, "the container is not attached to a window", placementId));
            return;
        }
        this.callback = callback;
        if (view == null) {
            view = new LinearLayout(container.getContext());
            view.setBackgroundColor(0xFF3949AB);
            view.setOnClickListener(this);
            TextView text = new TextView(container.getContext());
            text.setText(placementId);
            text.setTextColor(Color.WHITE);
            view.addView(text);
            closeButton = new Button(container.getContext());
            closeButton.setText("Close");
            closeButton.setOnClickListener(this);
            view.addView(closeButton);
        } else if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        callback.onShown();
    }

    @Override
    public void onClick(View clicked) {
        if (clicked == closeButton) {
            callback.onClosed();
        } else {
            callback.onClicked();
        }
    }

    /**
     * Removes the ad view and tells the callback it was shown to.
     */
    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        if (callback != null) {
            callback.onDestroy();
        }
    }
}
