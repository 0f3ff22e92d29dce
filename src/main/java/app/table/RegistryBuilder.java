/*
 * Makes the one EdgeRouterRegistry, which RouterHost.REGISTRY holds.
 */
package app.table;

final class RegistryBuilder {

    EdgeRouterRegistry build() {
        return new EdgeRouterRegistry(this);
    }
}
