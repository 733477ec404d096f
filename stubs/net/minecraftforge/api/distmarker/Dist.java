// Stand-in of the host (Forge 47), not the host: the two sides a mod can run on.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
