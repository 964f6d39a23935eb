/*
 * Abstract base that keeps two references passed to its constructor and returns them from b() and
 * c(). a() sets both to null, after which d() throws IllegalStateException, so subclasses can call
 * d() before doing work that needs the first reference.
 */
package com.aldevio.avid.library.inmobi.b;

import com.aldevio.avid.library.inmobi.session.internal.a_2;

public abstract class a {

    private a_2 a;
    private com.aldevio.avid.library.inmobi.session.internal.a.a b;

    public a(a_2 session, com.aldevio.avid.library.inmobi.session.internal.a.a adSessionContext) {
        this.a = session;
        this.b = adSessionContext;
    }

    public void a() {
        this.a = null;
        this.b = null;
    }

    public a_2 b() {
        return a;
    }

    public com.aldevio.avid.library.inmobi.session.internal.a.a c() {
        return b;
    }

    public void d() {
        if (a == null) {
            throw new IllegalStateException("The AVID ad session is ended. Please ensure you are not recording events after the session has ended.");
        }
    }
}
