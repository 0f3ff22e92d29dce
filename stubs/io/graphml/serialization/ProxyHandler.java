/* Stand-in for the GraphML engine: proxy handler. */
package io.graphml.serialization;

class ProxyHandler {
  ProxyHandler(Object owner) {}
}
