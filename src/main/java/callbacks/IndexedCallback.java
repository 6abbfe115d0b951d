package callbacks;

/**
 * The consent request's parameters; it carries only its kind.
 */
public final class IndexedCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }
}
