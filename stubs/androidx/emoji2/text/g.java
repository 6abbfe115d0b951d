// Stand-in for emoji2's font config as the app reaches it (b holds the metadata loader, an i_2).
package androidx.emoji2.text;

public final class g {
    public final Object b;

    public g(Object b) {
        this.b = b;
    }
}
