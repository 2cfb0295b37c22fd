/*
 * When a server level loads and the translucentleaves mod is absent, reads world folder names from
 * a text file in the config directory. If the current world is listed, it stops light-data
 * retention for each chunk holder returned by getChunks, removes the name and rewrites the file.
 * Once no names remain, it deletes the file and registers a shutdown hook that removes this mod's
 * jar. Registering on the event bus in the constructor is what makes onLevelLoad run.
 */
package cz.ixritix.dont_delete_this_translucentleaves;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ChunkHolder;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;

@Mod("dont_delete_this_translucentleaves")
public class TranslucentLeavesHelper {

    public TranslucentLeavesHelper() {
        NeoForge.EVENT_BUS.register(this);
    }

    private Path getGlobalFilePath() {
        return FMLPaths.CONFIGDIR.get().resolve("translucentleaves_pending_worlds.txt");
    }

    @SubscribeEvent
    public void onLevelLoad(LevelEvent.Load event) {
        // With translucentleaves loaded, the pending list is left untouched.
        if (ModList.get().isLoaded("translucentleaves")) return;

        if (event.getLevel() instanceof ServerLevel level) {
            Path file = getGlobalFilePath();
            if (!Files.exists(file)) return;

            try {
                // Each line is one folder name; the set drops duplicates, and a match needs the
                // exact line text, since nothing is trimmed.
                Set<String> pendingWorlds = new HashSet<>(Files.readAllLines(file));
                // Matches on the last element of the world root, e.g. saves/MyWorld/. normalizes
                // to saves/MyWorld and gives "MyWorld".
                String currentWorldFolder = level.getServer().getWorldPath(LevelResource.ROOT).normalize().getFileName().toString();

                if (pendingWorlds.contains(currentWorldFolder)) {

                    for (ChunkHolder holder : getLoadedChunkHolders(level)) {
                        // Stop retaining light data for every loaded chunk.
                        level.getChunkSource().getLightEngine().retainData(holder.getPos(), false);
                    }

                    pendingWorlds.remove(currentWorldFolder);

                    if (pendingWorlds.isEmpty()) {
                        // Later loads then stop at the existence check.
                        Files.deleteIfExists(file);
                        scheduleSelfDestruct();
                    } else {
                        // Writes the remaining names one per line, in set order rather than file
                        // order.
                        Files.write(file, pendingWorlds, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                    }
                }
            } catch (IOException e) {
                // If reading or writing fails, the error is only printed and the world stays
                // pending.
                e.printStackTrace();
            }
        }
    }

    private static Iterable<ChunkHolder> getLoadedChunkHolders(ServerLevel level) {
        try {
            // Any reflection failure yields an empty list, so no light data is released, yet the
            // world is still removed from the list.
            Method method = ChunkMap.class.getDeclaredMethod("getChunks");
            method.setAccessible(true);
            return (Iterable<ChunkHolder>) method.invoke(level.getChunkSource().chunkMap);
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    // On JVM shutdown, deletes this mod's jar from the mods folder after a short delay.
    private void scheduleSelfDestruct() {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                Path jarPath = FMLPaths.MODSDIR.get().resolve("translucentleaves-helper.jar");
                // Both branches wait about two seconds before deleting, so the jar is removed only
                // after the JVM has had time to exit.
                if (System.getProperty("os.name").toLowerCase().contains("win")) {
                    new ProcessBuilder("cmd", "/c", "ping 127.0.0.1 -n 3 > nul & del /f /q \"" + jarPath + "\"").start();
                } else {
                    new ProcessBuilder("sh", "-c", "sleep 2 && rm -f \"" + jarPath + "\"").start();
                }
            } catch (IOException ignored) {}
        }));
    }
}
