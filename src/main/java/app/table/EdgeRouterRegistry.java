/*
 * Keeps named edge-router configurations, each bundling up to sixteen handler parts keyed by type,
 * and installs one of them on a RouterHost. registerHandler builds a configuration from a map
 * keyed by Class objects, and getHandlerPart reads one part back by the same Class key.
 * installHandler assigns a configuration to a host, lets its group handler install itself and then
 * refreshes the host. The Class keys are loaded by name through RouterHost.loadClass the first
 * time they are needed and cached in RouterHost's static fields, so every method compares against
 * the same Class instances. A separate default configuration, holding only a bend handler and a
 * path calculator, lives outside the named map.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class EdgeRouterRegistry {
  /**
   * Maps each registered name to its EdgeRouterConfig; registering again under the same name
   * replaces the earlier entry.
   */
  Map handlers;
  /**
   * A read-only live view over the keys of handlers, so it always shows the current names without
   * any copying.
   */
  Set handlerNames;
  private final EdgeRouterConfig defaultHandler;
  private static final long KEY_SEED;

  private EdgeRouterRegistry() {
    final long key = EdgeRouterRegistry.KEY_SEED ^ 0x752386A385ABL;
    // The default configuration holds only the two parts registerHandler requires. It is not put
    // into handlers, so it does not appear in getHandlerNames and is reached through
    // getDefaultHandler.
    this.defaultHandler = new EdgeRouterConfig("DEFAULT");
    this.defaultHandler.providerHandler = new DefaultBendHandler();
    this.defaultHandler.pathCalculator = new DefaultPathCalculator();
    this.handlers = new HashMap();
    this.handlerNames = Collections.unmodifiableSet(this.handlers.keySet());
  }

  /**
   * Each call returns a new mutable map holding just the bend handler and path calculator, under
   * the same Class keys registerHandler looks up. Passing it straight to registerHandler therefore
   * passes validation, and callers can add more parts first. Exceptions from class loading
   * propagate unchanged.
   */
  public Map createDefaultHandlers() {
    final long key = EdgeRouterRegistry.KEY_SEED ^ 0x324E235F497FL;
    final Map hashMap = new HashMap();
    try {
      hashMap.put((RouterHost.providerClass != null) ? RouterHost.providerClass : (RouterHost.providerClass = RouterHost.loadClass("app.table.nc")), new DefaultBendHandler());
      hashMap.put((RouterHost.pathClass != null) ? RouterHost.pathClass : (RouterHost.pathClass = RouterHost.loadClass("app.table.ne")), new DefaultPathCalculator());
      return hashMap;
    }
    catch (IllegalArgumentException ex) {
      throw ex;
    }
  }

  /**
   * Each part is looked up in map by its Class key: a missing key leaves that part null, and a
   * value of the wrong type fails the cast with ClassCastException. The checks run after all
   * lookups and before the put, so an invalid map leaves the registry unchanged. A map from
   * createDefaultHandlers yields a configuration with only the path calculator and bend handler
   * set.
   */
  public void registerHandler(final String name, final Map map) {
    final long key = EdgeRouterRegistry.KEY_SEED ^ 0x6876DE309C59L;
    final EdgeRouterConfig edgeRouterConfig = new EdgeRouterConfig(name);
    edgeRouterConfig.edgeLabelHandler = (X0)map.get((RouterHost.edgeLabelClass != null) ? RouterHost.edgeLabelClass : (RouterHost.edgeLabelClass = RouterHost.loadClass("app.table.X0")));
    edgeRouterConfig.nodeHandler = (o5)map.get((RouterHost.nodeClass != null) ? RouterHost.nodeClass : (RouterHost.nodeClass = RouterHost.loadClass("app.table.o5")));
    edgeRouterConfig.portHandler = (t4)map.get((RouterHost.portClass != null) ? RouterHost.portClass : (RouterHost.portClass = RouterHost.loadClass("app.table.t4")));
    edgeRouterConfig.labelHandler = (T5)map.get((RouterHost.labelClass != null) ? RouterHost.labelClass : (RouterHost.labelClass = RouterHost.loadClass("app.table.T5")));
    edgeRouterConfig.edgeStyleHandler = (yv)map.get((RouterHost.edgeStyleClass != null) ? RouterHost.edgeStyleClass : (RouterHost.edgeStyleClass = RouterHost.loadClass("app.table.yv")));
    edgeRouterConfig.pathCalculator = (ne)map.get((RouterHost.pathClass != null) ? RouterHost.pathClass : (RouterHost.pathClass = RouterHost.loadClass("app.table.ne")));
    edgeRouterConfig.selectionHandler = (nw)map.get((RouterHost.selectionClass != null) ? RouterHost.selectionClass : (RouterHost.selectionClass = RouterHost.loadClass("app.table.nw")));
    edgeRouterConfig.hitTestHandler = (Xb)map.get((RouterHost.hitTestClass != null) ? RouterHost.hitTestClass : (RouterHost.hitTestClass = RouterHost.loadClass("app.table.Xb")));
    edgeRouterConfig.renderHandler = (QU)map.get((RouterHost.renderClass != null) ? RouterHost.renderClass : (RouterHost.renderClass = RouterHost.loadClass("app.table.QU")));
    edgeRouterConfig.layoutHandler = (yp)map.get((RouterHost.layoutClass != null) ? RouterHost.layoutClass : (RouterHost.layoutClass = RouterHost.loadClass("app.table.yp")));
    edgeRouterConfig.providerHandler = (nc)map.get((RouterHost.providerClass != null) ? RouterHost.providerClass : (RouterHost.providerClass = RouterHost.loadClass("app.table.nc")));
    edgeRouterConfig.shadowHandler = (ls)map.get((RouterHost.shadowClass != null) ? RouterHost.shadowClass : (RouterHost.shadowClass = RouterHost.loadClass("app.table.ls")));
    edgeRouterConfig.edgeHandler = (l5)map.get((RouterHost.edgeClass != null) ? RouterHost.edgeClass : (RouterHost.edgeClass = RouterHost.loadClass("app.table.l5")));
    edgeRouterConfig.groupHandler = (oJ)map.get((RouterHost.groupClass != null) ? RouterHost.groupClass : (RouterHost.groupClass = RouterHost.loadClass("app.table.oJ")));
    edgeRouterConfig.arrowHandler = (Qx)map.get((RouterHost.arrowClass != null) ? RouterHost.arrowClass : (RouterHost.arrowClass = RouterHost.loadClass("app.table.Qx")));
    edgeRouterConfig.bendHandler = (aM)map.get((RouterHost.bendClass != null) ? RouterHost.bendClass : (RouterHost.bendClass = RouterHost.loadClass("app.table.aM")));
    // The path calculator and bend handler are the two mandatory parts; all other parts may be
    // null.
    if (edgeRouterConfig.pathCalculator == null) {
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }
    if (edgeRouterConfig.providerHandler == null) {
      throw new IllegalArgumentException("Need BendHandler instance!");
    }
    this.handlers.put(name, edgeRouterConfig);
  }

  /**
   * Returns null for an unknown name, for a Class that is not one of the sixteen keys, or for a
   * part not supplied at registration. Keys are compared by identity, so any other Class, such as
   * a subclass of a part type, also returns null.
   */
  public Object getHandlerPart(final String name, final Class clazz) {
    final long key = EdgeRouterRegistry.KEY_SEED ^ 0x52E809ECF44AL;
    final EdgeRouterConfig edgeRouterConfig = (EdgeRouterConfig)this.handlers.get(name);
    if (edgeRouterConfig == null) {
      return null;
    }
    try {
      if (clazz == ((RouterHost.edgeLabelClass != null) ? RouterHost.edgeLabelClass : (RouterHost.edgeLabelClass = RouterHost.loadClass("app.table.X0")))) {
        return edgeRouterConfig.edgeLabelHandler;
      }
      if (clazz == ((RouterHost.nodeClass != null) ? RouterHost.nodeClass : (RouterHost.nodeClass = RouterHost.loadClass("app.table.o5")))) {
        return edgeRouterConfig.nodeHandler;
      }
      if (clazz == ((RouterHost.portClass != null) ? RouterHost.portClass : (RouterHost.portClass = RouterHost.loadClass("app.table.t4")))) {
        return edgeRouterConfig.portHandler;
      }
      if (clazz == ((RouterHost.labelClass != null) ? RouterHost.labelClass : (RouterHost.labelClass = RouterHost.loadClass("app.table.T5")))) {
        return edgeRouterConfig.labelHandler;
      }
      if (clazz == ((RouterHost.edgeStyleClass != null) ? RouterHost.edgeStyleClass : (RouterHost.edgeStyleClass = RouterHost.loadClass("app.table.yv")))) {
        return edgeRouterConfig.edgeStyleHandler;
      }
      if (clazz == ((RouterHost.pathClass != null) ? RouterHost.pathClass : (RouterHost.pathClass = RouterHost.loadClass("app.table.ne")))) {
        return edgeRouterConfig.pathCalculator;
      }
      if (clazz == ((RouterHost.selectionClass != null) ? RouterHost.selectionClass : (RouterHost.selectionClass = RouterHost.loadClass("app.table.nw")))) {
        return edgeRouterConfig.selectionHandler;
      }
      if (clazz == ((RouterHost.hitTestClass != null) ? RouterHost.hitTestClass : (RouterHost.hitTestClass = RouterHost.loadClass("app.table.Xb")))) {
        return edgeRouterConfig.hitTestHandler;
      }
      if (clazz == ((RouterHost.renderClass != null) ? RouterHost.renderClass : (RouterHost.renderClass = RouterHost.loadClass("app.table.QU")))) {
        return edgeRouterConfig.renderHandler;
      }
      if (clazz == ((RouterHost.layoutClass != null) ? RouterHost.layoutClass : (RouterHost.layoutClass = RouterHost.loadClass("app.table.yp")))) {
        return edgeRouterConfig.layoutHandler;
      }
      if (clazz == ((RouterHost.providerClass != null) ? RouterHost.providerClass : (RouterHost.providerClass = RouterHost.loadClass("app.table.nc")))) {
        return edgeRouterConfig.providerHandler;
      }
      if (clazz == ((RouterHost.shadowClass != null) ? RouterHost.shadowClass : (RouterHost.shadowClass = RouterHost.loadClass("app.table.ls")))) {
        return edgeRouterConfig.shadowHandler;
      }
      if (clazz == ((RouterHost.edgeClass != null) ? RouterHost.edgeClass : (RouterHost.edgeClass = RouterHost.loadClass("app.table.l5")))) {
        return edgeRouterConfig.edgeHandler;
      }
      if (clazz == ((RouterHost.groupClass != null) ? RouterHost.groupClass : (RouterHost.groupClass = RouterHost.loadClass("app.table.oJ")))) {
        return edgeRouterConfig.groupHandler;
      }
      if (clazz == ((RouterHost.arrowClass != null) ? RouterHost.arrowClass : (RouterHost.arrowClass = RouterHost.loadClass("app.table.Qx")))) {
        return edgeRouterConfig.arrowHandler;
      }
      if (clazz == ((RouterHost.bendClass != null) ? RouterHost.bendClass : (RouterHost.bendClass = RouterHost.loadClass("app.table.aM")))) {
        return edgeRouterConfig.bendHandler;
      }
      return null;
    }
    catch (IllegalArgumentException ex) {
      throw ex;
    }
  }

  EdgeRouterConfig getDefaultHandler() {
    return this.defaultHandler;
  }

  /**
   * An unknown name raises IllegalArgumentException with no message. If the host already holds
   * this very configuration, nothing happens: there is no group install and no refresh.
   */
  public void installHandler(final RouterHost routerHost, final String name) {
    final EdgeRouterConfig edgeRouterConfig = (EdgeRouterConfig)this.handlers.get(name);
    try {
      if (edgeRouterConfig == null) {
        throw new IllegalArgumentException();
      }
    }
    catch (IllegalArgumentException ex) {
      throw ex;
    }
    try {
      if (RouterHost.getRegistry(routerHost) != edgeRouterConfig) {
        // The configuration is set before the group handler runs, so install sees it on the host.
        // The refresh comes last, once the configuration and group handler are in place.
        RouterHost.setRegistry(routerHost, edgeRouterConfig);
        if (RouterHost.getRegistry(routerHost).groupHandler != null) {
          RouterHost.getRegistry(routerHost).groupHandler.install(routerHost);
        }
        routerHost.refresh();
        if (!ItemBase.debugFlag) {
          return;
        }
        throw new IllegalArgumentException();
      }
    }
    catch (IllegalArgumentException ex2) {
      throw ex2;
    }
  }

  /**
   * Callers cannot modify the returned set. Because it is a view, iterating it while handlers are
   * registered or removed can throw ConcurrentModificationException.
   */
  public Set getHandlerNames() {
    return this.handlerNames;
  }

  /**
   * Only the name is dropped; a host that already has this configuration installed keeps it.
   * Removing an unknown name does nothing.
   */
  public void removeHandler(final String name) {
    this.handlers.remove(name);
  }

  EdgeRouterRegistry(final RegistryBuilder registryBuilder) {
    this();
  }

  static {
    KEY_SEED = KeySource.create(1213870540018760932L, -6148182938836729789L, null).derive(113840200087120L);
  }
}
