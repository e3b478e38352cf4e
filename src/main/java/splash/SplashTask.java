/*
 * A Runnable that replays one splash show event on the controller, which forwards it to the app
 * listener; every code except 0 and 1 counts as shown.
 */
package splash;

/**
 * Hands a splash event on: 0 closed, 1 clicked, 2 shown.
 */
public final class SplashTask implements Runnable {

    public final SplashController controller;
    public final int type;

    public SplashTask(SplashController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                controller.onClosed();
                break;
            case 1:
                controller.onClicked();
                break;
            default:
                controller.onShowSuccess();
                break;
        }
    }
}
