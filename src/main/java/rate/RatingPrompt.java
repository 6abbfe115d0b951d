package rate;

/**
 * The shared rating prompt's settings: the days after install and the launches after which it is
 * due, its listener and the application context.
 */
public final class RatingPrompt {
    public static RatingPrompt instance;
    public final int kind;
    public Object listener;
    public int installDays;
    public int launchTimes;
    public Object context;

    public RatingPrompt(int kind) {
        this.kind = kind;
    }
}
