/*
 * A single-method contract for anything that can hand out its current State.
 */
package app.parcel;

import model.State;

public interface StateProvider {

    State getState();
}
