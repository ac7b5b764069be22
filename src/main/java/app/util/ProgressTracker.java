package app.util;

public final class ProgressTracker
{
	public static final String TAG = "t";

	public Listener listener;

	public interface Listener {

	}

						public int step;
	public int count;

					public long elapsedTime;

	/**
	 * Starts with count and elapsedTime cleared by reset; step is left unchanged.
	 */
	public ProgressTracker(final Listener listener)
	{
		this.listener = listener;

		reset();
	}

	public final void reset() {
		count = 0;
		elapsedTime = 0L;
	}

}
