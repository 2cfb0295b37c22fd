// Stand-in for Minecraft's light engine.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

public class ThreadedLevelLightEngine {
    public final Set<Integer> retained = new HashSet<>();

    /**
     * Immediate here; Minecraft queues it.
     */
    public void retainData(int pos, boolean retain) {
        if (retain) retained.add(pos); else retained.remove(pos);
    }
}
