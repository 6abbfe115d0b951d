// Stand-in for the consent SDK's provider of the module's single consent state.
package consent;

public final class ConsentProvider {
    private final ConsentState state;

    ConsentProvider(ConsentModule module) {
        state = new ConsentState(module);
    }

    public Object get() {
        return state;
    }
}
