// Stand-in for androidx.collection's set iterator as the first commit reaches it.
package collection;

import java.util.Collection;
import java.util.Iterator;

public final class WeakRefIterator implements Iterator<Object> {
    private final Iterator<?> it;

    public WeakRefIterator(Collection<?> items) {
        it = items.iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Object next() {
        return it.next();
    }
}
