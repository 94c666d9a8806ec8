/*
 * Holds two shared instances built once in the static block: ignoreAll with kind 0 and ignoreOnce
 * with kind 1.
 */
package unnamed;

import o.o.b.l_2;
import o.o.c.i_2;
import o.o.c.j_2;

public final class ThrowableIgnorer extends j_2 implements l_2 {
    public static final ThrowableIgnorer ignoreAll;
    public static final ThrowableIgnorer ignoreOnce;
    public final int kind;

    static {
        ignoreAll = new ThrowableIgnorer(0);
        ignoreOnce = new ThrowableIgnorer(1);
    }

    public ThrowableIgnorer(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object d(Object object) {
        switch (this.kind) {
            case 1: {
                i_2.f((Throwable) object, "it");
                return null;
            }
            case 0: {
                i_2.f((Throwable) object, "it");
                return null;
            }
        }
        throw null;
    }
}
