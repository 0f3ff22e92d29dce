/*
 * Derives a number from two seeds and an offset with plain arithmetic; the classes that hold a
 * key seed keep the result and use it for nothing else.
 */
package app.table;

final class KeySource {

    private final long seed;

    private KeySource(long seed) {
        this.seed = seed;
    }

    static KeySource create(long first, long second, Object unused) {
        return new KeySource(first ^ second);
    }

    long derive(long offset) {
        return seed + offset;
    }
}
