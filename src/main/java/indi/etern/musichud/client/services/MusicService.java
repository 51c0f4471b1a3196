/*
 * Keeps one shared song queue that refreshQueue replaces as a whole, swapping the reference rather
 * than editing the current queue.
 */
package indi.etern.musichud.client.services;

import indi.etern.musichud.beans.music.MusicDetail;

import java.util.ArrayDeque;
import java.util.Queue;

public class MusicService {
    private static final MusicService INSTANCE = new MusicService();
    /**
     * Volatile so a queue set on a receiving thread is seen by readers on other threads; it starts
     * empty and is null only if null is passed in.
     */
    private volatile Queue<MusicDetail> queue = new ArrayDeque<>();

    public static MusicService getInstance() {
        return INSTANCE;
    }

    public void refreshQueue(Queue<MusicDetail> queue) {
        this.queue = queue;
    }

    public Queue<MusicDetail> getQueue() {
        return queue;
    }
}
