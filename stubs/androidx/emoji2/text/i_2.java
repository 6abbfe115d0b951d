// Stand-in for emoji2's metadata loader interface as the app reaches it.
package androidx.emoji2.text;

public interface i_2 {
    void c(k_2 callback);
}
