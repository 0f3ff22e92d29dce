/*
 * Filters and maps the items of a ModelHolder lazily. advance pulls items from the holder's item
 * iterator, passes each to select, and holds the first non-null result until next hands it out;
 * hasNext only fills that one-slot lookahead. With items A, B and C, where select returns null for
 * B, the values for A and C are returned.
 */
package app.table;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.lookup.ModelItem;

/**
 * A <code>ModelValueBase</code> iterates over the items of a
 * <code>ModelHolder</code> and returns the non-null values that the
 * abstract <code>select()</code> method yields for them.
 */
abstract class ModelValueBase implements Iterator {

    private final Iterator sourceIterator;
    private final ModelHolder holder;

    private boolean nextReady;
    private Object nextValue;

    /**
     * Creates a new <code>ModelValueBase</code> instance that
     * operates on the given <code>ModelHolder</code>.
     */
    ModelValueBase(ModelHolder modelHolder) {
        this.holder = modelHolder;
        this.sourceIterator = ModelHolder.items(modelHolder).iterator();
    }

    /**
     * Returns whether there are values left. The values returned are not the
     * items themselves but the values selected for them.
     * @see #next
     */
    public boolean hasNext() {
        // Repeated calls consume nothing; only next clears the ready flag.
        if (!nextReady) advance();
        return nextReady;
    }

    /**
     * Returns the next value.
     * @return A non-null property value.
     */
    public Object next() {
        if (!nextReady) advance();
        if (nextReady) {
            nextReady = false;
            return nextValue;
        } else {
            // Thrown once the source is exhausted with no further non-null value.
            throw new NoSuchElementException();
        }
    }

    /**
     * Unsupported!
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Selects the value to return.
     * Sub classes must implement this method to return a
     * particular value of the item, or <code>null</code> to skip it.
     * @param item the item previously returned by the model iterator
     */
    abstract Object select(ModelItem item);

    /**
     * Moves to the next value.
     */
    private void advance() {
	// Stops at the first non-null value or at the end of the source; items that map to null are
	// consumed and skipped.
	while (sourceIterator.hasNext() && !nextReady) {
	    Object o = select((ModelItem)sourceIterator.next());
	    if(o!= null) {
                nextValue = o;
                nextReady = true;
		if(ItemBase.fallThrough)break;
	    }//if
        }//while
    }

}
