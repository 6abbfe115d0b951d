package app.ads;

import androidx.activity.s_2;
import androidx.fragment.app.G_2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a kind, a target and a listener list; the fragment constructor fixes kind 6 and starts
 * disabled, the others start enabled.
 */
public final class ListenerRecord {
    public final CopyOnWriteArrayList listeners;
    public s_2 callback;
    public Object target;
    public int kind;
    public boolean enabled;

    public ListenerRecord(boolean enabled) {
        this.enabled = enabled;
        // Copy-on-write lets the list be iterated while listeners are added or removed.
        this.listeners = new CopyOnWriteArrayList();
    }

    public ListenerRecord(int kind, Object obj) {
        this(true);
        this.kind = kind;
        this.target = obj;
    }

    public ListenerRecord(G_2 fragmentTarget) {
        this(false);
        this.kind = 6;
        this.target = fragmentTarget;
    }
}
