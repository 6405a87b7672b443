// Stand-in for NeoForge's NeoForgeRegistries.
package net.neoforged.neoforge.registries;

public class NeoForgeRegistries {
    public static final Object ATTACHMENT_TYPES = "attachment_types";
}
