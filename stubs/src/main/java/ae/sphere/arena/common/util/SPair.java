// Stands in for the server's class of this name.
package ae.sphere.arena.common.util;

public class SPair<A, B> {

    public final A first;
    public final B second;

    public SPair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
