// Stand-in for a type of the AVID ad-measurement library (…session.internal.a, obfuscated and renamed a_2 by the
// decompiler; not served by any registry) that the bundled fragment inmobi.b.a holds: the ad session.
package com.aldevio.avid.library.inmobi.session.internal;

public class a_2 {
}
