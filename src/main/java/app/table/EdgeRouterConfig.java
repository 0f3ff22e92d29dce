/*
 * One named edge-router configuration: the sixteen handler parts, each null when not given.
 */
package app.table;

final class EdgeRouterConfig {

    final String name;
    X0 edgeLabelHandler;
    o5 nodeHandler;
    t4 portHandler;
    T5 labelHandler;
    yv edgeStyleHandler;
    ne pathCalculator;
    nw selectionHandler;
    Xb hitTestHandler;
    QU renderHandler;
    yp layoutHandler;
    nc providerHandler;
    ls shadowHandler;
    l5 edgeHandler;
    oJ groupHandler;
    Qx arrowHandler;
    aM bendHandler;

    EdgeRouterConfig(String name) {
        this.name = name;
    }
}
