package app.state;

/**
 * Map selection state of MapActivityV2: the current value and a saved one that the end of a
 * level selection animation restores.
 */
public class MapState {
    public int current;
    /**
     * The restore changes only current, and saved stays as it was.
     */
    public int saved;
}
