/*
 * Runs over a list from its last element to its first. LayeredIterators hands it the layer-sorted
 * list for a descending iteration.
 */
package app.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the elements of a list in descending order.
 */
final class ArrayListIterator implements Iterator {

    private final ArrayList list;
    private int index;

    ArrayListIterator(ArrayList list) {
        this.list = list;
        this.index = list.size();
    }

    public boolean hasNext() {
        return index > 0;
    }

    public Object next() {
        if (index <= 0) {
            throw new NoSuchElementException();
        }
        return list.get(--index);
    }
}
