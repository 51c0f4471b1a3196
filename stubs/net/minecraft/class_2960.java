package net.minecraft;

/** Stand-in for Minecraft's ResourceLocation. */
public record class_2960(String namespace, String path) {
}
