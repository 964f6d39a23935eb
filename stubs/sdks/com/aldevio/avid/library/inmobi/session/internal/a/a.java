// Stand-in for a type of the AVID ad-measurement library (…session.internal.a.a, obfuscated; not served by any
// registry) that the bundled fragment inmobi.b.a holds: the ad session's context.
package com.aldevio.avid.library.inmobi.session.internal.a;

public class a {
}
