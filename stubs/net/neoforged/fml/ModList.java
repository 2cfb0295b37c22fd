// Stand-in for NeoForge's ModList.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
    public static final Set<String> IDS = new HashSet<>();

    /**
     * Unlike NeoForge, not a singleton.
     */
    public static ModList get() {
        return new ModList();
    }

    public boolean isLoaded(String id) {
        return IDS.contains(id);
    }
}
