/*
 * Declares an empty package-private class; only the implicit no-argument constructor exists.
 */
package unnamed;

class EmptyStub {
}
