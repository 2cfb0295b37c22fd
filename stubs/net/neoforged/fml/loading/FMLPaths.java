// Stand-in for NeoForge's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR, MODSDIR;

    public Path get() {
        // Resolves against the working directory, not NeoForge's game directory.
        return Path.of(this == CONFIGDIR ? "config" : "mods").toAbsolutePath();
    }
}
