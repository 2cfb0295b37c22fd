// Stand-in for the server's start.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;

import cz.ixritix.dont_delete_this_translucentleaves.TranslucentLeavesHelper;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;

public class Main {
    public static void main(String[] args) {
        // Unlike the real server, arguments mean world folder, chunk count, then mod ids.
        ModList.IDS.addAll(List.of(args).subList(2, args.length));
        new TranslucentLeavesHelper();
        ServerLevel level = new ServerLevel(new MinecraftServer(Path.of(args[0]).toAbsolutePath()), Integer.parseInt(args[1]));
        NeoForge.EVENT_BUS.post(new LevelEvent.Load(level));
        System.out.println(level.getChunkSource().getLightEngine().retained.size() + " chunks retain light data");
    }
}
