// Stand-in for NeoForge's LevelEvent.
package net.neoforged.neoforge.event.level;

import net.neoforged.bus.api.Event;

public class LevelEvent extends Event {
    private final Object level;

    public LevelEvent(Object level) {
        this.level = level;
    }

    /**
     * NeoForge returns LevelAccessor, not Object.
     */
    public Object getLevel() {
        return level;
    }

    public static class Load extends LevelEvent {
        public Load(Object level) {
            super(level);
        }
    }
}
