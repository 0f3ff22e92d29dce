/*
 * The group handler part of an edge-router configuration; it installs itself on a host.
 */
package app.table;

public interface oJ {

    void install(RouterHost host);
}
