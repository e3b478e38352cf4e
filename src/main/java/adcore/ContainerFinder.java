/*
 * Finds or creates an ad layer over an activity's content view for each ad type. The layer is
 * tagged from the type, so repeated calls with the same type return the same FrameLayout.
 */
package adcore;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import text.Strings;

public final class ContainerFinder {

	/**
	 * The activity's ad layer of that type: a FrameLayout over its content, added on first use.
	 * Null when the activity has no content.
	 */
	public static FrameLayout findContainer(Activity activity, int type) {
		// Without a content view there is nothing to lay the ad over, so the caller gets null.
		ViewGroup content = activity.findViewById(android.R.id.content);
		if (content == null) {
			return null;
		}
		String tag = Strings.concat("ad_layer_", type);
		// findViewWithTag searches the whole content subtree, including content itself.
		FrameLayout layer = content.findViewWithTag(tag);
		if (layer == null) {
			layer = new FrameLayout(activity);
			layer.setTag(tag);
			// The new layer fills the content and is added last, so it draws above the content's
			// other children.
			content.addView(layer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		return layer;
	}
}
