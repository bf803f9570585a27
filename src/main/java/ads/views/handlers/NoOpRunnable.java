package ads.views.handlers;

/**
 * Runnable whose run does nothing, usable wherever a Runnable is required but no work is wanted.
 */
public class NoOpRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
    }
}
