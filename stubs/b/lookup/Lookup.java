/* Stand-in for the outside library: gives the object an item holds for a type, or null. */
package b.lookup;

public interface Lookup {
  Object lookup(Class type);
}
