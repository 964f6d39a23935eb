// Stand-in for a type of the AVID ad-measurement library (…session.internal.a, obfuscated; named a_2 here as the
// package session.internal.a has that name; not served by any registry) that the bundled fragment inmobi.b.a holds:
// the ad session.
package com.aldevio.avid.library.inmobi.session.internal;

public class a_2 {
}
