// Stand-in for Minecraft's ServerChunkCache.
package net.minecraft.server.level;

public class ServerChunkCache {
    private final ThreadedLevelLightEngine lightEngine = new ThreadedLevelLightEngine();
    public final ChunkMap chunkMap = new ChunkMap();

    /**
     * Unlike Minecraft, fills chunks already retaining light data.
     */
    ServerChunkCache(int loadedChunks) {
        for (int pos = 0; pos < loadedChunks; pos++) {
            chunkMap.chunks.add(new ChunkHolder(pos));
            lightEngine.retainData(pos, true);
        }
    }

    public ThreadedLevelLightEngine getLightEngine() {
        return lightEngine;
    }
}
