/*
 * Runs over a list from its first element to its last. LayeredIterators hands it the layer-sorted
 * list for an ascending iteration.
 */
package app.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the elements of a list in ascending order.
 */
final class ListIterator implements Iterator {

    private final ArrayList list;
    private int index;

    ListIterator(ArrayList list) {
        this.list = list;
    }

    public boolean hasNext() {
        return index < list.size();
    }

    public Object next() {
        if (index >= list.size()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
