/*
 * A value provider bound to one edge: for a given graph, it asks ModelHolder to compute that
 * edge's value under the holder's model key.
 */
package app.table;

import app.graph.Edge;
import app.lookup.ModelItem;

/**
 * Provides values of the given model holder for a fixed edge.
 */
class ModelValueProvider extends ModelValueBase {

    private final Edge model;
    private final ModelHolder holder;

    /**
     * Constructs a value provider for the given owner and edge.
     */
    ModelValueProvider(final ModelHolder owner, Edge model) {
        super(owner);

        this.holder = owner;
        this.model = model;
    }

    // implements ModelValueBase
    Object select(final ModelItem source) {
        // The model key is read on every call, so a changed key takes effect on the next select.
        return ModelHolder.computeValue(holder, ModelHolder.getModelKey(holder), model, source);
    }
}
