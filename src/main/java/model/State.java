package model;

/**
 * The state a StateProvider supplies.
 */
public class State {
}
