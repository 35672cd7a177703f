package state;

/**
 * The app repository's state store (AppState.stateStore), one per process.
 */
public final class StateStore {
}
