package app.util;

/**
 * Wrong taps of a game: count within the window that began at windowStartMillis, and the warnings
 * they have given.
 */
public final class WrongAreaTracker
{
	public static final String TAG = "t";

	public Listener listener;

	public interface Listener {

	}

	/**
	 * Kept by reset, which clears only count and windowStartMillis, so warnings outlast a new
	 * window.
	 */
	public int warningsCount;
	public int count;

	public long windowStartMillis;

	/**
	 * Starts with count and windowStartMillis cleared by reset; warningsCount is left unchanged.
	 */
	public WrongAreaTracker(final Listener listener)
	{
		this.listener = listener;

		reset();
	}

	public final void reset() {
		count = 0;
		windowStartMillis = 0L;
	}

}
