/*
 * One switch-coded class serves as both a Consumer and a Mapper. Each instance stands for one
 * fixed view step, chosen at construction by type and applied to whatever object the caller passes
 * in.
 */
package ops;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import functional.Consumer;
import functional.Mapper;
import sdk.LoadedAd;

/**
 * Type-coded steps on the wrappers' views. accept: 4, 9, 10 and 14 show the view, 8 hides it,
 * 5 removes its children, 7 and 15 detach it, 6 destroys a LoadedAd. apply: 11 keeps
 * FrameLayout.LayoutParams (else null), 13 tells whether the view is shown.
 */
public final class ViewOps implements Consumer, Mapper {

    public final int type;

    public ViewOps(int type) {
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 5:
                ((ViewGroup) o).removeAllViews();
                break;
            case 6:
                ((LoadedAd) o).destroy();
                break;
            case 8:
                ((View) o).setVisibility(View.GONE);
                break;
            case 7:
            // Removal happens only when the parent is a ViewGroup, so detaching a view that is
            // already detached does nothing.
            case 15: {
                ViewParent parent = ((View) o).getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView((View) o);
                }
                break;
            }
            default:
                ((View) o).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        switch (type) {
            case 11:
                // Hands back the very object given, not a copy, so the caller edits the live
                // params; null input gives null.
                return o instanceof FrameLayout.LayoutParams ? o : null;
            default:
                // Any code other than 11 casts to View, so a non-View argument throws
                // ClassCastException; the boolean comes back boxed.
                return ((View) o).isShown();
        }
    }
}
