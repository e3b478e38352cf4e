package bootstrap;

/**
 * The start-up flag the helpers read.
 */
public final class Bootstrap {
   public static int flag;
}
