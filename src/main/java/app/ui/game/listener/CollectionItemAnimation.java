package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.GameActivity;

/**
 * Shrinks the collection item to zero scale after a 1000 ms delay over 500 ms.
 */
public final class CollectionItemAnimation implements e.d.a.a.d_2 {
	public final GameActivity activity;

	public CollectionItemAnimation(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		e.d.a.a.b_2 builder =
				e.d.a.a.g_2.b(activity.collectionItemRoot);
		builder.a.c = 1000L;
		builder.a.b = 500L;
		// The same start and end values drive both axes; the start is taken from scaleX only.
		float[] scale = { activity.collectionItemRoot.getScaleX(), 0.0f };
		builder.b("scaleX", scale);
		builder.b("scaleY", scale);
		builder.c();
	}
}
