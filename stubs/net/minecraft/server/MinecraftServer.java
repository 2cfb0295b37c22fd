// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.world.level.storage.LevelResource;

public record MinecraftServer(Path worldFolder) {
    /**
     * Ignores the resource, unlike Minecraft.
     */
    public Path getWorldPath(LevelResource resource) {
        return worldFolder.resolve(".");
    }
}
