/*
 * Stands between a writer and the XmlOutput it writes to: subclasses react to the writing of a
 * reversed path and add what they need to the delegate.
 */
package io.graphml.serialization;

import b.o.A.n.XmlOutput;

abstract class XmlOutputFilter {
  final XmlOutput delegate;

  XmlOutputFilter(XmlOutput delegate) {
    this.delegate = delegate;
  }

  abstract void writeReversedPath(String namespace, String localName, String qualifiedName);
}
