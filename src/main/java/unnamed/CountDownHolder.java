package unnamed;

/**
 * The guide withdraw countdown shared between screens.
 */
public class CountDownHolder {

    /** Ten minutes, in milliseconds. */
    public static final long DEFAULT_COUNTDOWN_MILLIS = 10 * 60 * 1000;

    /** Written by the Mine page in group B each second of its countdown. */
    public static long countDownMillis;
}
