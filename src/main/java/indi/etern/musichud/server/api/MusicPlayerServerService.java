/*
 * Tracks a set of playlist ids for each player, keyed by player equality. The map and each set are
 * concurrent, so receiver threads can add and remove ids without locks.
 */
package indi.etern.musichud.server.api;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_3222;

public class MusicPlayerServerService {
    private static final MusicPlayerServerService INSTANCE = new MusicPlayerServerService();
    /** Each player's playlists to play from while the queue is idle. */
    private final Map<class_3222, Set<Long>> idlePlaySources = new ConcurrentHashMap<>();

    public static MusicPlayerServerService getInstance() {
        return INSTANCE;
    }

    public void addIdlePlaySource(long playlistId, class_3222 player) {
        getIdlePlaySources(player).add(playlistId);
    }

    public void removeIdlePlaySource(long playlistId, class_3222 player) {
        getIdlePlaySources(player).remove(playlistId);
    }

    public Set<Long> getIdlePlaySources(class_3222 player) {
        // computeIfAbsent creates a player's empty set on first access, even for a read, so the
        // result is never null and edits to it change the stored set; adding an id twice or
        // removing an absent one changes nothing.
        return idlePlaySources.computeIfAbsent(player, key -> ConcurrentHashMap.newKeySet());
    }
}
