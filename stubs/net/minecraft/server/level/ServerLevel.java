// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;

public class ServerLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;

    /**
     * Takes a chunk count, unlike Minecraft's constructor.
     */
    public ServerLevel(MinecraftServer server, int loadedChunks) {
        this.server = server;
        this.chunkSource = new ServerChunkCache(loadedChunks);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }
}
