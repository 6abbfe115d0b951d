package app.state;

/**
 * ViewState.EMPTY_STATE: the state that has no super state.
 */
public final class EmptyState extends ViewState {
}
