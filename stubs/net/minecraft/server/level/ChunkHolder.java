// Stand-in for Minecraft's ChunkHolder.
package net.minecraft.server.level;

public record ChunkHolder(int pos) {
    public int getPos() {
        return pos;
    }
}
