/** Stand-in for Mojang DataFixerUpper's JsonOps: names the JSON format, the only one the codecs here read. */
package com.mojang.serialization;

/**
 * Empty here, unlike DFU's JsonOps, which implements DynamicOps.
 */
public final class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }
}
