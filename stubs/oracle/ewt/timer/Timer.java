/* Stand-in for the outside UI toolkit's one-shot timer (oracle.ewt), built on Swing's Timer. */
package oracle.ewt.timer;

/**
 * Runs the target once, on the event thread, after the delay (in milliseconds). It starts at once.
 */
public class Timer
{
    private final javax.swing.Timer swingTimer;

    public Timer(Runnable target, int delayMillis)
    {
        swingTimer = new javax.swing.Timer(delayMillis, e -> target.run());
        swingTimer.setRepeats(false);
        swingTimer.start();
    }
}
