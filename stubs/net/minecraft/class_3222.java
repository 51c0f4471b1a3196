package net.minecraft;

/** Stand-in for Minecraft's ServerPlayer: a named player. */
public record class_3222(String name) {
}
