/*
 * Wraps an XmlOutput and, on the first writeReversedPath call only, adds the attribute
 * reversedPathRendering="true" to the delegate; the name arguments are not used.
 */
package io.graphml.serialization;

import b.o.A.n.XmlOutput;

/**
 * Adds the reversedPathRendering attribute once, on the first call.
 */
final class ReversedPathRenderingHandler extends XmlOutputFilter {
  private boolean reversedPathPending = true;
  
  ReversedPathRenderingHandler(XmlOutput w) {
    super(w);
  }
  
  void writeReversedPath(String namespace, String localName, String qualifiedName) {
    // The flag starts true and is cleared here, so every later call adds nothing.
    if(reversedPathPending) {
      reversedPathPending = false;
      delegate.addAttribute("reversedPathRendering", "true");
    }
  }
}
