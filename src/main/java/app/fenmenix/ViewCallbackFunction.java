/*
 * Helper keyed by type that implements several callback interfaces for small view tasks. In apply,
 * type 8 reads whether an overlay FrameLayout is visible and type 9 detaches a self-render
 * container before it is rebound. Several other types are checked casts that return null on a
 * mismatch, and the default maps an AdType to a name. accept clears a flag, keeps the screen on,
 * or runs a Runnable. run and onFinish do nothing, and the dialog click only dismisses.
 */
package app.fenmenix;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import dialog.DialogButtonListener;
import functional.Action;
import functional.Consumer;
import functional.Mapper;
import util.BooleanFlag;
import util.Callback;
import util.Task;

import com.leyun.ads.AdType;
import com.leyun.ads.SelfRenderAdContainer;
import com.leyun.core.dialog.DialogTool;
import com.leyun.core.tool.Enhance;
import com.leyun.xiaomiAdapter.ad.MiAdLoader;

public final class ViewCallbackFunction implements Action, Mapper, Consumer, DialogButtonListener, Callback, Task {

	public final int type;

	public ViewCallbackFunction(int type) {
		this.type = type;
	}

	@Override
	public final void run() {
	}

	@Override
	public final void onFinish() {
	}

	@Override
	public final void onClick(AlertDialog dialog, View view) {
		// Every button just dismisses the dialog; the type is ignored here.
		dialog.dismiss();
	}

	@Override
	public final void accept(Object obj) {
		switch (type) {
			case 23:
				((BooleanFlag) obj).value = false;
				break;
			case 24:
				((Window) obj).addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				break;
			// Types other than 23 and 24 treat the argument as a Runnable and run it.
			default:
				((Runnable) obj).run();
				break;
		}
	}

	@Override
	public final Object apply(Object obj) {
		Object result = null;
		switch (type) {
			case 22: {
				result = DialogTool.getWindow(obj);
				break;
			}
			case 8: {
				// The result is boxed to a Boolean, which NativeInterstitialAd.isShow unboxes.
				result = ((FrameLayout) obj).getVisibility() == View.VISIBLE;
				break;
			}
			case 9: {
				SelfRenderAdContainer adContainer = (SelfRenderAdContainer) obj;
				ViewParent parent = adContainer.getParent();
				if (parent instanceof ViewGroup) {
					// Only a ViewGroup parent is passed to MultiAction type 15 for removal,
					// wrapped by Enhance.tryCatchRun with type 26. The container is returned
					// whether or not it had a parent.
					Enhance.tryCatchRun(new MultiAction(15, parent, adContainer), new ViewCallbackFunction(26));
				}
				result = adContainer;
				break;
			}
			case 16: {
				// This returns null instead of throwing when obj is not a TextView; type 14 works
				// the same way, and types 10 and 11 do so for View.
				result = obj instanceof TextView ? (TextView) obj : null;
				break;
			}
			case 27: {
				result = obj instanceof ImageView ? (ImageView) obj : null;
				break;
			}
			case 14: {
				result = obj instanceof TextView ? (TextView) obj : null;
				break;
			}
			case 10: {
				result = obj instanceof View ? (View) obj : null;
				break;
			}
			case 11: {
				result = obj instanceof View ? (View) obj : null;
				break;
			}
			default: {
				// Every type not listed expects an AdType, and any other argument throws
				// ClassCastException.
				AdType adType = (AdType) obj;
				result = MiAdLoader.typeName(adType);
				break;
			}
		}

		return result;
	}

}
