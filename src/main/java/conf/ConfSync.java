/*
 * Holds the online configuration's switches in one shared instance.
 */
package conf;

/**
 * The online configuration's switches, off until the configuration sets them.
 */
public final class ConfSync {

	/**
	 * Every reader gets this one instance, so a switch set anywhere is seen everywhere.
	 */
	public static final ConfSync INSTANCE = new ConfSync();

	public boolean showNativeExpressOnInterSwitch;

	public static ConfSync get() {
		return INSTANCE;
	}

	public boolean obtainshowNativeExpressOnInterSwitch() {
		return showNativeExpressOnInterSwitch;
	}
}
