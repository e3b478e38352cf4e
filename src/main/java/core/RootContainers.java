package core;

import android.app.Activity;
import android.widget.FrameLayout;

import adcore.ContainerFinder;

public final class RootContainers {

    /**
     * The activity's ad layer of that type.
     */
    public static FrameLayout obtain(Activity activity, int type) {
        return ContainerFinder.findContainer(activity, type);
    }
}
