// Stand-in for Minecraft's ChunkMap.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

public class ChunkMap {
    final List<ChunkHolder> chunks = new ArrayList<>();

    Iterable<ChunkHolder> getChunks() {
        // Empty until filled by hand; the real game tracks loaded chunk holders here.
        return chunks;
    }
}
