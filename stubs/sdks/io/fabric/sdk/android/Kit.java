// Stand-in for Fabric's io.fabric.sdk.android.Kit (not served by any registry): the type Fabric.Builder.kits takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
